/*
 * Binds the article-publishing activity's layout views to its fields and routes their clicks to
 * its handlers, then undoes all of it in unbind. The constructor looks up each view by ID in a
 * source view and writes typed references into the activity's fields. It also attaches debounced
 * click listeners: the location row calls toLocation, and all fourteen editor toolbar buttons call
 * onRickEditorControlViewClick. The binding keeps its own reference to each clicked view so that
 * unbind can detach the listeners after the activity fields are cleared. Each instance can be
 * unbound only once.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.view.View;
import android.widget.ImageView;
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
import cn.com.pelnotor.kanyu.widget.RichEditor;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Holds the bound activity and every view that received a listener, from construction until
 * unbind.
 */
public class PublishArticleActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private PublishArticleActivity2 activity;

  /**
   * Held separately from the activity's mPublishLocationLl because unbind nulls that field before
   * it detaches listeners.
   */
  private View locationLayout;

  private View imageButton;

  private View boldButton;

  private View italicButton;

  private View alignCenterButton;

  private View alignLeftButton;

  private View alignRightButton;

  private View underlineButton;

  private View listUlButton;

  private View listOlButton;

  private View fontColorButton;

  private View undoButton;

  private View doButton;

  private View linkButton;

  private View fontSizeButton;

  /**
   * Binds against the window's decor view, so every ID is searched across the whole activity
   * hierarchy. The content view must already be set, otherwise the required lookups fail.
   */
  @UiThread
  public PublishArticleActivity2_ViewBinding(PublishArticleActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishArticleActivity2_ViewBinding(final PublishArticleActivity2 target, View source) {
    this.activity = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    target.containerLL = Utils.findRequiredViewAsType(source, R.id.keyboard_contentContainerLl, "field 'containerLL'", LinearLayout.class);
    target.titleCount = Utils.findRequiredViewAsType(source, R.id.publish_video_count, "field 'titleCount'", TextView.class);
    target.titleInputEditText = Utils.findRequiredViewAsType(source, R.id.publish_video_title, "field 'titleInputEditText'", PasteFormatEditText.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.article_type_spinner, "field 'typeSpinner'", MaterialSpinner.class);
    target.thumbnailCountTv = Utils.findRequiredViewAsType(source, R.id.thumbnail_count_tv, "field 'thumbnailCountTv'", TextView.class);
    target.mPublishImagesGv = Utils.findRequiredViewAsType(source, R.id.publish_images_gv, "field 'mPublishImagesGv'", NestGridView.class);
    // Fetched as a plain View first, then cast, so the same instance serves as the typed field,
    // the saved reference and the listener owner.
    view = Utils.findRequiredView(source, R.id.publish_location_ll, "field 'mPublishLocationLl' and method 'toLocation'");
    target.mPublishLocationLl = Utils.castView(view, R.id.publish_location_ll, "field 'mPublishLocationLl'", LinearLayout.class);
    locationLayout = view;
    // A debouncing listener drops rapid repeat clicks and forwards only the accepted ones to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // toLocation takes no argument because only this row triggers it.
        target.toLocation();
      }
    });
    target.mShareLocation = Utils.findRequiredViewAsType(source, R.id.tv_share_location, "field 'mShareLocation'", TextView.class);
    target.titlePre = Utils.findRequiredViewAsType(source, R.id.title_pre_tv, "field 'titlePre'", TextView.class);
    target.contentPre = Utils.findRequiredViewAsType(source, R.id.content_pre, "field 'contentPre'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'richEditor'", RichEditor.class);
    // The image button shares one handler with the rest of the toolbar, so the activity must
    // distinguish buttons by the view it receives.
    view = Utils.findRequiredView(source, R.id.button_image, "field 'buttonImage' and method 'onRickEditorControlViewClick'");
    target.buttonImage = Utils.castView(view, R.id.button_image, "field 'buttonImage'", ImageView.class);
    imageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v (the clicked view, same as the bound one) is what lets the shared handler
        // branch on its ID.
        target.onRickEditorControlViewClick(v);
      }
    });
    // Bold follows the same lookup, cast, save and listener pattern as every toolbar button with
    // an activity field.
    view = Utils.findRequiredView(source, R.id.button_bold, "field 'buttonBold' and method 'onRickEditorControlViewClick'");
    target.buttonBold = Utils.castView(view, R.id.button_bold, "field 'buttonBold'", ImageView.class);
    boldButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_italic, "field 'buttonItalic' and method 'onRickEditorControlViewClick'");
    target.buttonItalic = Utils.castView(view, R.id.button_italic, "field 'buttonItalic'", ImageView.class);
    italicButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    // The three alignment buttons are separate views with separate listeners, all feeding the same
    // handler.
    view = Utils.findRequiredView(source, R.id.button_align_center, "field 'buttonAlignCenter' and method 'onRickEditorControlViewClick'");
    target.buttonAlignCenter = Utils.castView(view, R.id.button_align_center, "field 'buttonAlignCenter'", ImageView.class);
    alignCenterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_align_left, "field 'buttonAlignLeft' and method 'onRickEditorControlViewClick'");
    target.buttonAlignLeft = Utils.castView(view, R.id.button_align_left, "field 'buttonAlignLeft'", ImageView.class);
    alignLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_align_right, "field 'buttonAlignRight' and method 'onRickEditorControlViewClick'");
    target.buttonAlignRight = Utils.castView(view, R.id.button_align_right, "field 'buttonAlignRight'", ImageView.class);
    alignRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_underline, "field 'buttonUnderline' and method 'onRickEditorControlViewClick'");
    target.buttonUnderline = Utils.castView(view, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
    underlineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    // The unordered and ordered list buttons differ only in ID and target field.
    view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'buttonListUl' and method 'onRickEditorControlViewClick'");
    target.buttonListUl = Utils.castView(view, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
    listUlButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'buttonListOl' and method 'onRickEditorControlViewClick'");
    target.buttonListOl = Utils.castView(view, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
    listOlButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    // Font colour is the last toolbar button that also has an activity field.
    view = Utils.findRequiredView(source, R.id.button_font_color, "field 'buttonFontColor' and method 'onRickEditorControlViewClick'");
    target.buttonFontColor = Utils.castView(view, R.id.button_font_color, "field 'buttonFontColor'", ImageView.class);
    fontColorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    // These three containers get fields only and no listener, so unbind clears them but keeps no
    // reference to them.
    target.richEditorControlLl = Utils.findRequiredViewAsType(source, R.id.rich_editor_control_ll, "field 'richEditorControlLl'", LinearLayout.class);
    target.inputContainerLl = Utils.findRequiredViewAsType(source, R.id.input_container_ll, "field 'inputContainerLl'", LinearLayout.class);
    target.contentScrollview = Utils.findRequiredViewAsType(source, R.id.content_scrollview, "field 'contentScrollview'", ScrollView.class);
    // Undo has no activity field: the description names only the method, and the view is reachable
    // only through undoButton.
    view = Utils.findRequiredView(source, R.id.button_rich_undo, "method 'onRickEditorControlViewClick'");
    undoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    // Redo-style button bound the same way as undo, with a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.button_rich_do, "method 'onRickEditorControlViewClick'");
    doButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    // Link button: handled by the shared method, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.button_link, "method 'onRickEditorControlViewClick'");
    linkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
    // Font size is the last binding; the listener count now matches the fifteen saved view fields
    // unbind walks through.
    view = Utils.findRequiredView(source, R.id.button_font_size, "method 'onRickEditorControlViewClick'");
    fontSizeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRickEditorControlViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishArticleActivity2 target = this.activity;
    // A second call fails loudly here instead of calling setOnClickListener on the already-nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as spent even if a later step throws.
    this.activity = null;

    // Nulling the activity's fields stops it holding views past unbind; activity code that reads
    // them afterwards gets null.
    target.containerLL = null;
    target.titleCount = null;
    target.titleInputEditText = null;
    target.typeSpinner = null;
    target.thumbnailCountTv = null;
    target.mPublishImagesGv = null;
    target.mPublishLocationLl = null;
    target.mShareLocation = null;
    target.titlePre = null;
    target.contentPre = null;
    target.richEditor = null;
    target.buttonImage = null;
    target.buttonBold = null;
    target.buttonItalic = null;
    target.buttonAlignCenter = null;
    target.buttonAlignLeft = null;
    target.buttonAlignRight = null;
    target.buttonUnderline = null;
    target.buttonListUl = null;
    target.buttonListOl = null;
    target.buttonFontColor = null;
    target.richEditorControlLl = null;
    target.inputContainerLl = null;
    target.contentScrollview = null;

    // Each anonymous listener captures target, so removing it breaks the chain from a still-living
    // view back to the activity.
    locationLayout.setOnClickListener(null);
    locationLayout = null;
    // Toolbar listeners are removed in the same order they were attached.
    imageButton.setOnClickListener(null);
    imageButton = null;
    boldButton.setOnClickListener(null);
    boldButton = null;
    italicButton.setOnClickListener(null);
    italicButton = null;
    alignCenterButton.setOnClickListener(null);
    alignCenterButton = null;
    alignLeftButton.setOnClickListener(null);
    alignLeftButton = null;
    alignRightButton.setOnClickListener(null);
    alignRightButton = null;
    // Underline, the list buttons and font colour also have activity fields, which were already
    // nulled above.
    underlineButton.setOnClickListener(null);
    underlineButton = null;
    listUlButton.setOnClickListener(null);
    listUlButton = null;
    listOlButton.setOnClickListener(null);
    listOlButton = null;
    fontColorButton.setOnClickListener(null);
    fontColorButton = null;
    // Undo, redo, link and font size can only be detached here, since the activity never held
    // references to them.
    undoButton.setOnClickListener(null);
    undoButton = null;
    doButton.setOnClickListener(null);
    doButton = null;
    linkButton.setOnClickListener(null);
    linkButton = null;
    // Last detachment; the binding now holds no views and no activity.
    fontSizeButton.setOnClickListener(null);
    fontSizeButton = null;
  }
}
