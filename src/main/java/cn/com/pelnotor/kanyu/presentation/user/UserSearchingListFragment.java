/*
 * Wraps a UserListFragmentV2 under a search bar and relays selections from both to one
 * OnSelectUserLister. onCreate reads the user type and select type. onCreateView inflates the
 * layout and, through setupUserList, finds the search bar and attaches or reuses the child list.
 * onViewCreated then registers the result launcher and the bar's click handler, which depends on
 * searchLayout already being set. A tap opens SearchUserActivity, and a successful result is
 * passed to the listener as one list.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.user.UserListFragmentV2.OnSelectUserLister;

import emoji.widget.EmojiAtEditText;
import emoji.widget.EmojiAtEditText.USER_TYPE;

import java.util.ArrayList;

import zenvavik.bean.UserCategories;

public class UserSearchingListFragment extends BaseFragment {

    public static final String USER_TYPE_KEY = "user_type";

    private EmojiAtEditText.USER_TYPE userType;
    private UserListFragmentV2 userFragment;

    private View rootView;

    /**
     * Shared with the child list and called directly for search results, so it must be set before
     * onCreateView for the child to receive it.
     */
    private OnSelectUserLister selectListener;

    /**
     * Read from the "user_select_type" key and sent only to the search activity, not to the child
     * list.
     */
    private int selectType;

    /**
     * After recreation the child fragment manager restores the child, so a new one is added only
     * when none is found. The listener is reattached every time because listeners are not kept in
     * saved state.
     */
    private void setupUserList() {
        searchLayout = (LinearLayout) rootView.findViewById(R.id.search_layout);
        userFragment = (UserListFragmentV2) getChildFragmentManager().findFragmentById(R.id.search_content);
        if (userFragment == null) {
            userFragment = UserListFragmentV2.newInstanceOfType(userType);
            showChildFragment(userFragment, "");
        }
        userFragment.setSelectListener(selectListener);
    }

    private ActivityResultLauncher<Intent> searchLauncher;

    /**
     * Registration happens in onViewCreated, which runs before the fragment starts, as
     * registerForActivityResult requires.
     */
    private void setupSearchLauncher() {
        searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                onSearchResult(result);
            });
        searchLayout.setOnClickListener(v -> onSearchClick(v));
    }

    private void onSearchResult(ActivityResult result) {
        // Only RESULT_OK delivers a list; a cancelled search changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            ArrayList<UserCategories> list = result.getData().getParcelableArrayListExtra("search_result_list");
            selectListener.onUsersSelected(list);
        }
    }

    private void onSearchClick(View v) {
        Intent intent = new Intent(requireContext(), SearchUserActivity.class);
        // Search type 1 and the select type are passed on to SearchUserActivity.
        intent.putExtra("search_type", 1);
        intent.putExtra("user_select_type", selectType);
        searchLauncher.launch(intent);
    }

    private LinearLayout searchLayout;

    public static UserSearchingListFragment newCategoriesInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.CATEGORIES);
        return newInstance(bundle);
    }

    public static UserSearchingListFragment newGroupsInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.GROUPS);
        return newInstance(bundle);
    }

    public static UserSearchingListFragment newInstance(Bundle bundle) {
        UserSearchingListFragment f = new UserSearchingListFragment();
        if (bundle != null) {
            f.setArguments(bundle);
        }
        return f;
    }

    /**
     * Only this factory sets a select type; the other factories leave the key absent, so getInt
     * returns 0 for it.
     */
    public static UserSearchingListFragment newUserInstance(int selectType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.USER);
        bundle.putInt("user_select_type", selectType);
        return newInstance(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(USER_TYPE_KEY)) {
            userType = (USER_TYPE) savedInstanceState.getSerializable(USER_TYPE_KEY);
            selectType = savedInstanceState.getInt("user_select_type");
        } else {
            Bundle b = getArguments();
            if (b != null) {
                userType = (USER_TYPE) b.getSerializable(USER_TYPE_KEY);
                selectType = b.getInt("user_select_type");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_searching_list, container, false);
        setupUserList();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSearchLauncher();
    }

    /**
     * Adds without checking for an existing child; setupUserList avoids duplicates by calling it
     * only when findFragmentById returns null.
     */
    public void showChildFragment(Fragment child, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.search_content, child, tag);
        ft.commit();
    }

    public void setSelectListener(OnSelectUserLister selectListener) {
        this.selectListener = selectListener;
    }
}
