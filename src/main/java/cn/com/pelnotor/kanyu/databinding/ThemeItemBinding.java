/*
 * Gives typed access to the theme_item layout's check box, rounded image, number and title.
 * inflate builds the tree from the layout resource and passes it to bind. bind finds the four
 * children by ID in a fixed order and fails on the first absent one. getRoot returns the top
 * LinearLayout.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final RoundRectImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private ThemeItemBinding(@NonNull LinearLayout root, @NonNull SmoothCheckBox checkBox,
      @NonNull RoundRectImageView image, @NonNull TextView number, @NonNull TextView title) {
    this.root = root;
    this.checkBox = checkBox;
    this.image = image;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, happens through addView below, so
    // this call returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but dereferenced here, so attachToParent true requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.theme_cb;
      // findViewById infers its return type from the variable, so a view with this ID but of
      // another class throws ClassCastException instead of returning null.
      SmoothCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.theme_iv;
      RoundRectImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.theme_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // If theme_cb, theme_iv and theme_number are all present but theme_title is absent, id is
      // R.id.theme_title when the break runs.
      id = R.id.theme_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The constructor is reached only when all four lookups succeeded, so none of the public
      // fields is ever null.
      return new ThemeItemBinding((LinearLayout) rootView, checkBox, image, number, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
