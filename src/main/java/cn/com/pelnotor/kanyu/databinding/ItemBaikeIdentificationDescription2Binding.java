/*
 * Holds the root LinearLayout and the description TextView of
 * item_baike_identification_description2. inflate always inflates without attaching, adds the view
 * to parent itself if asked, and then passes the root to bind. bind looks up tv_description and,
 * if it is absent, throws a NullPointerException that names the id.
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

public final class ItemBaikeIdentificationDescription2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionView;

  private ItemBaikeIdentificationDescription2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeIdentificationDescription2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeIdentificationDescription2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root view, which bind casts to LinearLayout. parent
    // is still used to build the layout params.
    View root = inflater.inflate(R.layout.item_baike_identification_description2, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeIdentificationDescription2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path, with id holding the id
    // that was not found.
    missingId: {
      id = R.id.tv_description;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemBaikeIdentificationDescription2Binding((LinearLayout) rootView, descriptionView
          );
    }
    // The resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
