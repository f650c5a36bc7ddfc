/*
 * Holds typed references to the views of the activity_search_poi layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up five child views
 * by ID and stores them, with the root, in final fields. If any child is absent, bind throws an
 * exception naming that ID, so a returned instance never has an unset field.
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

public final class ActivitySearchPoiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView baikeKeywordSuggestsResult;

  @NonNull
  public final TextView baikeSearchCancel;

  @NonNull
  public final ImageView baikeSearchClear;

  @NonNull
  public final EditText baikePoiSearchEditText;

  @NonNull
  public final FrameLayout baikeSearchResultContainer;

  private ActivitySearchPoiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baikeKeywordSuggestsResult, @NonNull TextView baikeSearchCancel,
      @NonNull ImageView baikeSearchClear, @NonNull EditText baikePoiSearchEditText,
      @NonNull FrameLayout baikeSearchResultContainer) {
    this.rootView = rootView;
    this.baikeKeywordSuggestsResult = baikeKeywordSuggestsResult;
    this.baikeSearchCancel = baikeSearchCancel;
    this.baikeSearchClear = baikeSearchClear;
    this.baikePoiSearchEditText = baikePoiSearchEditText;
    this.baikeSearchResultContainer = baikeSearchResultContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToParent is
    // forced to false. The explicit addView below does the attaching, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPoiBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup. When a lookup returns null, the break leaves the
    // labeled block with id still naming that view, ready for the error message.
    int id;
    missingId: {
      id = R.id.baike_keyword_suggests_result;
      // The generic findViewById casts to the declared type, so a view with this ID but a
      // different class fails here with ClassCastException.
      RecyclerView baikeKeywordSuggestsResult = rootView.findViewById(id);
      if (baikeKeywordSuggestsResult == null) {
        break missingId;
      }

      id = R.id.baike_search_cancel;
      TextView baikeSearchCancel = rootView.findViewById(id);
      if (baikeSearchCancel == null) {
        break missingId;
      }

      id = R.id.baike_search_clear;
      ImageView baikeSearchClear = rootView.findViewById(id);
      if (baikeSearchClear == null) {
        break missingId;
      }

      id = R.id.baike_search_editText;
      EditText baikePoiSearchEditText = rootView.findViewById(id);
      if (baikePoiSearchEditText == null) {
        break missingId;
      }

      id = R.id.baike_search_result_container;
      FrameLayout baikeSearchResultContainer = rootView.findViewById(id);
      if (baikeSearchResultContainer == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivitySearchPoiBinding((LinearLayout) rootView, baikeKeywordSuggestsResult,
          baikeSearchCancel, baikeSearchClear, baikePoiSearchEditText,
          baikeSearchResultContainer);
    }
    // getResourceName turns the int ID back into its resource name. For example, a failed
    // baike_search_clear lookup yields a message ending in id/baike_search_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
