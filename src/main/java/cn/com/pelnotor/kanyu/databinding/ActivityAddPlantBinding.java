/*
 * Binds the add-plant layout: a LinearLayout root containing a content FrameLayout, a TextView
 * search button and an AppCompatEditText search box. inflate creates the views and passes the root
 * to bind. bind looks up each child by id in order and builds the binding only when all three
 * exist. The first missing id ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityAddPlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addPlantContent;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchEditText;

  private ActivityAddPlantBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addPlantContent, @NonNull TextView searchButton,
      @NonNull AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.addPlantContent = addPlantContent;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so this returns the inflated root. With attachToParent true
    // the root is added separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlantBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_plant_content;
      FrameLayout addPlantContent = rootView.findViewById(id);
      if (addPlantContent == null) {
        break missingId;
      }

      // The field is a TextView, so the view under search_bt may be any TextView subclass,
      // including a Button.
      id = R.id.search_bt;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      // All three children were found; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityAddPlantBinding((LinearLayout) rootView, addPlantContent, searchButton,
          searchEditText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
