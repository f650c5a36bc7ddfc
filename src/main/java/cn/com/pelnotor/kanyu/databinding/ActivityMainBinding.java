/*
 * Binds the activity_main layout, whose root is a FrameLayout, to nine public view fields, among
 * them an IndexViewPager with a TabPageIndicator, several image, text and frame views, and the
 * root container itself. The inflate overloads inflate the layout detached, attach it to a parent
 * when asked, and delegate to bind. bind walks the ids in declaration order, storing each one in
 * id before the lookup. It either constructs the binding with every view resolved or throws naming
 * the first id that was not found.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.IndexViewPager;
import cn.com.pelnotor.kanyu.widget.TabPageIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView mainDiscernStateImageView;

  @NonNull
  public final IndexViewPager mainIndexviewpager;

  @NonNull
  public final TabPageIndicator mainIndicator;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout mainRootView;

  @NonNull
  public final FrameLayout mainShowDiscernView;

  @NonNull
  public final TextView tvDiscern;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull ImageView ivShadow, @NonNull ImageView mainDiscernStateImageView,
      @NonNull IndexViewPager mainIndexviewpager, @NonNull TabPageIndicator mainIndicator,
      @NonNull FrameLayout mainContainer,
      @NonNull LinearLayout mainRootView, @NonNull FrameLayout mainShowDiscernView,
      @NonNull TextView tvDiscern) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivShadow = ivShadow;
    this.mainDiscernStateImageView = mainDiscernStateImageView;
    this.mainIndexviewpager = mainIndexviewpager;
    this.mainIndicator = mainIndicator;
    this.mainContainer = mainContainer;
    this.mainRootView = mainRootView;
    this.mainShowDiscernView = mainShowDiscernView;
    this.tvDiscern = tvDiscern;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment, so the root's layout
    // params from the XML are not generated until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup and read only after a break, so the exception message
    // reports the view whose lookup just failed; with bg and iv_shadow present but
    // main_discernStateImageView absent, the message names main_discernStateImageView.
    int id;
    missingId: {
      id = R.id.bg;
      FrameLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.main_discernStateImageView;
      ImageView mainDiscernStateImageView = rootView.findViewById(id);
      if (mainDiscernStateImageView == null) {
        break missingId;
      }

      id = R.id.main_indexviewpager;
      IndexViewPager mainIndexviewpager = rootView.findViewById(id);
      if (mainIndexviewpager == null) {
        break missingId;
      }

      id = R.id.main_indicator;
      TabPageIndicator mainIndicator = rootView.findViewById(id);
      if (mainIndicator == null) {
        break missingId;
      }

      // mainContainer is the root itself cast to FrameLayout, not a looked-up child, so it needs
      // no null check and is the same object getRoot returns.
      FrameLayout mainContainer = (FrameLayout) rootView;

      // main_root_view is found among the root's descendants and must be a LinearLayout, so it
      // cannot be the FrameLayout root and is a separate view from getRoot().
      id = R.id.main_root_view;
      LinearLayout mainRootView = rootView.findViewById(id);
      if (mainRootView == null) {
        break missingId;
      }

      id = R.id.main_showDiscernView;
      FrameLayout mainShowDiscernView = rootView.findViewById(id);
      if (mainShowDiscernView == null) {
        break missingId;
      }

      id = R.id.tv_discern;
      TextView tvDiscern = rootView.findViewById(id);
      if (tvDiscern == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bg, ivShadow,
          mainDiscernStateImageView, mainIndexviewpager, mainIndicator, mainContainer,
          mainRootView, mainShowDiscernView, tvDiscern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
