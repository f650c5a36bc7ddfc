/*
 * Fills seventeen view fields of PublishArticleActivity3 from its layout and attaches debounced
 * click handlers to three rows (location, spinner and team), which call toLocation, toSpinner and
 * onToTeamList on the activity. The constructor does all lookups up front, so any missing id or
 * wrong view type fails at bind time rather than on first use. unbind reverses the work: it nulls
 * every field, detaches the three listeners and drops the activity reference. Both calls are meant
 * for the UI thread, and unbind may run only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public class PublishArticleActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private PublishArticleActivity3 target;

  /**
   * The clickable rows are kept apart from the activity's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View locationView;

  private View spinnerView;

  private View teamView;

  @UiThread
  public PublishArticleActivity3_ViewBinding(PublishArticleActivity3 target) {
    // The window's decor view is the lookup root, so the activity must already have set its
    // content view; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishArticleActivity3_ViewBinding(final PublishArticleActivity3 target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent under source or the view is not the
    // requested class; the quoted text only names the field in that error.
    target.containerLL = Utils.findRequiredViewAsType(source, R.id.keyboard_contentContainerLl, "field 'containerLL'", LinearLayout.class);
    target.titleCount = Utils.findRequiredViewAsType(source, R.id.publish_video_count, "field 'titleCount'", TextView.class);
    target.titleInputEditText = Utils.findRequiredViewAsType(source, R.id.publish_video_title, "field 'titleInputEditText'", PasteFormatEditText.class);
    target.thumbnailCountTv = Utils.findRequiredViewAsType(source, R.id.thumbnail_count_tv, "field 'thumbnailCountTv'", TextView.class);
    target.mPublishImagesGv = Utils.findRequiredViewAsType(source, R.id.publish_images_gv, "field 'mPublishImagesGv'", NestGridView.class);
    View view;
    // The row is fetched once as a plain View and then cast for the field, so the same instance is
    // both stored in the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.publish_location_ll, "field 'mPublishLocationLl' and method 'toLocation'");
    target.mPublishLocationLl = Utils.castView(view, R.id.publish_location_ll, "field 'mPublishLocationLl'", LinearLayout.class);
    locationView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener. Rapid repeat taps are suppressed by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLocation();
      }
    });
    target.mShareLocation = Utils.findRequiredViewAsType(source, R.id.tv_share_location, "field 'mShareLocation'", TextView.class);
    target.titlePre = Utils.findRequiredViewAsType(source, R.id.title_pre_tv, "field 'titlePre'", TextView.class);
    target.contentPre = Utils.findRequiredViewAsType(source, R.id.content_pre, "field 'contentPre'", TextView.class);
    target.arEditText = Utils.findRequiredViewAsType(source, R.id.arEditText, "field 'arEditText'", AREditText.class);
    target.areToolbar = Utils.findRequiredViewAsType(source, R.id.areToolbar, "field 'areToolbar'", IARE_Toolbar.class);
    target.contentScrollview = Utils.findRequiredViewAsType(source, R.id.content_scrollview, "field 'contentScrollview'", ScrollView.class);
    // Same pattern as the location row: bind the field, remember the view, then route clicks to
    // toSpinner.
    view = Utils.findRequiredView(source, R.id.ic_spinner_layout, "field 'spinnerLayout' and method 'toSpinner'");
    target.spinnerLayout = Utils.castView(view, R.id.ic_spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
    spinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSpinner();
      }
    });
    target.spinnerTv = Utils.findRequiredViewAsType(source, R.id.ic_spinner_tv, "field 'spinnerTv'", TextView.class);
    target.mTeamTv = Utils.findRequiredViewAsType(source, R.id.team_tv, "field 'mTeamTv'", TextView.class);
    // Third and last clickable row; clicks go to onToTeamList.
    view = Utils.findRequiredView(source, R.id.team_layout, "field 'mTeamLayout' and method 'onToTeamList'");
    target.mTeamLayout = Utils.castView(view, R.id.team_layout, "field 'mTeamLayout'", LinearLayout.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToTeamList();
      }
    });
    target.mTeamTitle = Utils.findRequiredViewAsType(source, R.id.team_title, "field 'mTeamTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishArticleActivity3 target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else so that a later call hits the check above.
    this.target = null;

    target.containerLL = null;
    target.titleCount = null;
    target.titleInputEditText = null;
    target.thumbnailCountTv = null;
    target.mPublishImagesGv = null;
    target.mPublishLocationLl = null;
    target.mShareLocation = null;
    target.titlePre = null;
    target.contentPre = null;
    target.arEditText = null;
    target.areToolbar = null;
    target.contentScrollview = null;
    target.spinnerLayout = null;
    target.spinnerTv = null;
    target.mTeamTv = null;
    target.mTeamLayout = null;
    target.mTeamTitle = null;

    // Detaching listeners breaks the view-to-activity link held by each listener; the view fields
    // are then nulled so this binding holds no views either.
    locationView.setOnClickListener(null);
    locationView = null;
    spinnerView.setOnClickListener(null);
    spinnerView = null;
    teamView.setOnClickListener(null);
    teamView = null;
  }
}
