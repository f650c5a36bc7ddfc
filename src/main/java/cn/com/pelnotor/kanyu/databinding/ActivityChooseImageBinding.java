/*
 * Exposes the choose-image layout's GridView and TextView. inflate builds the tree and passes the
 * root to bind. bind resolves aci_imgGridView and then aci_loadingTextView, stops at the first
 * missing one and throws with its resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * activity_choose_image.xml 对应的视图绑定类。
 */
public final class ActivityChooseImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView imageGridView;

  @NonNull
  public final TextView loadingTextView;

  private ActivityChooseImageBinding(@NonNull LinearLayout rootView,
      @NonNull GridView imageGridView, @NonNull TextView loadingTextView) {
    this.rootView = rootView;
    this.imageGridView = imageGridView;
    this.loadingTextView = loadingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_image, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true; inflating unattached first keeps
      // root as the layout and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names drop the aci_ prefix of the ids, so imageGridView comes from
      // aci_imgGridView.
      id = R.id.aci_imgGridView;
      GridView imageGridView = rootView.findViewById(id);
      if (imageGridView == null) {
        break missingId;
      }

      id = R.id.aci_loadingTextView;
      TextView loadingTextView = rootView.findViewById(id);
      if (loadingTextView == null) {
        break missingId;
      }

      // Both views were found; the top-level view must be a LinearLayout for this cast.
      return new ActivityChooseImageBinding((LinearLayout) rootView, imageGridView, loadingTextView);
    }
    // id still holds the failing id, so a missing loading view is reported as aci_loadingTextView,
    // not as the grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
