/*
 * Binds the views of a layout whose root is a KeyBoardFrameLayout into typed public fields. Both
 * inflate overloads inflate that layout without letting the inflater attach it, optionally add it
 * to a parent, and then call bind. bind resolves fourteen IDs in order and casts the root, then
 * gives every reference to the private constructor. When a lookup comes back null, bind stops and
 * throws with that ID's resource name. Once built, the object only hands out views and has no
 * further state.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.midelio.supertextlib.edit.view.HyperTextEditor;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView2;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Built only by bind, which checks every view before construction, so no public field is null.
 */
public final class ActivityPublishArticleBinding implements ViewBinding {
  /**
   * The object getRoot returns; identical to rootContainer, since both come from the view given to
   * bind.
   */
  @NonNull
  private final KeyBoardFrameLayout rootView;

  @NonNull
  public final MaterialSpinner articleTypeSpinner;

  @NonNull
  public final HyperTextEditor contentEditor;

  @NonNull
  public final TextView contentPre;

  @NonNull
  public final ImageView iconContentImage;

  @NonNull
  public final ImageView ivShareLocation;

  @NonNull
  public final LinearLayout keyboardContentContainerLl;

  @NonNull
  public final KeyboardView2 keyboardKeyBoardView;

  /**
   * Filled by casting the root, not by an ID lookup, so it is never the cause of the missing-view
   * error.
   */
  @NonNull
  public final KeyBoardFrameLayout rootContainer;

  @NonNull
  public final NestGridView publishImagesGv;

  @NonNull
  public final LinearLayout publishLocationLl;

  @NonNull
  public final TextView publishVideoCount;

  @NonNull
  public final PasteFormatEditText publishVideoTitle;

  @NonNull
  public final TextView thumbnailCountTv;

  @NonNull
  public final TextView titlePreTv;

  @NonNull
  public final TextView tvShareLocation;

  /**
   * Assigns each argument to the field of the same name; the call in bind must list the views in
   * this exact order.
   */
  private ActivityPublishArticleBinding(@NonNull KeyBoardFrameLayout rootView,
      @NonNull MaterialSpinner articleTypeSpinner, @NonNull HyperTextEditor contentEditor,
      @NonNull TextView contentPre, @NonNull ImageView iconContentImage,
      @NonNull ImageView ivShareLocation, @NonNull LinearLayout keyboardContentContainerLl,
      @NonNull KeyboardView2 keyboardKeyBoardView, @NonNull KeyBoardFrameLayout rootContainer,
      @NonNull NestGridView publishImagesGv, @NonNull LinearLayout publishLocationLl,
      @NonNull TextView publishVideoCount, @NonNull PasteFormatEditText publishVideoTitle,
      @NonNull TextView thumbnailCountTv, @NonNull TextView titlePreTv,
      @NonNull TextView tvShareLocation) {
    this.rootView = rootView;
    this.articleTypeSpinner = articleTypeSpinner;
    this.contentEditor = contentEditor;
    this.contentPre = contentPre;
    this.iconContentImage = iconContentImage;
    this.ivShareLocation = ivShareLocation;
    this.keyboardContentContainerLl = keyboardContentContainerLl;
    this.keyboardKeyBoardView = keyboardKeyBoardView;
    this.rootContainer = rootContainer;
    this.publishImagesGv = publishImagesGv;
    this.publishLocationLl = publishLocationLl;
    this.publishVideoCount = publishVideoCount;
    this.publishVideoTitle = publishVideoTitle;
    this.thumbnailCountTv = thumbnailCountTv;
    this.titlePreTv = titlePreTv;
    this.tvShareLocation = tvShareLocation;
  }

  @Override
  @NonNull
  public KeyBoardFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached root: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater never adds the view; a supplied parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_publish_article, parent, false);
    // Attaching requires a parent; passing true with null ends in addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishArticleBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id set to the ID whose lookup failed; e.g. when content_editor is missing,
    // only article_type_spinner was found and the message names content_editor.
    missingId: {
      id = R.id.article_type_spinner;
      // The generic findViewById casts its result, so a view of the wrong class under this ID
      // throws ClassCastException instead of reaching the null check.
      MaterialSpinner articleTypeSpinner = rootView.findViewById(id);
      if (articleTypeSpinner == null) {
        break missingId;
      }

      id = R.id.content_editor;
      HyperTextEditor contentEditor = rootView.findViewById(id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.content_pre;
      TextView contentPre = rootView.findViewById(id);
      if (contentPre == null) {
        break missingId;
      }

      id = R.id.icon_content_image;
      ImageView iconContentImage = rootView.findViewById(id);
      if (iconContentImage == null) {
        break missingId;
      }

      id = R.id.iv_share_location;
      ImageView ivShareLocation = rootView.findViewById(id);
      if (ivShareLocation == null) {
        break missingId;
      }

      id = R.id.keyboard_contentContainerLl;
      LinearLayout keyboardContentContainerLl = rootView.findViewById(id);
      if (keyboardContentContainerLl == null) {
        break missingId;
      }

      id = R.id.keyboard_keyBoardView;
      KeyboardView2 keyboardKeyBoardView = rootView.findViewById(id);
      if (keyboardKeyBoardView == null) {
        break missingId;
      }

      // Comes after seven successful lookups; a root of another class throws ClassCastException
      // only if those seven IDs are all present.
      KeyBoardFrameLayout rootContainer = (KeyBoardFrameLayout) rootView;

      id = R.id.publish_images_gv;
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

      id = R.id.tv_share_location;
      TextView tvShareLocation = rootView.findViewById(id);
      if (tvShareLocation == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new ActivityPublishArticleBinding((KeyBoardFrameLayout) rootView, articleTypeSpinner,
          contentEditor, contentPre, iconContentImage, ivShareLocation, keyboardContentContainerLl,
          keyboardKeyBoardView, rootContainer, publishImagesGv, publishLocationLl,
          publishVideoCount, publishVideoTitle, thumbnailCountTv, titlePreTv, tvShareLocation);
    }
    // Turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is treated as fatal at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
