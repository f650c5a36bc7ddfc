/*
 * Holds one user row's views. The constructor binds them by id and keeps the item's Context, and
 * bind loads the avatar through NbzGlide and sets the nickname and signature.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

import zenvavik.bean.UserDetailInfo;

class UserListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_user_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.tv_user_name)
    EmojiTextView mName;
    @BindView(R.id.tv_user_signature)
    TextView mSignature;

    /**
     * Taken from the item view once, so that each bind can hand it to NbzGlide.
     */
    private Context context;

    public UserListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Called by UserListAdapter for each position. All three views are overwritten, so a recycled
     * row keeps nothing from its previous user.
     */
    public void bind(UserDetailInfo userInfo) {
        NbzGlide
                .with(context)
                .loadAvatar(userInfo.getAvatar())
                .into(mAvatar);
        mName.setText(userInfo.getNickname());
        mSignature.setText(userInfo.getSignature());
    }


}
