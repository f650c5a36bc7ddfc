/*
 * Binds the adapter_plant_tree layout, a RelativeLayout root with a text view and a line view,
 * both required. inflate builds the tree, and bind looks up tv_content and then view_line,
 * throwing with the name of the first one absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class AdapterPlantTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so any view class under view_line is accepted, and only its presence is
   * checked.
   */
  @NonNull
  public final View line;

  private AdapterPlantTreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull View line) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlantTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent, if given, only supplies layout parameters. With true it
   * must be non-null for addView.
   */
  @NonNull
  public static AdapterPlantTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_plant_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlantTreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout. The fields content and
      // line drop the tv_ and view_ prefixes of their ids.
      return new AdapterPlantTreeBinding((RelativeLayout) rootView, content, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
