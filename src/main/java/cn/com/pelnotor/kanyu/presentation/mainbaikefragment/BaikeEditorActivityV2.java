package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.WikiOwen;
import cn.com.pelnotor.kanyu.events.BaikeImageUploadEvent;
import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeSelectTagActivity;
import cn.com.pelnotor.kanyu.presentation.baikeedit.SelectItemUtils;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeActivity3;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PictureBaike;
import zenvavik.bean.UploadResult;
import zenvavik.bean.UserCategories;
import zenvavik.bean.WikiEditImage;
import zenvavik.bean.post.PlantTag;
import zenvavik.bean.post.WikiEdit;
import zenvavik.bean.post.WikiEdit2;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

/**
 * 百科编辑
 */
public class BaikeEditorActivityV2 extends TitledActivity implements SelectPhotoUtils.PhotoInter, SelectItemUtils.PhotoInter {
    /**
     * Intent extra keys shared by the static starters and onCreate; a starter and the reader must
     * use the same key for a value to arrive.
     */
    private static String typeExtraKey = "wiki_type";
    private static String treeListExtraKey = "tree_list";
    /**
     * Request codes that onActivityResult uses to tell the tree picker, the tag picker and the
     * photo flows apart; any result code not matched there goes to photoUtils.
     */
    private static final int treeRequestCode = 50;
    private static final int tagRequestCode = 52;
    public static final int photoRequestCode = 48;
    public static final int extraRequestCode = 57;
    public static final int cameraRequestCode = 20;
    private static String plantNameExtraKey = "plant_name";
    private static String itemNameExtraKey = "item_name";
    private static String hasExistExtraKey = "edit_has_exist";
    private static String wikiEditExtraKey = "wiki_edit";
    @BindView(R.id.baike_editor_grid)
    NestGridView baikeEditorGrid;
    @BindView(R.id.baike_editor_image_title)
    TextView baikeEditorImageTitle;
    /**
     * Photo selection helper created in init with photoRequestCode and multi-select mode; it
     * reports picks back through onPhotosSelected.
     */
    private SelectPhotoUtils photoUtils;
    /**
     * Images shown in the grid, in display order; index i must stay aligned with owenHolders index
     * i, because collectImages and onImageRemoved pair them by position.
     */
    private ArrayList<UploadBean> uploadBeans;
    private ImageGridAdapter imageAdapter;
    @BindView(R.id.et_wClass)
    TextView wClass;
    @BindView(R.id.et_order)
    TextView order;
    @BindView(R.id.et_family)
    TextView family;
    @BindView(R.id.et_genus)
    TextView genus;
    @BindView(R.id.et_plant_name)
    EditText plantName;
    @BindView(R.id.et_alias)
    EditText alias;
    @BindView(R.id.et_synonym)
    EditText synonym;
    @BindView(R.id.et_latin_name)
    EditText latinName;
    @BindView(R.id.et_tags)
    TextView mTags;
    @BindView(R.id.et_name_en)
    EditText mNameEn;
    @BindView(R.id.et_name_jp)
    EditText mNameJp;
    @BindView(R.id.et_naming_info)
    EditText mNamingInfo;
    @BindView(R.id.et_naming_record)
    EditText mNamingRecord;
    @BindView(R.id.not_wClass)
    TextView mNotWClass;
    @BindView(R.id.not_order)
    TextView mNotOrder;
    @BindView(R.id.not_family)
    TextView mNotFamily;
    @BindView(R.id.not_genus)
    TextView mNotGenus;
    @BindView(R.id.image_owen_root)
    LinearLayout mOwenRoot;
    /**
     * 0 means edit an existing entry and 1 means add a new one; read from the intent in onCreate
     * and used by onSubmit to choose the submit path.
     */
    private int editMode;
    /**
     * Key of the entry being edited, taken from the plant name extra and passed to
     * submitEditedWiki's service call.
     */
    private String editingWikiId;
    /**
     * Entry passed in for editing; submitEditedWiki writes the form values into this same object
     * before sending it.
     */
    private WikiEdit2 editedWiki;
    private boolean secondFlag;
    private boolean firstFlag;
    private String[] featureTitles = {"渔文化", "分布区域", "形态特征", "生态特征", "栖息环境", "资源状况", "主要价值", "管理或保护措施"};

    /**
     * Opens the screen in add mode (type 1) with an empty form.
     */
    public static void startNewWiki(Context context) {
        Intent intent = new Intent(context, BaikeEditorActivityV2.class);
        intent.putExtra(typeExtraKey, 1);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in add mode with a classification path that onCreate feeds to
     * fillClassification, ordered genus first and kingdom last.
     */
    public static void startWithTreeList(Context context, ArrayList<String> treeList) {
        Intent intent = new Intent(context, BaikeEditorActivityV2.class);
        intent.putExtra(typeExtraKey, 1);
        intent.putStringArrayListExtra(treeListExtraKey, treeList);
        context.startActivity(intent);
    }

    /**
     * 编辑百科的某一部分
     * @param context
     * @param plantName
     * @param itemName
     * @param wikiEdit2
     */
    public static void startEditWithItem(Context context, String plantName, String itemName, WikiEdit2 wikiEdit2) {
        // Opens the screen in edit mode (type 0) with the entry to prefill and the plant name that
        // becomes editingWikiId.
        Intent intent = new Intent(context, BaikeEditorActivityV2.class);
        intent.putExtra(typeExtraKey, 0);
        intent.putExtra(wikiEditExtraKey, wikiEdit2);
        intent.putExtra(plantNameExtraKey, plantName);
        intent.putExtra(itemNameExtraKey, itemName);
        context.startActivity(intent);
    }

    /**
     * 编辑百科
     * @param context
     * @param plantName
     * @param wikiEdit
     */
    public static void startEditWiki(Context context, String plantName, WikiEdit wikiEdit) {
        // Opens the screen in edit mode; onCreate reads the wiki extra back as a WikiEdit2 through
        // getSerializableExtra.
        Intent intent = new Intent(context, BaikeEditorActivityV2.class);
        intent.putExtra(typeExtraKey, 0);
        intent.putExtra(wikiEditExtraKey, wikiEdit);
        intent.putExtra(plantNameExtraKey, plantName);
        context.startActivity(intent);
    }

    /**
     * Selected tags, replaced as a whole either by the edited entry's tags in onCreate or by the
     * tag picker's result, and sent unchanged with either submit path.
     */
    List<PlantTag> plantTags = new ArrayList<>();

    /**
     * One holder per image row under mOwenRoot, in the same order as the child views there;
     * removeLastOwen relies on that order.
     */
    private List<BaikeOwenViewHolder> owenHolders = new ArrayList<>();

    /**
     * Turns images that are already on the server into grid items. Each one is marked
     * UPLOAD_SUCCESS and given a result that holds its URL and file name, so collectImages can
     * read the file name without uploading again.
     */
    private void loadTypicalImages( List<WikiEditImage> images){
        owenHolders.clear();
        if (images != null){
            for (int i = 0; i < images.size(); i++) {
                WikiEditImage image = images.get(i);
                UploadBean bean = new UploadBean(image.getImageUrl());
                bean.setState(UploadState.UPLOAD_SUCCESS);
                UploadResult result = new UploadResult();
                result.setUrl(image.getImageUrl());
                result.setFileName(image.getFileName());
                bean.setResult(result);
                bean.setVisible(false);
                if (image.getOwner() != null) {
                    bean.setOwner(image.getOwner());
                }
                if (image.getUploader() != null) {
                    bean.setUploader(image.getUploader());
                }
                if (image.getCopyright() != null) {
                    bean.setMessage(image.getCopyright());
                }

                // The owner row is added before the bean, so both lists grow together and row
                // index i stays equal to image index i.
                addOwenRow(image.getOwner(), image.getCopyright());
                uploadBeans.add(bean);
                updateImageCount(uploadBeans.size());
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Drops the last holder and the last child view together; it must not be called when there are
     * no rows, because index -1 would throw.
     */
    private void removeLastOwen() {
        owenHolders.remove(owenHolders.size() - 1);
        mOwenRoot.removeViewAt(mOwenRoot.getChildCount() - 1);
    }

    /**
     * Sets the levels below the chosen one to "未定义". For example, startIndex 2 sets order, family
     * and genus; 1 sets family and genus; 0 sets only genus.
     */
    private void setUnknownFrom(int startIndex) {
        if (startIndex >= 0) {
            genus.setText("未定义");
        }
        if (startIndex >= 1) {
            family.setText("未定义");
        }
        if (startIndex >= 2) {
            order.setText("未定义");
        }
    }

    /**
     * The list runs from genus at index 0 to kingdom at index 5. For example, a list of six names
     * puts item 3 into wClass, while a list with fewer than six entries leaves every field
     * unchanged.
     */
    private void fillClassification(List<String> parTree) {
        if (parTree.size() >= 6) {
            kingdom.setText(parTree.get(5));
            phylum.setText(parTree.get(4));
            wClass.setText(parTree.get(3));
            order.setText(parTree.get(2));
            family.setText(parTree.get(1));
            genus.setText(parTree.get(0));
        }
    }

    @BindView(R.id.et_kingdom)
    TextView kingdom;

    @BindView(R.id.et_phylum)
    TextView phylum;

    /**
     * Prefills the form from an existing entry. onCreate sets plantTags from the same entry before
     * calling this, so the tag text built at the end shows that entry's tags.
     */
    private void fillFromEdit(WikiEdit2 wikiEdit2) {
        WikiEdit2.WikiEditBaseInfo baseInfo = wikiEdit2.getBaseInfo();
        // 基本信息填充
        if (baseInfo != null) {
            plantName.setText(baseInfo.getNameStd());
            latinName.setText(baseInfo.getNameLt());
            alias.setText(baseInfo.getAlias());
            synonym.setText(baseInfo.getSynonym());
            mNameEn.setText(baseInfo.getNameEn());
            mNameJp.setText(baseInfo.getNameJp());
            mNamingInfo.setText(baseInfo.getNamingInfo());
            mNamingRecord.setText(baseInfo.getNamingRecord());
        }
        // 百科分类内容填充
        WikiEdit2.Classification classification = wikiEdit2.getClassification();
        if (classification != null) {
            kingdom.setText(classification.getKingdomCn());
            phylum.setText(classification.getPhylumCn());
            // A level with a remark is shown as "name:remark"; both submit methods split the text
            // on ":" to get the two parts back.
            if (TextUtils.isEmpty(classification.getClassRemark())) {
                wClass.setText(classification.getClassCn());
            } else {
                wClass.setText(classification.getClassCn() + ":" + classification.getClassRemark());
            }
            if (TextUtils.isEmpty(classification.getOrderRemark())) {
                order.setText(classification.getOrderCn());
            } else {
                order.setText(classification.getOrderCn() + ":" + classification.getOrderRemark());
            }
            if (TextUtils.isEmpty(classification.getFamilyRemark())) {
                family.setText(classification.getFamilyCn());
            } else {
                family.setText(classification.getFamilyCn() + ":" + classification.getFamilyRemark());
            }
            if (TextUtils.isEmpty(classification.getGenusRemark())) {
                genus.setText(classification.getGenusCn());
            } else {
                genus.setText(classification.getGenusCn() + ":" + classification.getGenusRemark());
            }
        }
        // 植物图片填充
        List<WikiEditImage> images = wikiEdit2.getTypicalImages();
        loadTypicalImages(images);
        // 填充tags
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < plantTags.size(); i++){
            builder.append(plantTags.get(i).getName());
            if (i != plantTags.size() - 1){
                builder.append(",");
            }
        }
        mTags.setText(builder.toString());
    }

    /**
     * 提交编辑的植物属性
     */
    private void submitEditedWiki() {
        // The checks run in order and the first one that fails shows its toast and stops. Kingdom
        // and phylum reuse the class message.
        if(!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.showToast(R.string.all_pictures_no_upload_success);
            return;
        }
        if (TextUtils.isEmpty(plantName.getText().toString().trim())) {
            ToastUtils.showToast(R.string.stdname_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(latinName.getText().toString().trim())) {
            ToastUtils.showToast(R.string.latinname_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(kingdom.getText().toString().trim())) {
            ToastUtils.showToast(R.string.wclass_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(phylum.getText().toString().trim())) {
            ToastUtils.showToast(R.string.wclass_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(wClass.getText().toString().trim())) {
            ToastUtils.showToast(R.string.wclass_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(order.getText().toString().trim())) {
            ToastUtils.showToast(R.string.order_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(family.getText().toString().trim())) {
            ToastUtils.showToast(R.string.family_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(genus.getText().toString().trim())) {
            ToastUtils.showToast(R.string.genus_cannot_be_empty);
            return;
        }

        // Values are trimmed before they are stored, so leading or trailing spaces are never sent.
        editedWiki.setNameStd(plantName.getText().toString().trim());
        editedWiki.setNameLt(latinName.getText().toString().trim());
        WikiEdit2.WikiEditBaseInfo baseInfo = new WikiEdit2.WikiEditBaseInfo();
        baseInfo.setNameStd(plantName.getText().toString().trim());
        baseInfo.setNameLt(latinName.getText().toString().trim());
        baseInfo.setAlias(alias.getText().toString().trim());
        baseInfo.setSynonym(synonym.getText().toString().trim());
        baseInfo.setNamingInfo(mNamingInfo.getText().toString().trim());
        baseInfo.setNamingRecord(mNamingRecord.getText().toString().trim());
        baseInfo.setNameEn(mNameEn.getText().toString().trim());
        baseInfo.setNameJp(mNameJp.getText().toString().trim());
        editedWiki.setBaseInfo(baseInfo);
        WikiEdit2.Classification classification = new WikiEdit2.Classification();
        classification.setKingdomCn(kingdom.getText().toString().trim());
        classification.setPhylumCn(phylum.getText().toString().trim());
        // "name:remark" is stored as separate fields. If the text splits into anything other than
        // two parts, e.g. "a:b:c", or "a:", which split turns into one part, neither the name nor
        // the remark is set for that level.
        if (wClass.getText().toString().contains(":")){
            String[] split = wClass.getText().toString().split(":");
            if (split.length == 2){
                classification.setClassCn(split[0]);
                classification.setClassRemark(split[1]);
            }
        }else {
            classification.setClassCn(wClass.getText().toString());
        }

        if (order.getText().toString().contains(":")){
            String[] split = order.getText().toString().split(":");
            if (split.length == 2){
                classification.setOrderCn(split[0]);
                classification.setOrderRemark(split[1]);
            }
        }else {
            classification.setOrderCn(order.getText().toString());
        }

        if (family.getText().toString().contains(":")){
            String[] split = family.getText().toString().split(":");
            if (split.length == 2){
                classification.setFamilyCn(split[0]);
                classification.setFamilyRemark(split[1]);
            }
        }else {
            classification.setFamilyCn(family.getText().toString());
        }

        if (genus.getText().toString().contains(":")) {
            String[] split = genus.getText().toString().split(":");
            if (split.length == 2) {
                classification.setGenusCn(split[0]);
                classification.setGenusRemark(split[1]);
            }
        } else {
            classification.setGenusCn(genus.getText().toString());
        }
        editedWiki.setClassification(classification);
        editedWiki.setTags(plantTags);
        // Image order and owner data come from collectImages, which reads both the grid list and
        // the owner rows.
        editedWiki.setTypicalImages(collectImages());
        // On success a toast is shown, an image-upload event and a publish event with value 2 are
        // posted on the default EventBus, and the screen closes.
        Services.wikiService.submitEditWikiInfo(editingWikiId, editedWiki).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                ToastUtils.showToast(R.string.submit_success);
                EventBus.getDefault().post(new BaikeImageUploadEvent());
                EventBus.getDefault().post(new MainBaikePublishEvent2(2));
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                // On failure a toast appears only when the error carries a message; the screen
                // stays open with its data, so the user can submit again.
                String errorMsg = e.getMessage();

                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showMessage(errorMsg);
                }
            }
        });
    }

    /**
     * 提交新建的植物百科
     */
    private void submitNewWiki() {
        // Same validation as submitEditedWiki, plus a rule that the standard name must not contain
        // "/".
        if(!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.showToast(R.string.all_pictures_no_upload_success);
            return;
        }

        if (TextUtils.isEmpty(plantName.getText().toString().trim())) {
            ToastUtils.showToast(R.string.stdname_cannot_be_empty);
            return;
        }
        // This check runs on the untrimmed text, but any "/" fails it wherever it appears.
        if (plantName.getText().toString().contains("/")) {
            ToastUtils.showToast(R.string.stdname_cannot_contain__);
            return;
        }
        if (TextUtils.isEmpty(latinName.getText().toString().trim())) {
            ToastUtils.showToast(R.string.latinname_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(kingdom.getText().toString().trim())) {
            ToastUtils.showToast(R.string.wclass_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(phylum.getText().toString().trim())) {
            ToastUtils.showToast(R.string.wclass_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(wClass.getText().toString().trim())) {
            ToastUtils.showToast(R.string.wclass_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(order.getText().toString().trim())) {
            ToastUtils.showToast(R.string.order_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(family.getText().toString().trim())) {
            ToastUtils.showToast(R.string.family_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(genus.getText().toString().trim())) {
            ToastUtils.showToast(R.string.genus_cannot_be_empty);
            return;
        }

        // A fresh object is built here, unlike the edit path, which fills in editedWiki.
        WikiEdit2 wikiEdit = new WikiEdit2();
        wikiEdit.setNameStd(plantName.getText().toString().trim());
        wikiEdit.setNameLt(latinName.getText().toString().trim());
        WikiEdit2.WikiEditBaseInfo baseInfo = new WikiEdit2.WikiEditBaseInfo();
        baseInfo.setNameStd(plantName.getText().toString().trim());
        baseInfo.setNameLt(latinName.getText().toString().trim());
        baseInfo.setAlias(alias.getText().toString().trim());
        baseInfo.setSynonym(synonym.getText().toString().trim());
        baseInfo.setNamingInfo(mNamingInfo.getText().toString().trim());
        baseInfo.setNamingRecord(mNamingRecord.getText().toString().trim());
        baseInfo.setNameEn(mNameEn.getText().toString().trim());
        baseInfo.setNameJp(mNameJp.getText().toString().trim());
        wikiEdit.setBaseInfo(baseInfo);
        WikiEdit2.Classification classification = new WikiEdit2.Classification();
        classification.setKingdomCn(kingdom.getText().toString().trim());
        classification.setPhylumCn(phylum.getText().toString().trim());
        if (wClass.getText().toString().contains(":")){
            String[] split = wClass.getText().toString().split(":");
            if (split.length == 2){
                classification.setClassCn(split[0]);
                classification.setClassRemark(split[1]);
            }
        }else {
            classification.setClassCn(wClass.getText().toString());
        }

        if (order.getText().toString().contains(":")){
            String[] split = order.getText().toString().split(":");
            if (split.length == 2){
                classification.setOrderCn(split[0]);
                classification.setOrderRemark(split[1]);
            }
        }else {
            classification.setOrderCn(order.getText().toString());
        }

        if (family.getText().toString().contains(":")){
            String[] split = family.getText().toString().split(":");
            if (split.length == 2){
                classification.setFamilyCn(split[0]);
                classification.setFamilyRemark(split[1]);
            }
        }else {
            classification.setFamilyCn(family.getText().toString());
        }

        if (genus.getText().toString().contains(":")) {
            String[] split = genus.getText().toString().split(":");
            if (split.length == 2) {
                classification.setGenusCn(split[0]);
                classification.setGenusRemark(split[1]);
            }
        } else {
            classification.setGenusCn(genus.getText().toString());
        }
        wikiEdit.setClassification(classification);
        wikiEdit.setTags(plantTags);
        wikiEdit.setTypicalImages(collectImages());
        // The trimmed standard name is sent as the key of the new entry. On success the posted
        // publish event carries 1 instead of the edit path's 2.
        Services.wikiService.submitAddWikiInfo(wikiEdit.getNameStd(), wikiEdit).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                ToastUtils.showToast(R.string.submit_success);
                EventBus.getDefault().post(new BaikeImageUploadEvent());
                EventBus.getDefault().post(new MainBaikePublishEvent2(1));
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                String errorMsg = e.getMessage();

                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showMessage(errorMsg);
                }
            }
        });
    }

    /**
     * Writes the image count into the title's format string, e.g. 3 images fill the placeholder
     * with 3.
     */
    private void updateImageCount(int size){
        baikeEditorImageTitle.setText(String.format(getString(R.string.baike_editor_image), size));
    }

    /**
     * 初始化图片网格
     */
    private void init() {
        // Must run before fillFromEdit or any photo result, because loading images uses
        // uploadBeans, photoUtils and imageAdapter.
        uploadBeans = new ArrayList<>();
        photoUtils = new SelectPhotoUtils(this, this, photoRequestCode);
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        updateImageCount(uploadBeans.size());
        // If the adapter constructor throws, the exception is only printed, imageAdapter stays
        // null, and null is passed to setAdapter.
        try {
            imageAdapter = new ImageGridAdapter(uploadBeans,baikeEditorGrid , photoUtils, 3, false);
            imageAdapter.setCallbackOnCancel(true);
            // Removing an image from the grid calls onImageRemoved with its position, so the owner
            // rows stay aligned with the images.
            imageAdapter.setUploadCallBack(position -> onImageRemoved(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        baikeEditorGrid.setAdapter(imageAdapter);
        // Runs once after the first layout and then unregisters itself. Item width is (screen
        // width − 2 × left padding − 2 × spacing) / 3; for example, (1080 − 60 − 24) / 3 = 332 px,
        // which becomes the grid's minimum height so one empty row stays visible.
        baikeEditorGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int itemWidth = (ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2
                        - baikeEditorGrid.getHorizontalSpacing() * 2) / 3;
                baikeEditorGrid.setMinimumHeight(itemWidth);
                baikeEditorGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onPhotosSelected(List<String> paths, int callerId) {
        for (int i = 0; i < paths.size(); i++) {
            UploadBean uploadBean = new UploadBean(paths.get(i));
            UploadBeanUtil.attachUploadTask(uploadBean,
                    new OnUpLoadStateListener<UploadResult>() {
                        @Override
                        public void onStateChanged(UploadState uploadState, UploadResult result) {
                            // Called as the upload progresses; it stores the state and result on
                            // the bean and redraws the grid so the cell shows them.
                            uploadBean.setState(uploadState);
                            uploadBean.setResult(result);
                            imageAdapter.notifyDataSetChanged();
                        }
                    });
            addOwenRow(null, "");
            uploadBeans.add(uploadBean);
            updateImageCount(uploadBeans.size());
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    public void onPhotoCountChanged(int count) {

    }

    /**
     * Inflates without attaching to the parent, so addOwenRow decides when the view is added to
     * mOwenRoot.
     */
    public <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId,
                parent,
                false);
    }

    /**
     * 添加一行版权人信息
     *
     * @param owen     版权人|摄影者
     * @param copyright 版权说明
     */
    private void addOwenRow(PictureBaike.User owen, String copyright) {
        // A null owner falls back to the current user. The row's index (the holder count before
        // adding) is given to SelectItemUtils and comes back as the position in launchPhotoPicker;
        // the number shown is one higher. For example, the third row gets index 2 and shows 3.
        PictureBaike.User temp = owen;
        if (owen == null) {
            temp = UserUtils.getCurrentPictureBaikeUser();
        }
        SelectItemUtils selectItemUtils = new SelectItemUtils(this, this, owenHolders.size());
        BaikeOwenViewHolder holder = new BaikeOwenViewHolder(inflateBinding(mOwenRoot ,R.layout.item_baike_owen ), selectItemUtils);
        holder.bindOwenWithText(owenHolders.size() + 1, temp, copyright);
        holder.setupClickListeners();
        mOwenRoot.addView(holder.getBinding().getRoot());
        owenHolders.add(holder);
    }

    private List<WikiEditImage> collectImages() {
        List<WikiEditImage> images = new ArrayList<>();
        for (int i = 0; i < uploadBeans.size(); i++) {
            UploadBean uploadBean = uploadBeans.get(i);
            WikiEditImage image = new WikiEditImage();
            // Reads the upload result's file name; the submit methods call this only after their
            // allUploadsComplete check.
            image.setFileName(uploadBean.getResult().getFileName());
            image.setImageType(i + 1);
            if (uploadBean.getUploader() != null) {
                image.setUploader(uploadBean.getUploader());
            }
            if (uploadBean.getOwner() != null) {
                image.setOwner(uploadBean.getOwner());
            }
            if (uploadBean.getMessage() != null) {
                image.setCopyright(uploadBean.getMessage());
            }
            if (owenHolders.size() > i && owenHolders.get(i) != null) {
                WikiOwen owen = owenHolders.get(i).getWikiOwen();
                image.setOwner(owen.getOwner());
                image.setCopyright(owen.getCopyright());
            }
            images.add(image);
        }
        return images;
    }

    /**
     * 添加listener
     */
    private void bindNotClick(View view, TextView textView, int fillM) {
        // Tapping the marker opens the free-text dialog for that level; fillM says which lower
        // levels to reset.
        view.setOnClickListener(v -> showClassDialog(textView, fillM, v));
    }

    /**
     * Each level resets the levels below it: class passes 2 (order, family, genus), order 1,
     * family 0 (genus), and genus −1 (no reset).
     */
    private void bindNotClicks() {
        bindNotClick(mNotWClass, wClass, 2);
        bindNotClick(mNotOrder, order, 1);
        bindNotClick(mNotFamily, family, 0);
        bindNotClick(mNotGenus, genus, -1);
    }

    /**
     *
     * @param textView  wClass / order / family / genus
     * @param fillM     下级分类置为未定义的层级 0/1/2 -> 属/科/目 及以下，-1 表示不处理
     */
    private void showClassDialog(TextView textView, int fillM, View v) {
        // Opens a text dialog; the entered text comes back to applyCustomClass for the same field.
        DialogUtils.showEditCommentDialog(BaikeEditorActivityV2.this, "请提供可能的物种分类",
                s -> applyCustomClass(textView, fillM, s));
    }

    /**
     * 移除照片后移除版权人
     * @param position 在父adapter的位置
     */
    private void onImageRemoved(int position) {
        // Later rows move up one place, so each keeps its picture's owner and copyright and the
        // rows keep the numbers and indexes that @-user results are routed by.
        for (int i = position; i < owenHolders.size() - 1; i++) {
            WikiOwen next = owenHolders.get(i + 1).getWikiOwen();
            owenHolders.get(i).bindOwenWithText(i + 1, next.getUser(), next.getCopyright());
        }
        // After the shift the last row repeats the data now copied into the row before it, so the
        // last row is dropped. For example, rows A, B, C with position 0 removed become B numbered
        // 1, then C numbered 2.
        removeLastOwen();
    }

    /**
     * An empty remark gives "未定义" and a remark "x" gives "未定义:x", which the submit split later
     * turns into the name "未定义" and the remark "x".
     */
    private void applyCustomClass(TextView textView, int fillM, String remark) {
        if (TextUtils.isEmpty(remark)) {
            textView.setText("未定义");
        } else {
            textView.setText("未定义:" + remark);
        }
        if (fillM >= 0) {
            setUnknownFrom(fillM);
        }
    }

    /**
     * Index of the owner row that started the last user pick; it is read when the result with
     * request code 3 arrives.
     */
    private int pendingOwenPosition = 0;

    @Override
    public void launchPhotoPicker(Intent intent, int requestCode, int position) {
        // Remembers which row asked, because startActivityForResult returns no position.
        pendingOwenPosition = position;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.et_tags)
    public void goPlantTag() {
        // The picker receives the current tags, and its result replaces plantTags in
        // onActivityResult.
        BaikeSelectTagActivity.startForResult(this, tagRequestCode, plantTags);
    }

    @OnClick({R.id.et_kingdom, R.id.et_phylum, R.id.et_wClass, R.id.et_order, R.id.et_family,
            R.id.et_genus})
    public void gotoPlantTree(){
        // Tapping any of the six classification fields opens the tree picker; its result fills all
        // six fields through fillClassification.
        PlantTreeActivity3.startForResult(this, treeRequestCode);
    }

    /**
     * 规则按钮
     */
    @Override
    public void onMenuClick() {
        super.onMenuClick();
        // Opens the rules page, with "0" added to the end of the rules URL.
        WebActivity.startWithUrl(this, BusinessConstants.WIKI_EDIT_RULES_URL +"0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not RESULT_OK is ignored, including photo and crop results, and the
        // super call is skipped too.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if(requestCode == cameraRequestCode) {
            photoUtils.takePhoto();
        }else if (requestCode == treeRequestCode) {
            // The picker returns the path under "selected_tree"; fillClassification ignores it
            // when it has fewer than six entries.
            List<String> tree = data.getStringArrayListExtra("selected_tree");
            fillClassification(tree);
        }else if (requestCode == tagRequestCode){
            // The tag list is replaced, not merged, and shown with the same comma joining as
            // fillFromEdit.
            plantTags = data.getParcelableArrayListExtra("plant_tags_result");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < plantTags.size(); i++){
                builder.append(plantTags.get(i).getName());
                if (i != plantTags.size() - 1){
                    builder.append(",");
                }
            }
            mTags.setText(builder.toString());
        } else if (requestCode == 3) {
            // Only the first returned user is used, and only when pendingOwenPosition still points
            // at an existing row, so a row removed in the meantime is skipped.
            List<UserCategories> userList = data.getParcelableArrayListExtra("at_result_list");
            if (userList != null && !userList.isEmpty()
                    && owenHolders.size() > pendingOwenPosition) {
                BaikeOwenViewHolder holder = owenHolders.get(pendingOwenPosition);
                holder.bindCategoryUser(userList.get(0));
            }
        }else{
            // Every other request code, such as photo picks and crops, goes to photoUtils, which
            // reports back through onPhotosSelected.
            photoUtils.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baike_editor);
        ButterKnife.bind(this);
        init();
        // A missing extra defaults to 0, so the screen opens in edit mode.
        editMode = getIntent().getIntExtra(typeExtraKey, 0);

        if (editMode == 0) {  //编辑
            setTitle(R.string.baike_editor);
            editingWikiId = getIntent().getStringExtra(plantNameExtraKey);
            editedWiki = (WikiEdit2) getIntent().getSerializableExtra(wikiEditExtraKey);
            // Tags are set before fillFromEdit because that method builds the tag text from
            // plantTags.
            if (editedWiki != null){
                plantTags = editedWiki.getTags();
                fillFromEdit(editedWiki);
            }
            // In edit mode the name cannot be typed into and is shown in the hint color, because
            // it is also the entry key held in editingWikiId.
            plantName.setInputType(InputType.TYPE_NULL);
            plantName.setTextColor(getResources().getColor(R.color.baike_editor_hint_color));
        }else {  //添加
            setTitle(R.string.baike_editor_add);
        }
        ToastUtils.showNotice("友情提醒：如果您认真修改和编辑百科，可能成为该物种的主要编撰人员，即该物种的百科主人，及时查看到各位用户关于该物种百科的评论和修改建议。");
        bindNotClicks();
        // This runs after the edit prefill, so a supplied tree list overwrites the classification
        // fields.
        List<String> treeList = getIntent().getStringArrayListExtra(treeListExtraKey);

        if (treeList != null && !treeList.isEmpty()) {
            fillClassification(treeList);
        }
        showMenu();
        // The menu icon opens the rules page through onMenuClick.
        getMenuView().setImageResource(R.mipmap.wenhao);
    }

    @OnClick(R.id.baike_editor_submit)
    public void onSubmit() {
        // The mode read in onCreate decides whether the form updates editedWiki or creates a new
        // entry.
        if (editMode == 0){   //编辑
            submitEditedWiki();
        }else {
            submitNewWiki();
        }
    }

    @Override
    public void startCropActivity(Uri sourceUri, Uri destinationUri) {
        // Crops to a 1:1 square with the bottom controls hidden; UCrop starts its activity for a
        // result on this activity, so the cropped image comes back through onActivityResult.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }
}
