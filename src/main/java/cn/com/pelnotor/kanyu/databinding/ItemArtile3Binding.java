/*
 * Wraps the item_artile3 layout, whose LinearLayout root holds one TextView found by id. inflate
 * builds the tree and passes it to bind, which throws an exception naming the id if that text view
 * is missing.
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

public final class ItemArtile3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName1;

  private ItemArtile3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtile3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflating with attach false and adding the
   * root afterward still lets the parent supply layout parameters, while the method returns the
   * item root.
   */
  @NonNull
  public static ItemArtile3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_artile3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtile3Binding bind(@NonNull View rootView) {
    // Finds the required child view; if it is missing, breaks out with its id set.
    int id;
    missingId: {
      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      // Built only after the search succeeded, so tvName1 is never null in a binding this method
      // returns.
      return new ItemArtile3Binding((LinearLayout) rootView, tvName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
