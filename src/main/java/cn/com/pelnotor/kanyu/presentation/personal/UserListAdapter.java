/*
 * Adapts a list of UserDetailInfo to rows. Each row inflates the item layout into a
 * UserListViewHolder and binds the user at its position. The list is held by reference and not
 * copied, so getItemCount follows whatever list the caller passed.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.UserDetailInfo;

public class UserListAdapter extends RecyclerView.Adapter<UserListViewHolder> {
    private List<UserDetailInfo> userList;

    public UserListAdapter(List<UserDetailInfo> userList) {
        this.userList = userList;
    }

    @Override
    public void onBindViewHolder(UserListViewHolder holder, int position) {
        holder.bind(userList.get(position));
    }

    @Override
    public UserListViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Inflated with a null parent, so the layout parameters of the layout's root are not
        // applied.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_userlist, null);
        return new UserListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }
}
