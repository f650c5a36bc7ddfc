/*
 * Binds the activity_river_detail layout to typed fields for twenty views. These include app-bar
 * and toolbar parts, description and switch views, an image, a scroll container, the search field
 * and button, and a frame for the tree. inflate builds the view tree and passes its root to bind.
 * bind looks up each view by id in a fixed order and stores it in a final field. The first id it
 * cannot find ends binding with a NullPointerException naming that id, so every id listed in bind
 * must stay in the layout with a compatible view type.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CollapsibleLinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRiverDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView basin;

  /**
   * The view with id detail_description_layout must be a CollapsibleLinearLayout or a subclass; a
   * plain layout under that id would fail the assignment in bind.
   */
  @NonNull
  public final CollapsibleLinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout descriptionRootLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView riverMenu;

  @NonNull
  public final TextView riverTreeTitle;

  @NonNull
  public final TextView searchButton;

  /**
   * search_bt and search_content are also used by the river list binding; each binding searches
   * only its own tree, so the two copies do not clash.
   */
  @NonNull
  public final AppCompatEditText searchContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBlack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout treeLayout;

  /**
   * The constructor takes twenty-one views by position, and many share a type (TextView,
   * LinearLayout, ImageView, AppCompatImageView). Swapping two arguments of the same type in a
   * call would still compile but would fill the wrong fields, so the argument order in bind must
   * match this parameter list.
   */
  private ActivityRiverDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView basin,
      @NonNull CollapsibleLinearLayout descriptionLayout,
      @NonNull LinearLayout descriptionRootLayout, @NonNull TextView detailText,
      @NonNull TextView nameText, @NonNull LinearLayout switchLayout,
      @NonNull AppCompatImageView switchIcon, @NonNull TextView switchText,
      @NonNull ImageView image, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView riverMenu, @NonNull TextView riverTreeTitle,
      @NonNull TextView searchButton, @NonNull AppCompatEditText searchContent,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBlack,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout treeLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.basin = basin;
    this.descriptionLayout = descriptionLayout;
    this.descriptionRootLayout = descriptionRootLayout;
    this.detailText = detailText;
    this.nameText = nameText;
    this.switchLayout = switchLayout;
    this.switchIcon = switchIcon;
    this.switchText = switchText;
    this.image = image;
    this.nestedScrollView = nestedScrollView;
    this.riverMenu = riverMenu;
    this.riverTreeTitle = riverTreeTitle;
    this.searchButton = searchButton;
    this.searchContent = searchContent;
    this.toolbar = toolbar;
    this.toolbarBlack = toolbarBlack;
    this.toolbarTitle = toolbarTitle;
    this.treeLayout = treeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_river_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiverDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id being searched, so a break leaves the failing id for the message
    // below. For example, if river_menu is missing, the twelve lookups before it have succeeded,
    // the remaining seven are skipped, and the error names river_menu.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth, such as inside the app bar or the scroll view.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detail_basin;
      TextView basin = rootView.findViewById(id);
      if (basin == null) {
        break missingId;
      }

      id = R.id.detail_description_layout;
      CollapsibleLinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.detail_description_root_layout;
      LinearLayout descriptionRootLayout = rootView.findViewById(id);
      if (descriptionRootLayout == null) {
        break missingId;
      }

      id = R.id.detail_detail;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detail_switch;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.detail_switch_iv;
      AppCompatImageView switchIcon = rootView.findViewById(id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.detail_switch_tv;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.river_menu;
      ImageView riverMenu = rootView.findViewById(id);
      if (riverMenu == null) {
        break missingId;
      }

      id = R.id.river_tree_title;
      TextView riverTreeTitle = rootView.findViewById(id);
      if (riverTreeTitle == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_black;
      AppCompatImageView toolbarBlack = rootView.findViewById(id);
      if (toolbarBlack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tree_layout;
      FrameLayout treeLayout = rootView.findViewById(id);
      if (treeLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast can still throw
      // ClassCastException.
      return new ActivityRiverDetailBinding((LinearLayout) rootView, appBar, collapsingToolbar,
          basin, descriptionLayout, descriptionRootLayout, detailText, nameText, switchLayout,
          switchIcon, switchText, image, nestedScrollView, riverMenu, riverTreeTitle, searchButton,
          searchContent, toolbar, toolbarBlack, toolbarTitle, treeLayout);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
