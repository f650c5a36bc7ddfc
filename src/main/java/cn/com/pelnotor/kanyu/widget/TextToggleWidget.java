/*
 * Shows two option views from its inflated layout and keeps the selection only in their selected
 * flags, with no field of its own. Taps go through onToggle, which selects first and then reports.
 * setCurrentSelect changes the look without reporting.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.com.pelnotor.kanyu.databinding.WidgetTextToggleBinding;

/**
 * Two-option title switch. Options are ranked 1 and 2; the current one is shown selected and a
 * tap on either reports its rank.
 */
public class TextToggleWidget extends FrameLayout {

    private final WidgetTextToggleBinding binding;
    private OnToggleClickListener toggleClickListener;

    public TextToggleWidget(Context context) {
        this(context, null);
    }

    public TextToggleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate attaches the layout's views straight to this frame.
        binding = WidgetTextToggleBinding.inflate(LayoutInflater.from(context), this);
        // The first view is rank 1, the second rank 2.
        binding.textToggle0.setOnClickListener(v -> onToggle(1));
        binding.textToggle1.setOnClickListener(v -> onToggle(2));
        // Starts with rank 1 selected.
        setCurrentSelect(1);
    }

    private void onToggle(int rank) {
        // A tap on the option that is already selected still reports its rank.
        setCurrentSelect(rank);
        if (toggleClickListener != null) {
            toggleClickListener.onToggleClick(rank);
        }
    }

    public void setCurrentSelect(int rank) {
        // Any rank other than 1 or 2 leaves both options unselected.
        binding.textToggle0.setSelected(rank == 1);
        binding.textToggle1.setSelected(rank == 2);
    }

    public void setToggleClickListner(OnToggleClickListener listener) {
        this.toggleClickListener = listener;
    }

    public interface OnToggleClickListener {
        void onToggleClick(int toggleRank);
    }
}
