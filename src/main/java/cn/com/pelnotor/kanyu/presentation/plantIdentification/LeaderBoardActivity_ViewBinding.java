/*
 * Wires LeaderBoardActivity to its layout. The one-argument constructor searches the window's
 * decor view. The two-argument one fills the tab layout and pager fields and routes clicks on the
 * back view to onBackPressed through a DebouncingOnClickListener, so rapid repeated taps collapse
 * into one call. unbind nulls the fields, removes the listener and refuses a second call with
 * IllegalStateException.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.tabs.TabLayout;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  private LeaderBoardActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewBack;

  @UiThread
  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderBoardActivity_ViewBinding(final LeaderBoardActivity target, View source) {
    this.target = target;

    target.leaderBoardTabLayout = Utils.findRequiredViewAsType(source, R.id.leader_board_tabLayout, "field 'leaderBoardTabLayout'", TabLayout.class);
    target.leaderBoardViewpager = Utils.findRequiredViewAsType(source, R.id.leader_board_viewpager, "field 'leaderBoardViewpager'", ViewPager.class);
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderBoardTabLayout = null;
    target.leaderBoardViewpager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
