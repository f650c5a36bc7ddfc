/*
 * Binds the activity_baike_search_plant_card layout to typed fields. inflate loads the layout and
 * calls bind. bind looks up eight children in order, throws on the first missing id, and otherwise
 * produces one immutable binding. Several ids, such as baike_search_cancel and
 * baike_search_editText, are the same ones the activity_baike_search binding requires. This layout
 * also needs baike_search__choose.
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

/**
 * <p>Describes the XML layout {@code activity_baike_search_plant_card.xml}</p>
 * @see ActivityBaikeSearchPlantCardBinding#inflate(android.view.LayoutInflater) inflate
 * @see ActivityBaikeSearchPlantCardBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) inflate
 * @see ActivityBaikeSearchPlantCardBinding#bind(View) bind */
public final class ActivityBaikeSearchPlantCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a different root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView keywordSuggests;

  @NonNull
  public final TextView cancel;

  /**
   * Looked up by the id baike_search__choose, which the plain search binding does not require.
   */
  @NonNull
  public final TextView choose;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final LinearLayout resultEmptyLayout;

  /**
   * Called only by bind, after all eight lookups succeed.
   */
  private ActivityBaikeSearchPlantCardBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView keywordSuggests, @NonNull TextView cancel, @NonNull TextView choose,
      @NonNull ImageView clear, @NonNull EditText editText, @NonNull TextView feedback,
      @NonNull FrameLayout resultContainer, @NonNull LinearLayout resultEmptyLayout) {
    this.root = root;
    this.keywordSuggests = keywordSuggests;
    this.cancel = cancel;
    this.choose = choose;
    this.clear = clear;
    this.editText = editText;
    this.feedback = feedback;
    this.resultContainer = resultContainer;
    this.resultEmptyLayout = resultEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBaikeSearchPlantCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeSearchPlantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches with addView when attachToParent is true; that
    // step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_baike_search_plant_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaikeSearchPlantCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed. If only
    // baike_search_feedback is missing, the first five lookups pass and the message names that id.
    missingId: {
      id = R.id.baike_keyword_suggests_result;
      RecyclerView keywordSuggests = rootView.findViewById(id);
      if (keywordSuggests == null) {
        break missingId;
      }

      id = R.id.baike_search_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.baike_search__choose;
      TextView choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.baike_search_clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.baike_search_editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.baike_search_feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.baike_search_result_container;
      FrameLayout resultContainer = rootView.findViewById(id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.baike_search_result_empty_layout;
      LinearLayout resultEmptyLayout = rootView.findViewById(id);
      if (resultEmptyLayout == null) {
        break missingId;
      }

      return new ActivityBaikeSearchPlantCardBinding((LinearLayout) rootView, keywordSuggests,
          cancel, choose, clear, editText, feedback, resultContainer, resultEmptyLayout);
    }
    // Reached only after a break; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
