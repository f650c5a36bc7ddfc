/*
 * Lists users in a RecyclerView, inflating item_edit_user for each row and handing each user to an
 * EditUserViewHolder to display.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.nest.User;

public class EditUserAdapter extends RecyclerView.Adapter<EditUserViewHolder> {

    /**
     * Kept by reference, not copied, so later changes to the list show only once the adapter is
     * notified.
     */
    private List<User> users;

    public EditUserAdapter(List<User> users) {
        this.users = users;

    }

    @Override
    public void onBindViewHolder(@NonNull EditUserViewHolder holder, int position) {
        // The element at position must be non-null, because bindUser reads its fields directly.
        holder.bindUser(users.get(position));
    }

    @NonNull
    @Override
    public EditUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_user, parent, false);
        return new EditUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before any data arrives.
        return users == null ? 0 : users.size();
    }
}
