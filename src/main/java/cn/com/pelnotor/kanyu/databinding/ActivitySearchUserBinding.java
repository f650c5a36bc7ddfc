/*
 * Holds typed references to the views of the activity_search_user layout. This covers a title bar,
 * a search row, a content frame and a confirm text, ten child views in all, plus the LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind checks the IDs in declaration
 * order and stops at the first one not found, throwing an exception that names it. Callers can
 * also skip inflation and call bind directly on a root they already have.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivitySearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomResultOk;

  @NonNull
  public final FrameLayout searchContent;

  /**
   * This is a separate LinearLayout found by ID below the root, not the root itself, which stays
   * private and is reached through getRoot.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final AppCompatImageView searchTitleBack;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  /**
   * Typed as plain View, so this lookup accepts a widget of any class under search_title_view.
   * Only its presence is checked.
   */
  @NonNull
  public final View searchTitleView;

  @NonNull
  public final RelativeLayout searchUserAllLayout;

  @NonNull
  public final TextView searchUserCancel;

  /**
   * These use the AppCompat widget classes, so the layout must declare, or have inflated as,
   * AppCompat types for these two IDs. Otherwise the typed lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText searchUserEt;

  @NonNull
  public final TextView searchUserTitleTv;

  private ActivitySearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomResultOk, @NonNull FrameLayout searchContent,
      @NonNull LinearLayout searchLayout, @NonNull AppCompatImageView searchTitleBack,
      @NonNull RelativeLayout searchTitleLayout, @NonNull View searchTitleView,
      @NonNull RelativeLayout searchUserAllLayout, @NonNull TextView searchUserCancel,
      @NonNull AppCompatEditText searchUserEt, @NonNull TextView searchUserTitleTv) {
    this.rootView = rootView;
    this.bottomResultOk = bottomResultOk;
    this.searchContent = searchContent;
    this.searchLayout = searchLayout;
    this.searchTitleBack = searchTitleBack;
    this.searchTitleLayout = searchTitleLayout;
    this.searchTitleView = searchTitleView;
    this.searchUserAllLayout = searchUserAllLayout;
    this.searchUserCancel = searchUserCancel;
    this.searchUserEt = searchUserEt;
    this.searchUserTitleTv = searchUserTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout root rather than
    // the parent. Attaching, when requested, is done by addView on the next line.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up. The labeled block is exited by break on the first null, so
    // the code after the block always reports exactly that ID.
    int id;
    missingId: {
      id = R.id.bottom_result_ok;
      // The lookups run in field order. If several views were absent, only the first in this
      // order, bottom_result_ok first, is reported.
      TextView bottomResultOk = rootView.findViewById(id);
      if (bottomResultOk == null) {
        break missingId;
      }

      id = R.id.search_content;
      FrameLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_title_back;
      AppCompatImageView searchTitleBack = rootView.findViewById(id);
      if (searchTitleBack == null) {
        break missingId;
      }

      id = R.id.search_title_layout;
      RelativeLayout searchTitleLayout = rootView.findViewById(id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_title_view;
      // Because the target type is View, no cast can fail for this ID. Only a null result ends
      // binding.
      View searchTitleView = rootView.findViewById(id);
      if (searchTitleView == null) {
        break missingId;
      }

      id = R.id.search_user_all_layout;
      RelativeLayout searchUserAllLayout = rootView.findViewById(id);
      if (searchUserAllLayout == null) {
        break missingId;
      }

      id = R.id.search_user_cancel;
      TextView searchUserCancel = rootView.findViewById(id);
      if (searchUserCancel == null) {
        break missingId;
      }

      id = R.id.search_user_et;
      AppCompatEditText searchUserEt = rootView.findViewById(id);
      if (searchUserEt == null) {
        break missingId;
      }

      id = R.id.search_user_title_tv;
      TextView searchUserTitleTv = rootView.findViewById(id);
      if (searchUserTitleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. Casting rootView throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivitySearchUserBinding((LinearLayout) rootView, bottomResultOk, searchContent,
          searchLayout, searchTitleBack, searchTitleLayout, searchTitleView, searchUserAllLayout,
          searchUserCancel, searchUserEt, searchUserTitleTv);
    }
    // getResourceName converts the int ID into its resource name so the message reads as, for
    // example, id/search_user_et rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
