/*
 * Gives typed access to the views of the activity_baike_search layout. The inflate overloads load
 * the layout and delegate to bind. bind finds seven required children by id in a fixed order. It
 * returns an immutable binding holding them all, or throws a NullPointerException naming the first
 * id it could not find.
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
 * <p>Describes the XML layout {@code activity_baike_search.xml}</p>
 * @see ActivityBaikeSearchBinding#inflate(android.view.LayoutInflater) inflate
 * @see ActivityBaikeSearchBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) inflate
 * @see ActivityBaikeSearchBinding#bind(View) bind */
public final class ActivityBaikeSearchBinding implements ViewBinding {
  /**
   * The same object as the view given to bind; bind casts it to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView keywordSuggests;

  @NonNull
  public final TextView cancel;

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
   * Only bind calls this, and only once every lookup has returned a view, so every field is
   * non-null.
   */
  private ActivityBaikeSearchBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView keywordSuggests, @NonNull TextView cancel, @NonNull ImageView clear,
      @NonNull EditText editText, @NonNull TextView feedback, @NonNull FrameLayout resultContainer,
      @NonNull LinearLayout resultEmptyLayout) {
    this.root = root;
    this.keywordSuggests = keywordSuggests;
    this.cancel = cancel;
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
  public static ActivityBaikeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no parent layout params are
    // generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. The parent then gets the view
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baike_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaikeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets each failed lookup jump past the return to the throw, and id holds the last
    // id tried. For example, a missing baike_search_clear stops the search there and skips the
    // four later lookups.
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

      return new ActivityBaikeSearchBinding((LinearLayout) rootView, keywordSuggests, cancel, clear,
          editText, feedback, resultContainer, resultEmptyLayout);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
