/*
 * Wraps an HFRecyclerView in a frame and shows a short text tip over its top, which hides itself
 * after a delay. showTip picks an entrance: when the list is refreshing and its first visible
 * position is 0 the tip slides down from above its own height, otherwise it plays a scale
 * animation. Both paths post hideRunnable after DELAY_HIDE_MS. At the list top that runnable
 * slides the tip up while giving the pull-down view the remaining tip height; elsewhere it just
 * hides the tip. The listener passed to showTip runs once the hide finishes, and lastOffset
 * carries state between hide frames until the hide ends.
 */
package ptr.ptrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import listviewlib.R;

import ptr.ptrview.recyclerview.RecyclerViewPositionUtil;

public class TipHFRecyclerViewFl extends FrameLayout {
  private static final long SLIDE_OUT_DURATION = 300;
  private static final long SLIDE_IN_DURATION = 300;
  private static final long SCALE_ANIM_DURATION = 300;

  /**
   * Time from each showTip call until hideRunnable runs; another showTip within it restarts the
   * wait.
   */
  private static final long DELAY_HIDE_MS = 1000;

  private LinearLayout tipLayout;
  private TextView tipText;
  private HFRecyclerView hfRecyclerView;
  private Animation translateAnimation;
  private Animation scaleAnimation;
  private Animation hideAnimation;

  private OnHideTipCompleteListener hideCompleteListener;

  /**
   * Holds the previous frame's value of minus currentOffset, so each hide frame moves the tip only
   * by the change since the frame before it. It is zero or negative.
   */
  private int lastOffset;

  private Runnable hideRunnable;

  public HFRecyclerView getHFRecyclerView() {
    return hfRecyclerView;
  }

  private void initAnimations() {
    scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.tip_scale);
    scaleAnimation.setDuration(SCALE_ANIM_DURATION);

    hideAnimation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example with a 100 px tip: at interpolatedTime 0.3 currentOffset is 30, the tip moves by
        // -30 - 0 = -30 and lastOffset becomes -30; at 0.5 currentOffset is 50 and it moves by -50
        // + 30 = -20, so the total shift is -50.
        int currentOffset = (int) (tipLayout.getHeight() * interpolatedTime);
        hfRecyclerView.getPullDownView().setTipOffset(tipLayout.getHeight() - currentOffset, true);
        ViewCompat.offsetTopAndBottom(tipLayout, -currentOffset - lastOffset);
        lastOffset = -currentOffset;
      }
    };
    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        hfRecyclerView.getPullDownView().setTipOffset(tipLayout.getHeight(), false);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        if (hideCompleteListener != null) {
          hideCompleteListener.onComplete();
        }
        // offsetTopAndBottom moves the layout position and the animation does not undo it, so the
        // total shift is reversed here, e.g. +100 after a full hide of a 100 px tip, leaving the
        // tip in place, INVISIBLE, for the next showTip.
        ViewCompat.offsetTopAndBottom(tipLayout, -lastOffset);
        lastOffset = 0;
        tipLayout.setVisibility(INVISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    hideAnimation.setDuration(SLIDE_OUT_DURATION);

    translateAnimation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // translationY runs from minus the height at time 0 to 0 at time 1, so the tip slides down
        // into its layout position.
        float tranY = interpolatedTime * (tipLayout.getHeight());
        tipLayout.setTranslationY(tranY - tipLayout.getHeight());
      }
    };
    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Once the tip has slid in, the pull-down view gets the full tip height; each hide frame
        // later passes it height minus the current offset.
        hfRecyclerView.getPullDownView().setTipOffset(tipLayout.getHeight(), false);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    translateAnimation.setDuration(SLIDE_IN_DURATION);

    hideRunnable = new Runnable() {
      @Override
      public void run() {
        final int firstPos = RecyclerViewPositionUtil.getFirstVisiblePosition(
            hfRecyclerView.getLayoutManager());
        // At the list top the tip is animated away and the listener runs from onAnimationEnd; when
        // scrolled away no animation plays and the listener is called here directly.
        if (firstPos == 0) {
          tipLayout.clearAnimation();
          tipLayout.startAnimation(hideAnimation);
        } else {
          tipLayout.setVisibility(INVISIBLE);
          if (hideCompleteListener != null) {
            hideCompleteListener.onComplete();
          }
        }
      }
    };
  }

  private void initViews() {
    // With this frame as root the layout is attached to it, so the lookups below search its
    // children.
    View loadMoreView = FrameLayout.inflate(getContext(), R.layout.tip_hf_recycler_view, this);
    hfRecyclerView = (HFRecyclerView) loadMoreView.findViewById(R.id.ptr_content);
    tipLayout = (LinearLayout) loadMoreView.findViewById(R.id.tip_ll);
    tipText = (TextView) loadMoreView.findViewById(R.id.tip_tv);
    initAnimations();
  }

  public void showTip(String tip, OnHideTipCompleteListener listener) {
    int firstPos = RecyclerViewPositionUtil.getFirstVisiblePosition(
        hfRecyclerView.getLayoutManager());
    if (hfRecyclerView.isRefreshing() && firstPos == 0) {
      hfRecyclerView.scrollToPosition(0);
      // translationY is zeroed in both paths because a slide-in cut short by clearAnimation leaves
      // it below zero.
      tipLayout.setTranslationY(0);
      tipLayout.setVisibility(VISIBLE);
      tipText.setText(tip);
      tipLayout.clearAnimation();
      tipLayout.startAnimation(translateAnimation);
    } else {
      tipLayout.setTranslationY(0);
      tipLayout.setVisibility(VISIBLE);
      tipText.setText(tip);
      tipLayout.clearAnimation();
      tipLayout.startAnimation(scaleAnimation);
    }

    // Removing the pending hide first keeps only one hide scheduled, so each new tip gets a full
    // DELAY_HIDE_MS on screen.
    removeCallbacks(hideRunnable);
    postDelayed(hideRunnable, DELAY_HIDE_MS);

    // Set after posting, but the hide runs on a later message and so reads this listener; an
    // earlier listener is replaced, not queued.
    this.hideCompleteListener = listener;
  }

  public TipHFRecyclerViewFl(Context context) {
    this(context, null);
  }

  public TipHFRecyclerViewFl(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public interface OnHideTipCompleteListener {
    void onComplete();
  }
}
