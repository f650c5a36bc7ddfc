/*
 * Shows one user's avatar, nickname, level badge and honor medal in a row. Its fields are bound by
 * ButterKnife in the constructor and filled through UserUtils on each bindUser call.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

import zenvavik.bean.nest.User;

public class EditUserViewHolder extends RecyclerView.ViewHolder {

    /**
     * Remembers the user from the latest bindUser; each bind replaces it with the row's current
     * user.
     */
    private User user;

    @BindView(R.id.user_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.user_name)
    EmojiTextView mUserName;
    @BindView(R.id.user_level)
    TextView mUserLevel;
    @BindView(R.id.user_medal)
    AppCompatImageView mUserMedal;

    public EditUserViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null user throws on the first getter. The avatar and nickname calls also receive the user
     * id, alongside the nickname, avatar, score and medal values.
     */
    public void bindUser(User user) {
        this.user = user;
        UserUtils.bindNicknameAndUserId(mUserName, user.getNickname(), user.getId());
        UserUtils.bindAvatarAndUserId(mUserAvatar, user.getAvatar(), user.getId());
        UserUtils.setLevelBadge(mUserLevel, user.getScoreName(), user.getScoreLevel());
        UserUtils.setHonorMedal(mUserMedal, user.getMedalLevel());
    }

}
