/*
 * Binds HomePageActivity's layout views into its fields by id and wires its edit and back buttons
 * to the activity's click handlers; unbind reverses all of it. Each lookup is required, so a
 * missing view fails with a message built from the description string that names the field or
 * method. Click views are kept in their own fields so unbind can detach their listeners. unbind
 * may run once; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RefreshRotateImageView;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableLayout;

import com.google.android.material.tabs.TabLayout;

import common.ui.widget.LoadStateView;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a repeated call.
   */
  private HomePageActivity activity;

  private View editButton;

  private View editWhiteButton;

  private View backWhiteButton;

  private View backBlackButton;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.homepageName = Utils.findRequiredViewAsType(source, R.id.homepage_name, "field 'homepageName'", TextView.class);
    activity.homepageSignature = Utils.findRequiredViewAsType(source, R.id.homepage_signature, "field 'homepageSignature'", TextView.class);
    activity.homepageCorrectCount = Utils.findRequiredViewAsType(source, R.id.homepage_correct_count, "field 'homepageCorrectCount'", TextView.class);
    activity.homepageTotalCount = Utils.findRequiredViewAsType(source, R.id.homepage_total_count, "field 'homepageTotalCount'", TextView.class);
    activity.homepageTablayout = Utils.findRequiredViewAsType(source, R.id.homepage_tablayout, "field 'homepageTablayout'", TabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'viewPager'", ViewPager.class);
    activity.homepageToolbar = Utils.findRequiredViewAsType(source, R.id.homepage_toolbar, "field 'homepageToolbar'", RelativeLayout.class);
    activity.homepageToolbarWhite = Utils.findRequiredViewAsType(source, R.id.homepage_toolbar_white, "field 'homepageToolbarWhite'", RelativeLayout.class);
    activity.homepageAvatar = Utils.findRequiredViewAsType(source, R.id.homepage_avatar, "field 'homepageAvatar'", ImageView.class);
    activity.homepageBgimage = Utils.findRequiredViewAsType(source, R.id.homepage_bgimage, "field 'homepageBgimage'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.loadStateView = Utils.findRequiredViewAsType(source, R.id.homepage_loadstateview, "field 'loadStateView'", LoadStateView.class);
    activity.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.homepage_scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    view = Utils.findRequiredView(source, R.id.homepage_edit, "field 'homepageEdit' and method 'onEditClicked'");
    activity.homepageEdit = Utils.castView(view, R.id.homepage_edit, "field 'homepageEdit'", TextView.class);
    editButton = view;
    // The debouncing listener ignores further clicks on any debounced view until the current one
    // has been dispatched, so a quick double tap reaches onEditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditClicked(v);
      }
    });
    // The white edit button calls the same handler, which receives the view that was clicked.
    view = Utils.findRequiredView(source, R.id.homepage_edit_white, "field 'homepageEditWhite' and method 'onEditClicked'");
    activity.homepageEditWhite = Utils.castView(view, R.id.homepage_edit_white, "field 'homepageEditWhite'", TextView.class);
    editWhiteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditClicked(v);
      }
    });
    activity.refreshRotateImageView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshRotateImageView'", RefreshRotateImageView.class);
    // The two back buttons only trigger onBackClicked and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_white, "method 'onBackClicked'");
    backWhiteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_black, "method 'onBackClicked'");
    backBlackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before anything else, so any later unbind hits the exception above.
    this.activity = null;

    activity.homepageName = null;
    activity.homepageSignature = null;
    activity.homepageCorrectCount = null;
    activity.homepageTotalCount = null;
    activity.homepageTablayout = null;
    activity.viewPager = null;
    activity.homepageToolbar = null;
    activity.homepageToolbarWhite = null;
    activity.homepageAvatar = null;
    activity.homepageBgimage = null;
    activity.tvTitle = null;
    activity.loadStateView = null;
    activity.scrollableLayout = null;
    activity.homepageEdit = null;
    activity.homepageEditWhite = null;
    activity.refreshRotateImageView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back at the activity.
    editButton.setOnClickListener(null);
    editButton = null;
    editWhiteButton.setOnClickListener(null);
    editWhiteButton = null;
    backWhiteButton.setOnClickListener(null);
    backWhiteButton = null;
    backBlackButton.setOnClickListener(null);
    backBlackButton = null;
  }
}
