/*
 * Binds the bar_search_title layout: a RelativeLayout root holding a cancel text, a search area
 * with a MaterialSpinner, an EditText, a clear icon and a divider view. The static inflate methods
 * create the root and hand it to bind. bind resolves the six child ids in a fixed order, stops at
 * the first one absent and throws with its resource name. The resulting object holds only final
 * references, so it reflects the view tree as it was when bind ran.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.jaredrummler.materialspinner.MaterialSpinner;

public final class BarSearchTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Same object as the root: it is not looked up by id but taken from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final MaterialSpinner searchSpinner;

  /**
   * Typed only as View, so any view class under title_line is accepted.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final ImageView titleSearchClear;

  @NonNull
  public final EditText titleSearchEdit;

  private BarSearchTitleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout container, @NonNull TextView searchCancel,
      @NonNull RelativeLayout searchLayout, @NonNull MaterialSpinner searchSpinner,
      @NonNull View titleLine, @NonNull ImageView titleSearchClear,
      @NonNull EditText titleSearchEdit) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.searchCancel = searchCancel;
    this.searchLayout = searchLayout;
    this.searchSpinner = searchSpinner;
    this.titleLine = titleLine;
    this.titleSearchClear = titleSearchClear;
    this.titleSearchEdit = titleSearchEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BarSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the root is attached afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarSearchTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a RelativeLayout fails with
      // ClassCastException before any lookup; because rootView is used as is, getRoot() and
      // container return the same instance.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.search_cancel;
      // findViewById searches the whole subtree of rootView, so a matching id at any depth
      // satisfies the lookup, and with duplicate ids the first match found is the one kept.
      TextView searchCancel = rootView.findViewById(R.id.search_cancel);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(R.id.search_layout);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_spinner;
      MaterialSpinner searchSpinner = rootView.findViewById(R.id.search_spinner);
      if (searchSpinner == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(R.id.title_line);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_search_clear;
      ImageView titleSearchClear = rootView.findViewById(R.id.title_search_clear);
      if (titleSearchClear == null) {
        break missingId;
      }

      id = R.id.title_search_edit;
      EditText titleSearchEdit = rootView.findViewById(R.id.title_search_edit);
      if (titleSearchEdit == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once execution
      // gets this far.
      return new BarSearchTitleBinding((RelativeLayout) rootView, container, searchCancel,
          searchLayout, searchSpinner, titleLine, titleSearchClear, titleSearchEdit);
    }
    // For example, if title_search_clear is absent, id was last set to it, so the message names
    // that entry while title_search_edit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
