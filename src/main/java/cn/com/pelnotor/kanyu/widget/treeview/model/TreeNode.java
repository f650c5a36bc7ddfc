/*
 * Models a tree in which each node holds a value, a parent link, an ordered list of children, and
 * flags for enabled, expanded and selectable. A parent gives each child an id from its own counter
 * when the child is added. Removal, first and last child checks, and paths all rely on these ids.
 * BaseNodeViewHolder builds a node's view once, wraps it in a TreeNodeWrapperView at the holder's
 * level, and caches it.
 */
package cn.com.pelnotor.kanyu.widget.treeview.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.treeview.view.AndroidTreeView;
import cn.com.pelnotor.kanyu.widget.treeview.view.TreeNodeWrapperView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 无限级动态树状图组件
 */
public class TreeNode {

    /**
     * 节点视图的持有者
     */
    public abstract static class BaseNodeViewHolder<E> {
        protected Context context;
        /**
         * This level is set from outside and is separate from TreeNode.getLevel, which counts
         * parents. The wrapper view uses this one.
         */
        protected int level;
        private View nodeView;
        /**
         * Set by TreeNode.setViewHolder. buildView needs it to be set first.
         */
        protected TreeNode node;
        protected AndroidTreeView treeView;

        /**
         * @param context 设置Context
         */
        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        /**
         * @return 树的深度
         */
        public int getLevel() {
            return level;
        }

        /**
         * 返回子节点容器
         */
        public ViewGroup getItemsContainer() {
            View view = getOrCreateView();
            // This lookup builds the view first if needed, and finds the child container by
            // R.id.node_items inside the wrapper.
            return view.findViewById(R.id.node_items);
        }

        /**
         * 创建节点视图
         *
         * @return view
         */
        public View buildView() {
            // This is an unchecked cast. A value of the wrong type fails only when the subclass's
            // createView receives it.
            return createView(node, (E) node.getValue());
        }

        public AndroidTreeView getTreeView() {
            return this.treeView;
        }

        /**
         * 获取View或者创建一个
         *
         * @return View.
         */
        public View getOrCreateView() {
            if (nodeView != null) {
                return nodeView;
            }
            final View result = buildView();
            // The level is read only at first creation, so setLevel must be called before this
            // point to take effect.
            TreeNodeWrapperView nodeWrapperView = new TreeNodeWrapperView(result.getContext(), getLevel());
            nodeWrapperView.insertNodeView(result);
            nodeView = nodeWrapperView;
            return nodeWrapperView;
        }

        public boolean isViewCreated() {
            return nodeView != null;
        }

        /**
         * 设置树木深度
         */
        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * 设置所属的树视图
         */
        public void setTreeView(AndroidTreeView treeView) {
            this.treeView = treeView;
        }

        public abstract View createView(TreeNode node, E value);

        public void onSelectionChanged(boolean selected) {
        }

        public void onExpansionChanged(boolean isExpanded) {
        }
    }

    /**
     * 树节点点击事件的监听
     */
    public interface TreeNodeClickListener {
        /**
         * 点击时调用
         *
         * @param node  点击的节点
         * @param value 点击的值
         */

        void onClick(TreeNode node, Object value);
    }

    /**
     * 树节点长点击事件的监听
     */
    public interface TreeNodeLongClickListener {
        /**
         * 长点击调用
         *
         * @param node  点击的节点
         * @param value 点击的值
         */
        boolean onLongClick(TreeNode node, Object value);
    }

    private final List<TreeNode> children;
    private TreeNodeClickListener clickListener;
    private TreeNodeLongClickListener longClickListener;
    private TreeNode parent;
    private boolean selectable;
    /**
     * Stays 0 for a root and for any node that has not been added to a parent.
     */
    private int nodeId;
    /**
     * Counts the children added to this node. It only goes up, so ids are not reused after a
     * removal. For example, adding A and B gives ids 1 and 2, and after removing A, adding C gives
     * 3.
     */
    private int idCounter;
    private boolean expanded;
    private BaseNodeViewHolder viewHolder;
    private Object value;
    private boolean enabled = true;

    public static final String SEPARATOR = ":";

    /**
     * 创建一个新的树节点
     *
     * @param value 节点
     */
    public TreeNode(Object value) {
        children = new ArrayList<>();
        this.value = value;
    }

    private int nextId() {
        return ++idCounter;
    }

    /**
     * 创建空的根节点
     *
     * @return treeNode
     */
    public static TreeNode createRoot() {
        TreeNode root = new TreeNode(null);
        // A disabled root always reports false from isExpandedAndEnabled.
        root.setEnabled(false);
        return root;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 设置节点的ViewHolder
     *
     * @param viewHolder view
     * @return treeNode
     */
    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        if (viewHolder != null) {
            // The back-link lets the holder's buildView read this node's value.
            viewHolder.node = this;
        }
        return this;
    }

    /**
     * @return 当前树节点直接子节点数量
     */
    public int getChildCount() {
        return children.size();
    }

    /**
     * 切换展开和折叠
     */
    public void toggleExpanded() {
        this.expanded = !this.expanded;
        if (viewHolder != null) {
            viewHolder.onExpansionChanged(this.expanded);
        }
    }

    /**
     * 设置展开子节点，并更新View
     *
     * @param expand 是否展开
     */
    public void setExpandedAndUpdate(boolean expand) {
        // This only stores the flag and notifies the holder. Updating the view is up to the
        // holder.
        this.expanded = expand;
        if (viewHolder != null) {
            viewHolder.onExpansionChanged(this.expanded);
        }
    }

    /**
     * 向树节点添加一个子节点
     *
     * @param childNode treeNode
     * @return treeNode
     */
    public TreeNode addChild(TreeNode childNode) {
        // The child is not removed from any earlier parent. Adding it again gives it a new parent
        // and a new id.
        childNode.parent = this;
        childNode.nodeId = nextId();
        children.add(childNode);
        return this;
    }

    /**
     * 向树节点添加一系列子节点
     *
     * @param nodes 子节点集合
     * @return treeNode
     */
    public TreeNode addChildren(Collection<TreeNode> nodes) {
        for (TreeNode item : nodes) {
            addChild(item);
        }
        return this;
    }

    /**
     * 向树节点添加一系列子节点
     *
     * @param nodes 子节点集合
     * @return treeNode
     */
    public TreeNode addChildren(TreeNode... nodes) {
        for (TreeNode item : nodes) {
            addChild(item);
        }
        return this;
    }

    /**
     * 删除子树和子节点
     *
     * @param node 要删除的子节点
     * @return 返回删除的索引或位置
     */
    public int removeChild(TreeNode node) {
        int index = -1;
        for (int i = 0; i < children.size(); i++) {
            TreeNode child = children.get(i);
            // Children are matched by nodeId, not by identity. A removed child keeps its parent
            // link and id, and the method returns -1 when nothing matches.
            if (node.nodeId == child.nodeId) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            children.remove(index);
        }
        return index;
    }

    /**
     * @return 子节点集合
     */
    public List<TreeNode> getChildren() {
        // This is a read-only view backed by the live list, so it shows later additions and
        // removals.
        return Collections.unmodifiableList(children);
    }

    /**
     * @return 点击监听
     */
    public TreeNodeClickListener getClickListener() {
        return clickListener;
    }

    /**
     * @return 树节点的ID。
     */
    public int getId() {
        return nodeId;
    }

    /**
     * 树节点是否启用
     *
     * @return Boolean.
     */
    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * @return 节点所在层级
     */
    public int getLevel() {
        TreeNode ptr = this;
        int level = 0;
        // The level counts the steps up to the root, so the root is 0 and its children are 1.
        while (ptr.parent != null) {
            level++;
            ptr = ptr.parent;
        }
        return level;
    }

    /**
     * @return 长点击监听
     */
    public TreeNodeLongClickListener getLongClickListener() {
        return longClickListener;
    }

    /**
     * @return 父节点
     */
    public TreeNode getParent() {
        return parent;
    }

    /**
     * 获取树节点路径
     *
     * @return 层级关系
     */
    public String getPath() {
        // Joins ids from this node upward and leaves out the root. For example, with root, then A
        // (id 1), then B (id 2), B returns "2:1" and the root returns "".
        TreeNode ptr = this;
        StringBuilder path = new StringBuilder();
        while (ptr.parent != null) {
            path.append(ptr.getId());
            ptr = ptr.parent;
            if (ptr.parent != null) {
                path.append(SEPARATOR);
            }
        }
        return path.toString();
    }

    /**
     * 获取树的根节点
     *
     * @return 根节点
     */
    public TreeNode getRoot() {
        TreeNode ptr = this;
        while (true) {
            if (ptr.parent == null) {
                return ptr;
            }
            ptr = ptr.parent;
        }
    }

    /**
     * @return 返回与节点关联的值
     */
    public Object getValue() {
        return value;
    }

    /**
     * @return viewHolder
     */
    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * @return 节点是否可被选中
     */
    public boolean getSelectable() {
        return selectable;
    }

    /**
     * 判断是否是第一个孩子
     *
     * @return 当前子节点在父节点中是否处于第一位
     */
    public boolean isFirstChild() {
        // Compares ids with the parent's first child.
        return !isRoot() && parent.children.get(0).nodeId == nodeId;
    }

    /**
     * 判断是否是最后一个孩子
     *
     * @return 当前子节点在父节点中是否处于最后一位
     */
    public boolean isLastChild() {
        boolean result = false;
        if (!isRoot()) {
            int parentChildrenCount = parent.children.size();
            // Compares ids with the parent's last child, and gives false for a root.
            result = parentChildrenCount > 0 && parent.children.get(parentChildrenCount - 1).nodeId == nodeId;
        }
        return result;
    }

    /**
     * @return 当前treeNode是否为树的底部
     */
    public boolean isLeaf() {
        return getChildCount() == 0;
    }

    /**
     * @return 是否为根节点
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * @return 树节点是否展开并且启用
     */
    public boolean isExpandedAndEnabled() {
        // Both flags must be set. A node that is expanded but disabled reports false.
        return enabled && expanded;
    }

    /**
     * 给当前树节点设置一个点击事件监听
     *
     * @param clickListener 点击监听
     * @return treeNode
     */
    public TreeNode setClickListener(TreeNodeClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 设置节点的可选择性
     *
     * @param selectable 是否可选择
     * @return treeNode
     */
    public TreeNode setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    /**
     * 给当前树节点设置一个长点击事件监听
     *
     * @param longClickListener 长点击监听
     * @return treeNode
     */
    public TreeNode setLongClickListener(TreeNodeLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }
}
