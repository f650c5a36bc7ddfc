/*
 * Shows one level of a plant taxonomy tree: it loads the node's detail from the wiki service,
 * fills the header, description blocks, editor grid, breadcrumb and child list, and links out to
 * comparing, adding, editing, sharing and voting. onCreate reads level, parent id and detail type
 * from the launching Intent and calls loadDetail. bindDetail then stores the response in the
 * shared detail field and builds the adapter that most click handlers use. Handlers that run
 * before that response arrives see detail or adapter as null and return without acting. Species
 * selection for comparison is kept in step between the adapter items and BottomSelectView, matched
 * by Chinese name.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ClassificationDetailLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.baikeedit.PlantCompareActivity;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeEditorActivityV2;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.ThumbsListActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.BottomSelectView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zenvavik.bean.CanEditor;
import zenvavik.bean.PictureBaike;
import zenvavik.bean.PlantPhoto;
import zenvavik.bean.WikiClassification;
import zenvavik.bean.WikiDetail;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class ClassificationDetailActivity extends AppCompatActivity implements BottomSelectView.BottomSelectListener {

    /**
     * Bottom bar that collects selected species names; created in onCreate before any data loads,
     * because the adapter's select listener feeds it.
     */
    private BottomSelectView bottomSelectView;
    /**
     * Last payload bound by bindDetail; null until the first successful load, which is why share,
     * vote, comment, add and picture handlers test it first.
     */
    private WikiDetail detail;
    /**
     * Built only when the detail has child items, so it stays null for an empty level and
     * onCompareClicked and onCountChanged do nothing then.
     */
    private ClassificationAdapter adapter;

    /**
     * Id of the node being shown, sent to the detail requests and reused as the share id and link
     * target; 0 when the Intent carried no id.
     */
    private Long parentId;

    /**
     * Selects the request in loadDetail: 0 for the tree detail, 1 for the species classification
     * detail, any other value for the edit detail. loadDetail may change it to 2 after a failed
     * request.
     */
    private int detailType;
    /**
     * Rank of this node as one of the strings in levelNames; "genus" switches on species
     * comparison and the add-species path.
     */
    private String level;
    private ClassificationDetailLayoutBinding binding;

    /**
     * Each breadcrumb label opens a new detail screen for that ancestor or descendant, always with
     * type 0.
     */
    private void onLevelClick(List<WikiDetail.LevelInfo> levels, View view, int position) {
        WikiDetail.LevelInfo levelInfo = levels.get(position);
        ClassificationDetailActivity.start(this, levelInfo.getLevel(), levelInfo.getId());
    }

    /**
     * Keeps the bottom bar in step with a tapped item, adding or removing it by Chinese name, so
     * two items sharing a name cannot be told apart.
     */
    private void onClassificationToggled(WikiClassification classification) {
        if (classification.isSelected()) {
            bottomSelectView.addSelection(classification.getNameCn());
        } else {
            bottomSelectView.removeSelection(classification.getNameCn());
        }
    }

    /**
     * Ranks ordered from root to leaf; nextLevelName reads the entry after the current one, e.g.
     * "family" gives "genus".
     */
    private List<String> levelNames = Arrays.asList(
            "kingdom",
            "phylum",
            "class",
            "order",
            "family",
            "genus");


    /**
     * Reads the collapsed state before toggling, so the label and arrow show the action the next
     * tap will take: a collapsed block expands and gets the collapse label.
     */
    private void toggleDescription(View view) {
       if(binding.detailDescriptionLayout.isCollapsed()){
            binding.detailSwitchTv.setText("收起");
            binding.detailSwitchIv.setImageResource(R.mipmap.sanjiaoshang);
        }else{
            binding.detailSwitchTv.setText("展开");
            binding.detailSwitchIv.setImageResource(R.mipmap.sanjiaoxia);
        }
        binding.detailDescriptionLayout.toggle();
    }


    /**
     * Default entry point; type 0 makes loadDetail request the tree detail by level and id.
     */
    public static void start(Context context, String level, Long parentId) {
        // start activity with type 0
        startWithType(context, level, parentId, 0);
    }

    public static void startWithType(Context context, String level, Long parentId, int type) {
        Intent starter = new Intent(context, ClassificationDetailActivity.class);
        starter.putExtra(DETAIL_LEVEL_KEY, level);
        starter.putExtra(DETAIL_PARENT_ID_KEY, parentId);
        starter.putExtra(DETAIL_TYPE_KEY, type);
        context.startActivity(starter);
    }


    /**
     * Same extras as startWithType, plus FLAG_ACTIVITY_NEW_TASK, which Android requires when the
     * context is not an Activity.
     */
    public static void startInNewTask(Context context, String level, Long parentId, int type) {
        Intent starter = new Intent(context, ClassificationDetailActivity.class);
        starter.putExtra(DETAIL_LEVEL_KEY, level);
        starter.putExtra(DETAIL_PARENT_ID_KEY, parentId);
        starter.putExtra(DETAIL_TYPE_KEY, type);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    private static final String DETAIL_LEVEL_KEY = "detail_level";
    private static final String DETAIL_PARENT_ID_KEY = "detail_parent_id";
    private static final String DETAIL_TYPE_KEY = "detail_type";


    /**
     * The static share fields on SaveShareUtil are set before the menu opens so the share flow can
     * read them; with no detail loaded nothing is shown.
     */
    private void showShareMenu() {
        if (detail == null) {
            return;
        }
        SaveShareUtil.shareType = 111;
        SaveShareUtil.shareId = parentId;
        BottomMenu bottomMenu = DialogUtils.createBottomMenu(this, buildMenuItems());
        bottomMenu.setShareInfo(new ShareInfo(detail, level, parentId));
        bottomMenu.setOnSettingItemClickListener(this::onMenuItemSelected);
        bottomMenu.show();
    }

    /**
     * REPOST calls copyShareLink before launching the publish screen, so the link is on the
     * clipboard and stored in MainApplication before that screen opens.
     */
    private void onMenuItemSelected(BottomMenu.BOTTOM_MENU_ITEM item) {
        if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
            ToastUtils.show("已复制");
            copyShareLink();
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
            copyShareLink();
            PublishActivityV2.launchDiaryFromLink(this);
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.EDITOR) {
            openEditor();
        }
    }


    /**
     * Called from loadDetail's success callback. It fills the view from the payload and rebuilds
     * the breadcrumb, child list and adapter, so a repeat call replaces the earlier state.
     */
    private void bindDetail(WikiDetail detail) {
        this.detail = detail;
        binding.toolbarTitle.setText(detail.getNameCn());
        binding.detailName.setText(detail.getNameCn());
        binding.detailLtname.setText(detail.getNameLt());
        binding.classificationCompare.setVisibility(level.equals("genus") ? View.VISIBLE : View.GONE);


        bindVoteInfo();

        bindDescriptions();

        bindEditors();
        List<WikiDetail.LevelInfo> levelInfoList = new ArrayList<>();
        // Builds the breadcrumb by walking down from the root through the first child at each
        // step. The root is skipped when its name is null or the literal "null", and the walk
        // stops at the first such child. Example: kingdom→phylum→class with valid names gives
        // three labels.
        WikiDetail.LevelInfo levelInfo = detail.getLevelInfo();
        if (levelInfo != null) {
            if (levelInfo.getNameCn() != null && !levelInfo.getNameCn().equals("null")) {
                levelInfoList.add(levelInfo);
            }
            while (findChildLevel(levelInfo) != null) {
                levelInfo = findChildLevel(levelInfo);
                levelInfoList.add(levelInfo);
            }
        }
        // Old labels are removed before the new list is set so a rebind does not stack
        // breadcrumbs.
        binding.detailTreeLabel.removeAllViews();
        binding.detailTreeLabel.setLabels(levelInfoList);
        binding.detailTreeLabel.setOnItemClickListener((view, position) -> {
            onLevelClick(levelInfoList, view, position);
        });
        if (detail.getItemInfos() != null && detail.getItemInfos().size() > 0) {
            // Only a genus gets the selectable adapter and an ancestor prefix. With four or more
            // breadcrumb entries, e.g. [A,B,C,D], the prefix is "C  D", the last two joined by two
            // spaces; with three or fewer it stays empty.
            if (level.equals("genus")) {
                String parent = "";
                if (levelInfoList.size() > 2) {
                    String grand = levelInfoList.get(levelInfoList.size() - 2).getNameCn();
                    String parentName = levelInfoList.get(levelInfoList.size() - 1).getNameCn();
                    parent = grand + "  " + parentName;
                }
                adapter = new ClassificationAdapter(detail.getItemInfos(), this, true, parent, null);
                adapter.setSelectListener(this::onClassificationToggled);
            } else {
                adapter = new ClassificationAdapter(detail.getItemInfos(), this, null);
            }
            binding.detailRv.setAdapter(adapter);
            binding.detailRv.setLayoutManager(new LinearLayoutManager(this));
            // Count line uses the item total and the child rank's label from levelSuffix, e.g.
            // five items under a family give "（5个属）".
            binding.classificationCount.setText(String.format("（%d个%s）", detail.getItemInfos().size(), levelSuffix(this.detail.getLevel())));
        } else {
            binding.classificationCount.setText(String.format("（0个%s）", levelSuffix(this.detail.getLevel())));
        }
        binding.detailSwitch.setOnClickListener(this::toggleDescription);
        // The description block is reset after new text is bound, so it starts in its default
        // state again.
        binding.detailDescriptionLayout.reset();

        PlantPhoto pictureInfo = detail.getPictureInfo();
        if (pictureInfo != null) {
            NbzGlide.with(this).load(pictureInfo.getOriginal_path())
                    .into(binding.ivImage);
        }

        if (level.equals("genus")) {
            binding.classificationAdd.setText("新增物种");
        } else {
            binding.classificationAdd.setText("添加分类");
        }
        binding.serialNumber.setText(detail.getSerialNumber() + "");
        List<PictureBaike> modelImageList = detail.getModelImageList();
        if (modelImageList != null && !modelImageList.isEmpty()) {
            List<PictureInfo> pictureInfoList = PictureBeanUtil.baikeToPictureInfos(modelImageList);
            binding.classificationModeImage.setImagesCapacity(pictureInfoList.size());
            binding.classificationModeImage.setImageInfo(pictureInfoList);
        }
        // Only for non-tree details, the add row is hidden for status 0 or 2, the codes
        // getStatusLabel marks as pending and rejected, and shown for any other status.
        if (detailType != 0) {
            if (this.detail.getStatus() == 0 || detail.getStatus() == 2) {
                binding.classificationAddLayout.setVisibility(View.GONE);
            } else {
                binding.classificationAddLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Names longer than 11 characters are cut to 11 plus "...", e.g. 15 characters become the
     * first 11 and "...". Line breaks are removed first so they are not counted. The link goes
     * both to the clipboard and into MainApplication.
     */
    private void copyShareLink() {
        String title = detail.getNameCn().replace("\n", "");
        if (title.length() > 11) {
            title = title.substring(0, 11) + "...";
        }
        Link link = new Link(parentId, 91, "分类检索||系统管理员||" + title);
        link.setExtra(level);
        link.setTargetAuthor("系统管理员");
        PlantPhoto picture = detail.getPictureInfo();
        if (picture != null) {
            link.setTargetPicture(picture.getThumbnail_path());
        }
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
    }

    /**
     * The like button is reset to unvoted before the vote is read, so a detail without a vote
     * shows the view count and an unvoted button, and the vote and comment counts are left as they
     * are.
     */
    private void bindVoteInfo() {
        if (detail != null) {
            binding.likeButton.setVote(false);
            binding.classSeeCount.setText(NumFormatUtils.formatLong(detail.getViewCount()));
            if(detail.getVote()==null){
                return;
            }
            Vote vote = detail.getVote();
            binding.likeButton.setVote(vote.isVoted());
            binding.classVoteCount.setSelected(vote.isVoted());
            binding.classVoteCount.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));
            binding.classCommentCount.setText(NumFormatUtils.formatLong(vote.getTotalCommentsNum()));
        }
    }

    /**
     * Each non-empty field is shown with a prefix label that is made bold and 1.1 times larger; an
     * empty field hides its view. Span ends match the prefix lengths: "别名：" is 3 characters,
     * "分类变动信息：" 7, "主要特征：" 5 and "下级分类物种：" 7.
     */
    private void bindDescriptions() {
        if (detail != null) {
            String aliasCn = detail.getAliasCn();
            if (!TextUtils.isEmpty(aliasCn)) {
                SpannableStringBuilder aliasSpan = new SpannableStringBuilder("别名：" + aliasCn);
                aliasSpan.setSpan(new StyleSpan(Typeface.BOLD),
                        0,
                        3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                aliasSpan.setSpan(new RelativeSizeSpan(1.1f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.detailAlias.setText(aliasSpan);
                // Clearing the movement method leaves the text with no link or scroll handling.
                binding.detailAlias.setMovementMethod(null);
            } else {
                binding.detailAlias.setVisibility(View.GONE);
            }
            String modifyMsg = detail.getModifyMsg();
            if (!TextUtils.isEmpty(modifyMsg)) {
                SpannableString feature = new SpannableString("分类变动信息：" + modifyMsg);
                feature.setSpan(new StyleSpan(Typeface.BOLD),
                        0,
                        7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                feature.setSpan(new RelativeSizeSpan(1.1f),
                        0,
                        7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.detailModify.setText(feature);
                binding.detailModify.setMovementMethod(null);
            } else {
                binding.detailModify.setVisibility(View.GONE);
            }

            String description = detail.getDescription();
            if (!TextUtils.isEmpty(description)) {
                SpannableString feature = new SpannableString("主要特征：" + description);
                feature.setSpan(new StyleSpan(Typeface.BOLD),
                        0,
                        5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                feature.setSpan(new RelativeSizeSpan(1.1f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.detailDescription.setText(feature);
                binding.detailDescription.setMovementMethod(null);
            } else {
                binding.detailDescription.setVisibility(View.GONE);
            }

            String subClassificationMsg = detail.getSubClassificationMsg();
            if (!TextUtils.isEmpty(subClassificationMsg)) {
                SpannableString feature = new SpannableString("下级分类物种：" + subClassificationMsg);
                feature.setSpan(new StyleSpan(Typeface.BOLD),
                        0,
                        7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                feature.setSpan(new RelativeSizeSpan(1.1f), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.detailSubClassification.setText(feature);
                binding.detailSubClassification.setMovementMethod(null);
            } else {
                binding.detailSubClassification.setVisibility(View.GONE);
            }
        }
    }


    private void startCompare() {
        // The warning says two species are required, so isFull means exactly two are selected.
        // Either branch leaves select mode, clears each item's selected flag and resets the button
        // label. Only the full branch passes the first two selections to the comparison.
        if (!bottomSelectView.isFull()) {
            ToastUtils.showWarning("必须选择两个物种进行比较");
            bottomSelectView.clearSelections();
            for (WikiClassification classification: adapter.getClassifications()){
                classification.setSelected(false);
            }
            adapter.toggleSelectMode();
            binding.classificationCompare.setText("比较");
        } else {
            List<String> selections= bottomSelectView.getSelections();
            bottomSelectView.clearSelections();
            for (WikiClassification classification: adapter.getClassifications()){
                classification.setSelected(false);
            }
            adapter.toggleSelectMode();
            binding.classificationCompare.setText("比较");
            PlantCompareActivity.start(this, selections.get(0),selections.get(1));
        }
    }

    /**
     * Always gives the same three items once detail is set; the null return for a missing detail
     * is not reached from showShareMenu, which checks detail first.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems() {
        if (detail == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> menuItems = new ArrayList<>();

        menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.EDITOR);

        return menuItems;
    }


    /**
     * Maps a rank to the label of the rank below it, which names what the count line counts; an
     * unknown rank gives an empty suffix.
     */
    private String levelSuffix(String t) {
        switch (t) {
            case "genus":
                return "种";
            case "family":
                return "属";
            case "order":
                return "科";
            case "class":
                return "目";
            case "phylum":
                return "纲";
            case "kingdom":
                return "门";
            default:
                return "";
        }
    }

    /**
     * Returns the first child only when its name is neither null nor the literal "null", and null
     * otherwise, which ends the walk in bindDetail.
     */
    private WikiDetail.LevelInfo findChildLevel(WikiDetail.LevelInfo levelInfo) {
        WikiDetail.LevelInfo child = null;
        if (levelInfo.getChildren() != null && levelInfo.getChildren().size() > 0) {
            child = levelInfo.getChildren().get(0);
            if (child.getNameCn() == null || child.getNameCn().equals("null")) {
                child = null;
            }
        }
        return child;
    }

    /**
     * Called only for non-genus levels from onAddClicked; a level missing from the list gives
     * index -1 + 1, the first entry.
     */
    private String nextLevelName() {
        return levelNames.get(levelNames.indexOf(level) + 1);
    }


    /**
     * Asks the server whether this node may be modified and opens the classification editor with
     * the loaded detail only when the reply allows it; otherwise the server's reason is shown.
     */
    private void openEditor() {
        if (detail != null) {
            Services.wikiService.getClassificationCanEdit(detail.getLevel(), detail.getNameCn(), "modify")
                    .enqueue(new ListenerCallback<Response<CanEditor>>() {
                        @Override
                        public void onResponse(Response<CanEditor> wrappedResponse) {
                            if (wrappedResponse.getPayload().isEditable()) {
                                PublishClassificationActivity.startWithDetail(ClassificationDetailActivity.this, detail);
                            } else {
                                ToastUtils.show(wrappedResponse.getPayload().getReason());
                            }
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {
                            NetWorkErrorUtils.handleError(error);
                        }
                    });

        }
    }

    /**
     * Collects Chinese names from this node down through first children only, with no check for
     * null names.
     */
    private void collectLevelNames(WikiDetail.LevelInfo levelInfo, List<String> list) {
        list.add(levelInfo.getNameCn());
        if (levelInfo.getChildren() != null && !levelInfo.getChildren().isEmpty()) {
            collectLevelNames(levelInfo.getChildren().get(0), list);
        }
    }


    /**
     * Maps review status to a suffix: 1 gets none, 2 the rejected label, and 0 or any other value
     * the pending label.
     */
    private String getStatusLabel() {
        int status = detail.getStatus();
        String label;
        switch (status) {
            case 0:
                label = "(待审核)";
                break;
            case 1:
                label = "";
                break;
            case 2:
                label = "(未通过)";
                break;
            default:
                label = "(待审核)";
        }
        return label;
    }


    /**
     * The request is chosen by detailType. On failure, a type other than 2 is set to 2 and
     * reloaded once through the edit endpoint. If that also fails nothing more happens, so the
     * screen stays unbound. Example: type 0 fails, type becomes 2, the edit request runs, and a
     * second failure stops there.
     */
    private void loadDetail() {
        (detailType == 0 ? Services.wikiService.getTreeDetail(level, parentId)
                : detailType == 1 ? Services.wikiService.getSpeciesClassifyDetail(parentId)
                : Services.wikiService.getEditSpeciesClassifyDetail(parentId))
                .enqueue(new ListenerCallback<Response<WikiDetail>>() {
            @Override
            public void onResponse(Response<WikiDetail> wrappedResponse) {
                bindDetail(wrappedResponse.getPayload());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (detailType != 2) {
                    // Setting type 2 here also affects bindDetail later, since any non-zero type
                    // applies the status check to the add row.
                    detailType = 2;
                    loadDetail();
                }

            }
        });
    }

    /**
     * Editors are laid out in a three-column grid.
     */
    private void bindEditors() {
        if (detail != null) {
            EditUserAdapter editUserAdapter = new EditUserAdapter(detail.getEditors());
            binding.editUserRv.setAdapter(editUserAdapter);
            binding.editUserRv.setLayoutManager(new GridLayoutManager(this, 3));
        }
    }


    /**
     * The bottom bar is hidden when nothing is selected. The adapter is told to allow unlimited
     * selection only while fewer than two items are picked, so from two selections on it gets
     * false.
     */
    @Override
    public void onCountChanged(int size) {
        if (adapter != null) {
            if (size == 0) {
                binding.bottomSelect.getRoot().setVisibility(View.GONE);
            } else {
                binding.bottomSelect.getRoot().setVisibility(View.VISIBLE);
            }
            adapter.setUnlimitedSelect(size < 2);
        }
    }

    @Override
    public void onItemCancelled(String item, boolean isClear) {
        if (isClear) {
            binding.bottomSelect.getRoot().setVisibility(View.GONE);
        } else {
            binding.bottomSelect.getRoot().setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            List<WikiClassification> classifications = adapter.getClassifications();
            for (WikiClassification classification : classifications) {
                if (classification.getNameCn().equals(item)) {
                    classification.setSelected(false);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The Intent extras are read before loadDetail because the request depends on level, parentId
     * and detailType. bottomSelectView exists before any adapter can report a selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClassificationDetailLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        setSupportActionBar(binding.toolbar);
        level = getIntent().getStringExtra(DETAIL_LEVEL_KEY);
        parentId = getIntent().getLongExtra(DETAIL_PARENT_ID_KEY, 0);
        detailType = getIntent().getIntExtra(DETAIL_TYPE_KEY, 0);
        bottomSelectView = new BottomSelectView(binding.bottomSelect, this);
        loadDetail();
        bindListeners();
    }

    private void bindListeners() {
        binding.toolbarBlack.setOnClickListener(this::onBackClicked);
        // Toolbar title is hidden when the app bar is fully expanded (offset 0) and shown once it
        // is fully collapsed; offsets in between leave it as it was.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    binding.toolbarTitle.setVisibility(View.INVISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    binding.toolbarTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.shareImage.setOnClickListener(this::onShareClicked);
        // Vote, comment and compare taps are debounced so a quick double tap does not fire twice.
        ClickUtils.applySingleDebouncing(binding.classVoteCountContainer, this::onVoteClicked);
        ClickUtils.applySingleDebouncing(binding.classCommentCountContainer, this::onCommentClicked);
        ClickUtils.applySingleDebouncing(binding.classificationCompare, this::onCompareClicked);
        binding.classificationAddLayout.setOnClickListener(this::onAddClicked);
        binding.modifyBt.setOnClickListener(this::onEditClicked);
        binding.ivImage.setOnClickListener(this::showPictureDetail);
        binding.classificationModeImage.setPhotoClickListener(this::showModelImages);
    }

    private void onBackClicked(View view) {
        finish();
    }


    private void onShareClicked(View view) {
        showShareMenu();
    }

    private void onVoteClicked(View view) {
        vote();
    }

    private void onCommentClicked(View view) {
        if (detail != null) {
            ClassificationCommentActivity.start(this, detail.getNameCn());
        }
    }

    /**
     * The first tap switches the list into select mode and relabels the button; the second tap
     * runs startCompare, which leaves select mode again.
     */
    private void onCompareClicked(View view) {
        if(adapter!=null){
            if(adapter.isSelectMode()){
                startCompare();
            }else {
                adapter.toggleSelectMode();
                binding.classificationCompare.setText("确定");
            }
        }
    }

    /**
     * For a genus, the names from root down plus this genus are reversed, so the list opens the
     * species editor with the genus first and the root last. Other ranks open the classification
     * publisher for the next rank under this node's id.
     */
    private void onAddClicked(View view) {
        if (detail == null) {
            return;
        }
        WikiDetail.LevelInfo levelInfo = detail.getLevelInfo();
        if (level.equals("genus")) {
            ArrayList<String> treeList = new ArrayList<>();
            collectLevelNames(levelInfo, treeList);
            treeList.add(detail.getNameCn());
            Collections.reverse(treeList);
            BaikeEditorActivityV2.startWithTreeList(this, treeList);
        } else {
            PublishClassificationActivity.startForTree(this, detail.getNameCn(), detail.getId(), nextLevelName());
        }
    }

    private void onEditClicked(View view) {
        openEditor();
    }


    /**
     * Opens the header image full screen from its original path, marked to skip picture
     * recognition.
     */
    private void showPictureDetail(View view) {
        if (detail != null && detail.getPictureInfo() != null) {
            PlantPhoto pictureInfo = detail.getPictureInfo();
            PictureBean pictureBean = new PictureBean();
            pictureBean.setDefaultPath(pictureInfo.getOriginal_path());
            pictureBean.setHandleType(PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
            ShowPhotoVideoActivity.start26(this, pictureBean);
        }
    }

    /**
     * Opens the viewer on the model images at the tapped position, built from the detail's image
     * list rather than from the views.
     */
    private void showModelImages(ViewGroup viewGroup, View imageView, int position) {
        if (detail == null || detail.getModelImageList() == null || detail.getModelImageList().isEmpty()) {
            return;
        }
        List<Object> imageInfos = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ImageView selectedImage = viewGroup.getChildAt(i).findViewById(R.id.photos_item_image);
            imageInfos.add(PhotoUtil.buildViewInfo(selectedImage));
        }
        ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromBaikeList(detail.getModelImageList());
        ShowPhotoVideoActivity.start(viewGroup.getContext(), pictureBeans, position);
    }

    /**
     * 投票
     */
    void vote() {
        // Without the stored login flag, a login prompt is shown and nothing else happens.
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        if (detail != null && detail.getVote() != null) {
            // A voted user sees the list of voters instead of voting again. Otherwise the like
            // animation plays before the request returns, and the local count is raised by one
            // only in the success callback.
            if (detail.getVote().isVoted()) {
                ThumbsListActivity.startByClassification(this, detail.getNameCn(), 12);
            } else {
                binding.likeButton.like();
                Services.wikiService.classifyVoteUp(detail.getNameCn()).
                        enqueue(new ListenerCallback<Response<String>>() {
                            @Override
                            public void onResponse(Response<String> response) {
                                detail.getVote().setVoted(true);
                                detail.getVote().setTotalPoints(detail.getVote().getTotalPoints() + 1);
                                binding.classVoteCount.setText(NumFormatUtils.formatLong(detail.getVote().getTotalPoints()));
                                binding.classVoteCount.setSelected(true);
                                binding.likeButton.setVote(true);
                                User user = new User();
                                user.setId(AccountCenter.getInstance().getUserId());
                                user.setNickname(UserUtils.getNickname());
                                user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                                String content = "";
                                if (response.getExtra() != null) {
                                    content = response.getExtra().getText();
                                    if (!TextUtils.isEmpty(content)) {
                                        // Any extra text the server returns with the vote is shown
                                        // as a global toast.
                                        BaseActivity.showGlobalToast(content);
                                    }
                                }
                            }

                            @Override
                            public void onErrorResponse(InvocationError error) {
                                NetWorkErrorUtils.handleError(error);
                            }
                        });
            }
        }
    }

}
