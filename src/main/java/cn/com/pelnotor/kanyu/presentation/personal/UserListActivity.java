/*
 * Shows a list of users handed over by the caller. start puts the list into the Intent as a
 * parcelable array list. onCreate binds the RecyclerView, reads the list back, passes it to
 * UserListAdapter and sets a title formatted with the number of users.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserDetailInfo;

public class UserListActivity extends TitledActivityV2 {

    private static final String INTENT_USER_LIST = "intentUserlist";

    @BindView(R.id.rv_userlist)
    RecyclerView mRvUserList;

    private void setupList() {
        // Needs the extra set by start; without it the list is null and userList.size() throws.
        List<UserDetailInfo> userList = getIntent()
                .getParcelableArrayListExtra(INTENT_USER_LIST);
        setTitle(String.format(getString(R.string.user_list_title), userList.size()));
        UserListAdapter adapter = new UserListAdapter(userList);
        mRvUserList.setAdapter(adapter);
        mRvUserList.setLayoutManager(new LinearLayoutManager(this));
    }

    public static void start(Context context, List<UserDetailInfo>
            userDetailInfos) {
        Intent intent = new Intent(context, UserListActivity.class);
        // The cast requires the caller's list to be an ArrayList at run time; any other List
        // implementation fails with a ClassCastException here.
        intent.putParcelableArrayListExtra(INTENT_USER_LIST, (ArrayList)
                userDetailInfos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlist);
        ButterKnife.bind(this);
        setupList();
    }

    @Override
    public int getTitleResId() {
        // setupList later replaces the title with one that includes the list size.
        return R.string.empty;
    }
}
