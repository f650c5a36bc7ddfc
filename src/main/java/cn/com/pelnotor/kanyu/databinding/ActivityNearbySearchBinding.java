/*
 * Binds the nearby-search layout to eight typed views: a cancel text, a search field, a clear
 * icon, a MaterialSpinner, a recycler view and three frame containers. inflate builds the tree and
 * passes its root to bind. bind looks the views up in a fixed order and constructs the instance
 * only once all eight are found, so every public field is non-null. A missing view stops binding
 * with a NullPointerException naming the first missing id, and the root must be a LinearLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ActivityNearbySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final EditText searchEditText;

  /**
   * fragmentContainer, plantResultContainer and scenicResultContainer share a type, so only their
   * ids in bind tell them apart. Two ids swapped in the layout would still bind without any error.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout plantResultContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout scenicResultContainer;

  /**
   * The view under nearby_spinner must be a MaterialSpinner or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner spinner;

  /**
   * Looked up under title_search_clear, the one id here without the nearby prefix.
   */
  @NonNull
  public final ImageView clearImageView;

  private ActivityNearbySearchBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cancelTextView, @NonNull EditText searchEditText,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout plantResultContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout scenicResultContainer,
      @NonNull MaterialSpinner spinner, @NonNull ImageView clearImageView) {
    this.rootLayout = rootLayout;
    this.cancelTextView = cancelTextView;
    this.searchEditText = searchEditText;
    this.fragmentContainer = fragmentContainer;
    this.plantResultContainer = plantResultContainer;
    this.recyclerView = recyclerView;
    this.scenicResultContainer = scenicResultContainer;
    this.spinner = spinner;
    this.clearImageView = clearImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNearbySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually means bind always sees the inflated
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nearby_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow the field order. If nearby_spinner and title_search_clear were both absent,
    // id would hold nearby_spinner at the break, and that name would be reported.
    missingId: {
      id = R.id.nearby_search_cancel;
      TextView cancelTextView = rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.nearby_search_editText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.nearby_search_fragment;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nearby_search_plant_result_container;
      FrameLayout plantResultContainer = rootView.findViewById(id);
      if (plantResultContainer == null) {
        break missingId;
      }

      id = R.id.nearby_search_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nearby_search_scenic_result_container;
      FrameLayout scenicResultContainer = rootView.findViewById(id);
      if (scenicResultContainer == null) {
        break missingId;
      }

      id = R.id.nearby_spinner;
      MaterialSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_search_clear;
      ImageView clearImageView = rootView.findViewById(id);
      if (clearImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast needs a LinearLayout at the top
      // of the layout.
      return new ActivityNearbySearchBinding((LinearLayout) rootView, cancelTextView, searchEditText,
          fragmentContainer, plantResultContainer, recyclerView, scenicResultContainer, spinner,
          clearImageView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
