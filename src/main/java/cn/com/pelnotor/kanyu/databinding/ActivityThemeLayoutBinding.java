/*
 * Binds ten views of the activity_theme_layout layout: a text field with two controls beside it, a
 * RecyclerView, three FrameLayout areas and a bar holding two TextViews. inflate creates the tree
 * and calls bind. bind checks each id in turn and either builds the binding with all fields
 * non-null or throws a NullPointerException naming the first id it could not find. The fields are
 * final, so a binding always refers to the views of the one tree it was built from, and each new
 * inflate yields a new binding.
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

public final class ActivityThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomSelectLayout;

  @NonNull
  public final TextView searchBt;

  @NonNull
  public final AppCompatImageView searchClear;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final TextView selectSubmit;

  @NonNull
  public final RecyclerView themeCategoryRv;

  @NonNull
  public final FrameLayout themeContent;

  @NonNull
  public final FrameLayout themeSearchContent;

  /**
   * Several parameters share a type: three FrameLayouts and three TextViews. Two of them swapped
   * would still compile, so the call in bind must keep this order.
   */
  private ActivityThemeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomSelectLayout, @NonNull TextView searchBt,
      @NonNull AppCompatImageView searchClear, @NonNull EditText searchEt,
      @NonNull LinearLayout searchLayout, @NonNull TextView selectCount,
      @NonNull TextView selectSubmit, @NonNull RecyclerView themeCategoryRv,
      @NonNull FrameLayout themeContent, @NonNull FrameLayout themeSearchContent) {
    this.rootView = rootView;
    this.bottomSelectLayout = bottomSelectLayout;
    this.searchBt = searchBt;
    this.searchClear = searchClear;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.selectCount = selectCount;
    this.selectSubmit = selectSubmit;
    this.themeCategoryRv = themeCategoryRv;
    this.themeContent = themeContent;
    this.themeSearchContent = themeSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView afterwards keeps the returned view as the inflated
    // root; the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after it can read the id whose lookup
    // failed. Example: if search_et is absent, bottom_select_layout, search_bt and search_clear
    // are found, id becomes R.id.search_et, findViewById returns null, and the break leaves id on
    // that value for the message.
    int id;
    missingId: {
      id = R.id.bottom_select_layout;
      FrameLayout bottomSelectLayout = rootView.findViewById(id);
      if (bottomSelectLayout == null) {
        break missingId;
      }

      // ActivityTeamLayoutBinding looks up the same search_bt id name. Each binding searches only
      // inside its own root, so the two do not clash.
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

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.select_count;
      TextView selectCount = rootView.findViewById(id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.select_submit;
      TextView selectSubmit = rootView.findViewById(id);
      if (selectSubmit == null) {
        break missingId;
      }

      id = R.id.theme_category_rv;
      RecyclerView themeCategoryRv = rootView.findViewById(id);
      if (themeCategoryRv == null) {
        break missingId;
      }

      id = R.id.theme_content;
      FrameLayout themeContent = rootView.findViewById(id);
      if (themeContent == null) {
        break missingId;
      }

      id = R.id.theme_search_content;
      FrameLayout themeSearchContent = rootView.findViewById(id);
      if (themeSearchContent == null) {
        break missingId;
      }

      // Built only after all ten lookups returned non-null; the root cast needs a LinearLayout as
      // the layout's top element.
      return new ActivityThemeLayoutBinding((LinearLayout) rootView, bottomSelectLayout, searchBt,
          searchClear, searchEt, searchLayout, selectCount, selectSubmit, themeCategoryRv,
          themeContent, themeSearchContent);
    }
    // Converts the failed id to its package:type/entry resource name so the exception message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
