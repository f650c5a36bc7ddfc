/*
 * Stacks two vertical LinearLayouts. The first receives the node's own view through
 * insertNodeView. The second has the node_items id, starts GONE, and holds the children's views
 * once the node expands.
 */
package cn.com.pelnotor.kanyu.widget.treeview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.pelnotor.kanyu.R;

/**
 * Holds one tree node: its own view on top and, under it, the container (id node_items) for the
 * views of its children, hidden while the node is collapsed.
 */
public class TreeNodeWrapperView extends LinearLayout {

    private final LinearLayout nodeItemsContainer;
    private final LinearLayout nodeContainer;

    public TreeNodeWrapperView(Context context, int level) {
        super(context);
        setOrientation(VERTICAL);
        nodeContainer = new LinearLayout(context);
        nodeContainer.setOrientation(VERTICAL);
        addView(nodeContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        nodeItemsContainer = new LinearLayout(context);
        nodeItemsContainer.setOrientation(VERTICAL);
        // The fixed id lets code holding only this wrapper look up the children's container.
        nodeItemsContainer.setId(R.id.node_items);
        nodeItemsContainer.setVisibility(GONE);
        addView(nodeItemsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void insertNodeView(View nodeView) {
        // Each call appends another full-width view below any earlier one.
        nodeContainer.addView(nodeView, new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
