/*
 * Holds the root LinearLayout and the description EditText of
 * item_baike_identification_description. inflate always inflates without attaching, adds the view
 * to parent itself if asked, and then passes the root to bind. bind looks up et_description and,
 * if it is absent, throws a NullPointerException that names the id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemBaikeIdentificationDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descriptionInput;

  private ItemBaikeIdentificationDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descriptionInput) {
    this.rootView = rootView;
    this.descriptionInput = descriptionInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeIdentificationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeIdentificationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind casts to LinearLayout. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_baike_identification_description, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeIdentificationDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared error path, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.et_description;
      EditText descriptionInput = rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemBaikeIdentificationDescriptionBinding((LinearLayout) rootView,
          descriptionInput);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
