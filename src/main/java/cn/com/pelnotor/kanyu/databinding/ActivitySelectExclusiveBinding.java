/*
 * Holds typed references to the views of the activity_select_exclusive layout. These are a
 * category RecyclerView, two frame containers, and a search row with a text button, a clear icon
 * and an edit field. inflate builds the view tree and passes its LinearLayout root to bind. bind
 * requires all seven IDs to resolve before it constructs the holder. The first missing ID ends
 * binding with an exception that names it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivitySelectExclusiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exclusiveCategoryRv;

  /**
   * exclusive_content and exclusive_search_content are both FrameLayouts with separate IDs.
   * Swapping the two IDs in the layout would still bind without error, because the check is by ID
   * and type only.
   */
  @NonNull
  public final FrameLayout exclusiveContent;

  @NonNull
  public final FrameLayout exclusiveSearchContent;

  @NonNull
  public final TextView searchBt;

  /**
   * Declared as AppCompatImageView, so the view under search_clear must be that class or a
   * subclass. A plain ImageView would make the typed lookup throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView searchClear;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  private ActivitySelectExclusiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exclusiveCategoryRv, @NonNull FrameLayout exclusiveContent,
      @NonNull FrameLayout exclusiveSearchContent, @NonNull TextView searchBt,
      @NonNull AppCompatImageView searchClear, @NonNull EditText searchEt,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.exclusiveCategoryRv = exclusiveCategoryRv;
    this.exclusiveContent = exclusiveContent;
    this.exclusiveSearchContent = exclusiveSearchContent;
    this.searchBt = searchBt;
    this.searchClear = searchClear;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation, so the returned view
    // is the layout root that bind expects. addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_select_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectExclusiveBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. After a break out of the labeled block, it therefore
    // names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.exclusive_category_rv;
      RecyclerView exclusiveCategoryRv = rootView.findViewById(id);
      if (exclusiveCategoryRv == null) {
        break missingId;
      }

      id = R.id.exclusive_content;
      FrameLayout exclusiveContent = rootView.findViewById(id);
      if (exclusiveContent == null) {
        break missingId;
      }

      id = R.id.exclusive_search_content;
      FrameLayout exclusiveSearchContent = rootView.findViewById(id);
      if (exclusiveSearchContent == null) {
        break missingId;
      }

      id = R.id.search_bt;
      TextView searchBt = rootView.findViewById(id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_clear;
      AppCompatImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // search_layout is looked up with findViewById, which also checks rootView itself. It must
      // still carry this ID somewhere in the tree.
      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // Construction happens only after all seven lookups passed. The cast requires the layout's
      // top element to be a LinearLayout.
      return new ActivitySelectExclusiveBinding((LinearLayout) rootView, exclusiveCategoryRv,
          exclusiveContent, exclusiveSearchContent, searchBt, searchClear, searchEt, searchLayout);
    }
    // getResourceName maps the int ID back to its name, for example id/search_et, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
