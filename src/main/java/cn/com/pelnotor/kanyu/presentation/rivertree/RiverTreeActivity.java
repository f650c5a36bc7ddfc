/*
 * Lets the user pick rivers from a three-level tree fetched for one source type and returns the
 * picks to the caller. onCreate reads the type and an optional pre-selected River, then
 * loadSelectedItems fetches the area list, sets the title and only then calls loadRiverTree. That
 * response stores rivers, copies the initial picks onto them and builds the tree. A child row is
 * ticked by expanding it, and RiverXTreeItemHolder writes that state back into the shared River
 * objects. onRightClick reads those flags back through getSelectedRivers.
 */
package cn.com.pelnotor.kanyu.presentation.rivertree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityRiverTreeBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;
import cn.com.pelnotor.kanyu.widget.treeview.view.AndroidTreeView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.River;
import zenvavik.bean.SelectedHabitatItem;
import zenvavik.service.Services;

public class RiverTreeActivity extends TitledActivityV2 {

    /**
     * Result extra holding a River whose children are the picked top-level rivers, each cut down
     * to its picked children.
     */
    public static final String KEY_RIVER = "river";
    /**
     * Incoming River whose children and grandchildren, matched by name, pre-tick the tree; when
     * launched through start it is absent and nothing is pre-ticked.
     */
    public static final String KEY_VALUE = "value";
    public static final String KEY_TYPE = "type";

    private ActivityRiverTreeBinding binding;

    /**
     * Read from KEY_TYPE (default 1); sent to getRiverTree, used to pick the area name and passed
     * to the holders to choose their count suffixes.
     */
    private int sourceType;

    private River initialRiver;

    private AndroidTreeView treeView;

    /**
     * The same objects are shown in the tree, so the selected flags that RiverXTreeItemHolder sets
     * on them are what getSelectedRivers reads.
     */
    private List<River> rivers;

    private List<SelectedHabitatItem> selectedItems;

    /**
     * Linear scan that returns the first River with an equal name, or null for a null or empty
     * list; name must be non-null because equals is called on it.
     */
    private River findRiverByName(String name, List<River> nodeList) {
        if (nodeList == null || nodeList.isEmpty()) {
            return null;
        }
        for (River value : nodeList) {
            if (name.equals(value.getName())) {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the key values of the first entry named "areaList", or null when nothing has loaded
     * or no entry matches.
     */
    private List<SelectedHabitatItem.KeyValue> getAreaKeyValues() {
        if (selectedItems == null || selectedItems.isEmpty()) {
            return null;
        }
        for (SelectedHabitatItem selectedItem : selectedItems) {
            if (selectedItem.getName().equals("areaList")) {
                return selectedItem.getKeyValues();
            }
        }
        return null;
    }


    private void loadRiverTree() {
        Services.wikiService.getRiverTree(sourceType).enqueue(new ListenerCallback<Response<List<River>>>() {
            @Override
            public void onResponse(Response<List<River>> response) {
                List<River> payload = response.getPayload();
                // An empty payload leaves rivers unset and builds no tree, which also keeps
                // buildTree from reading index size() - 1 of an empty list.
                if (payload == null || payload.isEmpty()) {
                    return;
                }
                rivers = payload;

                // Flags must be set before the tree is built, because the child holders expand a
                // node in createView only if its River is already selected.
                applyInitialSelection();
                buildTree();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void loadSelectedItems() {
        // The tree request is chained inside this callback so that selectedItems is loaded before
        // getAreaName names the root node.
        Services.wikiService.getSelectedList(4).enqueue(new ListenerCallback<Response<List<SelectedHabitatItem>>>() {
            @Override
            public void onResponse(Response<List<SelectedHabitatItem>> response) {
                selectedItems = response.getPayload();
                setTitleText(getAreaName());
                loadRiverTree();
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }


    /**
     * Returns copies of top-level rivers that keep only their selected children and omits rivers
     * with none; the top-level selected flag is ignored. For example, river A with children a1
     * (selected) and a2 gives one copy of A holding just a1.
     */
    private List<River> getSelectedRivers() {
        List<River> selectedRivers = new ArrayList<>();
        if (rivers == null) {
            return selectedRivers;
        }

        for (River value : rivers) {
            if (value.getChildren() == null || value.getChildren().isEmpty()) {
                continue;
            }
            List<River> newNodeList = new ArrayList<>();
            for (River newNode : value.getChildren()) {
                if (newNode.isSelected()) {
                    newNodeList.add(newNode);
                }
            }
            if (newNodeList.isEmpty()) {
                continue;
            }
            // The copy carries only name, value and the filtered children, so the caller gets a
            // pruned tree and not the displayed objects.
            River newNodeItem = new River();
            newNodeItem.setName(value.getName());
            newNodeItem.setValue(value.getValue());
            newNodeItem.setChildren(newNodeList);
            selectedRivers.add(newNodeItem);
        }
        return selectedRivers;
    }

    private void buildTree() {
        //设置分割线
        for (int i = 0; i < rivers.size(); i++) {
            List<River> children = rivers.get(i).getChildren();
            if (children != null && !children.isEmpty()) {
                // The holders hide tree_line2 when isLine is true, so the last child of each river
                // and the last river draw no trailing separator.
                children.get(children.size() - 1).setLine(true);
            }
        }
        rivers.get(rivers.size() - 1).setLine(true);


        TreeNode root = TreeNode.createRoot();

        RiverTreeItemHolder treeItemHolder = new RiverTreeItemHolder(this);
        treeItemHolder.setLevel2(sourceType);
        // A synthetic root River named after the area holds every river, so RiverTreeItemHolder
        // can show the river count.
        River rootNode = new River();
        rootNode.setName(getAreaName());
        rootNode.setChildren(rivers);
        TreeNode riverNode = new TreeNode(rootNode).setViewHolder(treeItemHolder);
        root.addChild(riverNode);
        riverNode.setSelectable(true);

        for (River node : rivers) {
            RiverYTreeItemHolder yTreeItemHolder = new RiverYTreeItemHolder(this);
            yTreeItemHolder.setLevel3(sourceType);
            TreeNode yNode = new TreeNode(node).setViewHolder(yTreeItemHolder);
            riverNode.addChild(yNode);
            if (node.isSelected()) {
                yNode.setSelectable(true);
            }


            if (node.getChildren() == null || node.getChildren().isEmpty()) {
                continue;
            }
            for (River item : node.getChildren()) {
                RiverXTreeItemHolder itemHolder = new RiverXTreeItemHolder(this);
                TreeNode itemNode = new TreeNode(item).setViewHolder(itemHolder);
                yNode.addChild(itemNode);
                if (item.isSelected()) {
                    itemNode.setSelectable(true);
                }
            }
        }


        treeView = new AndroidTreeView(this, root);
        // Auto toggle is off, so taps expand or collapse only through the listener below.
        treeView.setUseAutoToggle(false);
        treeView.setDefaultViewHolder(RiverYTreeItemHolder.class);

        treeView.setDefaultNodeClickListener(((node, value) -> {
            //展开的时候，将其它不需要展开的全部折叠
            if (node.getLevel() == 3) {
                TreeNode treeNode = node.getParent();
                River parentNode = (River) treeNode.getValue();
                River riverItem = (River) node.getValue();
                // When the tapped node's value matches its parent's and it is not yet selected,
                // every sibling, the tapped one included, is collapsed first.
                if (parentNode.getValue() == riverItem.getValue()) {
                    if (!riverItem.isSelected()) {
                        List<TreeNode> children = treeNode.getChildren();
                        for (TreeNode treeChild : children) {
                            treeChild.setExpandedAndUpdate(false);
                        }
                    }
                } else {
                    List<TreeNode> children = treeNode.getChildren();
                    for (TreeNode treeChild : children) {
                        River treeChildValue = (River) treeChild.getValue();
                        if (parentNode.getValue() == treeChildValue.getValue()) {
                            if (treeChildValue.isSelected()) {
                                treeChild.setExpandedAndUpdate(false);
                            }
                        }
                    }
                }
                // Toggling expansion flips the row's checkbox and selected flag through
                // RiverXTreeItemHolder.onExpansionChanged.
                node.toggleExpanded();
            }
        }));

        binding.getRoot().addView(treeView.getView());

    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RiverTreeActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Marks each River in mStartNodes as selected when a River of the same name exists in
     * nodeList; flags are only ever set, never cleared.
     */
    private void makeSelected(List<River> mStartNodes, List<River> nodeList) {
        for (River mStartNode : mStartNodes) {
            River findNode = findRiverByName(mStartNode.getName(), nodeList);
            if (findNode != null) {
                mStartNode.setSelected(true);
            }
        }
    }

    /**
     * For each fetched river, looks up the initial child of the same name; if both have children,
     * the river and the children whose names match are marked. For example, an initial A holding
     * a1, against a fetched A holding a1 and a2, selects A and a1.
     */
    private void applyInitialSelection() {
        if (initialRiver == null || initialRiver.getChildren() == null || initialRiver.getChildren().isEmpty()) {
            return;
        }

        List<River> initialRiverChildren = initialRiver.getChildren();
        for (River river : rivers) {
            River node = findRiverByName(river.getName(), initialRiverChildren);
            if (node == null || node.getChildren() == null || node.getChildren().isEmpty()) {
                continue;
            }

            List<River> newNodeList = river.getChildren();
            //子节点为空时跳过
            if (newNodeList == null || newNodeList.isEmpty()) {
                continue;
            }

            river.setSelected(true);
            makeSelected(newNodeList, node.getChildren());
        }
    }

    /**
     * Returns the value of the first "areaList" key value whose type equals sourceType, otherwise
     * "". For example, sourceType 3 with entries of types 1 and 3 returns the value of the type-3
     * entry.
     */
    public String getAreaName() {
        List<SelectedHabitatItem.KeyValue> areaList = getAreaKeyValues();
        if (areaList == null || areaList.isEmpty()) {
            return "";
        }
        for (SelectedHabitatItem.KeyValue item : areaList) {
            if (item.getType() == sourceType) {
                return item.getValue();
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRiverTreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sourceType = getIntent().getIntExtra(KEY_TYPE, 1);
        initialRiver = (River) getIntent().getSerializableExtra(KEY_VALUE);

        // The chain of requests starts here, and the tree appears only after both responses
        // arrive.
        loadSelectedItems();

        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("确定");
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        List<River> selectedRivers = getSelectedRivers();
        River selectRiver = new River();
        selectRiver.setChildren(selectedRivers);

        // putExtra adds to the launching intent itself, so the result also carries KEY_TYPE and
        // any KEY_VALUE it came with.
        setResult(Activity.RESULT_OK, getIntent().putExtra(KEY_RIVER, selectRiver));
        finish();
    }
}
