/*
 * Builds the tree's views lazily. getView walks the root's children, marks every node that has
 * children as expanded, adds each node's view, and fills expanded nodes recursively through
 * expand. Each view comes from the node's holder or from one made by reflection from the default
 * class. Collapse only hides a child container, while expand rebuilds it, so a collapsed branch's
 * views stay in memory and are re-attached later.
 */
package cn.com.pelnotor.kanyu.widget.treeview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.com.pelnotor.kanyu.widget.treeview.holder.SimpleViewHolder;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

import java.lang.reflect.Constructor;

import zenvavik.bean.PlantTree;

/**
 * Shows a TreeNode hierarchy in a vertical ScrollView. Nodes without their own view holder get
 * one of the default holder class. Tapping a node reports it to the node's (or the default) click
 * listener and, with auto toggle on, expands or collapses it.
 */
public class AndroidTreeView {

    private final Context context;
    private final TreeNode root;
    /**
     * Needs a public constructor taking only a Context; otherwise getViewHolderForNode throws a
     * RuntimeException.
     */
    private Class<? extends TreeNode.BaseNodeViewHolder> defaultViewHolderClass = SimpleViewHolder.class;
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private boolean useAutoToggle = true;
    private ScrollView view;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    public void setUseAutoToggle(boolean useAutoToggle) {
        this.useAutoToggle = useAutoToggle;
    }

    public void setDefaultViewHolder(Class<? extends TreeNode.BaseNodeViewHolder> viewHolderClass) {
        this.defaultViewHolderClass = viewHolderClass;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        this.nodeClickListener = listener;
    }

    /**
     * The tree's view, a ScrollView; built on the first call. The tree shows open as it was given:
     * every node that already has children starts expanded (the screens expand only the nodes
     * whose children they load later).
     */
    public View getView() {
        if (view == null) {
            view = new ScrollView(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            view.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setExpanded(true);
            for (TreeNode child : root.getChildren()) {
                // Marking must come before the check below; otherwise a node with children that
                // was not yet marked would stay collapsed.
                openGiven(child);
                addNode(content, child);
                if (child.isExpandedAndEnabled()) {
                    // expand adds the node's children into its holder's container and recurses
                    // into every expanded child, so the whole given tree is built here.
                    expand(child, false);
                }
            }
        }
        return view;
    }

    private static void openGiven(TreeNode node) {
        // Leaves are left alone, so only nodes that hold children at this point open. A node that
        // gets children later stays as it was until expandNode.
        if (!node.isLeaf()) {
            node.setExpanded(true);
        }
        for (TreeNode child : node.getChildren()) {
            openGiven(child);
        }
    }

    public void expandNode(TreeNode node) {
        expand(node, false);
    }

    public void collapseAll() {
        for (TreeNode child : root.getChildren()) {
            // includeSubnodes true marks every descendant collapsed too, so a later expand shows
            // only one level.
            collapse(child, true);
        }
    }

    public void deselectAll() {
        deselect(root);
    }

    /**
     * First node in the whole tree whose name (see nameOf) equals name, or null.
     */
    public TreeNode findNode(String name) {
        return find(root, name, true);
    }

    /**
     * Direct child of parent whose name equals name, or null.
     */
    public TreeNode findChild(TreeNode parent, String name) {
        return find(parent, name, false);
    }

    /**
     * Depth-first: a child is compared before its own subtree is searched, so among duplicate
     * names the one reached first in that order wins. A null name never matches.
     */
    private TreeNode find(TreeNode parent, String name, boolean deep) {
        for (TreeNode child : parent.getChildren()) {
            if (name != null && name.equals(nameOf(child.getValue()))) {
                return child;
            }
            if (deep) {
                TreeNode found = find(child, name, true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String nameOf(Object value) {
        if (value instanceof PlantTree) {
            return ((PlantTree) value).getName();
        }
        // Other values compare by their toString, and a null value gives the text null.
        return String.valueOf(value);
    }

    private void deselect(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            // Only holders whose view exists are told; the walk still recurses into every child
            // regardless.
            if (child.getSelectable() && child.getViewHolder() != null && child.getViewHolder().isViewCreated()) {
                child.getViewHolder().onSelectionChanged(false);
            }
            deselect(child);
        }
    }

    private void expand(TreeNode node, boolean includeSubnodes) {
        node.setExpanded(true);
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        ViewGroup container = holder.getItemsContainer();
        // Cleared first, so repeated expands don't add the same children twice.
        container.removeAllViews();
        holder.onExpansionChanged(true);
        for (TreeNode child : node.getChildren()) {
            addNode(container, child);
            // With includeSubnodes false, only children already marked expanded open, keeping each
            // branch as it was left.
            if (child.isExpandedAndEnabled() || includeSubnodes) {
                expand(child, includeSubnodes);
            }
        }
        container.setVisibility(View.VISIBLE);
    }

    private void collapse(TreeNode node, boolean includeSubnodes) {
        node.setExpanded(false);
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        // The container is only hidden, not emptied; the child views stay until the next expand
        // rebuilds it.
        holder.getItemsContainer().setVisibility(View.GONE);
        holder.onExpansionChanged(false);
        if (includeSubnodes) {
            for (TreeNode child : node.getChildren()) {
                collapse(child, true);
            }
        }
    }

    private void toggleNode(TreeNode node) {
        if (node.isExpandedAndEnabled()) {
            collapse(node, false);
        } else {
            expand(node, false);
        }
    }

    private void addNode(ViewGroup container, final TreeNode node) {
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        View nodeView = holder.getOrCreateView();
        // A holder's view may still sit in a container from an earlier build. A view can have only
        // one parent, so it is detached before being added.
        if (nodeView.getParent() != null) {
            ((ViewGroup) nodeView.getParent()).removeView(nodeView);
        }
        container.addView(nodeView);
        nodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The node's own listener takes precedence over the default one, and only one of
                // them runs.
                if (node.getClickListener() != null) {
                    node.getClickListener().onClick(node, node.getValue());
                } else if (nodeClickListener != null) {
                    nodeClickListener.onClick(node, node.getValue());
                }
                if (useAutoToggle) {
                    toggleNode(node);
                }
            }
        });
        if (node.getLongClickListener() != null) {
            nodeView.setOnLongClickListener(v -> node.getLongClickListener().onLongClick(node, node.getValue()));
        }
    }

    private TreeNode.BaseNodeViewHolder getViewHolderForNode(TreeNode node) {
        TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        if (holder == null) {
            try {
                Constructor<? extends TreeNode.BaseNodeViewHolder> constructor =
                        defaultViewHolderClass.getConstructor(Context.class);
                holder = constructor.newInstance(context);
                node.setViewHolder(holder);
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate class " + defaultViewHolderClass, e);
            }
        }
        // A level of 0 or less counts as unset and is taken from the node; a positive level
        // already on the holder is kept.
        if (holder.getLevel() <= 0) {
            holder.setLevel(node.getLevel());
        }
        if (holder.getTreeView() == null) {
            holder.setTreeView(this);
        }
        return holder;
    }
}
