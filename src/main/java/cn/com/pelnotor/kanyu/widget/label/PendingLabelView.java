/*
 * Vertical list of pending entries, each inflated at full width from the pending item layout, with
 * its text chosen by the entry's type.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.Pending;

public class PendingLabelView extends BaseVerticalLabelView<Pending> {

    public PendingLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PendingLabelView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView() {
        return inflate(getContext(), R.layout.item_pending_layout, null);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemView(View view, Pending pending) {
        // A null entry leaves the reused view with whatever text it already had.
        if (pending == null) return;
        TextView content = view.findViewById(R.id.pending_content);
        // Type 11 selects the first message; every other type falls back to the second.
        if (pending.getType() == 11) {
            content.setText("您有未完成的专属鉴定，");
        } else {
            content.setText("您有未完成的悬赏鉴定，");
        }
    }

}
