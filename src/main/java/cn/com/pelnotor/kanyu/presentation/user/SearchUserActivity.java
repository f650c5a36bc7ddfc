/*
 * Searches users through an embedded UserListFragmentV2, switching it between the ATTENTION user
 * type and the ALL type as the user types and taps. Each keystroke updates the fragment's filter.
 * The search key or the search-all entry switches to ALL, and the back arrow or the Back key
 * returns to ATTENTION. When the activity is started for selection, tapped users collect in a list
 * that goes back to the caller as the activity result, either at once or after a confirm tap. An
 * EventBus event refreshes the list while the activity is registered.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivitySearchUserBinding;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.BaseActivity2;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import emoji.widget.EmojiAtEditText;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserCategories;

public class SearchUserActivity extends BaseActivity2 implements UserListFragmentV2.OnResultingDataLister {
    private UserListFragmentV2 userListFragment;
    private ActivitySearchUserBinding binding;

    /**
     * A value of 1 under this key turns on selection mode in setupViews. start leaves the key out,
     * so plain searches read 0.
     */
    public static final String SEARCH_TYPE_KEY = "search_type";
    public static final String SEARCH_RESULT_LIST_KEY = "search_result_list";

    /**
     * Users picked in selection mode, in tap order. The ArrayList accepts the same user twice, and
     * remove drops only the first equal entry.
     */
    private ArrayList<UserCategories> selectedUsers = new ArrayList<>();

    /**
     * Read from the user_select_type extra with a default of 2. A value of 2 waits for the confirm
     * button; any other value returns after the first tap.
     */
    private int userSelectType;

    /**
     * Hands the picked users back as a parcelable list with RESULT_OK and closes, so the caller
     * receives them under SEARCH_RESULT_LIST_KEY.
     */
    private void returnResult() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(SEARCH_RESULT_LIST_KEY, selectedUsers);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void setupViews() {
        userListFragment.setResultListener(this);
        if (getIntent().getIntExtra(SEARCH_TYPE_KEY, 0) == 1) {
            userListFragment.setSelectListener(new UserListFragmentV2.OnSelectUserLister() {
                @Override
                public void onUserSelected(UserCategories user) {
                    // Removing the last picked user hides the confirm button again.
                    selectedUsers.remove(user);
                    if (selectedUsers.size() == 0) {
                        binding.bottomResultOk.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onUserClicked(UserCategories user) {
                    selectedUsers.add(user);
                    // With type 2 the confirm button appears and more users can be added.
                    // Otherwise the first tap ends the activity with that one user.
                    if (userSelectType == 2) {
                        binding.bottomResultOk.setVisibility(View.VISIBLE);
                    } else {
                        returnResult();
                    }
                }

                @Override
                public void onUsersSelected(List<UserCategories> selections) {

                }
            });
        }
        binding.searchUserEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text switches to ALL. Returning true
                // consumes every editor action, including the others.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(binding.searchUserEt.getText().toString())) {
                        searchAll();
                    }
                }
                return true;
            }
        });
        binding.searchUserEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter follows the text live, and an empty string is set when the field is
                // cleared.
                if (userListFragment != null) {
                    if (!TextUtils.isEmpty(s)) {
                        userListFragment.setFilter(s.toString());
                    } else {
                        userListFragment.setFilter("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchUserAllLayout.setOnClickListener(this::onSearchClick);
        // The back arrow of the ALL title bar returns to the ATTENTION view instead of closing.
        binding.searchTitleBack.setOnClickListener(this::onAttentionClick);
        binding.bottomResultOk.setOnClickListener(this::onConfirmClick);
        binding.searchUserCancel.setOnClickListener(this::onBackClick);
    }

    private void onSearchClick(View view) {
        searchAll();
    }

    private void onAttentionClick(View view) {
        searchAttention();
    }

    private void onConfirmClick(View view) {
        returnResult();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void startForSelect(Activity activity, int userSelectType, int requestCode) {
        Intent intent = new Intent(activity, SearchUserActivity.class);
        intent.putExtra("user_select_type", userSelectType);
        intent.putExtra(SEARCH_TYPE_KEY, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Without extras, selection mode is off, so tapping users collects nothing.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchUserActivity.class);
        context.startActivity(intent);
    }

    /**
     * Switches the list to ALL with the current text, swaps the search bar for the title bar and
     * hides the keyboard. searchAttention reverses each of these view changes.
     */
    private void searchAll() {
        userListFragment.setUserType(EmojiAtEditText.USER_TYPE.ALL);
        userListFragment.setFilter(binding.searchUserEt.getText().toString());
        binding.searchTitleLayout.setVisibility(View.VISIBLE);
        binding.searchTitleView.setVisibility(View.VISIBLE);
        binding.searchLayout.setVisibility(View.GONE);
        binding.searchUserTitleTv.setVisibility(View.GONE);
        binding.searchUserAllLayout.setVisibility(View.GONE);
        SoftKeyboardUtils.hideSoftKeyboard(binding.searchUserEt);
    }

    private void searchAttention() {
        userListFragment.setUserType(EmojiAtEditText.USER_TYPE.ATTENTION);
        userListFragment.setFilter(binding.searchUserEt.getText().toString());
        binding.searchTitleLayout.setVisibility(View.GONE);
        binding.searchTitleView.setVisibility(View.GONE);
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.searchUserTitleTv.setVisibility(View.VISIBLE);
        binding.searchUserAllLayout.setVisibility(View.GONE);
        SoftKeyboardUtils.showSoftKeyboard(binding.searchUserEt);
    }

    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.search_content, fragment, tag);
        transaction.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so reFreshData receives events only
        // between the two calls.
        EventBus.getDefault().register(this);
        binding = ActivitySearchUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before setupViews, which installs the listener that reads this field.
        userSelectType = getIntent().getIntExtra("user_select_type", 2);
        // The fragment must exist before setupViews, which attaches listeners to it.
        // A fragment restored after recreation is reused, so a second one is not stacked on it.
        userListFragment = (UserListFragmentV2) getSupportFragmentManager().findFragmentById(R.id.search_content);
        if (userListFragment == null) {
            userListFragment = UserListFragmentV2.newAttentionInstance();
            showFragment(userListFragment, "");
        }
        setupViews();
        setTitle("网络搜索");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In the ALL view, Back goes to the ATTENTION view; from any other type it closes.
            // Returning true stops the default Back handling from also running.
            if (userListFragment.getUserType() != EmojiAtEditText.USER_TYPE.ALL) {
                finish();
            } else {
                searchAttention();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested on every resume, so coming back to the screen puts the cursor in the
        // search field again.
        binding.searchUserEt.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reFreshData(SocialContactBean socialContactBean) {
        if (userListFragment != null) {
            userListFragment.refresh();
        }
    }

    @Override
    public void onResult(List<UserCategories> dataList) {
        // In the ATTENTION view, an empty result hides the title and shows the search-all entry,
        // and a non-empty result does the reverse. In the ALL view nothing changes.
        if (userListFragment.getUserType() != EmojiAtEditText.USER_TYPE.ALL) {
            if (dataList == null || dataList.size() == 0) {
                binding.searchUserTitleTv.setVisibility(View.GONE);
                binding.searchUserAllLayout.setVisibility(View.VISIBLE);
            } else {
                binding.searchUserTitleTv.setVisibility(View.VISIBLE);
                binding.searchUserAllLayout.setVisibility(View.GONE);
            }
        }
    }
}
