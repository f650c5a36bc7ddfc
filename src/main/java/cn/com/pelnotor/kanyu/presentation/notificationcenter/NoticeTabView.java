/*
 * A tab header that inflates a layout holding a label and a dot, and keeps in dotTabGone whether
 * the dot should be hidden. setDotTabGone updates that flag and the dot's visibility together.
 * getTabViewWidth adds the dot's measured width to the label's only while the flag says the dot is
 * shown, so a caller measuring the tab gets a width that matches what is drawn. Both widths are
 * measured values, so they read zero until a layout pass has run. setTabSelected switches the
 * label between bold and normal sans-serif and sets its selected state.
 */
package cn.com.pelnotor.kanyu.presentation.notificationcenter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

public class NoticeTabView extends LinearLayout {
  public TextView tabName;
  private View dotView;
  private boolean dotTabGone = true;
  /**
   * Defaults to 4 dp converted to pixels; field initializers run after the super constructor, so
   * getContext() is already set here.
   */
  private int offset = ScreenUtil.dp2px(getContext(), 4);

  public NoticeTabView(Context context) {
    this(context, null);
  }

  public NoticeTabView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NoticeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    // Passing this as the parent attaches the layout, and inflate then returns this view itself,
    // so the lookups below search its new children.
    View root = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_notification, this);
    tabName = root.findViewById(R.id.tv_tab);
    dotView = root.findViewById(R.id.cd_dot);
  }

  public boolean isDotTabGone() {
    return dotTabGone;
  }

  public int getOffset() {
    return offset;
  }

  public int getTabViewWidth() {
    int tabWidth;
    if (dotTabGone) {
      tabWidth = tabName.getMeasuredWidth();
    } else {
      tabWidth = tabName.getMeasuredWidth() + dotView.getMeasuredWidth();
    }
    return tabWidth;
  }

  public void setDotTabGone(boolean dotTabGone) {
    this.dotTabGone = dotTabGone;
    dotView.setVisibility(dotTabGone ? GONE : VISIBLE);
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public void setTabName(String tabName) {
    this.tabName.setText(tabName);
  }

  /**
   * Selecting shows the dot only when the flag says it is visible, and deselecting hides it only
   * when the flag says it is hidden.
   */
  public void setTabSelected(boolean selected) {
    if (selected) {
      tabName.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      tabName.setSelected(true);
      if(!dotTabGone) {
        dotView.setVisibility(VISIBLE);
      }
    } else {
      tabName.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
      tabName.setSelected(false);
      if(dotTabGone) {
        dotView.setVisibility(GONE);
      }
    }
  }
}
