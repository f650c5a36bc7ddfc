/*
 * Shows a like icon that turns into a voted icon with a short burst animation, or switches state
 * at once without animation. like() plays a chain of three AnimatorSets, each started from the
 * previous one's end callback. The image shrinks to nothing, then voteIv and the circle burst grow
 * to 1.2 scale, then voteIv settles to 1. The vote flag becomes true only at the very end, so
 * isVote reads false while the animation runs. setVote sets the final visibility right away and is
 * the way back to the unvoted look.
 */
package cn.com.pelnotor.kanyu.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.pelnotor.kanyu.R;

public class LikeButton extends RelativeLayout {

    private LikeBottomCircleView circleView;
    /**
     * True only after the like animation finishes, or after setVote(true).
     */
    private boolean vote;
    private ImageView voteIv, image;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.like_button_layout, this);
        image = view.findViewById(R.id.image);
        // The circle is the LikeBottomCircleView burst ring, hidden again once the animation ends.
        circleView = view.findViewById(R.id.she_xian);
        voteIv = view.findViewById(R.id.image_vote);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void playVoteAnimation() {
        final AnimatorSet animatorSet = new AnimatorSet();
        // Step one: the plain icon shrinks from 1 to 0 over 100 ms.
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(image, "scaleX", 1f, 0f);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(image, "scaleY", 1f, 0f);
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Step two begins: the voted icon and the ring become visible at the moment the
                // plain icon disappears.
                voteIv.setVisibility(View.VISIBLE);
                circleView.setVisibility(VISIBLE);
                final AnimatorSet animatorSet = new AnimatorSet();
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(voteIv, "scaleX", 0f, 1.2f);
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(voteIv, "scaleY", 0f, 1.2f);
                final ObjectAnimator scaleValueX = ObjectAnimator.ofFloat(circleView, "scaleX", 0f, 1.2f);
                final ObjectAnimator scaleValueY = ObjectAnimator.ofFloat(circleView, "scaleY", 0f, 1.2f);
                animatorSet.setDuration(100);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                // Only the voted icon's scale animators are played; it grows from 0 to 1.2 over
                // 100 ms.
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.start();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Step three: the voted icon settles from 1.2 back to 1 over 10 ms.
                        ObjectAnimator scaleXVote = ObjectAnimator.ofFloat(voteIv, "scaleX", 1.2f, 1f);
                        ObjectAnimator scaleYVote = ObjectAnimator.ofFloat(voteIv, "scaleY", 1.2f, 1f);
                        animatorSet.setDuration(10);
                        animatorSet.setInterpolator(new DecelerateInterpolator());
                        animatorSet.play(scaleXVote).with(scaleYVote);
                        animatorSet.start();
                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Final state: voted, with only the voted icon showing.
                                vote = true;
                                circleView.setVisibility(View.GONE);
                                image.setVisibility(View.GONE);
                                voteIv.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public boolean isVote() {
        return vote;
    }

    public void like() {
        playVoteAnimation();
    }

    public void setVote(boolean vote) {
        this.vote = vote;
        if (vote) {
            // Applied instantly with no animation, for example when binding a state loaded from
            // elsewhere.
            image.setVisibility(View.GONE);
            circleView.setVisibility(View.GONE);
            voteIv.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.VISIBLE);
            // The like animation leaves the plain icon at scale 0, so it is reset here or it would
            // stay invisible after unvoting.
            image.setScaleX(1f);
            image.setScaleY(1f);
            circleView.setVisibility(View.GONE);
            voteIv.setVisibility(View.GONE);

        }
    }
}
