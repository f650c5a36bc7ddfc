/*
 * Binds UserListViewHolder's three fields to views in the row by id and type, and nulls them again
 * on unbind. Unlike the activity bindings it has only the constructor that takes a source view,
 * which is the item view the holder passes to ButterKnife.bind. unbind can run once only.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

public class UserListViewHolder_ViewBinding implements Unbinder {
    private UserListViewHolder holder;

    @UiThread
    public UserListViewHolder_ViewBinding(UserListViewHolder holder, View
            source) {
        this.holder = holder;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type; tv_user_name must be an EmojiTextView.
        holder.mAvatar = Utils.findRequiredViewAsType(source,
                R.id.iv_user_avatar,
                "field 'mAvatar'",
                CircleImageView.class);
        holder.mName = Utils.findRequiredViewAsType(source,
                R.id.tv_user_name,
                "field 'mName'",
                EmojiTextView.class);
        holder.mSignature = Utils.findRequiredViewAsType(source,
                R.id.tv_user_signature,
                "field 'mSignature'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling holder first makes a repeated unbind throw instead of clearing the fields again.
        UserListViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already" +
                " cleared.");
        this.holder = null;

        holder.mAvatar = null;
        holder.mName = null;
        holder.mSignature = null;
    }
}
