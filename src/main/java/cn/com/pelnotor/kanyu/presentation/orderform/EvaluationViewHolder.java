/*
 * Shows one product evaluation in a header/footer-capable recycler row. bindEvaluation stores the
 * evaluation and fills the buyer, rating and content views from it. The optional row click opens
 * the evaluation detail screen for that evaluation's order. Views are injected by ButterKnife in
 * the constructor. The stored evaluation is the state the click handler reads later.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

import zenvavik.bean.ProductEvaluation;
import zenvavik.bean.nest.User;

import ptr.ptrview.HFRecyclerView;

public class EvaluationViewHolder extends HFRecyclerView.HFViewHolder {

    @BindView(R.id.evaluation_avatar)
    CircleImageView mAvatar;

    @BindView(R.id.evaluation_user_name)
    EmojiTextView mUserName;

    @BindView(R.id.evaluation_user_level)
    TextView mUserLevel;

    @BindView(R.id.evaluation_user_medal)
    AppCompatImageView mMedal;

    @BindView(R.id.evaluation_level_iv)
    AppCompatImageView mLevelIv;

    @BindView(R.id.evaluation_level_tv)
    TextView mLevelTv;

    @BindView(R.id.evaluation_content)
    EmojiTextView mContent;

    @BindView(R.id.evaluation_time)
    TextView mTime;

    /**
     * Set by bindEvaluation and read again when the row is clicked, so the opened detail belongs
     * to the item bound most recently.
     */
    private ProductEvaluation evaluation;
    private Context context;

    public EvaluationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    private void bindContentAndTime() {
        mContent.setText(evaluation.getContents());
        mTime.setText(TimeFormatUtils.formatTime(evaluation.getCreationTime()));
    }

    private void bindLevel() {
        // Only levels 1, 2 and 3 change the icon and label. For example, level 2 picks
        // evaluation_level_2 and the text 一般.
        if (evaluation.getLevel() == 1) {
            mLevelIv.setImageResource(R.mipmap.evaluation_level_1);
            mLevelTv.setText("差评");
        } else if (evaluation.getLevel() == 2) {
            mLevelIv.setImageResource(R.mipmap.evaluation_level_2);
            mLevelTv.setText("一般");
        } else if (evaluation.getLevel() == 3) {
            mLevelIv.setImageResource(R.mipmap.evaluation_level_3);
            mLevelTv.setText("好评");
        }
    }

    private void bindBuyer() {
        User buyer = evaluation.getBuyer();
        // Without a buyer, the avatar, name, level badge and medal views are left as they are.
        if (buyer != null) {
            UserUtils.bindAvatarAndUserId(mAvatar, buyer.getAvatar(), buyer.getId());
            UserUtils.bindNicknameAndUserId(mUserName, buyer.getNickname(), buyer.getId());

            UserUtils.setLevelBadge(mUserLevel, buyer.getScoreName(), buyer.getScoreLevel());
            UserUtils.setHonorMedal(mMedal, buyer.getMedalLevel());
        }
    }

    private void openEvaluationDetail(View innerView) {
        EvaluationDetailActivity.start(context, evaluation.getOrderId());
    }

    /**
     * Kept apart from binding so a caller attaches the listener once. openEvaluationDetail ignores
     * the clicked view and passes the stored evaluation's order id.
     */
    public void setupClickListener(){
        itemView.setOnClickListener(this::openEvaluationDetail);
    }

    public void bindEvaluation(ProductEvaluation evaluation) {
        this.evaluation = evaluation;
        bindBuyer();
        bindLevel();
        bindContentAndTime();
    }
}
