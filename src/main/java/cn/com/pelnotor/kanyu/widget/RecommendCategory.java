/*
 * Extends AutoNextLineLinearLayout so the category labels wrap onto new lines. setItems rebuilds
 * the children from a list of names, and setSelectedItem restyles them by position. A tap first
 * restyles the labels and then calls the listener, in that order.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.RecommendCategoryTextviewBinding;

import java.util.List;

/**
 * Category filter panel: a wrapping row of category names with one selected. Tapping a name
 * selects it and reports its index.
 */
public class RecommendCategory extends AutoNextLineLinearLayout {

    /**
     * Optional; taps still update the selection when no listener is set.
     */
    private RecommendCategoryClickListener clickListener;

    public RecommendCategory(Context context) {
        super(context);
    }

    public RecommendCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        // Old labels are removed first, so calling setItems again replaces the list instead of
        // adding to it; the previous selection styling is lost as well.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            // Inflated against this view without attaching, so the label gets layout params from
            // this parent; it is then added explicitly.
            TextView item = RecommendCategoryTextviewBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot();
            item.setText(items.get(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(index);
                    if (clickListener != null) {
                        clickListener.onItemClick(index);
                    }
                }
            });
            addView(item);
        }
    }

    public void setSelectedItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so only labels added by setItems may be children.
            // An index outside 0 to childCount-1, such as -1, leaves every label unselected.
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == index);
            item.setTextColor(ContextCompat.getColor(getContext(),
                    i == index ? R.color.main_color : R.color.plant_text_color));
        }
    }

    public void setClickListener(RecommendCategoryClickListener listener) {
        this.clickListener = listener;
    }

    public interface RecommendCategoryClickListener {
        void onItemClick(int index);
    }
}
