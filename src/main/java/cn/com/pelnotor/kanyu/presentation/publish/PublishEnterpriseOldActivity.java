/*
 * Lets the user edit and resubmit an existing enterprise entry with a name, a category, an
 * optional location, cover pictures and a rich-text detail. onCreate reads the entity and its id
 * from the launching intent, builds the views, starts the asynchronous category fetch, wires the
 * editor toolbar and then prefills the fields from the passed entity. Photos picked through
 * SelectPhotoUtils come back in onPhotosSelected, where the pickingForEditor flag decides whether
 * they are uploaded at once and inserted into the editor as URL images, or kept as cover
 * UploadBeans that each upload in the background. The action bar's right button runs submit, which
 * validates in a fixed order, joins the cover file names and sends the update while a cancelable
 * progress dialog is shown.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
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

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import zenvavik.bean.Categories;
import zenvavik.bean.UploadResult;
import zenvavik.bean.amap.POIAddress;
import zenvavik.bean.nest.Link;
import zenvavik.bean.post.EnterprisePublish;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class PublishEnterpriseOldActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {

    /**
     * Request code of the address picker; onActivityResult routes only this code to
     * handlePoiResult and hands every other code to photoUtils.
     */
    private static final int REQUEST_CODE_ADDRESS = 54;
    private static final String EXTRA_ENTERPRISE = "enterprise";
    private static final String EXTRA_ENTERPRISE_ID = "enterprise_id";

    @BindView(R.id.publish_video_count)
    TextView titleCount;
    @BindView(R.id.publish_video_title)
    PasteFormatEditText titleInputEditText;
    @BindView(R.id.thumbnail_count_tv)
    TextView thumbnailCountTv;
    @BindView(R.id.publish_images_gv)
    NestGridView mPublishImagesGv;
    @BindView(R.id.publish_location_ll)
    LinearLayout mPublishLocationLl;
    @BindView(R.id.tv_share_location)
    TextView mShareLocation;
    @BindView(R.id.title_pre_tv)
    TextView titlePre;
    @BindView(R.id.content_pre)
    TextView contentPre;
    @BindView(R.id.arEditText)
    AREditText arEditText;
    @BindView(R.id.areToolbar)
    IARE_Toolbar areToolbar;

    @BindView(R.id.ic_spinner_tv)
    TextView spinnerTv;

    /**
     * Kept index-aligned with categoryNames: loadCategories fills both from the same payload, and
     * onCategorySelected maps a picked name to its category through that shared index.
     */
    private List<Categories> categoryList = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();

    /**
     * Checked by allFieldsFilled before submitting; an empty map counts as filled.
     */
    private Map<String, String> fieldValues = new HashMap<>();
    /**
     * Cover images in display order; created in initViews, shared with imageAdapter, and read by
     * submit for the joined file names.
     */
    private ArrayList<UploadBean> uploadBeans;

    private SelectPhotoUtils photoUtils;
    private ImageGridAdapter imageAdapter;
    /**
     * Set by the editor's image tool so that the next onPhotosSelected inserts into the editor
     * instead of adding cover images. Cleared on that first delivery or when a picker is cancelled.
     */
    private boolean pickingForEditor;

    private IARE_ToolItem imageTool;
    private IARE_ToolItem linkTool;
    private IARE_ToolItem linkPostTool;

    private Categories category;
    private POIAddress.POI location;
    private Unbinder unbinder;
    private EnterprisePublish enterprise;
    private long enterpriseId;

    private void loadCategories() {
        // Runs asynchronously; until it answers, or if it fails (the error callback does nothing),
        // categoryNames stays empty and toSpinner shows a toast instead of the wheel.
        Services.enterpriseService.getCategories(1).enqueue(new ListenerCallback<Response<List<Categories>>>() {
            @Override
            public void onResponse(Response<List<Categories>> response) {
                List<Categories> payload = response.getPayload();
                categoryList.clear();
                categoryList.addAll(payload);
                // Rebuilt from the same payload so that position i of the names matches position i
                // of categoryList.
                categoryNames = payload.stream().map(Categories::getName).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    private void loadInitialData() {
        loadCategories();
    }

    @SuppressLint("NewApi")
    private void handlePoiResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        // Reached only on an OK result; without a "poi" extra nothing changes.
        Serializable serializable = data.getSerializableExtra("poi");
        if (serializable != null) {
            POIAddress.POI poi = (POIAddress.POI) serializable;
            // The row is marked selected only when a location is shown; choosing not to show one
            // clears location, so submit sends no place.
            mPublishLocationLl.setSelected(!poi.isNotShow());
            if (poi.isNotShow()) {
                location = null;
                mShareLocation.setText(R.string.do_not_display_address);
            } else {
                location = poi;
                mShareLocation.setText(poi.getName());
            }
        }
    }

    private void initEditor() {

        imageTool = new ARE_ToolItem_Image(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the picker opens so the next onPhotosSelected sends the photos to the
                // editor rather than to the cover grid.
                pickingForEditor = true;
                SoftKeyboardUtils.hideSoftKeyboard(arEditText);
                // Allows up to 9 photos per editor pick.
                photoUtils.setMaxSelectCount(9);
                photoUtils.showPhotoSourceDialogWithoutVideo();
            }
        });
        linkTool = new ARE_ToolItem_Link(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAddLinkDialog(v.getContext(), new DialogUtils.AddLinkCallback() {
                    @Override
                    public void onLinkAdded(String title, String url) {
                        // A link added without a title is shown by its URL text.
                        if (TextUtils.isEmpty(title)) {
                            title = url;
                        }
                        ((ARE_Style_Link) linkTool.getStyle()).insertLink(title, url);
                    }
                });
            }
        });
        // The posted-link tool inserts the link held by MainApplication; see insertPostedLink.
        linkPostTool = new ARE_ToolItem_Link_post(this::insertPostedLink);
        areToolbar.addToolbarItem(imageTool);
        areToolbar.addToolbarItem(linkTool);
        areToolbar.addToolbarItem(linkPostTool);
        arEditText.setToolbar(areToolbar);
        // The toolbar is shown only while the editor has focus; the cast is needed because the
        // field is typed by the IARE_Toolbar interface.
        arEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((View) areToolbar).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 如果传递了企业信息，那么填充
     */
    private void fillFromEnterprise() {
        // Nothing is prefilled when no entity was passed in the intent.
        if (enterprise != null) {
            titleInputEditText.setText(enterprise.getName());
            if (enterprise.getCategory() != null) {
                // Taken from the entity directly, so a category is set even before loadCategories
                // answers.
                category = enterprise.getCategory();
                spinnerTv.setText(category.getName());
            }
            if (enterprise.getPoi() != null) {
                // The server POI is converted to the map POI type that handlePoiResult and submit
                // work with.
                location = POIUtils.toAmapPoi(enterprise.getPoi());
                mShareLocation.setText(location.getName());
            }
            if (enterprise.getCoverPicture() != null) {
                // The cover becomes one UploadBean; a null conversion leaves the grid without a
                // cover.
                UploadBean uploadBean = UploadBeanUtil.fromPictureInfo(enterprise.getCoverPicture());
                if (uploadBean != null) {
                    // Relies on uploadBeans and imageAdapter, which initViews creates, so onCreate
                    // must run initViews before this method.
                    uploadBeans.add(uploadBean);
                    imageAdapter.notifyDataSetChanged();
                }
            }
            if (!TextUtils.isEmpty(enterprise.getDetail())) {
                arEditText.fromHtml(enterprise.getDetail());
            }
        }
    }

    @SuppressLint("NewApi")
    private void initActionBar() {
        // Context.getColor(int) needs API 23, hence the NewApi suppression.
        getRightTextView().setTextColor(getColor(R.color.main_color));
        getRightTextView().setText(R.string.publish_2);
        setTitleText(getString(getTitleResId()));
    }

    private void initViews() {
        titlePre.setText(R.string.enterprise_name);
        contentPre.setText(R.string.enterprise_intro);
        thumbnailCountTv.setText(R.string.upload_thumbnail_no_count);

        titleInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the title length after each edit; length counts UTF-16 units, so a
                // character outside the Basic Multilingual Plane counts as 2.
                titleCount.setText(String.valueOf(s.toString().length()));
            }
        });


        // Must exist before the adapter below is built and before fillFromEnterprise adds the
        // prefilled cover.
        uploadBeans = new ArrayList<>();

        photoUtils = new SelectPhotoUtils(this, this);

        // Cover picks may return several photos at once.
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);

        try {
            imageAdapter = new ImageGridAdapter(uploadBeans, mPublishImagesGv, photoUtils, 1, true);
            imageAdapter.setCallbackOnCancel(true);
            imageAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPublishImagesGv.setAdapter(imageAdapter);
        mPublishImagesGv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Worked example: screen width 1080, side padding 30 and spacing 10 give 1080 - 60
                // - 20 = 1000, so the grid is at least 333 px tall, one third of the usable width.
                int widthPixels = ScreenUtil.getScreenRect().width();
                int width = widthPixels - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - mPublishImagesGv.getHorizontalSpacing() * 2;
                mPublishImagesGv.setMinimumHeight(width / 3);
                // Removed after the first pass so the height is set once and not on every layout.
                mPublishImagesGv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private boolean allFieldsFilled() {
        // Returns false on the first empty value; a null or empty map returns true.
        if (fieldValues != null && fieldValues.size() > 0) {
            for (Map.Entry<String, String> entry : fieldValues.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void insertPostedLink(View v) {
        // The link comes from the application-wide holder; with none stored a toast is shown and
        // nothing is inserted.
        if (MainApplication.getInstance().getLink() != null) {
            Link link = MainApplication.getInstance().getLink();
            // The link's text, this URL and its target type are all passed to insertPostLink.
            String url = LinkUtils.buildLinkUrl(link);

            ((ARE_Style_Link) linkPostTool.getStyle()).insertPostLink(link.getText(), url, link.getTargetType());
        } else {
            ToastUtils.showText("您还没有引贴");
        }
    }

    //类别选择回调
    private void onCategorySelected(String name) {
        if (categoryList != null) {
            // Relies on the index alignment kept by loadCategories to find the category for the
            // picked name.
            category = categoryList.get(categoryNames.indexOf(name));
            spinnerTv.setText(name);
        }
    }

    /**
     * Both extras are read back in onCreate: the entity prefills the form and enterpriseId becomes
     * the id passed to updateOldEnterprise.
     */
    public static void start(Context context, long enterpriseId, EnterprisePublish enterprisePublish) {
        Intent intent = new Intent(context, PublishEnterpriseOldActivity.class);
        intent.putExtra(EXTRA_ENTERPRISE_ID, enterpriseId);
        intent.putExtra(EXTRA_ENTERPRISE, enterprisePublish);
        context.startActivity(intent);
    }

    private void submit() {
        // Checks run in this order and only the first failure is reported, so a missing title
        // hides a missing category.
        if (TextUtils.isEmpty(titleInputEditText.getText())) {
            ToastUtils.showRes(R.string.title_not_empty);
        } else if (category == null) {
            ToastUtils.showRes(R.string.enterprise_type_not_empty);
        } else if (!UploadBeanUtil.allUploadsComplete(uploadBeans) || !allFieldsFilled()) {
            ToastUtils.showRes(R.string.all_pictures_no_upload_success);
        } else if (uploadBeans.size() == 0) {
            ToastUtils.showRes(R.string.thumbnail_not_empty);
        } else {
            EnterprisePublish p = new EnterprisePublish();
            p.setName(titleInputEditText.getText().toString());
            p.setCategoryId(category.getId());
            p.setPoi(POIUtils.fromAmapPoi(location));
            p.setType(2);
            StringBuilder builder = new StringBuilder();
            // Joins file names with commas and no trailing comma, e.g. covers a.jpg and b.jpg give
            // "a.jpg,b.jpg"; each result is the one set by the upload-state listener in
            // onPhotosSelected.
            for (int i = 0; i < uploadBeans.size(); i++) {
                builder.append(uploadBeans.get(i).getResult().getFileName());
                if (i != uploadBeans.size() - 1) {
                    builder.append(",");
                }
            }
            p.setCover(builder.toString());
            // The editor content is sent as HTML, the same form fillFromEnterprise loads with
            // fromHtml.
            p.setDetail(arEditText.getHtml());
            enqueueSubmit(Services.enterpriseService.updateOldEnterprise(enterpriseId, p), 1);
        }
    }

    private void enqueueSubmit(AutoLoginCall<Response<Long>> request, int isWindow) {

        // Closing the progress dialog cancels the pending request.
        Dialog dialog = DialogUtils.showCancelableProgressDialog(this, v -> {
            if (request != null) {
                request.cancel();
            }
        });

        request.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // On success: dismiss, toast, add one to the local article count, open the main
                // screen, show any extra message, then finish this screen.
                dialog.dismiss();
                Toast.makeText(PublishEnterpriseOldActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                UserUtils.addArticleCount(1);
                MainActivity.startWithDefaultTab(PublishEnterpriseOldActivity.this);

                // The extra message is shown only when present and non-empty.
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dialog.dismiss();
                // A failure only dismisses the dialog and delegates to NetWorkErrorUtils; the form
                // stays filled so the user can retry.
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void uploadImages(List<String> selected) {
        final Dialog dialog = DialogUtils.showWaitDialog(this, getString(R.string.discern_uploading), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Editor images are uploaded as one batch on the thread pool; each of the three callbacks
        // dismisses the wait dialog first.
        UploadFileManager.uploadZoomedFilesWithMode(selected, new OnUploadListener<UploadResult>() {
            @Override
            public void onCancelled(List<String> list) {
                dialog.dismiss();
                ToastUtils.showRes(R.string.has_cancel);
            }

            @Override
            public void onFailed(List<String> list) {
                dialog.dismiss();
                ToastUtils.showRes(R.string.discern_upload_fail);
            }

            @Override
            public void onSucceeded(List<String> filePaths, List<UploadResult> results) {
                dialog.dismiss();
                // Without the image tool there is no style to insert into, so the results are
                // dropped.
                if (imageTool == null) {
                    return;
                }
                // Walks results from last to first, so for results [A, B] insertImage is called
                // with B and then A.
                for (int i = results.size() - 1; i >= 0; i--) {
                    UploadResult uploadResult = results.get(i);
                    ((ARE_Style_Image) imageTool.getStyle()).insertImage(uploadResult.getUrl(), AreImageSpan.ImageType.URL);
                }
                //延迟展示输入法
                arEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reopens the keyboard that the image tool hid before the picker opened.
                        SoftKeyboardUtils.showSoftKeyboard(arEditText);
                    }
                }, 200);
            }
        }, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The callerId is ignored. The request code reaches onActivityResult unchanged.
     */
    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPhotosSelected(List<String> paths, int callerId) {
        // An editor pick is consumed once: the flag is cleared and the paths are uploaded and
        // inserted, bypassing the cover list.
        if (pickingForEditor) {
            pickingForEditor = false;
            uploadImages(paths);
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            UploadBean uploadBean = new UploadBean(paths.get(i));
            // Each path gets its own upload task; its listener copies state and result into the
            // bean and refreshes the grid.
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    uploadBean.setState(state);
                    uploadBean.setResult(result);
                    imageAdapter.notifyDataSetChanged();
                }
            });
            // The bean joins the list before its upload finishes, which is why submit checks
            // completeness before reading file names.
            uploadBeans.add(uploadBean);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Address results are handled here and never reach photoUtils or the superclass.
        if (requestCode == REQUEST_CODE_ADDRESS) {
            handlePoiResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != RESULT_OK) {
            // A canceled or failed picker result clears the flag so the next cover pick is not
            // routed into the editor.
            pickingForEditor = false;
        }
        photoUtils.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_old_enterprise);
        unbinder = ButterKnife.bind(this);
        // enterprise is null when not passed; enterpriseId falls back to -1 when its extra is
        // missing.
        enterprise = (EnterprisePublish) getIntent().getSerializableExtra(EXTRA_ENTERPRISE);
        enterpriseId = getIntent().getLongExtra(EXTRA_ENTERPRISE_ID, -1);

        // Order matters: initViews creates uploadBeans, photoUtils and imageAdapter, which
        // initEditor's image tool and fillFromEnterprise use, and initEditor attaches the toolbar
        // before fillFromEnterprise loads the detail HTML.
        initActionBar();
        initViews();
        loadInitialData();
        initEditor();
        fillFromEnterprise();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the upload tasks still attached to cover beans; the null check covers a destroy
        // before initViews ran.
        if (this.uploadBeans != null) {
            UploadBeanUtil.cancelUploads(uploadBeans);
        }
        if (unbinder != null) {
            // Releases the view bindings, which nulls the bound view fields.
            unbinder.unbind();
        }
    }


    @Override
    public void startCropActivity(Uri sourceUri, Uri destinationUri) {

    }


    @Override
    public int getTitleResId() {
        // Title text set by initActionBar.
        return R.string.publish_enterprise;
    }

    @Override
    public void onRightClick() {
        // The right action-bar button, labelled in initActionBar, publishes.
        super.onRightClick();
        submit();
    }

    @OnClick(R.id.publish_location_ll)
    void toLocation() {
        // The picker's result comes back under REQUEST_CODE_ADDRESS and is handled by
        // handlePoiResult.
        startActivityForResult(new
                Intent(this, AddressActivity3.class), REQUEST_CODE_ADDRESS);
    }

    @OnClick(R.id.ic_spinner_layout)
    void toSpinner() {
        // With no categories loaded yet, or after a failed fetch, a toast is shown instead of the
        // wheel.
        if (categoryNames == null || categoryNames.size() == 0) {
            ToastUtils.showText("未获取到类别");
            return;
        }
        String spinnerTvString = spinnerTv.getText().toString();
        // Preselects the current choice: with names [A, B, C] and "B" shown the wheel opens at 1;
        // placeholder text not in the list opens it at 0.
        int position = 0;
        if (!categoryNames.contains(spinnerTvString)) {
            position = 0;
        } else {
            position = categoryNames.indexOf(spinnerTvString);
        }
        // The chosen name comes back to onCategorySelected.
        new BottomWheelDialog(this, categoryNames, position, this::onCategorySelected).showDialog();
    }
}
