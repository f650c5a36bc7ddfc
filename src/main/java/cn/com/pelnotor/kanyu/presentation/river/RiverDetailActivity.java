/*
 * Shows one river's detail page. start() passes the river id as an extra, and onCreate reads it
 * and fires two asynchronous requests. One request returns the header detail (name, basin,
 * description, image). The other returns a species tree, which showTree turns into an
 * AndroidTreeView of phylum nodes with plant entries nested below them. A search asks for the tree
 * again with a query and does not rebuild the view. Instead it walks the existing view along the
 * result's first-child path, then expands and scrolls to the entry flagged as selected.
 * riverDetail stays null until the detail request succeeds, so the image, menu and share-link
 * actions do nothing before then.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityRiverDetailBinding;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PhylumTreeItemHolder;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeAddItemHolder;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeItemHolder;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;
import cn.com.pelnotor.kanyu.widget.treeview.view.AndroidTreeView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.appbar.AppBarLayout;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.HeadTree;
import zenvavik.bean.PhylumTree;
import zenvavik.bean.PictureBaike;
import zenvavik.bean.Plant;
import zenvavik.bean.PlantTree;
import zenvavik.bean.RiverDetail;
import zenvavik.bean.nest.Link;
import zenvavik.service.Services;

public class RiverDetailActivity extends AppCompatActivity
{
    /**
     * Intent extra key, read back in onCreate as a long; a missing extra gives 0.
     */
    public static final String RIVER_ID_EXTRA = "riverId";
    private ActivityRiverDetailBinding binding;

    /**
     * Sent with both requests and used as the target id of the shared link.
     */
    private long riverId;

    /**
     * Set only by bindRiverDetail. The null checks on it gate the image viewer and the menu, and
     * copyLink is reached only through the menu.
     */
    private RiverDetail riverDetail;

    /**
     * Created by showTree from the unfiltered tree. If that response is empty it stays null, and
     * selectSearchResult then returns without doing anything.
     */
    private AndroidTreeView treeView;

    /**
     * Attaches named plant entries under parent depth first, each with a PlantTreeItemHolder, by
     * recursing into each child's children. An entry with an empty name is skipped together with
     * its whole subtree.
     */
    private void addTreeNodes(List<PlantTree> children, TreeNode parent) {
        if (children == null || children.isEmpty()) {
            return;
        }
        PlantTree parentPlantTree = null;
        if (parent.getValue() instanceof PlantTree) {
            parentPlantTree = (PlantTree) parent.getValue();
        }
        for (int i = 0; i < children.size(); i++) {
            PlantTree plantTree = children.get(i);
            if (TextUtils.isEmpty(plantTree.getName())) {
                continue;
            }
            // One flag per depth: true while more siblings follow at that depth
            if (parentPlantTree == null) {
                // A parent that is not a PlantTree, such as a phylum node, starts a fresh
                // one-element list.
                List<Boolean> line = new ArrayList<>();
                line.add(i != children.size() - 1);
                plantTree.setIsLine(line);
            } else {
                // Copies the parent's flags into a new list rather than sharing it, so siblings
                // never see each other's last flag. Example: with parent flags [true], the third
                // of three children gets [true, false].
                List<Boolean> line = new ArrayList<>();
                line.addAll(parentPlantTree.getIsLine());
                line.add(i != children.size() - 1);
                plantTree.setIsLine(line);
            }
            PlantTreeItemHolder childHolder = new PlantTreeItemHolder(this);
            TreeNode childNode = new TreeNode(plantTree);
            childNode.setViewHolder(childHolder);
            parent.addChild(childNode);
            addTreeNodes(plantTree.getChildren(), childNode);
        }
    }

    /**
     * Returns null before the detail has loaded, otherwise LINKS then REPOST. showMenu checks
     * riverDetail first, so the null never reaches the menu.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems() {
        if (riverDetail == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> items = new ArrayList<>();
        items.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        items.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        return items;
    }

    /**
     * A response with a null payload is ignored. Errors go to the shared network error handler.
     */
    private void loadRiverDetail() {
        Services.wikiService.getRiverDetail(riverId)
                .enqueue(new ListenerCallback<Response<RiverDetail>>() {
                    @Override
                    public void onResponse(Response<RiverDetail> response) {
                        RiverDetail detail = response.getPayload();
                        if (detail != null) {
                            bindRiverDetail(detail);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * A null or empty searchData marks the initial full load, which builds the view. Any other
     * value is a search, whose result only expands nodes in the view that is already built.
     */
    private void loadRiverTree(String searchData) {
        Services.wikiService.getRiverDetailTree(riverId, searchData)
                .enqueue(new ListenerCallback<Response<List<HeadTree>>>() {
                    @Override
                    public void onResponse(Response<List<HeadTree>> response) {
                        List<HeadTree> tree = response.getPayload();
                        if (TextUtils.isEmpty(searchData)) {
                            showTree(tree);
                        } else {
                            selectSearchResult(tree);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    private void bindListeners() {
        binding.toolbarBlack.setOnClickListener(this::onBackClick);
        binding.appBar
                .addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Offset 0 means the bar is fully expanded, so the title is hidden. It is
                        // shown once the bar has scrolled its whole range. Offsets in between
                        // leave the title as it was.
                        if (verticalOffset == 0) {
                            binding.toolbarTitle.setVisibility(View.INVISIBLE);
                        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
                            binding.toolbarTitle.setVisibility(View.VISIBLE);
                        }
                    }
                });
        binding.switchLayout.setOnClickListener(this::onToggleClick);
        binding.descriptionLayout.reset();
        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.image.setOnClickListener(this::onImageClick);
        binding.riverMenu.setOnClickListener(this::onMoreClick);
    }

    /**
     * Index 0 is the summary header, not a phylum. Each entry from index 1 on becomes one phylum
     * node under a fresh root.
     */
    private void showTree(List<HeadTree> tree) {
        if (tree == null || tree.isEmpty()) {
            return;
        }
        HeadTree treeHead = tree.get(0);
        bindTreeHeader(treeHead);
        TreeNode node = TreeNode.createRoot();
        for (int i = 1; i < tree.size(); i++) {
            HeadTree headTree = tree.get(i);
            List<PlantTree> list = headTree.getItemInfos();
            if (list == null || list.isEmpty()) {
                continue;
            }
            // Only the first item of each entry is used. Its getName and getNameLt values are
            // copied onto the PhylumTree head for the phylum row, and its children go beneath that
            // node.
            PlantTree plantTree = list.get(0);
            PhylumTree phylumTree = headTree.getHeadInfo();
            phylumTree.setPhylumCn(plantTree.getName());
            phylumTree.setPhylumLt(plantTree.getNameLt());
            PhylumTreeItemHolder phylumTreeItemHolder = new PhylumTreeItemHolder(this);
            TreeNode phylumNode = new TreeNode(phylumTree).setViewHolder(phylumTreeItemHolder);
            node.addChild(phylumNode);
            addTreeNodes(plantTree.getChildren(), phylumNode);
        }
        treeView = new AndroidTreeView(this, node);
        treeView.setUseAutoToggle(false);
        treeView.setDefaultViewHolder(PlantTreeItemHolder.class);
        // Node clicks are routed to onTreeNodeClick.
        treeView.setDefaultNodeClickListener((node1, object) -> onTreeNodeClick(node1, object));
        binding.treeLayout.addView(treeView.getView());
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onToggleClick(View view) {
        // The label and icon are set for the state after the toggle, before toggle() runs, so a
        // collapsed layout gets the collapse label and the up arrow.
        if (binding.descriptionLayout.isCollapsed()) {
            binding.switchText.setText("收起");
            binding.switchIcon.setImageResource(R.mipmap.sanjiaoshang);
        } else {
            binding.switchText.setText("展开");
            binding.switchIcon.setImageResource(R.mipmap.sanjiaoxia);
        }
        binding.descriptionLayout.toggle();
    }

    private void onSearchClick(View view) {
        // Input is trimmed, so whitespace alone counts as empty and shows a toast instead of
        // searching.
        String content = binding.searchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUtils.show("搜索内容不能为空");
        } else {
            loadRiverTree(content);
            KeyboardUtils.hideSoftInput(binding.searchContent);
        }
    }

    /**
     * Opens the large image URL in the photo viewer with picture recognition turned off.
     */
    private void onImageClick(View view) {
        if (riverDetail == null || riverDetail.getImage() == null) {
            return;
        }
        PictureBaike image = riverDetail.getImage();
        PictureBean bean = new PictureBean();
        bean.setDefaultPath(image.getLargeUrl());
        bean.setHandleType(PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
        ShowPhotoVideoActivity.start26(this, bean);
    }

    private void onMoreClick(View view) {
        showMenu();
    }

    /**
     * Only nodes at level 6 open an encyclopedia page. The name comes from a Plant or PlantTree
     * value and stays null for any other value type. Add-item rows are excluded, and nodes at
     * other levels do nothing.
     */
    private void onTreeNodeClick(TreeNode node, Object object) {
        if (node.getLevel() == 6) {
            if (!(node.getViewHolder() instanceof PlantTreeAddItemHolder)) {
                String name = null;
                Object o = node.getValue();
                if (o instanceof Plant) {
                    name = ((Plant) o).getName();
                }
                if (o instanceof PlantTree) {
                    name = ((PlantTree) o).getName();
                }
                BaikeDetailActivity.start(this, name);
            }
        } else if (node.getViewHolder() instanceof PhylumTreeItemHolder) {
            return;
        } else if (node.getViewHolder() instanceof PlantTreeAddItemHolder) {
            return;
        }
    }

    /**
     * Both items copy the link. LINKS also shows a toast. REPOST opens the publish screen only
     * after the link is on the clipboard and stored on the application.
     */
    private void onMenuItemSelected(BottomMenu.BOTTOM_MENU_ITEM item ) {
        if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
            ToastUtils.show("已复制");
            copyLink();
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
            copyLink();
            PublishActivityV2.launchDiaryFromLink(this);
        }
    }

    /**
     * Scrolls by the node's window y position minus 300 pixels, leaving the node about 300 px
     * below the window top. Example: a node at y = 1200 scrolls the view down by 900.
     */
    private void scrollToNode(TreeNode node) {
        int[] location = new int[2];
        node.getViewHolder()
                .getOrCreateView()
                .getLocationInWindow(location);
        binding.nestedScrollView.scrollBy(0, location[1] - 300);
    }

    public static void start(Context context, Long id) {
        Intent intent = new Intent(context, RiverDetailActivity.class);
        intent.putExtra(RIVER_ID_EXTRA, id);
        context.startActivity(intent);
    }

    private void showMenu() {
        if (riverDetail == null) {
            return;
        }
        BottomMenu menu = DialogUtils.createBottomMenu(this, buildMenuItems());
        menu.setOnSettingItemClickListener(this::onMenuItemSelected);
        menu.show();
    }

    /**
     * Expects the search result to have the same shape as the full tree, with the path to the
     * match under index 1. The first child's name is looked up in the existing view, its parent is
     * expanded, and expandToSelected follows the rest of the path.
     */
    private void selectSearchResult(List<HeadTree> tree) {
        if (treeView == null || tree == null || tree.size() <= 1) {
            return;
        }
        HeadTree phylumTree = tree.get(1);
        List<PlantTree> rootNodes = phylumTree.getItemInfos();
        if (rootNodes == null || rootNodes.isEmpty()) {
            return;
        }
        PlantTree rootPlantTree = rootNodes.get(0);
        if (rootPlantTree.getChildren() == null || rootPlantTree.getChildren().isEmpty()) {
            return;
        }
        PlantTree plantTree = rootPlantTree.getChildren().get(0);
        TreeNode treeNode = treeView.findNode(plantTree.getName());
        if (treeNode != null) {
            TreeNode parent = treeNode.getParent();
            treeView.expandNode(parent);
            expandToSelected(treeNode.getParent(), rootPlantTree.getChildren());
        }
    }

    /**
     * Storing detail enables the image, menu and link actions. The description block is hidden
     * when there is no text.
     */
    private void bindRiverDetail(RiverDetail detail) {
        if (detail == null) {
            return;
        }
        this.riverDetail = detail;
        binding.nameText.setText(detail.getWatershed());
        binding.basin.setText(detail.getBasin());
        binding.detailText.setText(detail.getDescription());
        if (TextUtils.isEmpty(detail.getDescription())) {
            binding.descriptionRootLayout.setVisibility(View.GONE);
        }
        if (detail.getImage() != null) {
            NbzGlide.with(this)
                    .load(detail.getImage().getLargeUrl())
                    .into(binding.image);
        }
    }

    /**
     * The title is the watershed name with newlines removed. A name longer than 11 characters is
     * cut to 11 plus "...", so a 14-character name keeps its first 11. The link text goes to the
     * clipboard, and the Link object is stored on the application.
     */
    private void copyLink() {
        String title = riverDetail.getWatershed()
                .replace("\n", "");
        if (title.length() > 11) {
            title = title.substring(0, 11) + "...";
        }
        Link link = new Link(riverId, 16, "流域水系||系统管理员||" + title);
        link.setTargetAuthor("系统管理员");
        PictureBaike picture = riverDetail.getImage();
        if (picture != null) {
            link.setTargetPicture(picture.getSmallUrl());
        }
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance()
                .setLink(link);
    }

    /**
     * Takes only the first child at each level, finds its node under parent by name and expands
     * it. It recurses until it reaches an entry flagged as selected. The scroll is posted 500 ms
     * later because newly expanded views have no window position until they are laid out.
     */
    private void expandToSelected(TreeNode parent, List<PlantTree> children) {
        if (children == null || children.isEmpty()) {
            return;
        }
        PlantTree plantTree = children.get(0);
        TreeNode child = treeView.findChild(parent, plantTree.getName());
        treeView.expandNode(child);
        if (plantTree.isSelect()) {
            child.setExpanded(true);
            child.getViewHolder()
                    .onExpansionChanged(true);
            new Handler().postDelayed(() -> scrollToNode(child), 500);
        } else {
            expandToSelected(child, plantTree.getChildren());
        }
    }

    /**
     * Fills the header with the six counts in the order phylum, class, order, family, genus,
     * species.
     */
    private void bindTreeHeader(HeadTree plantTree) {
        PhylumTree node = plantTree.getHeadInfo();
        binding.riverTreeTitle.setText(String.format("%d门 %d纲 %d目 %d科 %d属 %d种",
                node.getPhylumNum(), node.getClassNum(), node.getOrderNum(),
                node.getFamilyNum(), node.getGenusNum(), node.getSpeciesNum()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRiverDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        setSupportActionBar(binding.toolbar);
        // Both requests are sent before the listeners are bound. Their callbacks arrive later, on
        // the main thread.
        riverId = getIntent().getLongExtra(RIVER_ID_EXTRA, 0L);
        loadRiverDetail();
        loadRiverTree(null);
        bindListeners();
    }
}
