/*
 * A tab view that inflates its own layout and shows a count, a label and an icon chosen by the tab
 * index; its background is white when selected and light grey otherwise. TeamDetailActivity builds
 * one per tab, then calls bindTab on each bind and setTabSelected as the selection changes.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.TabTeamItemBinding;

public class TeamTabView extends LinearLayout {

    private TabTeamItemBinding binding;

    public TeamTabView(Context context) {
        this(context, null);
    }

    public TeamTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        // Inflates with attachToRoot true, so the layout becomes this view's child.
        binding = TabTeamItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void setTabCount(int count) {
        binding.tabCount.setText(String.valueOf(count));
    }

    private void setTabIcon(int resId) {
        binding.tabIcon.setImageResource(resId);
    }

    private void setTabName(String name) {
        binding.tabText.setText(name);
    }

    /**
     * 根据位置绑定图标
     */
    public void bindTab(int count, String name, int tabIndex) {
        setTabCount(count);
        setTabName(name);
        // Indexes 0 through 3 map to the diary, identification, article and topic icons, and any
        // other index falls back to the diary icon.
        switch (tabIndex) {
            case 0:
            default:
                setTabIcon(R.mipmap.team_diary);
                break;
            case 1:
                setTabIcon(R.mipmap.team_iden);
                break;
            case 2:
                setTabIcon(R.mipmap.team_wz);
                break;
            case 3:
                setTabIcon(R.mipmap.team_topic);
                break;
        }
    }

    public void setTabSelected(boolean selected) {
        if (selected) {
            // Selection is shown by background colour alone; the text and icon stay the same.
            binding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.getRoot().setBackgroundColor(Color.parseColor("#F5F6F7"));
        }
    }
}
