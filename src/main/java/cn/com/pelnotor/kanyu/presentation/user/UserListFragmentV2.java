/*
 * Shows a paged list of UserCategories entries, fetched from a remote service that is chosen by
 * the user type read from the fragment arguments or from saved state. loadData, called by the base
 * class and by setFilter and refresh, picks the service call for the current type and page.
 * Results go to handleLoadResultReset in the base class, and failures go to onLoadError. For USER
 * mode with no category, recent contacts are fetched once and cached, and then prepended to the
 * first page of follows. The fields userType, filter, categoryId and selectType are written in
 * onSaveInstanceState and read back in onCreate.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import emoji.widget.EmojiAtEditText;
import emoji.widget.EmojiAtEditText.USER_TYPE;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.UserCategories;
import zenvavik.service.Services;

public class UserListFragmentV2 extends BasePageableFragment<UserCategories> {

    /**
     * These keys are used both in the arguments bundle built by the factories and in the
     * saved-state bundle, so onCreate can read either source the same way.
     */
    public static final String USER_TYPE_KEY = "user_type";
    public static final String FILTER_KEY = "filter";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String TYPE_KEY = "type";

    /**
     * Passed as the page size for GROUPS and CATEGORIES so the whole list arrives in one response;
     * loadData therefore ignores any page of 1 or above for those types.
     */
    private final static int UNLIMITED_SIZE = Integer.MAX_VALUE;


    /**
     * Page size for the paged endpoints: category users, follows, followers and all users.
     */
    private static final int PAGE_SIZE = 20;
    private UserAdapter userAdapter;
    private EmojiAtEditText.USER_TYPE userType;
    public String filter = null;
    /**
     * -1 means no category. While this or selectType is -1, USER mode takes the
     * recent-contacts-plus-follows path instead of the category user list.
     */
    public long categoryId = -1;
    private int selectType = -1;

    /**
     * Starts true so the first USER load goes through loadRecentTouch, which clears it and calls
     * loadData(0) again, so that second pass reaches loadFollowsWithGroup.
     */
    private boolean recentPending = true;

    /**
     * The type argument is 2 for GROUPS and 1 for CATEGORIES, as passed by loadData; an empty
     * filter is sent as null.
     */
    private void loadUserCategories(int type, int page) {
        if (TextUtils.isEmpty(filter)) {
            filter = null;
        }
        Services.teamService.getUserCategories(type, filter, page, UNLIMITED_SIZE).enqueue(responseCallback);
    }

    /**
     * Fetches recent contacts, sets a heading word on the first one, and restarts loading at page
     * 0 so the follows request can place them in front.
     */
    private void loadRecentTouch() {
        Services.userService.getRecentTouch().enqueue(new ListenerCallback<Response<List<UserCategories>>>() {
            @Override
            public void onResponse(Response<List<UserCategories>> response) {
                // Cached in a field because the first page of follows is built in a later callback
                // that reads it.
                recentUsers = response.getPayload();
                if (recentUsers != null && recentUsers.size() > 0) {
                    recentUsers.get(0).setWord("最近联系人");
                }
                // Cleared before calling loadData, otherwise loadData would route back here and
                // repeat the request without end.
                recentPending = false;
                loadData(0);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    private List<UserCategories> recentUsers;


    // The first page lists recent contacts, followed by the users being followed
    private void loadFollowsWithGroup(int page) {
        Services.userService.getUserRelationFollows(page, PAGE_SIZE, filter).enqueue(new ListenerCallback<Response<Page<UserCategories>>>() {
            @Override
            public void onResponse(Response<Page<UserCategories>> response) {
                Page<UserCategories> result = response.getPayload();
                int currentPage = result.getCurrentPage();
                List<UserCategories> dataWithTitle = new ArrayList<>();
                // Only page 0 merges the two lists: with 3 recent contacts and 20 follows it hands
                // 23 items to the base class, while later pages carry follows only.
                if (page == 0) {
                    if (recentUsers != null) {
                        dataWithTitle.addAll(recentUsers);
                    }
                    if (response.getPayload().getList() != null && response.getPayload().getList().size() > 0) {
                        // The heading word on the first follow marks where the follow section
                        // begins in the merged list.
                        response.getPayload().getList().get(0).setWord("我关注的");
                        dataWithTitle.addAll(response.getPayload().getList());
                    }
                } else {
                    dataWithTitle.addAll(response.getPayload().getList());
                }
                // The page number comes from the server's response rather than from the page that
                // was asked for.
                handleLoadResultReset(currentPage, result.getTotalPages(), dataWithTitle);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    /**
     * With a null bundle no arguments are set, so onCreate leaves userType null and loadData does
     * nothing until setUserType is called.
     */
    public static UserListFragmentV2 newInstance(Bundle bundle) {
        UserListFragmentV2 f = new UserListFragmentV2();
        if (bundle != null) {
            f.setArguments(bundle);
        }
        return f;
    }

    public static UserListFragmentV2 newInstanceOfType(EmojiAtEditText.USER_TYPE type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, type);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newUserInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.USER);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newAllInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.ALL);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newAttentionInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.ATTENTION);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newCategoriesInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.CATEGORIES);
        return newInstance(bundle);
    }

    /**
     * Setting both TYPE_KEY and a category id makes loadData use the category user list; the value
     * 2 here and 1 in newUserInCategoryTyped lead to the same call in loadData.
     */
    public static UserListFragmentV2 newUserInCategory(long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.USER);
        bundle.putInt(TYPE_KEY, 2);
        bundle.putLong(CATEGORY_ID_KEY, categoryId);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newCategoriesFiltered(String filter) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.CATEGORIES);
        bundle.putString(FILTER_KEY, filter);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newFansInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.FANS);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newGroupsInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.GROUPS);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newUserInCategoryTyped(long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.USER);
        bundle.putLong(CATEGORY_ID_KEY, categoryId);
        bundle.putInt(TYPE_KEY, 1);
        return newInstance(bundle);
    }

    public static UserListFragmentV2 newGroupsFiltered(String filter) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_TYPE_KEY, USER_TYPE.GROUPS);
        bundle.putString(FILTER_KEY, filter);
        return newInstance(bundle);
    }

    /**
     * Has no arguments, so nothing loads until setUserType gives it a type.
     */
    public static UserListFragmentV2 newEmptyInstance() {
        return new UserListFragmentV2();
    }

    /**
     * Reloads from page 0. In USER mode after the first load this goes straight to follows and
     * reuses the cached recent contacts.
     */
    public void setFilter(String filter) {
        this.filter = filter;
        loadData(0);
    }

    /**
     * Shared by every mode that fetches from a single source. The raw page list reaches
     * resultListener before the base class merges it into the display.
     */
    ListenerCallback<Response<Page<UserCategories>>> responseCallback = new ListenerCallback<Response<Page<UserCategories>>>() {
        @Override
        public void onResponse(Response<Page<UserCategories>> response) {
            Page<UserCategories> result = response.getPayload();
            int currentPage = result.getCurrentPage();
            if (resultListener != null) {
                resultListener.onResult(result.getList());
            }
            handleLoadResultReset(currentPage, result.getTotalPages(), result.getList());
        }

        @Override
        public void onErrorResponse(InvocationError error) {
            onLoadError(error);
        }
    }
            ;

    private OnResultingDataLister resultListener;

    public void setResultListener(OnResultingDataLister resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<UserCategories> data) {
        // The adapter receives selectListener as it is at creation time; setSelectListener only
        // updates the field, so call it before the adapter is built.
        userAdapter = new UserAdapter(data, context, selectListener, userType);
        return userAdapter;

    }

    private OnSelectUserLister selectListener;

    public void setSelectListener(OnSelectUserLister selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Keeps an existing adapter in step with the new type but does not reload; call refresh to
     * fetch the new type's data.
     */
    public void setUserType(EmojiAtEditText.USER_TYPE type) {
        this.userType = type;
        if (userAdapter != null) {
            userAdapter.setUserType(type);
        }
    }

    public void refresh() {
        loadData(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used only when it holds a user type; otherwise the values come from the
        // arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(USER_TYPE_KEY)) {
            userType = (USER_TYPE) savedInstanceState.getSerializable(USER_TYPE_KEY);
            filter = savedInstanceState.getString(FILTER_KEY);
            // The -1 defaults match the field defaults, so a missing key keeps the no-category
            // meaning.
            categoryId = savedInstanceState.getLong(CATEGORY_ID_KEY, -1);
            selectType = savedInstanceState.getInt(TYPE_KEY, -1);
        } else {
            Bundle b = getArguments();
            if (b != null) {
                userType = (USER_TYPE) b.getSerializable(USER_TYPE_KEY);
                filter = b.getString(FILTER_KEY);
                categoryId = b.getLong(CATEGORY_ID_KEY, -1);
                selectType = b.getInt(TYPE_KEY, -1);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(USER_TYPE_KEY, userType);
        outState.putString(FILTER_KEY, filter);
        outState.putLong(CATEGORY_ID_KEY, categoryId);
        outState.putInt(TYPE_KEY, selectType);
    }

    public USER_TYPE getUserType() {
        return userType;
    }

    public interface OnSelectUserLister {
        void onUserSelected(UserCategories user);

        void onUserClicked(UserCategories user);

        void onUsersSelected(List<UserCategories> user);
    }


    public interface OnResultingDataLister {
        void onResult(List<UserCategories> data);
    }

    @Override
    protected void loadData(int page) {
        if (userType == null)
            return;
        // USER mode needs both categoryId and selectType set to list a category; otherwise it
        // takes the two-step recent-then-follows path.
        if (userType == USER_TYPE.USER) {
            if (categoryId != -1 && selectType != -1) {
                Services.teamService.getCategoriesUserList(categoryId, page, PAGE_SIZE).enqueue(responseCallback);
            } else {
                if(recentPending){
                    loadRecentTouch();
                    return;
                }else{
                    loadFollowsWithGroup(page);
                    return;
                }
            }

        } else if (userType == USER_TYPE.GROUPS) {
            // A single unbounded page already holds everything, so requests for later pages return
            // without a call.
            if (page >= 1) return;
            loadUserCategories(2, page);
            return;
        } else if (userType == USER_TYPE.CATEGORIES) {
            if (page >= 1) return;
            loadUserCategories(1, page);
            return;
        } else if (userType == USER_TYPE.ATTENTION) {
            // Same endpoint as loadFollowsWithGroup, but without recent contacts or heading words.
            Services.userService.getUserRelationFollows(page, PAGE_SIZE, filter).enqueue(responseCallback);
        } else if (userType == USER_TYPE.FANS) {
            Services.userService.getUserRelationFollowers(page, PAGE_SIZE, filter).enqueue(responseCallback);
        } else if (userType == USER_TYPE.ALL) {
            Services.userService.getAllUserList(page, PAGE_SIZE, filter).enqueue(responseCallback);
        }
    }

}
