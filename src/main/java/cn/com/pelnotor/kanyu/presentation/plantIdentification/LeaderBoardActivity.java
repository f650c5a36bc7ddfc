/*
 * Hosts the weekly, monthly and yearly leaderboards as three swipeable pages with matching tabs.
 * onCreate inflates the layout, binds the views, tints the status bar and darkens its icons. It
 * then gives the ViewPager a FragmentStatePagerAdapter and links the TabLayout to it, so tab
 * titles come from getPageTitle. Leaving through the back view or the system back key plays the
 * leaderboard exit animation.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseAppCompatActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * 排行榜（年月周）
 */
public class LeaderBoardActivity extends BaseAppCompatActivity {
  @BindView(R.id.leader_board_tabLayout)
  TabLayout leaderBoardTabLayout;
  @BindView(R.id.leader_board_viewpager)
  ViewPager leaderBoardViewpager;


  /**
   * Bound to the back view as well, so both ways out run through here. The transition is set after
   * super so it replaces the default one for leaving.
   */
  @OnClick(R.id.back)
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.leaderboard_in, R.anim.leaderboard_out);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_leaderboard);
    ButterKnife.bind(this);

    //设置状态栏颜色
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = this.getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(R.color.leader_board_blue));
    }

    //状态栏字体颜色变黑
    View decor = getWindow().getDecorView();
    if (decor != null) {
      int ui = decor.getSystemUiVisibility();
      // OR-ing keeps any flags already set and adds only the light-status-bar one.
      ui = ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      decor.setSystemUiVisibility(ui);
    }

    leaderBoardViewpager.setAdapter(new LeaderBoardAdapter(getSupportFragmentManager()));
    leaderBoardTabLayout.setupWithViewPager(leaderBoardViewpager);
  }

  /**
   * Position 0 is the week page and 1 the month page; any other position gets the year page.
   */
  private class LeaderBoardAdapter extends FragmentStatePagerAdapter {

    public LeaderBoardAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      if (position == 0) {
        return new LeaderBoardWeekFragment();
      } else if (position == 1) {
        return new LeaderBoardMonthFragment();
      } else {
        return new LeaderBoardYearFragment();
      }
    }

    @Override
    public int getCount() {
      // Fixes the pages at positions 0 to 2, so getItem's last branch only ever serves position 2.
      return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      if (position == 0) {
        return "周榜";
      } else if (position == 1) {
        return "月榜";
      } else if(position==2){
        return "年榜";
      }
      // Reached only for positions outside 0 to 2.
      return "";
    }
  }
}
