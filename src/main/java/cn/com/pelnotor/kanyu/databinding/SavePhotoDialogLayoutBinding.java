/*
 * Binds save_photo_dialog_layout, exposing eight views under a LinearLayout root: a bottom
 * LinearLayout, a plain bottom View, five TextViews and a ProgressBar. inflate builds the tree,
 * and bind finds each child by ID in declaration order, producing the binding only when all eight
 * exist. A missing ID stops the lookups at that point and becomes a NullPointerException carrying
 * its resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class SavePhotoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so bind needs no cast for it and any view class declared under
   * bottom_view satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView continueCreateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView saveStatesText;

  private SavePhotoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomView, @NonNull TextView closeText,
      @NonNull TextView continueCreateText, @NonNull TextView descriptionText,
      @NonNull TextView numText, @NonNull ProgressBar progressBar,
      @NonNull TextView saveStatesText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.closeText = closeText;
    this.continueCreateText = continueCreateText;
    this.descriptionText = descriptionText;
    this.numText = numText;
    this.progressBar = progressBar;
    this.saveStatesText = saveStatesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root. The explicit
    // addView below then attaches it when requested, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.save_photo_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePhotoDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_ly;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // The only lookup without a cast, matching the View-typed field.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      TextView closeText = (TextView) rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      // Field names differ from the IDs here and below (cotinue_create, des, num, save_states), so
      // search by ID when changing the layout.
      id = R.id.cotinue_create;
      TextView continueCreateText = (TextView) rootView.findViewById(id);
      if (continueCreateText == null) {
        break missingId;
      }

      id = R.id.des;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.num;
      TextView numText = (TextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_states;
      TextView saveStatesText = (TextView) rootView.findViewById(id);
      if (saveStatesText == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root cast needs a LinearLayout top element.
      return new SavePhotoDialogLayoutBinding((LinearLayout) rootView, bottomLayout, bottomView,
          closeText, continueCreateText, descriptionText, numText, progressBar, saveStatesText);
    }
    // id still names the first missing view. For example, a layout without progress_bar gives a
    // message ending in <package>:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
