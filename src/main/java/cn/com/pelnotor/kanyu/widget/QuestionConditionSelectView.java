/*
 * Builds its whole UI once, in the constructor, from the condition groups returned by XmlUtils.
 * Each group gets a title TextView and an AutoNextLineLinearLayout of option TextViews. Three
 * per-group structures, groups, optionViews and selected, must stay index-aligned; selected holds
 * the chosen option index per group, or -1 for none. Every change, whether from a tap,
 * setConditions or the initial reset, goes through select, which records the index and restyles
 * that group's options; getConditions reads the result back.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.QuestionConditionBean;
import cn.com.pelnotor.kanyu.data.QuestionConditionSelectBean;
import cn.com.pelnotor.kanyu.utils.XmlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Question conditions the asker can pick on the publish screen. Each condition group of
 * R.xml.question_condition_select gets a title and a wrapping row of its options; at most one
 * option per group is selected, and tapping the selected one clears it.
 */
public class QuestionConditionSelectView extends LinearLayout {

    /**
     * Loaded once; the sizes of selected and optionViews are fixed from it, so the set of groups
     * never changes after construction.
     */
    private final List<QuestionConditionSelectBean> groups;
    private final List<List<TextView>> optionViews = new ArrayList<>();
    /**
     * One entry per group: the selected option index, or -1 when nothing in that group is chosen.
     */
    private final int[] selected;

    public QuestionConditionSelectView(Context context) {
        this(context, null);
    }

    public QuestionConditionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        groups = XmlUtils.loadQuestionConditionSelects();
        selected = new int[groups.size()];
        float density = getResources().getDisplayMetrics().density;
        for (int g = 0; g < groups.size(); g++) {
            // A new int array is filled with 0, which would mean the first option is selected, so
            // each entry is set to -1 explicitly.
            selected[g] = -1;
            QuestionConditionSelectBean group = groups.get(g);
            TextView title = new TextView(context);
            title.setText(group.getName());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, (int) (8 * density), 0, (int) (4 * density));
            addView(title);

            AutoNextLineLinearLayout row = new AutoNextLineLinearLayout(context);
            List<TextView> views = new ArrayList<>();
            List<QuestionConditionBean> items = group.getItems();
            // A group with null items still gets its title, an empty row and an empty views list,
            // which keeps optionViews aligned with groups.
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    // Per-option copies of the loop counters, because the click listener can only
                    // capture effectively final values.
                    final int groupIndex = g;
                    final int itemIndex = i;
                    TextView option = new TextView(context);
                    option.setText(items.get(i).getName());
                    option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    option.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
                    option.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the option that is already selected passes -1 and clears the
                            // group. For example, with option 2 selected, tapping 2 clears it,
                            // while tapping 1 moves the selection to 1.
                            select(groupIndex, selected[groupIndex] == itemIndex ? -1 : itemIndex);
                        }
                    });
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, (int) (4 * density), (int) (8 * density), (int) (4 * density));
                    row.addView(option, params);
                    views.add(option);
                }
            }
            optionViews.add(views);
            addView(row);
            // Applies the unselected colours to every option of the new group, because the option
            // views were created without any text colour or background.
            select(g, -1);
        }
    }

    /**
     * The selected option of every group, in group order.
     */
    public List<QuestionConditionBean> getConditions() {
        List<QuestionConditionBean> conditions = new ArrayList<>();
        for (int g = 0; g < groups.size(); g++) {
            // Groups at -1 are skipped, so the list can be shorter than the group count and is
            // empty when nothing is picked. A non-negative index only exists for groups whose
            // items list was non-null.
            if (selected[g] >= 0) {
                conditions.add(groups.get(g).getItems().get(selected[g]));
            }
        }
        return conditions;
    }

    /**
     * Selects the options whose codes appear in conditions; every other option is cleared.
     */
    public void setConditions(List<QuestionConditionBean> conditions) {
        for (int g = 0; g < groups.size(); g++) {
            int index = -1;
            List<QuestionConditionBean> items = groups.get(g).getItems();
            if (conditions != null && items != null) {
                // Matching uses codes only, and the loop stops at the first item in the group
                // whose code appears anywhere in conditions. If conditions hold the codes of items
                // 1 and 3 of one group, item 1 is selected; items with a null code never match.
                for (int i = 0; i < items.size() && index < 0; i++) {
                    for (QuestionConditionBean condition : conditions) {
                        if (items.get(i).getCode() != null && items.get(i).getCode().equals(condition.getCode())) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            // Runs for every group, including groups with no match, so a group absent from
            // conditions, or every group when conditions is null, ends up cleared.
            select(g, index);
        }
    }

    /**
     * Keeps selected and the option views in step; index -1 matches no view, which turns every
     * option of the group off.
     */
    private void select(int group, int index) {
        selected[group] = index;
        List<TextView> views = optionViews.get(group);
        for (int i = 0; i < views.size(); i++) {
            boolean on = i == index;
            // The selected state is set together with the explicit colours, so the view state and
            // the styling always agree.
            views.get(i).setSelected(on);
            views.get(i).setTextColor(on ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.plant_text_color));
            views.get(i).setBackgroundColor(on ? ContextCompat.getColor(getContext(), R.color.main_color) : Color.parseColor("#F2F2F2"));
        }
    }
}
