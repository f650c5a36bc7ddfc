/*
 * Gives typed access to the account cancellation layout, which holds an EditText, a TextView and
 * three LinearLayout and ImageView pairs. inflate creates the tree and passes its root to bind.
 * bind looks up all eight views by id in a fixed order and stops at the first missing one,
 * reporting its resource name. Callers then use the public fields directly and getRoot for the top
 * LinearLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * activity_cancel_an_account.xml 对应的视图绑定类。
 */
public final class ActivityCancelAnAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cancelEditText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout oneCauseLayout;

  @NonNull
  public final ImageView oneCauseImage;

  @NonNull
  public final LinearLayout threeCauseLayout;

  @NonNull
  public final ImageView threeCauseImage;

  @NonNull
  public final LinearLayout twoCauseLayout;

  @NonNull
  public final ImageView twoCauseImage;

  private ActivityCancelAnAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cancelEditText, @NonNull TextView cancelButton,
      @NonNull LinearLayout oneCauseLayout, @NonNull ImageView oneCauseImage,
      @NonNull LinearLayout threeCauseLayout, @NonNull ImageView threeCauseImage,
      @NonNull LinearLayout twoCauseLayout, @NonNull ImageView twoCauseImage) {
    this.rootView = rootView;
    this.cancelEditText = cancelEditText;
    this.cancelButton = cancelButton;
    this.oneCauseLayout = oneCauseLayout;
    this.oneCauseImage = oneCauseImage;
    this.threeCauseLayout = threeCauseLayout;
    this.threeCauseImage = threeCauseImage;
    this.twoCauseLayout = twoCauseLayout;
    this.twoCauseImage = twoCauseImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAnAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAnAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout itself rather than the parent; attaching happens
    // below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_an_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAnAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the block names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.cancel_editText;
      EditText cancelEditText = rootView.findViewById(id);
      if (cancelEditText == null) {
        break missingId;
      }

      // The field cancelButton is filled from the id cancle_button; the two spellings differ, so a
      // search for one name will not find the other.
      id = R.id.cancle_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // Each container id has no suffix while its image id adds _image, as in one_cause and
      // one_cause_image; swapping them here would assign the wrong view type and throw
      // ClassCastException.
      id = R.id.one_cause;
      LinearLayout oneCauseLayout = rootView.findViewById(id);
      if (oneCauseLayout == null) {
        break missingId;
      }

      id = R.id.one_cause_image;
      ImageView oneCauseImage = rootView.findViewById(id);
      if (oneCauseImage == null) {
        break missingId;
      }

      id = R.id.three_cause;
      LinearLayout threeCauseLayout = rootView.findViewById(id);
      if (threeCauseLayout == null) {
        break missingId;
      }

      id = R.id.three_cause_image;
      ImageView threeCauseImage = rootView.findViewById(id);
      if (threeCauseImage == null) {
        break missingId;
      }

      id = R.id.two_cause;
      LinearLayout twoCauseLayout = rootView.findViewById(id);
      if (twoCauseLayout == null) {
        break missingId;
      }

      id = R.id.two_cause_image;
      ImageView twoCauseImage = rootView.findViewById(id);
      if (twoCauseImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast requires the top
      // element to be a LinearLayout.
      return new ActivityCancelAnAccountBinding((LinearLayout) rootView, cancelEditText,
          cancelButton, oneCauseLayout, oneCauseImage, threeCauseLayout, threeCauseImage,
          twoCauseLayout, twoCauseImage);
    }
    // Example: a layout lacking two_cause_image passes the first seven lookups, breaks out at the
    // last, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
