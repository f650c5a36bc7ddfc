/*
 * Binds the item_gallery_img layout, which exposes only its RelativeLayout root; inflate builds
 * the view, optionally adds it to the parent, and bind wraps it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * Gallery组件中的图片
 */
public final class ItemGalleryImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemGalleryImgBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_gallery_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryImgBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is that rootView is non-null, which the
    // annotation alone does not enforce at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGalleryImgBinding((RelativeLayout) rootView);
  }
}
