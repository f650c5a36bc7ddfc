/*
 * Holds eleven required children of the activity_version_update layout, nine TextViews and two
 * LinearLayouts, under a LinearLayout root. Callers go through inflate or bind. bind resolves
 * every ID in a fixed order and builds the binding only when all eleven are present, so no public
 * field is ever null. The constructor is private, so a partly filled binding cannot be made from
 * outside.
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

public final class ActivityVersionUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateCancel;

  @NonNull
  public final TextView updateCodeLabel;

  @NonNull
  public final TextView updateCodeValue;

  @NonNull
  public final TextView updateContentLabel;

  @NonNull
  public final TextView updateContentValue;

  @NonNull
  public final TextView updateForceMsg;

  @NonNull
  public final TextView updateInstall;

  /**
   * The two LinearLayout fields are assigned from findViewById with that type, so the views under
   * these IDs must be LinearLayouts or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout updateLoadingLl;

  @NonNull
  public final TextView updateOk;

  @NonNull
  public final LinearLayout updateSelectLl;

  @NonNull
  public final TextView updateTitle;

  private ActivityVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView updateCancel, @NonNull TextView updateCodeLabel,
      @NonNull TextView updateCodeValue, @NonNull TextView updateContentLabel,
      @NonNull TextView updateContentValue, @NonNull TextView updateForceMsg,
      @NonNull TextView updateInstall, @NonNull LinearLayout updateLoadingLl,
      @NonNull TextView updateOk, @NonNull LinearLayout updateSelectLl,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.updateCancel = updateCancel;
    this.updateCodeLabel = updateCodeLabel;
    this.updateCodeValue = updateCodeValue;
    this.updateContentLabel = updateContentLabel;
    this.updateContentValue = updateContentValue;
    this.updateForceMsg = updateForceMsg;
    this.updateInstall = updateInstall;
    this.updateLoadingLl = updateLoadingLl;
    this.updateOk = updateOk;
    this.updateSelectLl = updateSelectLl;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into the parent with attachToRoot false returns the layout root itself, not the
    // parent, which is what bind has to receive.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the new root becomes its last child before the
      // binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing ID is reported.
      // If update_code_label and update_title were both absent, id would still hold
      // update_code_label when the break fires, and the message would name it.
      id = R.id.update_cancel;
      TextView updateCancel = rootView.findViewById(id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.update_code_label;
      TextView updateCodeLabel = rootView.findViewById(id);
      if (updateCodeLabel == null) {
        break missingId;
      }

      id = R.id.update_code_value;
      TextView updateCodeValue = rootView.findViewById(id);
      if (updateCodeValue == null) {
        break missingId;
      }

      id = R.id.update_content_label;
      TextView updateContentLabel = rootView.findViewById(id);
      if (updateContentLabel == null) {
        break missingId;
      }

      id = R.id.update_content_value;
      TextView updateContentValue = rootView.findViewById(id);
      if (updateContentValue == null) {
        break missingId;
      }

      id = R.id.update_force_msg;
      TextView updateForceMsg = rootView.findViewById(id);
      if (updateForceMsg == null) {
        break missingId;
      }

      id = R.id.update_install;
      TextView updateInstall = rootView.findViewById(id);
      if (updateInstall == null) {
        break missingId;
      }

      id = R.id.update_loading_ll;
      LinearLayout updateLoadingLl = rootView.findViewById(id);
      if (updateLoadingLl == null) {
        break missingId;
      }

      id = R.id.update_ok;
      TextView updateOk = rootView.findViewById(id);
      if (updateOk == null) {
        break missingId;
      }

      id = R.id.update_select_ll;
      LinearLayout updateSelectLl = rootView.findViewById(id);
      if (updateSelectLl == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new ActivityVersionUpdateBinding((LinearLayout) rootView, updateCancel, updateCodeLabel,
          updateCodeValue, updateContentLabel, updateContentValue, updateForceMsg, updateInstall,
          updateLoadingLl, updateOk, updateSelectLl, updateTitle);
    }
    // getResourceName turns the int ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
