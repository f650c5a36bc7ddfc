/*
 * Binds the activity_river_layout layout to typed fields for a RecyclerView list, a search button
 * and a search text field. inflate builds the view tree and passes its root to bind. bind looks up
 * the three views in order and wraps them with the root in an immutable holder. If an id is
 * missing it throws a NullPointerException naming it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityRiverLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView riverList;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchContent;

  private ActivityRiverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView riverList, @NonNull TextView searchButton,
      @NonNull AppCompatEditText searchContent) {
    this.rootView = rootView;
    this.riverList = riverList;
    this.searchButton = searchButton;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps inflate's return value equal to the layout root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_river_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiverLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first missing view stops the lookups. For example, if river_rv is found but search_bt is
    // not, the error names search_bt and search_content is never checked.
    missingId: {
      id = R.id.river_rv;
      RecyclerView riverList = rootView.findViewById(id);
      if (riverList == null) {
        break missingId;
      }

      id = R.id.search_bt;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityRiverLayoutBinding((LinearLayout) rootView, riverList, searchButton,
          searchContent);
    }
    // The stored id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
