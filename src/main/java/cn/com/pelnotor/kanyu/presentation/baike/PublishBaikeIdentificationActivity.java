/*
 * Collects photos for a plant's identification entry, uploads each photo as soon as it is picked,
 * gives each one an optional description field and posts them all to the wiki service. onCreate
 * reads the plant name and a count of existing photos, sets the remaining quota to 15 minus that
 * count, and builds the image grid around a shared list of UploadBean. onPhotosSelected adds a
 * bean per picked path, attaches its upload task and keeps the grid, counter and description rows
 * in step with the list size. submit refuses to post until every upload has a file name, copies
 * the descriptions across by index, and on success posts MainBaikePublishEvent2 and closes. Picker
 * and crop results come back through onActivityResult and are handed to photoSelector.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPublishBaikeIdentificationBinding;
import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UploadResult;
import zenvavik.bean.post.WikiIdentification;
import zenvavik.bean.post.WikiIdentificationBody;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

public class PublishBaikeIdentificationActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {
    /**
     * Intent extra keys; start5 sets both.
     */
    private static final String EXTRA_PLANT_NAME = "plant_name";
    private ActivityPublishBaikeIdentificationBinding binding;
    private String plantName;
    /**
     * The same list instance is handed to ImageGridAdapter; this class appends to it and reads its
     * size after the adapter reports a removal.
     */
    private ArrayList<UploadBean> uploads;
    private SelectPhotoUtils photoSelector;
    private ImageGridAdapter imageGridAdapter;
    private static final String EXTRA_COUNT = "count";
    /**
     * Photo quota left for this entry: with 4 existing photos it is 15 - 4 = 11, and it is shown
     * in the counter and passed to the grid adapter.
     */
    private int maxPhotoCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishBaikeIdentificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("如何鉴别");
        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        int count = getIntent().getIntExtra(EXTRA_COUNT, 0);
        maxPhotoCount = 15 - count;
        // The right icon opens the identification help page through onRightClick.
        showRightImage(R.mipmap.wenhao, R.mipmap.wenhao);
        initImageGrid();
        bindListeners();
    }

    private void bindListeners() {
        binding.btnSubmit.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * uploads and photoSelector must exist before the adapter is built, because both are passed
     * into its constructor; an exception during setup is only printed, and the grid still gets
     * whatever imageGridAdapter holds.
     */
    private void initImageGrid() {
        uploads = new ArrayList<>();
        photoSelector = new SelectPhotoUtils(this, this);
        // 设置 选择/拍摄 的单选还是多选模式
        photoSelector.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        try {
            imageGridAdapter = new ImageGridAdapter(uploads, binding.gvPhotos, photoSelector, maxPhotoCount, false);
            imageGridAdapter.setCallbackOnCancel(true);
            imageGridAdapter
                    .setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {

                        @Override
                        public void onItemRemoved(int position) {
                            // A removal changes the row count, so every description row is rebuilt
                            // and text already typed is discarded.
                            updateDescriptionFields(uploads.size());
                            updateUploadCount(uploads.size());
                        }
                    });
            updateUploadCount(uploads.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.gvPhotos.setAdapter(imageGridAdapter);
        // Runs once after the first layout and then removes itself: with a 1080 px screen, 30 px
        // side padding and 10 px spacing, (1080 - 60 - 20) / 3 = 333, so the grid is at least one
        // cell tall.
        binding.gvPhotos.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int availableWidth = ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - binding.gvPhotos.getHorizontalSpacing() * 2;
                        int perWidth = availableWidth / 3;
                        binding.gvPhotos.setMinimumHeight(perWidth);
                        binding.gvPhotos.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void startCropActivity(Uri picUri, Uri desUri) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(picUri, desUri).withAspectRatio(1.0f, 1.0f).withOptions(options).start(this);
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        // callerId is ignored.
        startActivityForResult(intent, requestCode);
    }

    private void onSubmitClick(View view) {
        submit();
    }

    public static void start5(Context context, String plantName, int count) {
        Intent intent = new Intent(context, PublishBaikeIdentificationActivity.class);
        intent.putExtra(EXTRA_PLANT_NAME, plantName);
        intent.putExtra(EXTRA_COUNT, count);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        photoSelector.onActivityResult(requestCode, resultCode, data);
    }

    private void updateUploadCount(int count) {
        binding.imageCount.setText(String.format("上传图片(%d/%d)（必填）", count, maxPhotoCount));
    }

    /**
     * Shows the heading only when there is at least one photo, and rebuilds all rows whenever the
     * row count differs from the photo count, which clears any typed descriptions.
     */
    private void updateDescriptionFields(int count) {
        binding.tvBaikeIdentificationTitle.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (binding.llBaikeIdentification.getChildCount() == count) {
            return;
        }
        binding.llBaikeIdentification.removeAllViews();
        for (int i = 0; i < count; i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_baike_identification_description, null, true);
            binding.llBaikeIdentification.addView(itemView);
        }
    }

    @Override
    public void onPhotosSelected(List<String> paths, int callerId) {
        for (int i = 0; i < paths.size(); i++) {
            UploadBean uploadBean = new UploadBean(paths.get(i));
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state,
                                           UploadResult result) {
                    uploadBean.setState(state);
                    uploadBean.setResult(result);
                    imageGridAdapter.notifyDataSetChanged();
                }
            });
            uploads.add(uploadBean);
            imageGridAdapter.notifyDataSetChanged();
            updateDescriptionFields(uploads.size());
            updateUploadCount(uploads.size());
        }
    }

    @Override
    public void hideLoading(int callerId) {
    }

    /**
     * Checks run in order: no photos, then any upload without a file name, and either one stops
     * the submit with a toast before any request is sent.
     */
    public void submit() {
        List<WikiIdentification> identifications = new ArrayList<>();
        if (uploads.isEmpty()) {
            ToastUtils.showToast("请上传图片");
            return;
        }
        for (int i = 0; i < uploads.size(); i++) {
            UploadBean bean = uploads.get(i);
            UploadResult result = bean.getResult();
            // Submitting waits until every upload has finished with a file name, so
            // identifications always matches uploads one to one.
            if (result == null || TextUtils.isEmpty(result.getFileName())) {
                ToastUtils.showToast("图片未上传完成，请稍后再试");
                return;
            }
            identifications.add(new WikiIdentification(result.getFileName()));
        }
        // Row i's description goes to identification i; blank rows leave the description unset,
        // and rows beyond the identification count are skipped.
        for (int i = 0; i < binding.llBaikeIdentification.getChildCount(); i++) {
            View childAt = binding.llBaikeIdentification.getChildAt(i);
            EditText editText = (EditText) childAt.findViewById(R.id.et_description);
            if (TextUtils.isEmpty(editText.getText().toString().trim()) || identifications.size() <= i) {
                continue;
            }
            identifications.get(i).setDescription(editText.getText().toString().trim());
        }
        WikiIdentificationBody body = new WikiIdentificationBody();
        body.setIdentifications(identifications);
        body.setPlantName(plantName);
        // Success shows a toast, posts the event with 5 and closes the activity; on error
        // NetWorkErrorUtils handles it and the activity stays open so the user can submit again.
        Services.wikiService.publishWikiIdentification(body).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                ToastUtils.showToast("添加成功");
                EventBus.getDefault().post(new MainBaikePublishEvent2(5));
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        WebActivity.startWithUrl(this, BusinessConstants.WIKI_IDENTIFICATION_URL);
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }
}
