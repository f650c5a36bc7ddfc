/*
 * Binds the share_panel layout to typed fields. inflate creates the view tree, and bind looks up
 * each required child by id, casting it to its field's type. The two sub-panel children are
 * wrapped by ShareSubPanelBinding.bind, so this binding nests two child bindings that share its
 * view tree. bind fails fast with a NullPointerException naming the first id it cannot find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class SharePanelBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it is passed to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ShareSubPanelBinding sharePanel1;

  @NonNull
  public final ShareSubPanelBinding sharePanel2;

  private SharePanelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextView,
      @NonNull View lineView, @NonNull ShareSubPanelBinding sharePanel1,
      @NonNull ShareSubPanelBinding sharePanel2) {
    this.root = rootView;
    this.cancelTextView = cancelTextView;
    this.lineView = lineView;
    this.sharePanel1 = sharePanel1;
    this.sharePanel2 = sharePanel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built. Passing false keeps the returned view
    // the layout root, where true would return parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.share_panel, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePanelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottom_panel_cancelTextView;
      TextView cancelTextView = (TextView) rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.bottom_panel_lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.bottom_sharePanel_1;
      View sharePanel1View = rootView.findViewById(id);
      if (sharePanel1View == null) {
        break missingId;
      }
      // The view found under this id must be a LinearLayout, since ShareSubPanelBinding.bind casts
      // it, or a ClassCastException is thrown.
      ShareSubPanelBinding sharePanel1 = ShareSubPanelBinding.bind(sharePanel1View);

      id = R.id.bottom_sharePanel_2;
      View sharePanel2View = rootView.findViewById(id);
      if (sharePanel2View == null) {
        break missingId;
      }
      ShareSubPanelBinding sharePanel2 = ShareSubPanelBinding.bind(sharePanel2View);

      return new SharePanelBinding((LinearLayout) rootView, cancelTextView, lineView, sharePanel1,
          sharePanel2);
    }
    // Reached only by a break; getResourceName turns the failing int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
