/*
 * Binds the activity's view fields and two click handlers, and undoes it all on unbind. The
 * constructor looks each required view up by id in a source view, the window's decor view by
 * default, casts it to the field's type, and attaches debouncing click listeners that call
 * toLocation and toSpinner. The two clickable views are kept so unbind can detach their listeners.
 * unbind nulls the target's view fields and may run once; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.view.View;
import android.widget.LinearLayout;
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

public class PublishEnterpriseOldActivity_ViewBinding implements Unbinder {
  private PublishEnterpriseOldActivity target;

  private View locationView;

  private View spinnerLayoutView;

  @UiThread
  public PublishEnterpriseOldActivity_ViewBinding(PublishEnterpriseOldActivity target) {
    // Searches the whole window, which must already hold the content view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEnterpriseOldActivity_ViewBinding(final PublishEnterpriseOldActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleCount = Utils.findRequiredViewAsType(source, R.id.publish_video_count, "field 'titleCount'", TextView.class);
    target.titleInputEditText = Utils.findRequiredViewAsType(source, R.id.publish_video_title, "field 'titleInputEditText'", PasteFormatEditText.class);
    target.thumbnailCountTv = Utils.findRequiredViewAsType(source, R.id.thumbnail_count_tv, "field 'thumbnailCountTv'", TextView.class);
    target.mPublishImagesGv = Utils.findRequiredViewAsType(source, R.id.publish_images_gv, "field 'mPublishImagesGv'", NestGridView.class);
    // This view backs both a field and a click handler, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.publish_location_ll, "field 'mPublishLocationLl' and method 'toLocation'");
    target.mPublishLocationLl = Utils.castView(view, R.id.publish_location_ll, "field 'mPublishLocationLl'", LinearLayout.class);
    locationView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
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
    target.spinnerTv = Utils.findRequiredViewAsType(source, R.id.ic_spinner_tv, "field 'spinnerTv'", TextView.class);
    // Only the click handler needs this view; no field holds it.
    view = Utils.findRequiredView(source, R.id.ic_spinner_layout, "method 'toSpinner'");
    spinnerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSpinner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEnterpriseOldActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.spinnerTv = null;

    // Listeners are removed so the views no longer call back into the activity.
    locationView.setOnClickListener(null);
    locationView = null;
    spinnerLayoutView.setOnClickListener(null);
    spinnerLayoutView = null;
  }
}
