/*
 * Binds the article publishing layout to typed fields. These cover a rich-text editor, its toolbar
 * of image buttons, a type spinner, a title field, an image grid, location controls and several
 * text labels. inflate expands the layout resource and passes it to bind. bind looks up each child
 * by id in a fixed order and stops at the first absent one, throwing with that id's resource name.
 * llContent needs no lookup, because it is the root itself. A returned binding therefore has every
 * public field set, and callers wire listeners and content through these fields.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;
import cn.com.pelnotor.kanyu.widget.RichEditor;

import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ActivityPublishArticle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSpinner articleTypeSpinner;

  @NonNull
  public final ImageView buttonAlignCenter;

  @NonNull
  public final ImageView buttonAlignLeft;

  @NonNull
  public final ImageView buttonAlignRight;

  @NonNull
  public final ImageView buttonBold;

  @NonNull
  public final ImageView buttonFontColor;

  @NonNull
  public final ImageView buttonFontSize;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView buttonItalic;

  @NonNull
  public final ImageView buttonLink;

  @NonNull
  public final ImageView buttonListOl;

  @NonNull
  public final ImageView buttonListUl;

  @NonNull
  public final ImageView buttonRichDo;

  @NonNull
  public final ImageView buttonRichUndo;

  @NonNull
  public final ImageView buttonUnderline;

  @NonNull
  public final TextView contentPre;

  @NonNull
  public final ScrollView contentScrollview;

  /**
   * editor is typed as the RichEditor class from this package, and the toolbar image buttons above
   * are separate views that the caller has to connect to it.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final LinearLayout inputContainerLl;

  @NonNull
  public final ImageView ivShareLocation;

  /**
   * llContent is never looked up. bind assigns it the root cast to LinearLayout, so it refers to
   * the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestGridView publishImagesGv;

  @NonNull
  public final LinearLayout publishLocationLl;

  @NonNull
  public final TextView publishVideoCount;

  /**
   * The title field is typed as PasteFormatEditText, so bind requires the view under
   * publish_video_title to be that class or a subclass.
   */
  @NonNull
  public final PasteFormatEditText publishVideoTitle;

  @NonNull
  public final LinearLayout richEditorControlLl;

  @NonNull
  public final TextView thumbnailCountTv;

  @NonNull
  public final TextView titlePreTv;

  @NonNull
  public final TextView tvShareLocation;

  /**
   * The constructor is private and is only called from bind. It takes one argument per public
   * field plus the root, in the same order as the fields.
   */
  private ActivityPublishArticle2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialSpinner articleTypeSpinner, @NonNull ImageView buttonAlignCenter,
      @NonNull ImageView buttonAlignLeft, @NonNull ImageView buttonAlignRight,
      @NonNull ImageView buttonBold, @NonNull ImageView buttonFontColor,
      @NonNull ImageView buttonFontSize, @NonNull ImageView buttonImage,
      @NonNull ImageView buttonItalic, @NonNull ImageView buttonLink,
      @NonNull ImageView buttonListOl, @NonNull ImageView buttonListUl,
      @NonNull ImageView buttonRichDo, @NonNull ImageView buttonRichUndo,
      @NonNull ImageView buttonUnderline, @NonNull TextView contentPre,
      @NonNull ScrollView contentScrollview, @NonNull RichEditor editor,
      @NonNull LinearLayout inputContainerLl, @NonNull ImageView ivShareLocation,
      @NonNull LinearLayout llContent, @NonNull NestGridView publishImagesGv,
      @NonNull LinearLayout publishLocationLl, @NonNull TextView publishVideoCount,
      @NonNull PasteFormatEditText publishVideoTitle, @NonNull LinearLayout richEditorControlLl,
      @NonNull TextView thumbnailCountTv, @NonNull TextView titlePreTv,
      @NonNull TextView tvShareLocation) {
    // Each assignment copies a reference, so the binding and the view tree share the same view
    // objects, and changes made through a field show on screen.
    this.rootView = rootView;
    this.articleTypeSpinner = articleTypeSpinner;
    this.buttonAlignCenter = buttonAlignCenter;
    this.buttonAlignLeft = buttonAlignLeft;
    this.buttonAlignRight = buttonAlignRight;
    this.buttonBold = buttonBold;
    this.buttonFontColor = buttonFontColor;
    this.buttonFontSize = buttonFontSize;
    this.buttonImage = buttonImage;
    this.buttonItalic = buttonItalic;
    this.buttonLink = buttonLink;
    this.buttonListOl = buttonListOl;
    this.buttonListUl = buttonListUl;
    this.buttonRichDo = buttonRichDo;
    this.buttonRichUndo = buttonRichUndo;
    this.buttonUnderline = buttonUnderline;
    this.contentPre = contentPre;
    this.contentScrollview = contentScrollview;
    this.editor = editor;
    this.inputContainerLl = inputContainerLl;
    this.ivShareLocation = ivShareLocation;
    this.llContent = llContent;
    this.publishImagesGv = publishImagesGv;
    this.publishLocationLl = publishLocationLl;
    this.publishVideoCount = publishVideoCount;
    this.publishVideoTitle = publishVideoTitle;
    this.richEditorControlLl = richEditorControlLl;
    this.thumbnailCountTv = thumbnailCountTv;
    this.titlePreTv = titlePreTv;
    this.tvShareLocation = tvShareLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishArticle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishArticle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so root is the layout's top view. That keeps bind
    // able to cast root to LinearLayout even when a parent is given.
    View root = inflater.inflate(R.layout.activity_publish_article_2, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent set to true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishArticle2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. Because id is set
    // before each lookup, it names the failing view. For example, if every button is present but
    // content_pre is absent, the exception reports content_pre and none of the later ids are
    // searched.
    missingId: {
      id = R.id.article_type_spinner;
      // findViewById is generic, and the assignment casts the result. A view with this id that is
      // not a MaterialSpinner raises ClassCastException, not the missing-view error.
      MaterialSpinner articleTypeSpinner = rootView.findViewById(id);
      if (articleTypeSpinner == null) {
        break missingId;
      }

      // The toolbar buttons are looked up one after another. The first absent one is the only one
      // reported, even if several are missing.
      id = R.id.button_align_center;
      ImageView buttonAlignCenter = rootView.findViewById(id);
      if (buttonAlignCenter == null) {
        break missingId;
      }

      id = R.id.button_align_left;
      ImageView buttonAlignLeft = rootView.findViewById(id);
      if (buttonAlignLeft == null) {
        break missingId;
      }

      id = R.id.button_align_right;
      ImageView buttonAlignRight = rootView.findViewById(id);
      if (buttonAlignRight == null) {
        break missingId;
      }

      id = R.id.button_bold;
      ImageView buttonBold = rootView.findViewById(id);
      if (buttonBold == null) {
        break missingId;
      }

      id = R.id.button_font_color;
      ImageView buttonFontColor = rootView.findViewById(id);
      if (buttonFontColor == null) {
        break missingId;
      }

      id = R.id.button_font_size;
      ImageView buttonFontSize = rootView.findViewById(id);
      if (buttonFontSize == null) {
        break missingId;
      }

      id = R.id.button_image;
      ImageView buttonImage = rootView.findViewById(id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_italic;
      ImageView buttonItalic = rootView.findViewById(id);
      if (buttonItalic == null) {
        break missingId;
      }

      id = R.id.button_link;
      ImageView buttonLink = rootView.findViewById(id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.button_list_ol;
      ImageView buttonListOl = rootView.findViewById(id);
      if (buttonListOl == null) {
        break missingId;
      }

      id = R.id.button_list_ul;
      ImageView buttonListUl = rootView.findViewById(id);
      if (buttonListUl == null) {
        break missingId;
      }

      id = R.id.button_rich_do;
      ImageView buttonRichDo = rootView.findViewById(id);
      if (buttonRichDo == null) {
        break missingId;
      }

      id = R.id.button_rich_undo;
      ImageView buttonRichUndo = rootView.findViewById(id);
      if (buttonRichUndo == null) {
        break missingId;
      }

      id = R.id.button_underline;
      ImageView buttonUnderline = rootView.findViewById(id);
      if (buttonUnderline == null) {
        break missingId;
      }

      id = R.id.content_pre;
      TextView contentPre = rootView.findViewById(id);
      if (contentPre == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScrollview = rootView.findViewById(id);
      if (contentScrollview == null) {
        break missingId;
      }

      // editor must resolve to the project's RichEditor type. A plain view under this id would
      // fail the cast before the null check runs.
      id = R.id.editor;
      RichEditor editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.input_container_ll;
      LinearLayout inputContainerLl = rootView.findViewById(id);
      if (inputContainerLl == null) {
        break missingId;
      }

      id = R.id.iv_share_location;
      ImageView ivShareLocation = rootView.findViewById(id);
      if (ivShareLocation == null) {
        break missingId;
      }

      // The root is taken directly, with no id lookup and no null check. This step cannot trigger
      // the missing-view path, but it throws ClassCastException early if the root is not a
      // LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.publish_images_gv;
      // NestGridView is a project widget, so the view under publish_images_gv must be that class
      // for the cast to succeed.
      NestGridView publishImagesGv = rootView.findViewById(id);
      if (publishImagesGv == null) {
        break missingId;
      }

      id = R.id.publish_location_ll;
      LinearLayout publishLocationLl = rootView.findViewById(id);
      if (publishLocationLl == null) {
        break missingId;
      }

      id = R.id.publish_video_count;
      TextView publishVideoCount = rootView.findViewById(id);
      if (publishVideoCount == null) {
        break missingId;
      }

      id = R.id.publish_video_title;
      PasteFormatEditText publishVideoTitle = rootView.findViewById(id);
      if (publishVideoTitle == null) {
        break missingId;
      }

      id = R.id.rich_editor_control_ll;
      LinearLayout richEditorControlLl = rootView.findViewById(id);
      if (richEditorControlLl == null) {
        break missingId;
      }

      id = R.id.thumbnail_count_tv;
      TextView thumbnailCountTv = rootView.findViewById(id);
      if (thumbnailCountTv == null) {
        break missingId;
      }

      id = R.id.title_pre_tv;
      TextView titlePreTv = rootView.findViewById(id);
      if (titlePreTv == null) {
        break missingId;
      }

      // tv_share_location is the last lookup. Reaching the return means every earlier id was
      // found, so all constructor arguments are non-null.
      id = R.id.tv_share_location;
      TextView tvShareLocation = rootView.findViewById(id);
      if (tvShareLocation == null) {
        break missingId;
      }

      // The root is cast again here for the root field. By this point it already passed the same
      // cast for llContent, so this cast cannot fail.
      return new ActivityPublishArticle2Binding((LinearLayout) rootView, articleTypeSpinner,
          buttonAlignCenter, buttonAlignLeft, buttonAlignRight, buttonBold, buttonFontColor,
          buttonFontSize, buttonImage, buttonItalic, buttonLink, buttonListOl, buttonListUl,
          buttonRichDo, buttonRichUndo, buttonUnderline, contentPre, contentScrollview, editor,
          inputContainerLl, ivShareLocation, llContent, publishImagesGv, publishLocationLl,
          publishVideoCount, publishVideoTitle, richEditorControlLl, thumbnailCountTv, titlePreTv,
          tvShareLocation);
    }
    // The exception only fires on a break from the block. getResourceName turns the id kept from
    // the failed lookup into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
