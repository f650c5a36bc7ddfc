/*
 * Horizontal row, centred vertically, showing up to three voter avatars followed by a count label.
 * Both show methods clear the row, add the avatars and the label, and differ only in how a label
 * click opens ThumbsListActivity: by id through startById or by key through startByPlant. An empty
 * or null voter list leaves the row with no children. The stored context, set by the constructors,
 * is used both for inflating and for starting the activity.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.ThumbsListActivity;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import java.util.List;

import zenvavik.bean.nest.User;

public class VotePoraitList extends LinearLayout {
    /**
     * Set by the constructors; used to inflate avatars, build the label and start the list
     * activity.
     */
    private Context context;

    public VotePoraitList(Context context) {
        // Delegates to the two-argument constructor, which also sets orientation and gravity.
        this(context, null);
        this.context = context;
    }

    /**
     * voteCount is the total shown in the label; votes may hold fewer users than that.
     */
    public void showVoters(List<User> votes, int voteCount, long id, int diaryType) {
        // Clearing first makes each call replace the row instead of appending to it.
        removeAllViews();
        if (votes == null || votes.isEmpty()) {
            return;
        }
        // Capped at three: five voters give three avatars.
        int size = votes.size() > 3 ? 3 : votes.size();
        for (int i = 0; i < size; i++) {
            User user = votes.get(i);
            // Inflated with a null root, so the layout root's own layout parameters are not
            // applied, and addView uses LinearLayout defaults.
            FrameLayout avatar = (FrameLayout) View.inflate(context, R.layout.user_avatar15, null);
            ImageView userAvatar = avatar.findViewById(R.id.civ_15dp);
            // The cast requires civ_15dp in user_avatar15 to be a CircleImageView.
            UserUtils.bindAvatarAndUserId((CircleImageView) userAvatar, user.getAvatar(), user.getId());
            addView(avatar);
        }

        TextView voteNumberTv = new TextView(context);
        voteNumberTv.setPadding(ScreenUtil.dp2px(context, 2), 0, 0, 0);
        voteNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Above three the count is formatted into vote_more_than_three, so 7 votes put 7 in the
        // text; three or fewer show the fixed vote_less_three string.
        voteNumberTv.setText(voteCount > 3 ? String.format(
                getResources().getString(R.string.vote_more_than_three), voteCount
        ) : getResources().getString(R.string.vote_less_three));
        voteNumberTv.setTextColor(getContext().getResources().getColor(R.color.main_text_normal_color));
        addView(voteNumberTv);
        voteNumberTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // id and diaryType are captured here when the row is built.
                ThumbsListActivity.startById(context, id, diaryType);
            }
        });
    }

    public void showVotersByKey(List<User> votes, int voteCount, int diaryType, String key) {
        removeAllViews();
        if (votes == null || votes.isEmpty()) {
            return;
        }
        int size = votes.size() > 3 ? 3 : votes.size();
        for (int i = 0; i < size; i++) {
            User user = votes.get(i);
            FrameLayout avatar = (FrameLayout) View.inflate(context, R.layout.user_avatar15, null);
            ImageView userAvatar = avatar.findViewById(R.id.civ_15dp);
            UserUtils.bindAvatarAndUserId((CircleImageView) userAvatar, user.getAvatar(), user.getId());
            addView(avatar);
        }

        TextView voteNumberTv = new TextView(context);
        voteNumberTv.setPadding(ScreenUtil.dp2px(context, 2), 0, 0, 0);
        voteNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        voteNumberTv.setText(voteCount > 3 ? String.format(
                getResources().getString(R.string.vote_more_than_three), voteCount
        ) : getResources().getString(R.string.vote_less_three));
        voteNumberTv.setTextColor(getContext().getResources().getColor(R.color.main_text_normal_color));
        addView(voteNumberTv);
        voteNumberTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the voter list by key instead of by id.
                ThumbsListActivity.startByPlant(context, key, diaryType);
            }
        });
    }

    /**
     * Only this constructor sets context, orientation and gravity; the one-argument constructor
     * reaches it through this(context, null).
     */
    public VotePoraitList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

}
