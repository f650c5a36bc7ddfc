/*
 * Draws one tab of the recommend strips: a gradient title whose fill the host controls, and an
 * optional icon. Hosts call setTabSelected for a settled state and setProgress while the pager
 * moves between tabs.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.databinding.TabItemRecommendBinding;
import cn.com.pelnotor.kanyu.widget.GradientColorText;

/**
 * Custom tab of the recommend-style tab bars (layout tab_item_recommend): a title that fills with
 * the selected colour as the pager moves (progress 0 to 1), and a small icon beside it that marks a
 * tab with categories to pick from.
 */
public class RecommendTabView extends LinearLayout {

    private TabItemRecommendBinding binding;

    public RecommendTabView(Context context) {
        this(context, null);
    }

    public RecommendTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attach set to true, so the tab layout becomes this LinearLayout's child;
        // every constructor ends here.
        binding = TabItemRecommendBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setTabName(String name) {
        binding.gradientTitleText.setText(name);
    }

    /**
     * The selected tab is bold and fully filled with the selected colour; the icon follows the
     * selected state (it turns while its tab is selected).
     */
    public void setTabSelected(boolean selected) {
        binding.gradientTitleText.setTypeface(Typeface.SANS_SERIF, selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.gradientTitleText.setSelected(selected);
        // Progress jumps straight to 1 or 0, which ends any partial fill left over from paging.
        binding.gradientTitleText.setProgress(selected ? 1 : 0);
        binding.iconImage.setSelected(selected);
    }

    /**
     * Hides or shows the icon together with the holder that balances it on the other side.
     */
    public void setmIvTabGone(boolean gone) {
        binding.iconImage.setVisibility(gone ? GONE : VISIBLE);
        binding.holderView.setVisibility(gone ? GONE : VISIBLE);
    }

    /**
     * Hides or shows the icon only; the holder is left out, so the title is not centred on the icon.
     */
    public void setmIvTabGone2(boolean gone) {
        binding.iconImage.setVisibility(gone ? GONE : VISIBLE);
        binding.holderView.setVisibility(GONE);
    }

    public void setDirection(GradientColorText.Direction direction) {
        // Sets which way the fill runs for the following setProgress calls.
        binding.gradientTitleText.setDirection(direction);
    }

    public void setProgress(float progress) {
        // Values between 0 and 1 fill part of the title: 0.5 fills half of it while the pager is
        // midway.
        binding.gradientTitleText.setProgress(progress);
    }
}
