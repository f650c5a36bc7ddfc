/*
 * Binds a classification layout's LinearLayout root to three views found by id: a FrameLayout
 * content container, a TextView held as searchButton and an AppCompatEditText held as searchEdit.
 * Both inflate overloads produce the tree and pass it to bind. bind checks the ids in order and
 * either builds the binding or throws a NullPointerException naming the first absent id.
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

/**
 * ActivityClassificationBinding is a ViewBinding implementation for the activity_classification layout file.
 */
public final class ActivityClassificationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Filled from the id add_plant_content, which does not follow this field's name, so renaming
   * either the id or the field needs the matching change in bind.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchEdit;

  private ActivityClassificationBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentLayout, @NonNull TextView searchButton,
      @NonNull AppCompatEditText searchEdit) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The parent view that the inflated layout will be attached to. This parameter can be null if the inflated layout does not need to be attached to any parent view.
   * @param attachToRoot Whether the inflated layout should be attached to the parent view or not.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout params here, and attaching is a separate step, so bind
    // sees the inflated LinearLayout rather than root; root must be non-null when attachToRoot is
    // true.
    View rootView = inflater.inflate(R.layout.activity_classification, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given view to the corresponding ViewBinding instance.
   *
   * @param rootView The root view of the layout.
   * @return The bound ViewBinding instance.
   */
  @NonNull
  public static ActivityClassificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in this order, so when several ids are missing, only the first in
      // this sequence is reported.
      id = R.id.add_plant_content;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.search_bt;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another type throws
      // ClassCastException once all three views have been found.
      return new ActivityClassificationBinding((LinearLayout) rootView, contentLayout, searchButton,
          searchEdit);
    }
    // id still holds the failing lookup's value here, for example search_content when only the
    // edit text is absent, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
