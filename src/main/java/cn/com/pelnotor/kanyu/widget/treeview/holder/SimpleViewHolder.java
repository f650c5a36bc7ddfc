/*
 * Shows a tree node's value as plain text. Each call to createView builds a new TextView from
 * String.valueOf(value), so a null value shows "null", and selection changes are ignored.
 */
package cn.com.pelnotor.kanyu.widget.treeview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

public class SimpleViewHolder extends TreeNode.BaseNodeViewHolder<Object> {

    public SimpleViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createView(TreeNode node, Object value) {
        final TextView textView = new TextView(context);
        textView.setText(String.valueOf(value));
        return textView;
    }

    @Override
    public void onSelectionChanged(boolean selected) {
    }
}
