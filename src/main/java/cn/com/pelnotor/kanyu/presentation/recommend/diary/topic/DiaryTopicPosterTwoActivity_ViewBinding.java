/*
 * Finds the activity's title layout and its four icon views by id in a given view tree, stores
 * them in the activity's package-visible fields, and routes clicks on all four icons to
 * onViewClicked. ButterKnife.bind(this) in onCreate creates it after setContentView, so the decor
 * view already holds those ids. It keeps its own references to the clickable views so that unbind
 * can detach their listeners. unbind clears everything and works once; a second call throws
 * IllegalStateException.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class DiaryTopicPosterTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DiaryTopicPosterTwoActivity target;

  /**
   * The four view fields exist only so unbind can remove their click listeners.
   */
  private View viewBackImage;

  private View viewBackImageTwo;

  private View viewShareImage;

  private View viewShareImageTwo;

  @UiThread
  public DiaryTopicPosterTwoActivity_ViewBinding(DiaryTopicPosterTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryTopicPosterTwoActivity_ViewBinding(final DiaryTopicPosterTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.activityDiaryTopicPosterTwoTitleLy = Utils.findRequiredViewAsType(source, R.id.activity_diary_topic_poster_two_title_ly, "field 'activityDiaryTopicPosterTwoTitleLy'", LinearLayout.class);
    // findRequiredView throws if the id is absent, using the description string in its message.
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_diary_topic_poster_two_back_image, "field 'activityDiaryTopicPosterTwoBackImage' and method 'onViewClicked'");
    target.activityDiaryTopicPosterTwoBackImage = Utils.castView(view, R.id.activity_diary_topic_poster_two_back_image, "field 'activityDiaryTopicPosterTwoBackImage'", ImageView.class);
    viewBackImage = view;
    // DebouncingOnClickListener drops a further click that arrives while an earlier one is still
    // pending. All four icons use it, so a rapid double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diary_topic_poster_two_share_image, "field 'activityDiaryTopicPosterTwoShareImage' and method 'onViewClicked'");
    target.activityDiaryTopicPosterTwoShareImage = Utils.castView(view, R.id.activity_diary_topic_poster_two_share_image, "field 'activityDiaryTopicPosterTwoShareImage'", ImageView.class);
    viewShareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diary_topic_poster_two_back_image_two, "field 'activityDiaryTopicPosterTwoBackImageTwo' and method 'onViewClicked'");
    target.activityDiaryTopicPosterTwoBackImageTwo = Utils.castView(view, R.id.activity_diary_topic_poster_two_back_image_two, "field 'activityDiaryTopicPosterTwoBackImageTwo'", ImageView.class);
    viewBackImageTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_diary_topic_poster_two_share_image_two, "field 'activityDiaryTopicPosterTwoShareImageTwo' and method 'onViewClicked'");
    target.activityDiaryTopicPosterTwoShareImageTwo = Utils.castView(view, R.id.activity_diary_topic_poster_two_share_image_two, "field 'activityDiaryTopicPosterTwoShareImageTwo'", ImageView.class);
    viewShareImageTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryTopicPosterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a concurrent or repeated unbind sees the cleared
    // state.
    this.target = null;

    target.activityDiaryTopicPosterTwoTitleLy = null;
    target.activityDiaryTopicPosterTwoBackImage = null;
    target.activityDiaryTopicPosterTwoShareImage = null;
    target.activityDiaryTopicPosterTwoBackImageTwo = null;
    target.activityDiaryTopicPosterTwoShareImageTwo = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
    viewShareImage.setOnClickListener(null);
    viewShareImage = null;
    viewBackImageTwo.setOnClickListener(null);
    viewBackImageTwo = null;
    viewShareImageTwo.setOnClickListener(null);
    viewShareImageTwo = null;
  }
}
