/*
 * Hosts a group list built by UserListFragmentV2.newGroupsInstance and listens for its selection
 * callbacks. A row click ends the activity and hands the tapped row back to the caller as a
 * parcelable extra with RESULT_OK; the other two callbacks do nothing.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import java.util.List;

import zenvavik.bean.UserCategories;

public class SpeciesCategoriesActivity extends TitledActivityV2 implements UserListFragmentV2.OnSelectUserLister{

    public static final String EXTRA_CATEGORY ="category";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserListFragmentV2 fragment = UserListFragmentV2.newGroupsInstance();
        fragment.setSelectListener(this);

        replaceFragment(fragment);

        setTitleText("群组");
    }


    @Override
    public void onUserSelected(UserCategories t) {

    }

    @Override
    public void onUsersSelected(List<UserCategories> ts) {

    }

    @Override
    public void onUserClicked(UserCategories t) {
        // A null row is ignored and the activity stays open. The cast needs the row to be
        // Parcelable at runtime.
        if (t != null){
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CATEGORY,(Parcelable) t);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

}
