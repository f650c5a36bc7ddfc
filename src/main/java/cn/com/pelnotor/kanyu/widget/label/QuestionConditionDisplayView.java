/*
 * Shows a list of QuestionConditionBean as non-clickable text labels. setConditions hands the list
 * to the base class's setLabels. The three overrides give the base a fresh TextView, its layout
 * params, and the binding of a condition's name into it. Sizes are given in dp and scaled by
 * display density.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.QuestionConditionBean;

import java.util.List;

/**
 * Read-only row of the conditions a question was asked with (e.g. where and how the plant
 * grows), one small label per condition name.
 */
public class QuestionConditionDisplayView extends BaseLabelView<QuestionConditionBean> {

    public QuestionConditionDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turned off at construction, so these labels are display only.
        setItemClickable(false);
    }

    public QuestionConditionDisplayView(Context context) {
        this(context, null);
    }

    public void setConditions(List<QuestionConditionBean> conditions) {
        setLabels(conditions);
    }

    @Override
    protected View createItemView() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
        // 4 dp in pixels. At density 3.0 this is 12 px, giving 24 px side padding and 12 px top
        // and bottom. The cast truncates, so density 1.5 gives 6.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        label.setPadding(padding * 2, padding, padding * 2, padding);
        return label;
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        // There is no left margin, and the right margin is twice the vertical one. Labels are
        // therefore spaced only between each other, with a small gap above and below.
        params.setMargins(0, margin, margin * 2, margin);
        return params;
    }

    @Override
    protected void bindItemView(View view, QuestionConditionBean condition) {
        ((TextView) view).setText(condition.getName());
    }
}
