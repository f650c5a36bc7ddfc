/*
 * Gives typed access to the share panel layout. inflate loads R.layout.activity_share_panel, and
 * bind collects a cancel TextView, a plain View, two nested ShareSubPanelBinding instances and an
 * inner LinearLayout, with the FrameLayout root also serving as panelFrame. Each nested binding is
 * built from its found subtree before the next lookup runs. A missing id ends bind with a
 * NullPointerException naming it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivitySharePanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final View lineView;

  /**
   * Nested binding for the subtree under bottom_sharePanel_1; sharePanel2 is a second instance of
   * the same class, built for bottom_sharePanel_2.
   */
  @NonNull
  public final ShareSubPanelBinding sharePanel1;

  @NonNull
  public final ShareSubPanelBinding sharePanel2;

  /**
   * Same object as rootView; bind makes no lookup for it.
   */
  @NonNull
  public final FrameLayout panelFrame;

  @NonNull
  public final LinearLayout spMainView;

  private ActivitySharePanelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelTextView, @NonNull View lineView,
      @NonNull ShareSubPanelBinding sharePanel1, @NonNull ShareSubPanelBinding sharePanel2,
      @NonNull FrameLayout panelFrame, @NonNull LinearLayout spMainView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.lineView = lineView;
    this.sharePanel1 = sharePanel1;
    this.sharePanel2 = sharePanel2;
    this.panelFrame = panelFrame;
    this.spMainView = spMainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_share_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePanelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_panel_cancelTextView;
      TextView cancelTextView = rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.bottom_panel_lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.bottom_sharePanel_1;
      // Found as a plain View because it is only needed as the root handed to
      // ShareSubPanelBinding.bind.
      View sharePanel1 = rootView.findViewById(id);
      if (sharePanel1 == null) {
        break missingId;
      }
      ShareSubPanelBinding binding_sharePanel1 = ShareSubPanelBinding.bind(sharePanel1);

      id = R.id.bottom_sharePanel_2;
      View sharePanel2 = rootView.findViewById(id);
      if (sharePanel2 == null) {
        break missingId;
      }
      ShareSubPanelBinding binding_sharePanel2 = ShareSubPanelBinding.bind(sharePanel2);

      // The layout root serves as panelFrame directly, so this step cannot fail and leaves id
      // unchanged between lookups.
      FrameLayout panelFrame = (FrameLayout) rootView;

      id = R.id.sp_mainView;
      LinearLayout spMainView = rootView.findViewById(id);
      if (spMainView == null) {
        break missingId;
      }

      return new ActivitySharePanelBinding((FrameLayout) rootView, cancelTextView, lineView,
          binding_sharePanel1, binding_sharePanel2, panelFrame, spMainView);
    }
    // id still holds the last value assigned before the break, so it names the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
