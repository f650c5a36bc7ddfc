/*
 * Holds the views of one item_article2 layout: a RelativeLayout root with a portrait image and two
 * text views named time and title. Either inflate overload passes the new view to bind, which
 * looks up all three children in turn. bind returns a fixed holder only when every child is found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemArticle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ia2Portrait;

  @NonNull
  public final TextView ia2Time;

  @NonNull
  public final TextView ia2Title;

  private ItemArticle2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ia2Portrait,
      @NonNull TextView ia2Time, @NonNull TextView ia2Title) {
    this.rootView = rootView;
    this.ia2Portrait = ia2Portrait;
    this.ia2Time = ia2Time;
    this.ia2Title = ia2Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters stay unresolved until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, because inflating with attachToRoot true would return
    // the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_article2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticle2Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported by name.
    int id;
    // A null lookup breaks out with id left on the failing view; if ia2_time is absent, the
    // portrait check passes and ia2_time is the id reported.
    missingId: {
      id = R.id.ia2_portrait;
      ImageView ia2Portrait = rootView.findViewById(id);
      if (ia2Portrait == null) {
        break missingId;
      }

      id = R.id.ia2_time;
      TextView ia2Time = rootView.findViewById(id);
      if (ia2Time == null) {
        break missingId;
      }

      id = R.id.ia2_title;
      TextView ia2Title = rootView.findViewById(id);
      if (ia2Title == null) {
        break missingId;
      }

      // Casting the root means a layout topped by anything but a RelativeLayout fails here with
      // ClassCastException.
      return new ItemArticle2Binding((RelativeLayout) rootView, ia2Portrait, ia2Time, ia2Title);
    }
    // The numeric id is turned into its readable resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
