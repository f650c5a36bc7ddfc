/*
 * Binds the publish-product layout to four views: an XTabLayout, a view pager, a search button and
 * a search text field. inflate builds the tree and hands the root to bind. bind resolves the four
 * ids in order and only then creates the instance, so each public field is non-null. A missing id
 * raises a NullPointerException naming it, and a root of another type than LinearLayout raises
 * ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityMyPublishProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed only as TextView, so the layout may declare any TextView subclass under search_bt.
   */
  @NonNull
  public final TextView searchButton;

  /**
   * The view under search_content must be an AppCompatEditText or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  private ActivityMyPublishProductBinding(@NonNull LinearLayout rootLayout,
      @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView searchButton,
      @NonNull AppCompatEditText searchEditText) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyPublishProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPublishProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root params from parent without adding it. The
    // explicit addView below keeps bind receiving the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_publish_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPublishProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If both search ids were missing, the message would name search_bt, because it is looked up
    // before search_content.
    missingId: {
      id = R.id.my_publish_tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.my_publish_viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed; the root cast needs a LinearLayout at the top
      // of the layout.
      return new ActivityMyPublishProductBinding((LinearLayout) rootView, tabLayout, viewPager,
          searchButton, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
