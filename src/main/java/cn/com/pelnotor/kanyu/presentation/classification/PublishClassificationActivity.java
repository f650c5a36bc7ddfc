/*
 * Screen for adding a new species-classification entry or editing an existing one, with a cover
 * picture and up to nine model pictures. onCreate reads a WikiDetail extra: when present the form
 * is pre-filled and submitted as a modify, otherwise it may be pre-seeded from tree extras and
 * submitted as an add. The level wheel and the parent ("type") selector share the `level` and
 * `parentId` fields, which submit sends to the server. Picked photos become UploadBeans that
 * upload on their own, and `pickerType` records which grid, cover or model, a picker result
 * belongs to.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityClassifyAddBinding;
import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeActivity3;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import zenvavik.bean.ClassificationLevel;
import zenvavik.bean.PlantPhoto;
import zenvavik.bean.UploadResult;
import zenvavik.bean.WikiDetail;
import zenvavik.bean.post.ClassificationPublish;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

import retrofit.Call;

public class PublishClassificationActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {

    /**
     * Request code for the parent-tree screen; onActivityResult tests for it before falling back
     * to the photo pickers.
     */
    public static final int REQUEST_PLANT_TREE = 2;
    private static final String WIKI_DETAIL_EXTRA = "wiki_detail";
    private static final String TREE_ID_EXTRA = "tree_id";
    private static final String LEVEL_EXTRA = "level";
    private static final String TREE_NAME_EXTRA = "tree_name";
    private static final int REQUEST_COVER = 1;
    private static final int REQUEST_MODEL = 2;

    private ActivityClassifyAddBinding binding;
    private WikiDetail wikiDetail;

    /**
     * Grid the current or last photo picker serves, REQUEST_COVER or REQUEST_MODEL; set by
     * startActivityForResult2 and hideLoading and read when results and upload states arrive.
     */
    private int pickerType;

    private SelectPhotoUtils coverSelectUtils;
    private ImageGridAdapter coverAdapter;
    private ArrayList<UploadBean> coverBeans;

    private SelectPhotoUtils modelSelectUtils;
    private ImageGridAdapter modelAdapter;
    private ArrayList<UploadBean> modelBeans;


    /**
     * Chinese labels shown in the level wheel, parallel to levelKeys by index, so "目" at index 3
     * pairs with "order".
     */
    private List<String> levelNames = Arrays.asList("界", "门", "纲", "目", "科", "属");
    private List<String> levelKeys = Arrays.asList("kingdom", "phylum", "class", "order", "family", "genus");

    /**
     * Chinese names of `levels`, in the same order, so an index into this list is also an index
     * into `levels`.
     */
    private List<String> levelCnNames = new ArrayList<>();

    private List<ClassificationLevel> levels;
    /**
     * Server id of the chosen parent; 0 means none chosen, which submit accepts only for the
     * kingdom level.
     */
    private long parentId;
    /**
     * English level key such as "family" or "kingdom", not the Chinese label shown on screen.
     */
    private String level;


    /**
     * Fetches kingdom-level entries, used only as parent choices when the level is phylum. On
     * error nothing is stored, `levels` stays null and showTypePicker shows a hint instead of a
     * wheel.
     */
    private void loadLevels() {

        Services.wikiService.getSpeciesClassificationLevelList("kingdom")
                .enqueue(new ListenerCallback<Response<List<ClassificationLevel>>>() {
                    @Override
                    public void onResponse(Response<List<ClassificationLevel>> response) {
                        levels = response.getPayload();
                        levelCnNames = levels.stream().map(ClassificationLevel::getNameCn).collect(Collectors.toList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });

    }

    /**
     * Returns the first child only when it has a real Chinese name; a null name or the literal
     * text "null" counts as absent, which ends the walk in fillFromDetail.
     */
    private WikiDetail.LevelInfo findFirstChild(WikiDetail.LevelInfo parent) {
        if (parent.getChildren() != null && parent.getChildren().size() > 0) {
            WikiDetail.LevelInfo child = parent.getChildren().get(0);
            if (child.getNameCn() != null && !child.getNameCn().equals("null")) {
                return child;
            }
        }
        return null;
    }

    private void bindListeners() {
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The type row picks the parent entry; the level row picks which rank is being added.
        binding.typeText.setOnClickListener(view -> {
            showTypePicker(view);
        });

        binding.levelText.setOnClickListener(view -> {
            showLevelPicker(view);
        });

    }

    /**
     * Runs only for new entries; a non-empty tree name means the caller already fixed the parent
     * and level, so both are shown filled in.
     */
    private void initFromIntent() {
        String treeName = getIntent().getStringExtra(TREE_NAME_EXTRA);
        if (!TextUtils.isEmpty(treeName)) {

            parentId = getIntent().getLongExtra(TREE_ID_EXTRA, 0L);
            level = getIntent().getStringExtra(LEVEL_EXTRA);
            binding.typeLayout.setVisibility(View.VISIBLE);
            // Maps the key to its label through the shared index, e.g. "genus" is index 5 in
            // levelKeys, giving "属".
            binding.levelText.setText(levelNames.get(levelKeys.indexOf(level)));

            binding.typeText.setText(treeName);
        }
    }

    /**
     * Sets up two photo grids: the cover grid holds a single image chosen in single-select mode,
     * the model grid up to 9 in multi-select mode.
     */
    private void initImageGrids() {

        // 初始化封面网格
        coverBeans = new ArrayList<>();
        coverSelectUtils = new SelectPhotoUtils(this, this, REQUEST_COVER);
        coverSelectUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.SINGLE);
        try {
            coverAdapter = new ImageGridAdapter(coverBeans, binding.classifyImageGrid, coverSelectUtils, 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.classifyImageGrid.setAdapter(coverAdapter);
        // After the first layout, gives the grid a minimum height of one cell so an empty grid
        // still shows a row. Example: screen 1080 minus 2×30 padding = 1020, minus 2×10 spacing =
        // 1000, divided by 3 columns = 333 px. The listener removes itself so this runs once.
        binding.classifyImageGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2;
                int baikeItemWidth = (width - binding.classifyImageGrid.getHorizontalSpacing() * 2) / 3;
                binding.classifyImageGrid.setMinimumHeight(baikeItemWidth);
                binding.classifyImageGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 初始化模型网格
        modelBeans = new ArrayList<>();
        modelSelectUtils = new SelectPhotoUtils(this, this, REQUEST_MODEL);
        modelSelectUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        try {
            modelAdapter = new ImageGridAdapter(modelBeans, binding.modelImageGrid, modelSelectUtils, 9, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.modelImageGrid.setAdapter(modelAdapter);
        binding.modelImageGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2;
                int baikeItemWidth = (width - binding.modelImageGrid.getHorizontalSpacing() * 2) / 3;
                binding.modelImageGrid.setMinimumHeight(baikeItemWidth);
                binding.modelImageGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Opens the level wheel at the currently shown label, or at the first entry if none matches.
     */
    private void showLevelPicker(View view) {
        String level = binding.levelText.getText().toString();
        int index = levelNames.contains(level)?levelNames.indexOf(level):0;
        BottomWheelDialog bottomWheelDialog = new BottomWheelDialog(PublishClassificationActivity.this,
                levelNames, index,
                s -> onLevelSelected(level, s));
        bottomWheelDialog.showDialog();
    }

    /**
     * A phylum's parent is a kingdom, chosen from the list loaded at startup; every other level
     * opens the tree screen, whose result arrives in onActivityResult under REQUEST_PLANT_TREE.
     */
    private void showTypePicker(View view) {
        if (level.equals("phylum")) {
            if (levels == null || levels.size() == 0) {
                ToastUtils.showHint("未获取到该分类列表");
                return;
            }
            String typeText = binding.typeText.getText().toString();
            int index = levelCnNames.contains(typeText) ? levelCnNames.indexOf(typeText) : 0;
            BottomWheelDialog bottomWheelDialog = new BottomWheelDialog(PublishClassificationActivity.this,
                    levelCnNames, index, s -> onTypeSelected(s));
            bottomWheelDialog.showDialog();
        } else {
            PlantTreeActivity3.startForResultWithLevel(PublishClassificationActivity.this,
                    REQUEST_PLANT_TREE, level, REQUEST_PLANT_TREE);
        }
    }


    /**
     * `level` here is the previous label, `pickedLevel` the new one. If the rank changed, e.g.
     * from "目" to "科", the old parent no longer fits, so the type text and parentId are cleared.
     */
    private void onLevelSelected(String level, String pickedLevel) {

        if (!TextUtils.isEmpty(pickedLevel)) {
            binding.levelText.setText(pickedLevel);
            int index = levelNames.contains(pickedLevel) ? levelNames.indexOf(pickedLevel) : 0;
            // An unknown label falls back to index 0, storing "kingdom".
            this.level = levelKeys.get(index);
            if (!pickedLevel.equals(level)) {
                binding.typeText.setText("");
                parentId = 0;
            }
            // Must run after `this.level` is updated, since it decides visibility and may zero
            // parentId from the new level.
            updateParentVisibility();
        }
    }
    /**
     * Looks up the parent id by position, relying on levelCnNames and levels sharing one order.
     */
    private void onTypeSelected(String typeName) {
        if (levels != null) {
            parentId = levels.get(levelCnNames.indexOf(typeName)).getId();
            binding.typeText.setText(typeName);
        }
    }

    public static void start(Context context) {
        startWithDetail(context, null);
    }

    /**
     * Opens the add screen with the parent tree and level already fixed; read back by
     * initFromIntent.
     */
    public static void startForTree(Context context, String treeName, long treeId, String level) {

        Intent intent = new Intent(context, PublishClassificationActivity.class);
        intent.putExtra(TREE_NAME_EXTRA, treeName);
        intent.putExtra(TREE_ID_EXTRA, treeId);
        intent.putExtra(LEVEL_EXTRA, level);
        context.startActivity(intent);
    }

    /**
     * A null detail opens an empty add screen; a non-null one opens the edit screen pre-filled by
     * fillFromDetail.
     */
    public static void startWithDetail(Context context, WikiDetail wikiDetail) {
        Intent intent = new Intent(context, PublishClassificationActivity.class);
        intent.putExtra(WIKI_DETAIL_EXTRA, wikiDetail);
        context.startActivity(intent);
    }

    /**
     * Adds the entry's existing model images to the model grid; they are converted with
     * UploadBeanUtil.toUploadBeans rather than queued as new uploads.
     */
    private void loadModelImages() {
        if (wikiDetail == null || wikiDetail.getModelImageList() == null || wikiDetail.getModelImageList().isEmpty()) {
            return;
        }
        List<UploadBean> uploadBeans = UploadBeanUtil.toUploadBeans(wikiDetail.getModelImageList());
        modelBeans.addAll(uploadBeans);
        modelAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps an already stored cover as an UploadBean marked UPLOAD_SUCCESS, so the grid shows its
     * thumbnail and submit can take its file name without uploading it again.
     */
    private void addCoverImage(PlantPhoto plantPhoto) {

        if (plantPhoto != null) {
            UploadBean bean = new UploadBean(plantPhoto.getThumbnail_path());
            bean.setState(UploadState.UPLOAD_SUCCESS);
            UploadResult result = new UploadResult();
            result.setUrl(plantPhoto.getOriginal_path());
            result.setFileName(plantPhoto.getFileName());
            bean.setResult(result);
            coverBeans.add(bean);
            coverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks fields in order and stops at the first failure with a toast: parent (unless kingdom),
     * name, no "/" in the name, Latin name, then all cover and model uploads finished. Then builds
     * one ClassificationPublish and sends it as a modify or an add.
     */
    private void submit() {
        String name = binding.nameEdit.getText().toString().trim();
        String latinName = binding.latinNameEdit.getText().toString().trim();
        String description = binding.descriptionEdit.getText().toString().trim();
        String aliasName = binding.aliasEdit.getText().toString().trim();
        String modifyMsg = binding.modifyEdit.getText().toString().trim();
        String subClassify = binding.subclassificationEdit.getText().toString().trim();

        if (parentId == 0 && !"kingdom".equals(level)) {
            ToastUtils.showText("父类类别不能为空");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showText("分类名称不能为空");
            return;
        }

        if (name.contains("/")) {
            ToastUtils.showText("分类名称不能包含分割线");
            return;
        }

        if (TextUtils.isEmpty(latinName)) {
            ToastUtils.showText("拉丁文名不能为空");
            return;
        }
        if (!UploadBeanUtil.allUploadsComplete(coverBeans)) {
            ToastUtils.showRes(R.string.all_pictures_no_upload_success);
            return;
        }
        if (!UploadBeanUtil.allUploadsComplete(modelBeans)) {
            ToastUtils.showRes(R.string.all_pictures_no_upload_success);
            return;
        }

        ClassificationPublish post = new ClassificationPublish();
        post.setLevel(level);
        post.setParentId(parentId);
        // Only the first cover bean is sent, and only when its upload result has a file name.
        if (coverBeans != null && coverBeans.size() > 0) {
            UploadResult result = coverBeans.get(0).getResult();
            if (result != null && !TextUtils.isEmpty(result.getFileName())) {
                post.setPicture(result.getFileName());
            }
        }
        if (modelBeans != null && !modelBeans.isEmpty()) {
            post.setModelImageList(UploadBeanUtil.toPictureBaikesWithOwner(modelBeans));
        }
        post.setNameCn(name);
        post.setNameLt(latinName);
        post.setDescription(description);
        post.setAliasCn(aliasName);
        post.setModifyMsg(modifyMsg);
        post.setSubClassificationMsg(subClassify);

        Call<Response<String>> submitCall;
        // Editing carries over the entry's position and classification id and uses the edit
        // endpoint; a new entry is sent with addType "add".
        if (wikiDetail != null) {
            post.setPosition(wikiDetail.getPosition());
            post.setAddType("modify");
            post.setClassificationId(wikiDetail.getClassificationId());
            submitCall = Services.wikiService.publishEditClassification(post);
        } else {
            post.setAddType("add");
            submitCall = Services.wikiService.publishClassification(post);
        }
        submitCall.enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                // Tells listeners what happened through the event code, 4 after a modify and 3
                // after an add, then closes the screen.
                if (wikiDetail != null) {
                    ToastUtils.showText("修改成功");
                    EventBus.getDefault().post(new MainBaikePublishEvent2(4));
                } else {
                    ToastUtils.showText("添加成功");
                    EventBus.getDefault().post(new MainBaikePublishEvent2(3));
                }
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // On failure the screen stays open with the form intact so the user can retry.
                NetWorkErrorUtils.handleError(error);
            }
        });

    }

    /**
     * Fills the form from the entry being edited. The parent is found by following first children
     * down from the detail's level info and taking the deepest named node: for chain A → B → C the
     * list is [A, B, C] and C becomes the parent.
     */
    private void fillFromDetail() {

        List<WikiDetail.LevelInfo> levelInfoList = new ArrayList<>();
        WikiDetail.LevelInfo levelInfo = wikiDetail.getLevelInfo();
        level = wikiDetail.getLevel();
        if (!TextUtils.isEmpty(level)) {
            binding.levelText.setText(levelNames.get(levelKeys.indexOf(level)));
        }
        // The root is skipped when its name is missing, but the walk still descends from it.
        if (levelInfo != null) {
            if (levelInfo.getNameCn() != null && !levelInfo.getNameCn().equals("null")) {
                levelInfoList.add(levelInfo);
            }
            while (findFirstChild(levelInfo) != null) {
                levelInfo = findFirstChild(levelInfo);
                levelInfoList.add(levelInfo);
            }
        }

        if (!levelInfoList.isEmpty()) {
            WikiDetail.LevelInfo info = levelInfoList.get(levelInfoList.size() - 1);
            binding.typeText.setText(info.getNameCn());
            parentId = info.getId();
            updateParentVisibility();
        }

        binding.nameEdit.setText(wikiDetail.getNameCn());
        binding.latinNameEdit.setText(wikiDetail.getNameLt());
        binding.descriptionEdit.setText(wikiDetail.getDescription());
        binding.aliasEdit.setText(wikiDetail.getAliasCn());
        binding.modifyEdit.setText(wikiDetail.getModifyMsg());
        binding.subclassificationEdit.setText(wikiDetail.getSubClassificationMsg());
        addCoverImage(wikiDetail.getPictureInfo());
        // Both image helpers use the grids built by initImageGrids, so this must run after it.
        loadModelImages();
    }

    /**
     * Kingdom is the top rank and has no parent, so its parent row is hidden and any chosen parent
     * dropped.
     */
    private void updateParentVisibility() {
        if (level.equals("kingdom")) {
            parentId = 0;
            binding.typeLayout.setVisibility(View.GONE);
        } else {
            binding.typeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int pickerType) {
        // Records the grid before launching the picker, because onActivityResult routes the result
        // by this field.
        this.pickerType = pickerType;
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPhotosSelected(List<String> paths, int pickerType) {
        // Each path becomes its own UploadBean with an upload task, added to the grid named by
        // pickerType.
        for (int i = 0; i < paths.size(); i++) {
            UploadBean bean = new UploadBean(paths.get(i));
            UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    bean.setState(state);
                    bean.setResult(result);
                    // Reads pickerType when the state changes, not when the bean was created, to
                    // decide which grid to refresh.
                    if (PublishClassificationActivity.this.pickerType == REQUEST_COVER) {
                        coverAdapter.notifyDataSetChanged();
                    } else {
                        modelAdapter.notifyDataSetChanged();
                    }
                }
            });
            if (this.pickerType == REQUEST_COVER) {
                coverBeans.add(bean);
                coverAdapter.notifyDataSetChanged();
            } else {
                modelBeans.add(bean);
                modelAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void hideLoading(int pickerType) {
        // Records which picker is active even when no activity is started.
        this.pickerType = pickerType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The tree screen returns the chosen parent as "tree_id" and "tree_name"; other
            // results go to the photo helper matching the stored pickerType.
            if (requestCode == REQUEST_PLANT_TREE) {
                parentId = data.getLongExtra("tree_id", 0);
                String treeName = data.getStringExtra("tree_name");
                binding.typeText.setText(treeName);
            } else if (pickerType == REQUEST_COVER) {
                coverSelectUtils.onActivityResult(requestCode, resultCode, data);
            } else {
                modelSelectUtils.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the grids, listeners and form fill below, which all use
        // it.
        binding = ActivityClassifyAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showRightImage(R.mipmap.wenhao, R.mipmap.wenhao);
        // Decides the screen mode: a present detail means editing, absent means adding.
        wikiDetail = (WikiDetail) getIntent().getSerializableExtra(WIKI_DETAIL_EXTRA);

        loadLevels();
        initImageGrids();
        bindListeners();

        if (wikiDetail != null) {
            setTitleText("修改分类");
            // When editing, the name field stops taking typed input and is shown in the hint
            // colour.
            binding.nameEdit.setInputType(InputType.TYPE_NULL);
            binding.nameEdit.setTextColor(getResources().getColor(R.color.baike_editor_hint_color));
            fillFromDetail();
        } else {
            setTitleText("新增分类");
            initFromIntent();
        }
    }

    /**
     * Crops each picked photo to a square with UCrop's bottom controls hidden; UCrop delivers its
     * result to this activity.
     */
    @Override
    public void startCropActivity(Uri fromFileUri, Uri toFileUri) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(fromFileUri, toFileUri)
                .withAspectRatio(1, 1).withOptions(options)
                .start(this);
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    /**
     * The right title icon opens the classification guidance page in a web view.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        WebActivity.startWithUrl(this, BusinessConstants.WIKI_CLASSIFY_URL);
    }

}
