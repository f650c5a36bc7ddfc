/*
 * Binds the photo list layout R.layout.activity_show_photos, rooted at a FrameLayout. bind looks
 * up five views: two TextViews, a ViewPager, a RelativeLayout and a StateNPSImageView. Both
 * inflate overloads delegate to bind. bind stops at the first id it cannot find and throws a
 * NullPointerException carrying that resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

public final class ActivityShowPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView beautifyTv;

  @NonNull
  public final ViewPager photosViewPager;

  @NonNull
  public final RelativeLayout selectLayout;

  /**
   * The view under show_photos_select_siv must be a StateNPSImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final StateNPSImageView selectImage;

  @NonNull
  public final TextView selectTv;

  private ActivityShowPhotosBinding(@NonNull FrameLayout rootView, @NonNull TextView beautifyTv,
      @NonNull ViewPager photosViewPager, @NonNull RelativeLayout selectLayout,
      @NonNull StateNPSImageView selectImage, @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.beautifyTv = beautifyTv;
    this.photosViewPager = photosViewPager;
    this.selectLayout = selectLayout;
    this.selectImage = selectImage;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent sets the root's layout params; addView then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPhotosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned just before each lookup, so a break leaves it pointing at the missing view.
    // For example, if the first two lookups succeed and the RelativeLayout is absent, id is
    // show_photos_select_rl.
    missingId: {
      id = R.id.show_photos_beautify_tv;
      TextView beautifyTv = rootView.findViewById(id);
      if (beautifyTv == null) {
        break missingId;
      }

      // show_photos_ivp is also looked up by the full-screen binding; findViewById here searches
      // only this root's tree.
      id = R.id.show_photos_ivp;
      ViewPager photosViewPager = rootView.findViewById(id);
      if (photosViewPager == null) {
        break missingId;
      }

      id = R.id.show_photos_select_rl;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.show_photos_select_siv;
      StateNPSImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.show_photos_select_tv;
      TextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityShowPhotosBinding((FrameLayout) rootView, beautifyTv, photosViewPager,
          selectLayout, selectImage, selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
