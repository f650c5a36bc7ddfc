/*
 * Binds the activity_wiki_large_image layout: a FrameLayout root with a title bar, a photo
 * ViewPager with index and introduction labels, a load-state view, and a user's avatar, name and
 * time. bind resolves ten child views by id in a fixed order and passes them to the private
 * constructor, so every field of a returned binding is non-null. inflate builds the tree and then
 * delegates to bind. The first absent id ends binding with a NullPointerException naming it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import common.ui.widget.LoadStateView;
import common.ui.widget.StateNPSImageView;

public final class ActivityWikiLargeImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * ActivityWikiIdentificationDetailBinding also binds several of these ids: bottom_layout,
   * contributing_loadStateView, image_index, show_photos_viewpage, title_back and title_layout.
   * This field keeps the contributing prefix of its id even though no other field here has it.
   */
  @NonNull
  public final LoadStateView contributingLoadStateView;

  @NonNull
  public final TextView imageIndex;

  @NonNull
  public final TextView imageIntroduction;

  @NonNull
  public final ViewPager showPhotosViewpage;

  @NonNull
  public final StateNPSImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * wikiTime is read from tv_wiki_time. The field name drops the tv_ prefix, so search layouts by
   * the id.
   */
  @NonNull
  public final TextView wikiTime;

  @NonNull
  public final CircleImageView wikiUserAvatar;

  @NonNull
  public final TextView wikiUserName;

  /**
   * Private. The parameter order must match the call in bind, since adjacent parameters such as
   * imageIndex and imageIntroduction share a type and a swap would still compile.
   */
  private ActivityWikiLargeImageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LoadStateView contributingLoadStateView,
      @NonNull TextView imageIndex, @NonNull TextView imageIntroduction,
      @NonNull ViewPager showPhotosViewpage, @NonNull StateNPSImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull TextView wikiTime,
      @NonNull CircleImageView wikiUserAvatar, @NonNull TextView wikiUserName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contributingLoadStateView = contributingLoadStateView;
    this.imageIndex = imageIndex;
    this.imageIntroduction = imageIntroduction;
    this.showPhotosViewpage = showPhotosViewpage;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.wikiTime = wikiTime;
    this.wikiUserAvatar = wikiUserAvatar;
    this.wikiUserName = wikiUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it. The result wraps the layout root, not the parent.
   */
  @NonNull
  public static ActivityWikiLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wiki_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiLargeImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, and the first failed one leaves its id in id for the message.
      // With both title_layout and wiki_user_name missing, the error names title_layout.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contributing_loadStateView;
      LoadStateView contributingLoadStateView = rootView.findViewById(id);
      if (contributingLoadStateView == null) {
        break missingId;
      }

      id = R.id.image_index;
      TextView imageIndex = rootView.findViewById(id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.image_introduction;
      TextView imageIntroduction = rootView.findViewById(id);
      if (imageIntroduction == null) {
        break missingId;
      }

      id = R.id.show_photos_viewpage;
      ViewPager showPhotosViewpage = rootView.findViewById(id);
      if (showPhotosViewpage == null) {
        break missingId;
      }

      id = R.id.title_back;
      StateNPSImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_wiki_time;
      TextView wikiTime = rootView.findViewById(id);
      if (wikiTime == null) {
        break missingId;
      }

      id = R.id.wiki_user_avatar;
      CircleImageView wikiUserAvatar = rootView.findViewById(id);
      if (wikiUserAvatar == null) {
        break missingId;
      }

      id = R.id.wiki_user_name;
      TextView wikiUserName = rootView.findViewById(id);
      if (wikiUserName == null) {
        break missingId;
      }

      // Requires a FrameLayout root. Any other root type throws ClassCastException here, after all
      // lookups have succeeded.
      return new ActivityWikiLargeImageBinding((FrameLayout) rootView, bottomLayout,
          contributingLoadStateView, imageIndex, imageIntroduction, showPhotosViewpage, titleBack,
          titleLayout, wikiTime, wikiUserAvatar, wikiUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
