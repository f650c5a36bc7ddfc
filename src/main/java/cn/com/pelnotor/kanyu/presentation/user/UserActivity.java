/*
 * Shows either a tabbed picker of users or the members of one category, depending on the extras
 * the static launchers put in the intent. Without a category id it hosts UserFragment, which sets
 * the result and finishes this activity itself. With an id it hosts a UserListFragmentV2 for that
 * category. The activity stays registered with EventBus for its lifetime, so follow and unfollow
 * events reload the category list.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import emoji.widget.EmojiAtEditText;

import zenvavik.bean.UserCategories;

public class UserActivity extends TitledActivityV2 {

    private static final String USER_TYPE_EXTRA = "user_type";
    private static final String CATEGORY_ID_EXTRA = "category_id";
    private static final String TITLE_EXTRA = "title";
    public static final String SELECT_TYPE_EXTRA = "user_select_type";
    /**
     * Multi-select mode. It is also the value used when the intent carries no select type, as with
     * startForResult and openUserPage.
     */
    public static final int DEFAULT_SELECT_TYPE = 2;
    public static final int SELECT_TYPE_SINGLE = 1;
    private UserFragment userFragment;
    private UserListFragmentV2 listFragment;

    /**
     * Launches with no extras, so onCreate sees cid -1 and shows UserFragment in multi-select
     * mode. The picked rows reach the caller's onActivityResult.
     */
    public static void startForResult(Activity activity,int requestCode){
        activity.startActivityForResult(new Intent(activity, UserActivity.class),requestCode);
    }

    public static void openUserPage(Context context) {
        context.startActivity(new Intent(context, UserActivity.class));
    }

    public static void openCategory(Context context,long cid, String title, EmojiAtEditText.USER_TYPE type){
        Intent intent = new Intent(context,UserActivity.class);
        intent.putExtra(CATEGORY_ID_EXTRA,cid);
        intent.putExtra(USER_TYPE_EXTRA,type);
        intent.putExtra(TITLE_EXTRA,title);
        context.startActivity(intent);
    }


    /**
     * Puts in the same extras as openCategory. The new-task flag lets a context that is not an
     * activity start it.
     */
    public static void openCategoryInNewTask(Context context,long cid, String title, EmojiAtEditText.USER_TYPE type){
        Intent intent = new Intent(context,UserActivity.class);
        intent.putExtra(CATEGORY_ID_EXTRA,cid);
        intent.putExtra(USER_TYPE_EXTRA,type);
        intent.putExtra(TITLE_EXTRA,title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Returns only the category's id and name, under key_cid and key_name, then finishes.
     */
    public void returnSelectedCategory(UserCategories categories) {
        Intent intent = new Intent();
        intent.putExtra("key_cid",categories.getId());
        intent.putExtra("key_name",categories.getName());
        setResult(Activity.RESULT_OK,intent);

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // -1 is the marker for "no category" and is checked just below.
        long cid = getIntent().getLongExtra(CATEGORY_ID_EXTRA, -1L);
        // This is null when the launcher set no type. Null fails the GROUPS check, so the list
        // falls back to newUserInCategory.
        EmojiAtEditText.USER_TYPE userType = (EmojiAtEditText.USER_TYPE) getIntent().getSerializableExtra(USER_TYPE_EXTRA);
        String title = getIntent().getStringExtra(TITLE_EXTRA);
        int selectType = getIntent().getIntExtra(SELECT_TYPE_EXTRA, DEFAULT_SELECT_TYPE);
        if (cid == -1) {
            // 没有分类信息，直接展示用户列表
            userFragment = UserFragment.newInstance(selectType);
            replaceFragment(userFragment);
        }else {
            if (userType == EmojiAtEditText.USER_TYPE.GROUPS){
                listFragment = UserListFragmentV2.newUserInCategoryTyped(cid);
            }else {
                listFragment = UserListFragmentV2.newUserInCategory(cid);
            }
            replaceFragment(listFragment);

        }

        if (TextUtils.isEmpty(title)){
            setTitleText("用户列表");
        }else {
            setTitleText(title);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Posted by UserAdapter after a follow change. Only the category list is reloaded, so while
     * UserFragment is hosted this does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reFreshData(SocialContactBean bean){
        if (listFragment != null){
            listFragment.refresh();
        }
    }
}
