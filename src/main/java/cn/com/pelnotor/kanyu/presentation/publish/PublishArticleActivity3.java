/*
 * Lets a user compose and publish either an article (type 1) or an enterprise listing (any other
 * type, started with 2), chosen by the "type" extra that onCreate reads before building the
 * screen. Types or categories are fetched into itemList and typeNames and picked through a wheel
 * dialog. Thumbnails picked through SelectPhotoUtils become UploadBeans that upload on their own
 * and show in a grid, while images for the rich-text body are uploaded first and then inserted as
 * URL spans. The imagePickRequested flag decides which of these two paths a photo result takes.
 * Location and team come back from other activities, and the title bar's right button validates
 * the form, builds the matching publish bean and hands it to enqueuePublish.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.events.CreateTeamEvent;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileAsyncTask;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.team.TeamActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Image;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link_post;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Link;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import zenvavik.bean.Article;
import zenvavik.bean.Categories;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.Team;
import zenvavik.bean.UploadResult;
import zenvavik.bean.amap.POIAddress;
import zenvavik.bean.nest.Link;
import zenvavik.bean.post.ArticlePublish;
import zenvavik.bean.post.EnterprisePublish;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * SelectPhotoUtils reaches this activity through the PhotoInter callbacks: startActivityForResult2
 * and startCropActivity open the picker and cropper, and onPhotosSelected receives the chosen
 * paths.
 */
public class PublishArticleActivity3 extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter{

    private static final String TAG = "PublishArticleActivity";

    /**
     * Used only as the maximum shown in the article thumbnail label; the picker limits in
     * initViews and initToolbar are set separately as literals.
     */
    private static final int MAX_THUMBNAIL_COUNT = 9;

    private Unbinder unbinder;


    /**
     * Shows the live character count of the title, refreshed by the watcher added in initViews.
     */
    @BindView(R.id.publish_video_count)
    TextView titleCount;
    @BindView(R.id.publish_video_title)
    PasteFormatEditText titleInputEditText;
    @BindView(R.id.team_layout)
    LinearLayout mTeamLayout;
    @BindView(R.id.team_title)
    TextView mTeamTitle;
    @BindView(R.id.team_tv)
    TextView mTeamTv;
    @BindView(R.id.tv_share_location)
    TextView mShareLocation;
    @BindView(R.id.publish_location_ll)
    LinearLayout mPublishLocationLl;
    @BindView(R.id.thumbnail_count_tv)
    TextView thumbnailCountTv;
    @BindView(R.id.publish_images_gv)
    NestGridView mPublishImagesGv;
    @BindView(R.id.ic_spinner_tv)
    TextView spinnerTv;
    @BindView(R.id.ic_spinner_layout)
    LinearLayout spinnerLayout;
    @BindView(R.id.arEditText)
    AREditText arEditText;
    @BindView(R.id.areToolbar)
    IARE_Toolbar areToolbar;
    @BindView(R.id.keyboard_contentContainerLl)
    LinearLayout containerLL;
    @BindView(R.id.content_scrollview)
    ScrollView contentScrollview;
    @BindView(R.id.title_pre_tv)
    TextView titlePre;
    @BindView(R.id.content_pre)
    TextView contentPre;

    private InputMethodController inputMethodController;

    /**
     * onActivityResult handles this code before SelectPhotoUtils sees any result, so photo and
     * crop request codes have to differ from 54.
     */
    private static final int REQUEST_CODE_LOCATION = 54;

    /**
     * A missing extra falls back to 1 (article), and any value other than 1 takes the enterprise
     * branches.
     */
    private static final String EXTRA_TYPE = "type";

    private int publishType;

    /**
     * Stays null when no location was chosen or the user chose not to show one;
     * POIUtils.fromAmapPoi converts it at publish time.
     */
    private POIAddress.POI selectedPoi;
    private boolean hasPendingState;
    private Team selectedTeam;
    /**
     * True only when a team came in with the launching intent; after a successful publish it skips
     * the jump to MainActivity, so finish() returns to whichever screen opened this one.
     */
    private boolean teamPreselected;
    /**
     * The grid adapter is given this same list, so items removed in the grid disappear here too;
     * onDestroy cancels every upload still in it.
     */
    private ArrayList<UploadBean> thumbnailList;
    private UploadFileAsyncTask uploadTask;
    /**
     * Set when the editor's image tool is tapped, so the next onPhotosSelected inserts images into
     * the body instead of adding thumbnails; it is cleared on a non-OK result so a cancelled pick
     * does not misroute the next thumbnail selection.
     */
    private boolean imagePickRequested;
    private IARE_ToolItem imageToolItem;
    private IARE_ToolItem linkToolItem;
    private IARE_ToolItem linkPostToolItem;

    /**
     * Holds an Article in article mode and a Categories item otherwise, and the publish methods
     * cast it to the matching type.
     */
    private MultiItemBean selectedItem;
    /**
     * Kept parallel with typeNames, so the same index refers to the same type; onTypeSelected
     * relies on this, and with duplicate names indexOf resolves to the first match.
     */
    private List<MultiItemBean> itemList = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    /**
     * allFieldsFilled treats a null or empty map as filled, so it only blocks publishing when an
     * entry holds an empty value.
     */
    private Map<String, String> fieldValues = new HashMap<>();
    private SelectPhotoUtils selectPhotoUtils;
    private ImageGridAdapter imageAdapter;
    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity is started; results are passed to onTeamResult.
     */
    private ActivityResultLauncher<Intent> teamLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onTeamResult(result));
    private static final String EXTRA_TEAM = "team";

    /**
     * Runs asynchronously, so until the response arrives typeNames is empty and toSpinner shows
     * its "no categories" toast instead of the dialog.
     */
    private void loadArticleTypes() {
        Services.articleService.getArticleTypes().enqueue(new ListenerCallback<Response<List<Article>>>() {
            @Override
            public void onResponse(Response<List<Article>> response) {
                List<Article> payload = response.getPayload();
                // itemList is refilled in place while typeNames gets a new list, so both hold the
                // payload in the same order.
                itemList.clear();
                itemList.addAll(payload);
                typeNames = payload.stream().map(Article::getTitle).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError err) {

            }
        });
    }

    /**
     * Builds an Article with id -1 and a prompt text as its title.
     */
    private Article createPlaceholderArticle() {
        Article articleType = new Article();
        articleType.setTitle("点击选择");
        articleType.setId(-1L);
        return articleType;
    }



    /**
     * Enterprise counterpart of loadArticleTypes: it requests categories with argument 1 and fills
     * the same two lists, using each category's name as the label.
     */
    private void loadEnterpriseCategories() {
        Services.enterpriseService.getCategories(1).enqueue(new ListenerCallback<Response<List<Categories>>>() {
            @Override
            public void onResponse(Response<List<Categories>> response) {
                List<Categories> payload = response.getPayload();
                itemList.clear();
                itemList.addAll(payload);
                typeNames = payload.stream().map(Categories::getName).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }
    
    private void loadTypes(){
        if(isArticleType()){
            loadArticleTypes();
        }else {
            loadEnterpriseCategories();
        }
    }

    /**
     * A non-OK result changes nothing. A POI flagged isNotShow clears selectedPoi and shows the
     * "do not display" text, and the row's selected state is true only when a real place was
     * chosen.
     */
    @SuppressLint("NewApi")
    private void onLocationResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Serializable poi = data.getSerializableExtra("poi");
        if (poi != null) {
            POIAddress.POI poiBean = (POIAddress.POI) poi;
            mPublishLocationLl.setSelected(!poiBean.isNotShow());
            if (poiBean.isNotShow()) {
                selectedPoi = null;
                mShareLocation.setText(R.string.do_not_display_address);
            } else {
                selectedPoi = poiBean;
                mShareLocation.setText(poiBean.getName());
            }
        }
    }

    /**
     * Adds three tools to the editor toolbar: image insertion, a typed link from a dialog, and a
     * link to the post stored in MainApplication. The toolbar shows only while the editor has
     * focus. The image tool uses selectPhotoUtils, which initViews creates, so that method must
     * run first.
     */
    private void initToolbar() {
        imageToolItem = new ARE_ToolItem_Image(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raising the flag before the picker opens is what sends the coming
                // onPhotosSelected call down the upload-and-insert path.
                imagePickRequested = true;
                SoftKeyboardUtils.hideSoftKeyboard(arEditText);
                selectPhotoUtils.setMaxSelectCount(9);
                selectPhotoUtils.showPhotoSourceDialogWithoutVideo();
            }
        });
        linkToolItem = new ARE_ToolItem_Link(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showAddLinkDialog(view.getContext(), new DialogUtils.AddLinkCallback() {
                    @Override
                    public void onLinkAdded(String linkText, String url) {
                        // An empty label falls back to the URL, so a link entered with only a URL
                        // shows the URL itself as its text.
                        String text = TextUtils.isEmpty(linkText) ? url : linkText;
                        ARE_Style_Link styleLink = (ARE_Style_Link) linkToolItem.getStyle();
                        styleLink.insertLink(text, url);
                    }
                });
            }
        });
        linkPostToolItem = new ARE_ToolItem_Link_post(view -> {
            insertLink(view);
        });
        areToolbar.addToolbarItem(imageToolItem);
        areToolbar.addToolbarItem(linkToolItem);
        areToolbar.addToolbarItem(linkPostToolItem);
        arEditText.setToolbar(areToolbar);
        arEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ((View) areToolbar).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
    }

    @SuppressLint("NewApi")
    private void initTitleBar(){
        // getColor(int) needs API 23, which is what the NewApi suppression above covers.
        getRightTextView().setTextColor(getColor(R.color.main_color));
        getRightTextView().setText(R.string.publish_2);
        setTitleText(getString(getTitleResId()));
    }

    /**
     * Sets labels for the chosen mode, wires the title counter, and creates the thumbnail list,
     * the photo helper and the grid adapter; enterprise mode also hides the team row.
     */
    private void initViews(){
        if(isArticleType()){
            titlePre.setText(R.string.title);
            contentPre.setText(R.string.content);
        }else {
            titlePre.setText(R.string.enterprise_name);
            contentPre.setText(R.string.enterprise_intro);
            thumbnailCountTv.setText(R.string.upload_thumbnail_no_count);
            mTeamLayout.setVisibility(View.GONE);
            mTeamTitle.setVisibility(View.GONE);
        }
        //字数统计
        titleInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the full text length after each edit, for example "Hello" shows 5.
                String inputText = s.toString();
                titleCount.setText(String.valueOf(inputText.length()));
            }
        });

        // Must be created before the adapter below, which keeps a reference to this list.
        thumbnailList = new ArrayList<>();
        selectPhotoUtils = new SelectPhotoUtils(this,this);
        selectPhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        //初始化图片预览
        updateThumbnailCount(thumbnailList.size());
        try {
            // Enterprise mode takes a single cover image; article mode allows up to nine
            // thumbnails.
            int maxCount = !isArticleType() ? 1 : 9;
            imageAdapter = new ImageGridAdapter(thumbnailList, mPublishImagesGv,
                    selectPhotoUtils , maxCount, true);
            imageAdapter.setMultiMode(true);
            // Removal happens inside the adapter, so this callback is the only place the count
            // label is refreshed after a delete.
            imageAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int index) {
                    updateThumbnailCount(thumbnailList.size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPublishImagesGv.setAdapter(imageAdapter);
        mPublishImagesGv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Subtracts the two side paddings and two gaps between columns from the screen
                // width; with a width of 1080, padding of 30 and spacing of 10, that gives
                // 1080-60-20=1000, so each cell is 333 px and the grid keeps at least one row's
                // height even when empty.
                int availableWidth = ScreenUtil.getScreenRect().width() -
                        2 * getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) -
                        2 * mPublishImagesGv.getHorizontalSpacing();
                int itemWidth = availableWidth / 3;
                mPublishImagesGv.setMinimumHeight(itemWidth);
                // Removed after the first pass so the height is set once and not recalculated on
                // every layout.
                mPublishImagesGv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private boolean isArticleType() {
        return publishType == 1;
    }

    /**
     * Returns false at the first empty or null value; a null or empty map counts as filled.
     */
    private boolean allFieldsFilled(){
        if(fieldValues != null && fieldValues.size() > 0){
            Set<Map.Entry<String, String>> entries = fieldValues.entrySet();
            for(Map.Entry<String, String> entry : entries){
                String val = entry.getValue();
                if(TextUtils.isEmpty(val)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the link saved in MainApplication, turns it into a URL with LinkUtils and inserts it
     * with its text and target type; with nothing saved it only shows a toast.
     */
    private void insertLink(View view) {
        if (MainApplication.getInstance().getLink() == null) {
            ToastUtils.showText("您还没有引贴");
        } else {
            Link link = MainApplication.getInstance().getLink();
            String urlTarget = LinkUtils.buildLinkUrl(link);
            ARE_Style_Link linkStyle = (ARE_Style_Link) linkPostToolItem.getStyle();
            linkStyle.insertPostLink(link.getText(),urlTarget,link.getTargetType());
        }
    }


    /**
     * A team is accepted only when its id is non-null and above zero; anything else clears the
     * selection and resets the label. A result without data leaves the current team unchanged.
     */
    private void onTeamResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent intent = result.getData();
        if (intent != null) {
            Serializable team = intent.getSerializableExtra("team");
            selectedTeam = (Team) team;
            if(selectedTeam != null && selectedTeam.getId() != null && selectedTeam.getId() > 0){
                mTeamTv.setText(selectedTeam.getName());
            }else{
                selectedTeam = null;
                mTeamTv.setText("未选择");
            }
        }
    }

    /**
     * Finds the item at the same index as the chosen name in typeNames and shows that name in the
     * spinner row.
     */
    private void onTypeSelected(String type){
        if(itemList != null){
            selectedItem = itemList.get(typeNames.indexOf(type));
            spinnerTv.setText(type);
        }
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void onPhotosSelected( List<String> photoPathList, int callerId) {
        if (imagePickRequested) {
            imagePickRequested = false;
            uploadImagesForRecognition(photoPathList);
            return;
        }
        for (int i = 0; i < photoPathList.size(); i++) {
            // Each path becomes an UploadBean whose upload starts on attach; the listener captures
            // that bean, so each state change and result lands on the right grid item and triggers
            // a redraw.
            UploadBean imageBean = new UploadBean(photoPathList.get(i));
            UploadBeanUtil.attachUploadTask(imageBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult data) {
                    imageBean.setState(state);
                    imageBean.setResult(data);
                    imageAdapter.notifyDataSetChanged();
                }
            });
            thumbnailList.add(imageBean);
            updateThumbnailCount(thumbnailList.size());
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public int getTitleResId() {
        if(isArticleType()){
            return R.string.publish_article;
        }else {
            return R.string.publish_enterprise;
        }
    }

    /**
     * The three starters differ only in the type extra (1 for articles, 2 for enterprises) and,
     * for startArticleWithTeam, a preset team under the "team" key that onCreate reads back.
     */
    public static void startArticle(Context context) {
        Intent intent = new Intent(context, PublishArticleActivity3.class);
        intent.putExtra(EXTRA_TYPE, 1);
        context.startActivity(intent);
    }

    public static void startArticleWithTeam(Context context, Team team) {
        Intent intent = new Intent(context, PublishArticleActivity3.class);
        intent.putExtra(EXTRA_TYPE, 1);
        intent.putExtra(EXTRA_TEAM, (Serializable) team);
        context.startActivity(intent);
    }

    public static void startEnterprise(Context context) {
        Intent intent = new Intent(context, PublishArticleActivity3.class);
        intent.putExtra(EXTRA_TYPE, 2);
        context.startActivity(intent);
    }

    /**
     * Location results are handled here and never reach SelectPhotoUtils. All other results,
     * including picker and UCrop results, go to SelectPhotoUtils, which may then call
     * onPhotosSelected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            onLocationResult(requestCode, resultCode, data);
            return;
        }
        // Resetting here keeps a cancelled body-image pick from sending the next thumbnail
        // selection into the editor.
        if (resultCode != Activity.RESULT_OK) {
            imagePickRequested = false;
        }
        selectPhotoUtils.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Views must be bound before any init step touches them, and publishType must be read before
     * initTitleBar because getTitleResId depends on it. applyPresetTeam runs last, after the views
     * are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article_3);
        unbinder = ButterKnife.bind(this);
        publishType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        selectedTeam = (Team) getIntent().getSerializableExtra("team");
        initTitleBar();
        initViews();
        loadTypes();
        initToolbar();
        applyPresetTeam();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels uploads still running for the thumbnails so their listeners stop updating a
        // destroyed screen.
        if (thumbnailList != null) {
            UploadBeanUtil.cancelUploads(thumbnailList);
        }
        if(unbinder != null){
            unbinder.unbind();
        }
        if(inputMethodController != null){
            inputMethodController.release();
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Log.i(TAG, "html = " + arEditText.getHtml());
        if(isArticleType()){
            publishArticle();
        }else {
            publishEnterprise();
        }
    }

    /**
     * Checks the title, then the type, then that uploads are complete and fields filled, and only
     * then that at least one thumbnail exists. Failing the upload check shows the "not all
     * pictures uploaded" toast instead.
     */
    private void publishArticle() {
        if (TextUtils.isEmpty(titleInputEditText.getText())) {
            ToastUtils.show(R.string.title_not_empty);
        } else if(selectedItem == null) {
            ToastUtils.show(R.string.article_type_not_empty);
        } else if (UploadBeanUtil.allUploadsComplete(thumbnailList) && allFieldsFilled()) {
            if(thumbnailList.size() == 0){
                ToastUtils.show(R.string.thumbnail_not_empty);
                return;
            }
            ArticlePublish articlePublish = new ArticlePublish();
            articlePublish.setLineStyle(3);
            articlePublish.setSource("网络");
            // Joins the uploaded file names with commas and no trailing comma, for example a.jpg
            // and b.jpg become "a.jpg,b.jpg".
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < thumbnailList.size(); i++) {
                UploadBean uploadBean = thumbnailList.get(i);
                sb.append(uploadBean.getResult().getFileName());
                if(i!=  thumbnailList.size() -1 ){
                    sb.append(",");
                }
            }
            articlePublish.setThumbnail(sb.toString());
            articlePublish.setTitle(titleInputEditText.getText().toString());
            // selectedPoi may be null here when no location was chosen.
            articlePublish.setPoi(POIUtils.fromAmapPoi(selectedPoi));
            articlePublish.setType(4);
            articlePublish.setContents(arEditText.getHtml());
            if(selectedTeam != null){
                articlePublish.setTeamId(selectedTeam.getId());
            }
            // The chosen type's id is passed next to the bean, and the cast assumes selectedItem
            // came from the article list.
            AutoLoginCall<Response<Long>> call = Services.articleService.publishArticle(((Article) selectedItem).getId(), articlePublish);
            enqueuePublish(call, 0);
        } else {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        }
    }

    /**
     * Same validation order as publishArticle; the type goes inside the bean as a category id, and
     * the thumbnails are joined into the cover field.
     */
    private void publishEnterprise() {
        if (TextUtils.isEmpty(titleInputEditText.getText())) {
            ToastUtils.show(R.string.title_not_empty);
        } else if(selectedItem == null) {
            ToastUtils.show(R.string.enterprise_type_not_empty);
        } else if (UploadBeanUtil.allUploadsComplete(thumbnailList)&& allFieldsFilled()) {
            if(thumbnailList.size() == 0){
                ToastUtils.show(R.string.thumbnail_not_empty);
                return;
            }
            EnterprisePublish enterprise = new EnterprisePublish();
            enterprise.setName(titleInputEditText.getText().toString());
            enterprise.setCategoryId(((Categories)selectedItem).getId());
            enterprise.setPoi(POIUtils.fromAmapPoi(selectedPoi));
            enterprise.setType(2);
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < thumbnailList.size(); i++) {
                UploadBean uploadBean = thumbnailList.get(i);
                sb.append(uploadBean.getResult().getFileName());
                if(i != thumbnailList.size() -1 ){
                    sb.append(",");
                }
            }
            enterprise.setCover(sb.toString());
            enterprise.setDetail(arEditText.getHtml());
            AutoLoginCall<Response<Long>> call = Services.enterpriseService.publishEnterprise(enterprise);
            enqueuePublish(call, 1);
        } else {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        }
    }

    /**
     * The dialog's cancel action cancels the call. On success it counts the publish, opens
     * MainActivity unless a team was preset (type 0 goes to tab index 3, anything else to the
     * default tab), posts CreateTeamEvent when a team is set, shows any extra server text and
     * finishes. Errors dismiss the dialog and go to NetWorkErrorUtils.
     */
    private void enqueuePublish(AutoLoginCall<Response<Long>> call, int type) {
        Dialog dialog = DialogUtils.showCancelableProgressDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.cancel();
                }
            }
        });


        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                dialog.dismiss();
                Toast.makeText(PublishArticleActivity3.this, "发布成功", Toast.LENGTH_SHORT).show();
                UserUtils.addArticleCount(1);
                if (!teamPreselected) {
                    if (type == 0) {
                        MainActivity.startWithIndex(PublishArticleActivity3.this, 3);
                    } else {
                        MainActivity.startWithDefaultTab(PublishArticleActivity3.this);
                    }
                }
                if (selectedTeam != null) {
                    EventBus.getDefault().post(new CreateTeamEvent());
                }
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError err) {
                dialog.dismiss();
                NetWorkErrorUtils.handleError(err);
            }
        });
    }

    @OnClick(R.id.team_layout)
    void onToTeamList(){
        Intent intent = new Intent(this, TeamActivity.class);
        intent.putExtra("type", 1);
        teamLauncher.launch(intent);
    }

    @Override
    public void startCropActivity(Uri sourceUri, Uri destinationUri) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(sourceUri, destinationUri).withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(this);
    }

    @OnClick(R.id.publish_location_ll)
    void toLocation(){
        Intent intent = new Intent(this, AddressActivity3.class);
        startActivityForResult(intent, REQUEST_CODE_LOCATION);
    }

    @OnClick(R.id.ic_spinner_layout)
    void toSpinner(){
        if(typeNames == null || typeNames.size() == 0){
            ToastUtils.showText("未获取到类别");
            return;
        }
        int position = 0;
        String currentType = spinnerTv.getText().toString();
        if (!typeNames.contains(currentType)) {
            position = 0;
        } else {
            position = typeNames.indexOf(currentType);
        }
        BottomWheelDialog dialog = new BottomWheelDialog(this, typeNames, position, new BottomWheelDialog.OnSelectedListener() {
            @Override
            public void onSelected(String value) {
                onTypeSelected(value);
            }
        });
        dialog.showDialog();
    }

    @Override
    public void hideLoading(int callerId) {

    }


    /**
     * Shows the team passed in the intent and sets teamPreselected, which changes what happens
     * after a successful publish.
     */
    private void applyPresetTeam() {
        if (selectedTeam != null) {
            mTeamTv.setText(selectedTeam.getName());
            teamPreselected = true;
        }
    }


    /**
     * In article mode it fills the label's format with the current count and the maximum, for
     * example 2 and 9; enterprise mode shows a fixed label with no count.
     */
    private void updateThumbnailCount(int count) {
        if(isArticleType()){
            String text = getString(R.string.upload_thumbnail);
            String content = String.format(text, count, MAX_THUMBNAIL_COUNT);
            thumbnailCountTv.setText(content);
        }else {
            thumbnailCountTv.setText(R.string.upload_thumbnail_no_count);
        }

    }

    /**
     * Uploads the picked images behind a wait dialog and, when all succeed, inserts each result
     * URL into the editor as an image span, going from the last result to the first. The keyboard
     * hidden by the image tool is reopened after 200 ms. The task runs on AsyncTask's thread pool,
     * not the default serial executor.
     */
    private void uploadImagesForRecognition(List<String> paths) {
        Dialog dialog = DialogUtils.showWaitDialog(this, getString(R.string.discern_uploading),
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                    }
                });
        UploadFileManager.uploadZoomedFilesWithMode(paths, new OnUploadListener<UploadResult>() {
            @Override
            public void onCancelled(List<String> fails) {
                dialog.dismiss();
                ToastUtils.show(R.string.has_cancel);
            }

            @Override
            public void onFailed(List<String> fails) {
                dialog.dismiss();
                ToastUtils.show(R.string.discern_upload_fail);
            }

            @Override
            public void onSucceeded(List<String> succ, List<UploadResult> result) {
                dialog.dismiss();
                if (imageToolItem == null) return;
                for(int i = result.size() -1; i >=0; i--){
                    UploadResult uploadResult = result.get(i);
                    ARE_Style_Image imageStyle = (ARE_Style_Image) imageToolItem.getStyle();
                    imageStyle.insertImage(uploadResult.getUrl(), AreImageSpan.ImageType.URL);
                }
                arEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoftKeyboardUtils.showSoftKeyboard(arEditText);
                    }
                }, 200);
            }
        }, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
