/*
 * Screen where a user writes a photo-flower question, attaches pictures that upload in the
 * background, picks a region, and publishes everything in one request. onCreate binds the views
 * and sets up keyboard and emoji-pane handling. It also creates the image grid over the shared
 * uploadBeans list, binds LargeImageService, and then reloads any saved draft into that same list.
 * Each chosen picture gets an upload task whose state changes redraw the grid, and publishing
 * proceeds only once text is present and every upload is complete. A successful publish clears the
 * draft, hands the pictures to the service and closes the screen, while leaving with back saves
 * text and pictures as a draft.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.data.CopyFileBean;
import cn.com.pelnotor.kanyu.data.cache.PublishCache;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.service.LargeImageService;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.controller.InputMethodBaseController;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UploadResult;
import zenvavik.bean.post.QuestionPublish;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class PublishActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {
    /**
     * 定位请求码
     */
    private static final int ADDRESS_REQUEST_CODE = 54;
    private static final String TAG_PUBLISH_QUESTION = "publishQuestion";
    /**
     * Tag under which the publish call is registered with netWorkCallManager.
     */
    private static final String TAG_PHOTO_FLOWER = "photoFlower";
    private static final String TAG_PUBLISH_TRANSACTION = "publishTransaction";
    private static final String TAG_PUBLISH_DIARY = "publishDiary";

    public static final String CLASS_NAME = PublishActivity.class.getName();
    /**
     * Extra keys are prefixed with the fully qualified class name to keep them distinct from
     * extras belonging to other screens.
     */
    public static final String EXTRA_TYPE = CLASS_NAME + ".type";
    public static final String EXTRA_QUESTION_TYPE = CLASS_NAME + ".questionType";
    private static final String EXTRA_UPLOAD_BEANS = CLASS_NAME + ".uploadBeans";
    private static final String EXTRA_ADDRESS_CODE = CLASS_NAME + ".addressCode";
    private static final String EXTRA_SELECT_PHOTO_UTIL = CLASS_NAME + ".selectPhotoUtil";

    @BindView(R.id.publish_content_et)
    PasteFormatEditText mPublishContentEt;
    @BindView(R.id.publish_images_gv)
    NestGridView mPublishImagesGv;
    @BindView(R.id.publish_location_ll)
    LinearLayout mPublishLocationLl;
    @BindView(R.id.publish_location_tv)
    TextView mPublishLocationTv;

    @BindView(R.id.keyboard_root)
    KeyBoardFrameLayout mKeyBoardFrameLayout;

    @BindView(R.id.keyboard_keyBoardView)
    KeyboardView mKeyboardView;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * 主页面标题
     */
    private String title;
    /**
     * 默认内容
     */
    private String defaultContent;
    /**
     * Shares the uploadBeans list instance with this activity, so the grid is updated by changing
     * that list and then calling notifyDataSetChanged.
     */
    private ImageGridAdapter imageGridAdapter;

    /**
     * 图片信息
     */
    private ArrayList<UploadBean> uploadBeans;

    private SelectPhotoUtils selectPhotoUtils;
    private NetWorkCallManager netWorkCallManager;

    /**
     * Set once the LargeImageService connection is up. Until then, uploadFilesToService does
     * nothing.
     */
    private LargeImageService.FileBinder fileBinder;

    private InputMethodController inputMethodController;
    /**
     * 地区编号
     */
    private String regionCode;

    /**
     * Only stores the binder. A disconnect leaves the previous fileBinder in place.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            fileBinder = (LargeImageService.FileBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Called after a successful publish. It only sets the shared static heartbeat timestamp in
     * ServiceTimerManager to 0.
     */
    private void resetServiceTimer() {
        ServiceTimerManager.lastHeartbeatTime = 0L;
    }

    /**
     * Builds one CopyFileBean per picture from its local url, adding the file token and name when
     * the upload produced a result. The whole list goes to the bound service in a single
     * copyAndUpload call, which is skipped when there are no pictures or the service is not
     * connected yet.
     */
    private void uploadFilesToService() {
        if (uploadBeans != null && uploadBeans.size() > 0 && fileBinder != null) {
            List<CopyFileBean> copyFileBeans = new ArrayList<>();
            for (UploadBean item : uploadBeans) {
                UploadResult targetResult = item.getResult();

                //复制源文件
                UploadResult sourceResult = new UploadResult();
                sourceResult.setUrl(item.getUrl());
                // A picture whose upload has no result still gets a bean, carrying only its url.
                if (targetResult != null) {
                    sourceResult.setFileToken(targetResult.getFileToken());
                    sourceResult.setFileName(targetResult.getFileName());
                }
                CopyFileBean copyFileBean = FileUtils.buildCopyFileBean(sourceResult);
                copyFileBeans.add(copyFileBean);
            }
            fileBinder.getService().copyAndUpload(copyFileBeans);
        }
    }

    /**
     * Starts this screen with no extras. The title and default text come from resources, not from
     * the intent.
     */
    public static void start15(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PublishActivity.class);
        context.startActivity(intent);
    }

    /**
     * Saves only when the trimmed text is non-empty or at least one picture is attached, so an
     * untouched screen leaves any earlier draft as it was. For example, spaces only and no
     * pictures writes nothing. The default content put into the field in onCreate also counts as
     * text.
     */
    private void saveDraft() {
        String content = mPublishContentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content) || !uploadBeans.isEmpty()) {
            PublishCache.setData(PublishCache.TYPE.PHOTO_FLOWER, new PublishCache.PhotoFlowerData(content, uploadBeans, 0L));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including crop and address results, goes to selectPhotoUtils before the
        // superclass sees it.
        selectPhotoUtils.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back always saves the draft and finishes, without calling the superclass handler.
        saveDraft();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        unbinder = ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since it writes the hint and text into mPublishContentEt.
        initTitleAndContent(getIntent());

        inputMethodController = InputMethodBaseController.createController(this, mKeyBoardFrameLayout);
        // On a hide request, a showing soft keyboard is dismissed first. Otherwise an open emoji
        // pane is collapsed by shrinking the keyboard layout and clearing the emoji button and
        // expanded state.
        mKeyBoardFrameLayout.setHideListener(true, new KeyBoardFrameLayout.OnHideListener() {
            @Override
            public void onHide() {
                if (inputMethodController != null && inputMethodController.isKeyboardShowing()) {
                    inputMethodController.hideSoftInput(mKeyBoardFrameLayout);
                } else if (mKeyboardView.isEmojiPaneVisible()) {
                    InputMethodBaseController.adjustKeyboardLayout(mKeyBoardFrameLayout, mKeyboardView.getKeyBoardHeight(), mKeyboardView.getBarHeight(), false);
                    mKeyboardView.setEmojiButtonSelected(false);
                    mKeyboardView.setKeyboardExpanded(0,false);
                }
            }
        });
        // Created before the adapter and before restoreDraft, because both work on this same list
        // instance.
        uploadBeans = new ArrayList<>();
        selectPhotoUtils = new SelectPhotoUtils(this, this);
        selectPhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        // If the adapter constructor throws, the error is only printed and setAdapter below
        // receives null.
        try {
            imageGridAdapter = new ImageGridAdapter(uploadBeans, mPublishImagesGv, selectPhotoUtils, 1, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPublishImagesGv.setAdapter(imageGridAdapter);
        netWorkCallManager = new NetWorkCallManager();
        // Binding is asynchronous: fileBinder stays null until onServiceConnected runs.
        bindService(new Intent(this, LargeImageService.class), serviceConnection, BIND_AUTO_CREATE);

        // Runs last, so the draft's text replaces the default content set by initTitleAndContent
        // and its pictures land in the list the adapter already shows.
        restoreDraft();


    }
    private void initTitleAndContent(Intent intent) {
        setTitle(R.string.take_photo_of_flower);
        title = getString(R.string.take_photo_of_flower);
        defaultContent = getString(R.string.take_photo_of_flower_default_content);

        // The right title-bar text acts as the publish button, handled by onRightClick.
        getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium_large));
        getRightTextView().setText(getResources().getString(R.string.publication2));
        mPublishContentEt.setHint(title);
        // An empty default string leaves the field empty, so only the hint shows.
        if (!TextUtils.isEmpty(defaultContent)) {
            mPublishContentEt.setText(defaultContent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. Pending uploads are cancelled before the views are unbound
        // and the service connection is released.
        if (uploadBeans != null) {
            UploadBeanUtil.cancelUploads(uploadBeans);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (inputMethodController != null){
            inputMethodController.release();
        }
    }

    @OnClick(R.id.publish_location_ll)
    void toLocation() {
        Intent intent = new Intent(this, AddressActivity.class);
        startActivityForResult(intent,ADDRESS_REQUEST_CODE);
    }

    @Override
    public void onPause(){
        // Hides the soft keyboard before the screen pauses.
        if (inputMethodController != null){
            inputMethodController.hideSoftInput(mPublishContentEt);
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 设置默认地区
        regionCode = UserUtils.getRegionCode();
        mPublishLocationTv.setText(UserUtils.getDisplayRegionWithContext(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void hideLoading(int callerId) {
    }

    /**
     * 跳转裁剪页面
     */
    @Override
    public void startCropActivity(Uri sourceUri, Uri outUri) {
        // Crops to a square with the bottom controls hidden. UCrop reports back through
        // onActivityResult, which forwards the result to selectPhotoUtils.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(sourceUri, outUri)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    /**
     * Casts the cached PHOTO_FLOWER entry. With no draft, the content field keeps its default text
     * and the list stays empty.
     */
    public void restoreDraft() {
        PublishCache.PhotoFlowerData draft = (PublishCache.PhotoFlowerData) PublishCache.getData(PublishCache.TYPE.PHOTO_FLOWER);
        if (draft != null) {
            mPublishContentEt.setText(draft.content);
            restoreUploadBeans(draft.uploads);
        }
    }

    /**
     * Replaces the list contents only when the draft has pictures. Each restored bean has its
     * state finalized and gets a fresh listener that copies state and result onto the bean and
     * redraws the grid.
     */
    private void restoreUploadBeans(ArrayList<UploadBean> uploads) {
        if (uploads != null && !uploads.isEmpty()) {
            uploadBeans.clear();
            uploadBeans.addAll(uploads);
            for (int i=0;i<uploadBeans.size();i++){
                UploadBean bean = uploadBeans.get(i);
                UploadBeanUtil.finalizeUploadState(bean);
                UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<UploadResult>() {

                    @Override
                    public void onStateChanged(UploadState state, UploadResult result) {
                        bean.setState(state);
                        bean.setResult(result);
                        imageGridAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Shows a cancelable progress dialog whose cancel action cancels every call held by
     * netWorkCallManager.
     */
    private void enqueuePublish(AutoLoginCall<Response<String>> caller) {
        Dialog dialog = DialogUtils.showCancelableProgressDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (netWorkCallManager != null) {
                    netWorkCallManager.cancelAll();
                }
            }
        });
        caller.enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                // On success, the heartbeat is reset, the question count is raised by 1, and the
                // draft is cleared. Pictures are then handed to the service while the binding is
                // still held, before finish.
                dialog.dismiss();
                resetServiceTimer();
                UserUtils.addQuestionCount(1);
                PublishCache.clearData(PublishCache.TYPE.PHOTO_FLOWER);
                uploadFilesToService();
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dialog.dismiss();
                // A failure caused by the dialog's cancel closes the dialog without showing an
                // error.
                if (!netWorkCallManager.isCancelled()) {
                    NetWorkErrorUtils.handleError(error);
                }
            }
        });
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode,int callerId) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    /**
     * Checks run in order: non-empty trimmed text, every upload complete, then at least one
     * picture. For example, two pictures with one still uploading stop at the second check with
     * the not-uploaded toast.
     */
    private void submitPublish(){
        String content = mPublishContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.content_not_empty);
            return;
        }

        if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
            return;
        }
        if (uploadBeans.size() == 0) {
            ToastUtils.show(R.string.diary_need_photo);
            return;
        }
        QuestionPublish questionPublish = new QuestionPublish();
        questionPublish.setDescription(content);
        // File names and tokens are both taken from uploadBeans after every upload has completed.
        questionPublish.setPictures(UploadBeanUtil.getFileNames(uploadBeans));
        questionPublish.setPictureFileTokens(UploadBeanUtil.getFileTokens(uploadBeans));
        questionPublish.setRegionCode(regionCode);
        AutoLoginCall<Response<String>> caller = Services.questionService.photoFlower(questionPublish);
        enqueuePublish(caller);
        // Registered under TAG_PHOTO_FLOWER so that the progress dialog's cancel reaches this
        // call.
        netWorkCallManager.addCall(TAG_PHOTO_FLOWER, caller);
    }


    @Override
    public void onRightClick() {
        submitPublish();
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onPhotosSelected(List<String> paths,int callerId) {

        // Each path becomes an UploadBean with its upload task attached before it is appended. The
        // listener writes state and result back onto that bean and redraws the grid.
        for (int i = 0; i < paths.size(); i++) {
            final UploadBean bean = new UploadBean(paths.get(i));
            UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    bean.setState(state);
                    bean.setResult(result);
                    imageGridAdapter.notifyDataSetChanged();
                }
            });
            uploadBeans.add(bean);
            // Redraws after each appended picture, so new thumbnails appear as they are added.
            imageGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getTitleResId() {
        // Same string resource that initTitleAndContent uses for the title and hint.
        return R.string.take_photo_of_flower;
    }
}
