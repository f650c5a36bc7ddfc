/*
 * Shows a taxonomy tree that is fetched from the wiki service one layer at a time. Depending on
 * the tree type in the intent, the user either browses it or returns a selection to the caller.
 * onCreate starts the phylum fetch, loadPhylumTree builds the first two layers, and showTree then
 * creates treeView. Later taps reach onNodeClick, which fetches one more layer through
 * loadWikiTree or loadPlants and appends it under the tapped node, ending each filled layer with
 * an add node. Search asks the same service with a key, and populateChildren walks the returned
 * path, reusing rows already built and creating missing ones; search does nothing while treeView
 * is still null.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.databinding.ActivityPlantTree3Binding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.classification.PublishClassificationActivity;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeEditorActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;
import cn.com.pelnotor.kanyu.widget.treeview.view.AndroidTreeView;

import com.blankj.utilcode.util.KeyboardUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvavik.bean.HeadTree;
import zenvavik.bean.Page;
import zenvavik.bean.PhylumTree;
import zenvavik.bean.Plant;
import zenvavik.bean.PlantTree;
import zenvavik.service.Services;

/**
 * Rows given a click listener report their pick through onTreeItemClick, which ends the screen
 * with an id and a name; every other tap goes through onNodeClick.
 */
public class PlantTreeActivity3 extends TitledActivityV2 implements OnTreeItemClickListener {
    public static final String TREE_ID_EXTRA = "tree_id";
    public static final String TREE_NAME_EXTRA = "tree_name";
    public static final String SELECTED_PLANT_NAME_EXTRA = "selected_plant_name";
    public static final String SELECTED_TREE_EXTRA = "selected_tree";
    public static final String TREE_TYPE_EXTRA = "tree_type";
    public static final String TREE_LEVEL_EXTRA = "tree_level";

    private ActivityPlantTree3Binding binding;

    /**
     * Handled values: 1 returns a rank list, 2 returns an id and name through onTreeItemClick, 3
     * returns a plant name; the 0 default that start() gives only browses.
     */
    private int treeType;
    /**
     * Rank name used for treeType 2; it decides which rows get click listeners and which level
     * onNodeClick ignores.
     */
    private String treeLevel;
    /**
     * Null until the first phylum response reaches showTree.
     */
    private AndroidTreeView treeView;
    /**
     * Indexed by node level to name the rank an add node creates, e.g. an add node at level 3
     * reads "order".
     */
    private List<String> levels = Arrays.asList("kingdom", "phylum", "class", "order", "family", "genus");
    /**
     * Maps a tapped node's level to the rank of children to request: level 2 asks for "order", 3
     * for "family", 4 for "genus", and any other level falls back to "order".
     */
    private String levelName(int level){
        switch (level){
            case 2:
                return "order";
            case 3:
                return "family";
            case 4:
                return "genus";
            default:
                return "order";
        }
    }
    /**
     * Converts treeLevel to the node level whose taps onNodeClick ignores, e.g. "family" gives 3,
     * and unknown ranks give 0; treeLevel must be non-null here, since a switch on a null String
     * throws NullPointerException.
     */
    private int levelIndex(){
        switch (treeLevel){
            case "family":
                return 3;
            case "class":
                return 1;
            case "genus":
                return 4;
            case "order":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Yields null when the parent is missing or holds something other than a PlantTree, such as a
     * phylum row.
     */
    private String parentName(TreeNode node){
        TreeNode parent = node.getParent();
        if (parent != null) {
            Object value = parent.getValue();
            if (value instanceof PlantTree){
                return ((PlantTree) value).getName();
            }
        }
        return null;
    }

    /**
     * Adds one node per phylum under the root, then below each its named PlantTree items and an
     * add node, and builds the view with showTree after the loop.
     */
    private void loadPhylumTree(final TreeNode parentNode) {
        Services.wikiService.getPhylumTree(null).enqueue(new ListenerCallback<Response<List<HeadTree>>>() {
            @Override
            public void onResponse(Response<List<HeadTree>> response) {
                List<HeadTree> trees = response.getPayload();
                for (HeadTree tree : trees) {
                    PhylumTreeItemHolder phylumTreeItemHolder = new PhylumTreeItemHolder(PlantTreeActivity3.this);
                    // Only in treeType 2 when picking "class" do phylum rows report taps; their
                    // children are skipped below, so the tree stops at the phylum layer.
                    if (treeType==2 && "class".equals(treeLevel)){
                        phylumTreeItemHolder.setOnTreeItemClickListener(PlantTreeActivity3.this);
                    }
                    TreeNode phylumNode = new TreeNode(tree.getHeadInfo()).setViewHolder(phylumTreeItemHolder);
                    parentNode.addChild(phylumNode);
                    List<PlantTree> plantTrees = tree.getItemInfos();
                    // Skipping here also leaves out the add node, whereas an empty but non-null
                    // list still gets one.
                    if (treeType==2 && "class".equals(treeLevel) || plantTrees == null){
                        continue;
                    }
                    if (!plantTrees.isEmpty()) {
                        for (int j = 0; j < plantTrees.size(); j++) {
                            PlantTree plantTree = plantTrees.get(j);
                            // Items without a name are dropped.
                            if (TextUtils.isEmpty(plantTree.getName())) continue;
                            // Each item keeps its phylum so that later selections can read the
                            // phylum and kingdom names from this layer.
                            plantTree.setPhylumTree(tree.getHeadInfo());
                            PlantTreeItemHolder itemHolder = new PlantTreeItemHolder(PlantTreeActivity3.this);
                            if (treeType==2){
                                itemHolder.setOnTreeItemClickListener(PlantTreeActivity3.this);
                                itemHolder.setNodeType(treeLevel);
                            }
                            TreeNode plantNode = new TreeNode(plantTree).setViewHolder(itemHolder);
                            phylumNode.addChild(plantNode);
                        }
                    }
                    PlantTreeAddItemHolder itemHolder = new PlantTreeAddItemHolder(PlantTreeActivity3.this);
                    TreeNode plantNode = new TreeNode("").setViewHolder(itemHolder);
                    phylumNode.addChild(plantNode);
                }
                showTree(parentNode);
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    /**
     * Asks for every plant under the given PlantTree id in one page (start 0, size
     * Integer.MAX_VALUE), adds a row per plant and then an add node, and expands the node.
     */
    private void loadPlants(Long shuId, final TreeNode parentNode) {
        Services.wikiService.getPlantsFromShu(shuId, 0, Integer.MAX_VALUE, 0L).enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> response) {
                List<Plant> plants = response.getPayload().getList();
                for (int i = 0; i < plants.size(); i++) {
                    Plant plant = plants.get(i);
                    TreeNode gNode = new TreeNode(plant).setViewHolder(new PlantItemHolder(PlantTreeActivity3.this));
                    parentNode.addChild(gNode);
                }
                PlantTreeAddItemHolder itemHolder = new PlantTreeAddItemHolder(PlantTreeActivity3.this);
                TreeNode node = new TreeNode("").setViewHolder(itemHolder);
                parentNode.addChild(node);
                treeView.expandNode(parentNode);
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    private void setupListeners() {
        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning true marks it consumed
                // even when the input is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = binding.searchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.show("搜索内容不能为空");
                        return true;
                    }
                    search(key);
                    KeyboardUtils.hideSoftInput(binding.searchEt);
                    return true;
                }
                return false;
            }
        });

        // The button repeats the same empty check and search as the keyboard action.
        binding.searchBt.setOnClickListener(v -> onSearchClick(v));
        binding.searchClear.setOnClickListener(this::onClearClick);
    }

    /**
     * Auto toggle is off, so taps do not open nodes by themselves; expansion comes from the
     * expandNode calls made after data arrives.
     */
    private void showTree(TreeNode plantNode) {
        treeView = new AndroidTreeView(this, plantNode);
        treeView.setUseAutoToggle(false);
        treeView.setDefaultViewHolder(PlantTreeItemHolder.class);
        // Every node tap is routed to onNodeClick.
        treeView.setDefaultNodeClickListener((node, value) -> onNodeClick(node, value));
        View view = treeView.getView();
        binding.plantTreeLayout.addView(view);
    }

    private void onSearchClick(View v) {
        String key = binding.searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("搜索内容不能为空");
            return;
        }
        search(key);
        KeyboardUtils.hideSoftInput(binding.searchEt);
    }

    private void onClearClick(View v) {
        // 重置搜索状态
        binding.searchEt.setText("");
        // Undoes the expansion and selection that a search left before scrolling back.
        treeView.collapseAll();
        treeView.deselectAll();
        binding.searchClear.setVisibility(View.GONE);

        // 延迟滚动到开头
        new Handler().postDelayed(()->{
            scrollToTop();
        },500);
    }

    /**
     * Dispatches a tap by tree type, node level and holder type, and the first matching case
     * returns; the order matters because add nodes occur at several levels.
     */
    private void onNodeClick(TreeNode node, Object value) {
        // In treeType 2, taps on the rank being picked are ignored here.
        if (treeType == 2) {
            if (levelIndex() == node.getLevel()) {
                return;
            }
        }
        // In treeType 1, any add node ends the screen with the rank list for its position.
        if (treeType == 1) {
            if (node.getViewHolder() instanceof PlantTreeAddItemHolder) {
                finishWithSelection(node);
                return;
            }
        }

        // Level 5 rows are the ones whose ids go to getPlantsFromShu; their add node opens
        // publishing for a "genus" under the parent PlantTree.
        if (node.getLevel() == 5) {
            if (node.getViewHolder() instanceof PlantTreeAddItemHolder) {
                TreeNode gNode = node.getParent();
                if (gNode.getValue() instanceof PlantTree) {
                    PublishClassificationActivity.startForTree(this, ((PlantTree) gNode.getValue()).getName(), ((PlantTree) gNode.getValue()).getId(), "genus");
                }
                return;
            }
            if (!(value instanceof PlantTree)) return;

            // Returns the tapped name, then the names of its level 4, 3 and 2 ancestors, then
            // phylum and kingdom, e.g. six entries in the order genus, family, order, class,
            // phylum, kingdom in the levels list naming.
            if (treeType == 1) {
                ArrayList<String> res = new ArrayList<>();
                res.add(((PlantTree) value).getName());
                TreeNode gNode = node.getParent();
                res.add(parentName(node));
                TreeNode pNode = gNode.getParent();
                res.add(parentName(gNode));
                res.add(parentName(pNode));
                // pNode.getParent() is the level 2 row, whose PlantTree carries the phylum set in
                // loadPhylumTree; without that phylum only four names are returned.
                Object v = pNode.getParent().getValue();
                if (v instanceof PlantTree){
                    PlantTree plantTree = (PlantTree) v;
                    if (plantTree.getPhylumTree()!=null){
                        res.add(plantTree.getPhylumTree().getPhylumCn());
                        res.add(plantTree.getPhylumTree().getKingdomCn());
                    }
                }
                setResult(Activity.RESULT_OK, getIntent().putStringArrayListExtra(SELECTED_TREE_EXTRA, res));
                finish();
                return;
            }

            // 子节点为空
            if (!node.getSelectable() && (node.getChildren() == null || node.getChildCount() == 0))
                loadPlants(((PlantTree) value).getId(), node);
            return;
        }

        // Level 6 holds plant rows and an add node; the add node collects the lineage from its
        // level 5 parent upward and opens BaikeEditorActivityV2 with it.
        if (node.getLevel() == 6) {
            if (node.getViewHolder() instanceof PlantTreeAddItemHolder) {
                ArrayList<String> res = new ArrayList<>();
                TreeNode gNode = node.getParent();
                if (gNode.getValue() instanceof PlantTree) {
                    res.add(((PlantTree) gNode.getValue()).getName());
                    TreeNode pNode = gNode.getParent();
                    res.add(parentName(gNode));
                    TreeNode cNode = pNode.getParent();
                    res.add(parentName(pNode));
                    res.add(parentName(cNode));
                    TreeNode fNode = cNode.getParent();
                    Object v = fNode.getValue();
                    if (v instanceof PlantTree){
                        PlantTree plantTree = (PlantTree) v;
                        if (plantTree.getPhylumTree()!=null){
                            res.add(plantTree.getPhylumTree().getPhylumCn());
                            res.add(plantTree.getPhylumTree().getKingdomCn());
                        }
                    }
                    BaikeEditorActivityV2.startWithTreeList(this, res);
                }
                return;
            }

            // A level 6 row may hold a Plant from loadPlants or a PlantTree added by
            // populateChildren; either one supplies the name, and otherwise name stays null.
            String name = null;
            Object o = node.getValue();
            if (o instanceof Plant) {
                name = ((Plant) o).getName();
            }
            if (o instanceof PlantTree) {
                name = ((PlantTree) o).getName();
            }
            // treeType 3 returns the name; every other type opens the detail screen for it.
            if (treeType == 3) {
                setResult(Activity.RESULT_OK, getIntent().putExtra(SELECTED_PLANT_NAME_EXTRA, name));
                finish();
            } else {
                BaikeDetailActivity.start(this, name);
            }
            return;
        }

        // Phylum rows do nothing on tap.
        if (node.getViewHolder() instanceof PhylumTreeItemHolder) {
            return;
        }

        // An add node at any other level opens publishing for the rank named by its level under
        // its parent, which may be a PlantTree or a phylum, e.g. level 3 publishes an "order".
        if (node.getViewHolder() instanceof PlantTreeAddItemHolder){
            TreeNode fNode = node.getParent();
            if (fNode.getValue() instanceof PlantTree) {
                PublishClassificationActivity.startForTree(this, ((PlantTree) fNode.getValue()).getName(), ((PlantTree) fNode.getValue()).getId(), levels.get(node.getLevel()));
            }
            if (fNode.getValue() instanceof PhylumTree) {
                PublishClassificationActivity.startForTree(this, ((PhylumTree) fNode.getValue()).getPhylumCn(), ((PhylumTree) fNode.getValue()).getId(), levels.get(node.getLevel()));
            }
            return;
        }

        // Remaining taps are on PlantTree rows: an empty, unselectable row fetches its children
        // for the rank from levelName, e.g. a level 3 row requests "family".
        if (!node.getSelectable() && (node.getChildren() == null || node.getChildCount() == 0)) {
            PlantTree pTree = (PlantTree) value;
            loadWikiTree(levelName(node.getLevel()), pTree.getId(), node);
        }
    }

    /**
     * Appends the named children and an add node, then expands the parent; a null or empty payload
     * leaves the node unchanged and unexpanded.
     */
    private void loadWikiTree(String level, Long id, TreeNode parent) {
        Services.wikiService.getWikiTree2(level, id).enqueue(new ListenerCallback<Response<List<PlantTree>>>() {
            @Override
            public void onResponse(Response<List<PlantTree>> response) {
                List<PlantTree> plantTrees = response.getPayload();
                if (plantTrees != null && plantTrees.size() != 0) {
                    for (int j = 0; j < plantTrees.size(); j++) {
                        PlantTree plantTree = plantTrees.get(j);
                        if (TextUtils.isEmpty(plantTree.getName())) continue;
                        PlantTreeItemHolder itemHolder = new PlantTreeItemHolder(PlantTreeActivity3.this);
                        if (treeType==2){
                            itemHolder.setOnTreeItemClickListener(PlantTreeActivity3.this);
                            itemHolder.setNodeType(treeLevel);
                        }
                        TreeNode plantNode = new TreeNode(plantTree).setViewHolder(itemHolder);
                        parent.addChild(plantNode);
                    }
                    PlantTreeAddItemHolder itemHolder = new PlantTreeAddItemHolder(PlantTreeActivity3.this);
                    TreeNode plantNode = new TreeNode("").setViewHolder(itemHolder);
                    parent.addChild(plantNode);
                    treeView.expandNode(parent);
                }
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    /**
     * Relies on the tree view being a ScrollView; any other view type makes the cast throw
     * ClassCastException.
     */
    private void scrollToTop() {
        ((ScrollView) treeView.getView()).scrollTo(0, 0);
    }

    private void scrollToNode(TreeNode node) {
        // 获取节点在树视图中的位置
        int[] location = new int[2];
        // getLocationInWindow gives the row's y position in window pixels.
        node.getViewHolder().getOrCreateView().getLocationInWindow(location);

        // 滚动到节点位置
        ((ScrollView) treeView.getView()).scrollBy(0, location[1] - 600);
    }

    /**
     * Works like scrollToNode, but when the search marked no descendant (selectedNode is still the
     * start node) it first redraws that node's holder as expanded.
     */
    private void scrollToSelected(TreeNode selectedNode, TreeNode node) {
        int[] location = new int[2];

        if (selectedNode == node) {
            selectedNode.getViewHolder().onExpansionChanged(true);
        }
        // 获取选中节点在树视图中的位置
        selectedNode.getViewHolder().getOrCreateView().getLocationInWindow(location);

        // 滚动到选中节点位置
        ((ScrollView) treeView.getView()).scrollBy(0, location[1] - 600);
    }

    /**
     * Picker mode 1, which returns a rank list.
     */
    public static void startForResult(Activity activity, int code) {
        startForResultWithType(activity, 1, code);
    }

    public static void startForResultWithType(Activity activity, int type, int code) {
        Intent intent = new Intent(activity, PlantTreeActivity3.class);
        intent.putExtra(TREE_TYPE_EXTRA, type);
        activity.startActivityForResult(intent, code);
    }

    /**
     * For type 2 the level should be non-null, since onNodeClick switches on it.
     */
    public static void startForResultWithLevel(Activity activity,int type, String level ,int code) {
        Intent intent = new Intent(activity, PlantTreeActivity3.class);
        intent.putExtra(TREE_TYPE_EXTRA, type);
        intent.putExtra(TREE_LEVEL_EXTRA, level);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Browse only: with no type extra, treeType reads 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlantTreeActivity3.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlantTree3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing type extra gives 0, and a missing level gives null.
        treeType = getIntent().getIntExtra(TREE_TYPE_EXTRA,0);
        treeLevel = getIntent().getStringExtra(TREE_LEVEL_EXTRA);
        TreeNode root = TreeNode.createRoot();
        // The fetch is asynchronous, so the tree appears only when the response arrives.
        loadPhylumTree(root);
        setTitleText("物种分类树");
        setupListeners();
    }

    /**
     * Collapses and deselects the tree, asks for the phylum tree filtered by the key, and opens
     * the first match.
     */
    private void search(String key) {
        if (treeView == null) return;
        treeView.collapseAll();
        treeView.deselectAll();
        Services.wikiService.getPhylumTree(key).enqueue(new ListenerCallback<Response<List<HeadTree>>>() {
            @Override
            public void onResponse(Response<List<HeadTree>> response) {
                List<HeadTree> trees = response.getPayload();
                expandFirstMatch(trees);
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    /**
     * Walks the search path below parentNode one level at a time, builds missing rows, reuses
     * existing rows found by name, expands rows flagged isSelect, and finally scrolls to the
     * deepest flagged row.
     */
    private void populateChildren(TreeNode parentNode, List<PlantTree> children) {
        // With no children, the start node is only shown as expanded, the clear button appears,
        // and the view scrolls to the node.
        if (children == null || children.size() == 0) {
            binding.searchClear.setVisibility(View.VISIBLE);
            if (parentNode.getViewHolder() instanceof PlantTreeItemHolder) {
                ((PlantTreeItemHolder) (parentNode.getViewHolder())).onExpansionChanged(true);
            }
            // 延迟滚动到目标位置
            new Handler().postDelayed(() -> {
                scrollToNode(parentNode);
            }, 500);
            return;
        }
        List<PlantTree> trees = children;
        TreeNode node = parentNode;
        TreeNode selectedNode = node;
        while (true) {
            // 已有子节点
            List<TreeNode> childNodes = node.getChildren();
            TreeNode nextTreeNode = null;
            // An unfilled level gets rows for all returned items plus an add node, as a tap would
            // build; the walk continues through the last item in the list that has children.
            if (childNodes == null || node.getChildCount() == 0) {
                List<PlantTree> nextTrees = null;
                for (int i = 0; i < trees.size(); i++) {
                    PlantTree plantTree = trees.get(i);
                    PlantTreeItemHolder itemHolder = new PlantTreeItemHolder(PlantTreeActivity3.this);
                    if (treeType==2){
                        itemHolder.setOnTreeItemClickListener(PlantTreeActivity3.this);
                        itemHolder.setNodeType(treeLevel);
                    }
                    TreeNode plantNode = new TreeNode(plantTree);
                    plantNode.setViewHolder(itemHolder);
                    node.addChild(plantNode);
                    // Flagged rows are expanded, and the latest one becomes the scroll target.
                    if (plantTree.isSelect()){
                        plantNode.setExpanded(true);
                        plantNode.getViewHolder().onExpansionChanged(true);
                        selectedNode = plantNode;
                    }
                    if (plantTree.getChildren()!=null && plantTree.getChildren().size()!=0){
                        nextTrees = plantTree.getChildren();
                        nextTreeNode = plantNode;
                    }
                }
                PlantTreeAddItemHolder addItemHolder = new PlantTreeAddItemHolder(PlantTreeActivity3.this);
                TreeNode addNode = new TreeNode("");
                addNode.setViewHolder(addItemHolder);
                node.addChild(addNode);
                trees = nextTrees;
            }else {
                // A filled level only looks up existing rows by name and descends through the
                // first item that has children.
                List<PlantTree> nextTrees = null;
                for (PlantTree plantTree : trees){
                    if (plantTree.isSelect()){
                        selectedNode = treeView.findChild(node,plantTree.getName());
                        selectedNode.setExpanded(true);
                        selectedNode.getViewHolder().onExpansionChanged(true);
                    }
                    if (plantTree.getChildren()!=null && plantTree.getChildren().size()!=0){
                        nextTrees = plantTree.getChildren();
                        nextTreeNode = treeView.findChild(node,plantTree.getName());
                        break;
                    }
                }
                trees = nextTrees;
            }
            treeView.expandNode(node);
            // The walk stops when no item on this level has children.
            if (nextTreeNode == null){
                break;
            }
            node = nextTreeNode;
        }

        binding.searchClear.setVisibility(View.VISIBLE);

        // selectedNode is reassigned in the loop, so a final copy is needed for the delayed
        // lambda.
        final TreeNode targetNode = selectedNode;
        new Handler().postDelayed(() -> {
            scrollToSelected(targetNode, parentNode);
        }, 500);
    }

    /**
     * Builds the treeType 1 result for a tapped add node: four rank slots from the lowest rank
     * upward, with "未定义" filling the slots below the tap position, then phylum and kingdom, e.g.
     * at level 4 two placeholders and then the names of the level 3 and level 2 ancestors.
     */
    private void finishWithSelection(TreeNode node){
        ArrayList<String> res = new ArrayList<>();
        TreeNode pNode;
        // Each numbered case climbs to the level 2 ancestor, whose PlantTree holds the phylum; the
        // default case uses the direct parent, which for a level 2 add node is the phylum row.
        switch (node.getLevel()){
            case 3:{
                res.add("未定义");
                res.add("未定义");
                res.add("未定义");
                res.add(parentName(node));
                pNode = node.getParent();
                break;
            }
            case 4:{
                res.add("未定义");
                res.add("未定义");
                TreeNode gNode = node.getParent();
                res.add(parentName(node));
                res.add(parentName(gNode));
                pNode = gNode.getParent();
                break;
            }
            case 5:{
                res.add("未定义");
                TreeNode pNode01 = node.getParent();
                res.add(parentName(node));
                TreeNode cNode = pNode01.getParent();
                res.add(parentName(pNode01));
                res.add(parentName(cNode));
                pNode = cNode.getParent();
                break;
            }
            default:{
                res.add("未定义");
                res.add("未定义");
                res.add("未定义");
                res.add("未定义");
                pNode = node.getParent();
            }
        }
        Object v = pNode.getValue();
        if (v instanceof PlantTree){
            PlantTree plantTree = (PlantTree) v;
            if (plantTree.getPhylumTree()!=null){
                res.add(plantTree.getPhylumTree().getPhylumCn());
                res.add(plantTree.getPhylumTree().getKingdomCn());
            }
        }else if (v instanceof PhylumTree){
            PhylumTree phylumTree = (PhylumTree) v;
            res.add(phylumTree.getPhylumCn());
            res.add(phylumTree.getKingdomCn());
        }
        setResult(Activity.RESULT_OK, getIntent().putStringArrayListExtra(SELECTED_TREE_EXTRA, res));
        finish();
    }

    /**
     * Only the first item of the first returned phylum is followed; it is found by name in the
     * existing tree, and nothing happens if it is not there.
     */
    private void expandFirstMatch(List<HeadTree> trees) {
        if (trees == null || trees.size() == 0) return;
        List<PlantTree> firstMatch = trees.get(0).getItemInfos();
        if (firstMatch == null || firstMatch.size() == 0) return;
        PlantTree pTree = firstMatch.get(0);
        TreeNode pNode = treeView.findNode(pTree.getName());
        if (pNode != null) {
            TreeNode root = pNode.getParent();
            // Opens the row above the match so that the path below it is visible.
            treeView.expandNode(root);
            populateChildren(pNode, pTree.getChildren());
        }
    }

    @Override
    public void onTreeItemClick(long id, int level, String name) {
        setResult(RESULT_OK,getIntent()
                .putExtra(TREE_ID_EXTRA,id)
                .putExtra(TREE_NAME_EXTRA,name));
        finish();
    }

    private String emptyText(String text) {
        return "";
    }
}
