/*
 * Grows a gradient overlay from a floating action button to 42 times its size and shrinks it back.
 * The constructor places a hidden, button-sized overlay at the button's position in the parent and
 * builds two 300 ms scale sets, 1 to 42 and 42 to 1. start shows the overlay and runs the
 * expansion. reverse runs the shrink after a 300 ms delay, and this class listens to both sets so
 * the overlay is hidden once shrinking ends. Listeners added from outside attach only to the
 * expansion.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 通过缩放覆盖层实现的展开/收缩动画
 */
public class LeaderBoardAnimV4 implements LeaderBoardAnim, Animator.AnimatorListener {

  private static final String TAG = "LeaderBoardAnimV4";

  private View overlay;
  private final AnimatorSet expandAnimator;
  private final AnimatorSet shrinkAnimator;

  private ObjectAnimator scaleXExpand;
  private ObjectAnimator scaleYExpand;

  private ObjectAnimator scaleXShrink;
  private ObjectAnimator scaleYShrink;

  public LeaderBoardAnimV4(FloatingActionButton menuBtn, ViewGroup parent) {
    // 在 menuBtn 的位置创建一个同样大小的覆盖层,用于放大动画
    Context context = menuBtn.getContext();
    overlay = new View(context);
    // Position and size are copied from the button when this object is built, so the button must
    // already be laid out; a zero width gives an overlay that stays invisible at any scale.
    overlay.setX(menuBtn.getX());
    overlay.setY(menuBtn.getY());
    overlay.setBackgroundResource(R.drawable.leader_gradient);
    // The cast needs the button's params to be margin params. Only the bottom and right margins
    // are carried over.
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) menuBtn.getLayoutParams();
    ViewGroup.MarginLayoutParams paramsOverlay =
        new ViewGroup.MarginLayoutParams(menuBtn.getWidth(), menuBtn.getHeight());
    paramsOverlay.bottomMargin = layoutParams.bottomMargin;
    paramsOverlay.rightMargin = layoutParams.rightMargin;
    parent.addView(overlay, paramsOverlay);
    // Stays hidden until start, so it covers nothing beforehand.
    overlay.setVisibility(View.GONE);

    //展开动画
    scaleXExpand = ObjectAnimator.ofFloat(overlay, "scaleX", 1f, 42f);
    scaleYExpand = ObjectAnimator.ofFloat(overlay, "scaleY", 1f, 42f);

    expandAnimator = new AnimatorSet();
    expandAnimator.setDuration(300);
    expandAnimator.setInterpolator(new AccelerateInterpolator(1));
    expandAnimator.playTogether(scaleXExpand, scaleYExpand);
    expandAnimator.addListener(this);

    //收缩动画
    scaleXShrink = ObjectAnimator.ofFloat(overlay, "scaleX", 42f, 1f);
    scaleYShrink = ObjectAnimator.ofFloat(overlay, "scaleY", 42f, 1f);

    shrinkAnimator = new AnimatorSet();
    shrinkAnimator.setDuration(300);
    shrinkAnimator.setInterpolator(new DecelerateInterpolator(1));
    shrinkAnimator.playTogether(scaleXShrink,scaleYShrink);
    shrinkAnimator.addListener(this);
    // The shrink waits 300 ms before it begins, so reverse takes 600 ms in all.
    shrinkAnimator.setStartDelay(300);
  }

  @Override
  public void addAnimatorListener(Animator.AnimatorListener animatorListener) {
    // Only the expansion takes outside listeners; shrink events reach this class alone.
    expandAnimator.addListener(animatorListener);
  }

  @Override
  public void removeAnimatorListener(Animator.AnimatorListener animatorListener) {
    expandAnimator.removeListener(animatorListener);
  }

  @Override
  public void reverse() {
    shrinkAnimator.start();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Hides only after shrinking. The end of the expansion leaves the overlay visible at full
    // scale.
    if (animation == shrinkAnimator) {
      overlay.setVisibility(View.GONE);
    }
  }

  @Override
  public void start() {
    overlay.setVisibility(View.VISIBLE);
    expandAnimator.start();
  }

  @Override
  public void onAnimationStart(Animator animator) {

  }

  @Override
  public void onAnimationCancel(Animator animator) {

  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
