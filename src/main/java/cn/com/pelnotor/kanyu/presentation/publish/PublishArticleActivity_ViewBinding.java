/*
 * Fills thirteen view fields of PublishArticleActivity from its layout, including a keyboard
 * container, a title editor, a type spinner, an image grid and a rich content editor. Only the
 * location row gets a click handler, which routes debounced taps to toLocation. unbind nulls all
 * fields, detaches that single listener and releases the activity. Construction and unbind are
 * meant for the UI thread, and unbind may be called only once.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.midelio.supertextlib.edit.view.HyperTextEditor;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView2;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

import com.jaredrummler.materialspinner.MaterialSpinner;

public class PublishArticleActivity_ViewBinding implements Unbinder {
  private PublishArticleActivity target;

  /**
   * Kept separately so unbind can remove the location listener after mPublishLocationLl has
   * already been nulled.
   */
  private View locationView;

  @UiThread
  public PublishArticleActivity_ViewBinding(PublishArticleActivity target) {
    // Looks views up under the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishArticleActivity_ViewBinding(final PublishArticleActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched widget type makes this throw during binding, naming the field
    // in the message.
    target.mKeyBoardFrameLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_root, "field 'mKeyBoardFrameLayout'", KeyBoardFrameLayout.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_keyBoardView, "field 'mKeyboardView'", KeyboardView2.class);
    target.titleCount = Utils.findRequiredViewAsType(source, R.id.publish_video_count, "field 'titleCount'", TextView.class);
    target.titleInputEditText = Utils.findRequiredViewAsType(source, R.id.publish_video_title, "field 'titleInputEditText'", PasteFormatEditText.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.article_type_spinner, "field 'typeSpinner'", MaterialSpinner.class);
    target.thumbnailCountTv = Utils.findRequiredViewAsType(source, R.id.thumbnail_count_tv, "field 'thumbnailCountTv'", TextView.class);
    target.mPublishImagesGv = Utils.findRequiredViewAsType(source, R.id.publish_images_gv, "field 'mPublishImagesGv'", NestGridView.class);
    View view;
    // The one view with both a field and a click handler: it is found once, cast for the field and
    // then kept for cleanup.
    view = Utils.findRequiredView(source, R.id.publish_location_ll, "field 'mPublishLocationLl' and method 'toLocation'");
    target.mPublishLocationLl = Utils.castView(view, R.id.publish_location_ll, "field 'mPublishLocationLl'", LinearLayout.class);
    locationView = view;
    // The listener captures target, so until unbind detaches it the location view keeps the
    // activity alive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLocation();
      }
    });
    target.mShareLocation = Utils.findRequiredViewAsType(source, R.id.tv_share_location, "field 'mShareLocation'", TextView.class);
    target.contentEditor = Utils.findRequiredViewAsType(source, R.id.content_editor, "field 'contentEditor'", HyperTextEditor.class);
    target.contentInsertIv = Utils.findRequiredViewAsType(source, R.id.icon_content_image, "field 'contentInsertIv'", ImageView.class);
    target.titlePre = Utils.findRequiredViewAsType(source, R.id.title_pre_tv, "field 'titlePre'", TextView.class);
    target.contentPre = Utils.findRequiredViewAsType(source, R.id.content_pre, "field 'contentPre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishArticleActivity target = this.target;
    // Guards against a second unbind; once target is null, every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeyBoardFrameLayout = null;
    target.mKeyboardView = null;
    target.titleCount = null;
    target.titleInputEditText = null;
    target.typeSpinner = null;
    target.thumbnailCountTv = null;
    target.mPublishImagesGv = null;
    target.mPublishLocationLl = null;
    target.mShareLocation = null;
    target.contentEditor = null;
    target.contentInsertIv = null;
    target.titlePre = null;
    target.contentPre = null;

    // Only one listener was attached, so this is the only view-level cleanup required.
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
