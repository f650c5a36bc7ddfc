/*
 * Form step for the card details. It shows the top image passed in, lets the user pick several
 * photos into a grid, and uploads each one as soon as it is picked. The server file name from
 * whichever successful upload answers last is kept, then sent on with the template id and the
 * typed text to the next step or to the review screen. The screen listens on EventBus for
 * PlantEndBean to close itself: it registers in onCreate and unregisters in onDestroy. Picking and
 * cropping go through SelectPhotoUtils, which calls back into this activity and needs
 * onActivityResult forwarded to it.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.PlantEndBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import com.bumptech.glide.Glide;
import com.robu.videoplayer.utils.NetworkUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvavik.bean.Plant;
import zenvavik.bean.UploadResult;
import zenvavik.service.Services;

/**
 * 名片信息填写
 */
public class PlantCardFiveActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.publish_images_gv)
    NestGridView mPublishImagesGv;
    @BindView(R.id.mesuem)
    RelativeLayout mesuem;
    @BindView(R.id.top_big_image)
    ImageView topBigImage;

    private ImageGridAdapter imageAdapter;
    /**
     * The same list object is given to the grid adapter, so adding entries here followed by
     * notifyDataSetChanged makes them appear in the grid.
     */
    private ArrayList<UploadBean> uploadBeans;
    private SelectPhotoUtils photoUtils;
    private List<Plant> plantList;
    private int templateId;
    //图册
    private String uploadedImageName = "";
    //图片地址
    private String topImageUrl;

    /**
     * @param context    context
     * @param plantLists plant
     * @param templateId templateId
     * @param topImage   顶部图片
     * @param moBanImage 模板图片
     */
    public static void start16(Context context, List<Plant> plantLists, int templateId, String topImage,
                               String moBanImage) {
        // Extra keys must match what onCreate and next read back; the plant list has to be
        // serializable at runtime for the cast to hold.
        Intent intent = new Intent(context, PlantCardFiveActivity.class);
        intent.putExtra("list", (Serializable) plantLists);
        intent.putExtra("templateId", templateId);
        intent.putExtra("topImage", topImage);
        intent.putExtra("moBanImage", moBanImage);
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        // callerId is ignored; the request goes out as a plain activity-for-result call.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 回调获取PIC地址
     *
     * @param selectedPhotos 选择的照片地址数组。
     * @param callerId       发起选择的调用方 id，此处未用。
     */
    @Override
    public void onPhotosSelected(List<String> selectedPhotos, int callerId) {
        // For each picked path: create an UploadBean, attach a state listener that refreshes the
        // grid on every change, add the bean to the grid, then send a separate multipart upload of
        // the file.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            UploadBean uploadBean = new UploadBean(selectedPhotos.get(i));
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    uploadBean.setState(state);
                    uploadBean.setResult(result);
                    imageAdapter.notifyDataSetChanged();
                }
            });
            uploadBeans.add(uploadBean);
            imageAdapter.notifyDataSetChanged();

            Map<String, RequestBody> uploadFiles = new HashMap<>();
            File file = new File(uploadBean.getUrl());
            // The key closes the part name and appends a filename, so the part goes out as
            // uploadname carrying the file's name. Example: for IMG_1.jpg the key is
            // uploadname";filename="IMG_1.jpg.
            uploadFiles.put(String.format("%s\";filename=\"%s", "uploadname", file.getName()), RequestBody.create(MediaType.parse("image/*"), file));

            Services.uploadService.uploadImageFile(uploadFiles)
                    .enqueue(new ListenerCallback<Response<Map<String, List<UploadResult>>>>() {
                        @Override
                        public void onResponse(Response<Map<String, List<UploadResult>>> response) {

                            // The payload is keyed by part name; each check returns early and
                            // leaves any earlier file name in place.
                            Map<String, List<UploadResult>> map = response.getPayload();
                            if (map == null) {
                                return;
                            }
                            if (map.get("uploadname") == null) {
                                return;
                            }
                            if (map.get("uploadname").size() <= 0) {
                                return;
                            }
                            if (map.get("uploadname").get(0) == null) {
                                return;
                            }
                            if (map.get("uploadname").get(0).getFileName() == null) {
                                return;
                            }
                            // Each successful response overwrites the stored name, so after
                            // several uploads the last response to arrive wins.
                            uploadedImageName = map.get("uploadname").get(0).getFileName();
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {
                            // Only a toast is shown; the bean remains in the grid.
                            Toast.makeText(PlantCardFiveActivity.this, "图片上传失败，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void close(PlantEndBean endBean) {
        finish();
    }

    //点击EditText外部时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on the first touch of a gesture, and always passes the event on so the touched
        // views still receive it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v can't be null here, because isTouchOutsideEditText returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    //判断触摸点是否在获得焦点的EditText之外
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Compares window coordinates with strict bounds. Example: an EditText at (40, 200) sized
        // 600x120 counts as touched only when 40 < x < 640 and 200 < y < 320; a touch exactly on
        // an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    //下一步
    @OnClick(R.id.next)
    void next() {
        // With no network the screen stays put and shows a toast.
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_NO) {
            Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        } else {
            //没有图片时清空已上传的图片名
            if (imageAdapter.getUploadBeans() == null || imageAdapter.getUploadBeans().size() <= 0) {
                uploadedImageName = "";
            }
            // The template image extra from start16 is passed on unchanged.
            PlantCardSixActivity.start(this, plantList, templateId, uploadedImageName, editName.getText().toString(),
                    getIntent().getStringExtra("moBanImage"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so photo picking and UCrop results reach SelectPhotoUtils.
        photoUtils.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //预览
    @OnClick(R.id.review)
    void review() {
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_NO) {
            Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        } else {
            //没有图片时清空已上传的图片名
            if (imageAdapter.getUploadBeans() == null || imageAdapter.getUploadBeans().size() <= 0) {
                uploadedImageName = "";
            }
            goToReview(templateId, uploadedImageName, editName.getText().toString());
        }
    }

    /**
     * Arguments are passed by position, so the review screen receives the uploaded image name as
     * name and the typed text as introduction.
     */
    private void goToReview(int templateId, String name, String introduction) {
        PlantCardReviewActivity.start(this, templateId, name, introduction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_card_five);
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra; it is null when the extra is absent.
        plantList = (List<Plant>) getIntent().getSerializableExtra("list");
        templateId = getIntent().getIntExtra("templateId", -1);

        topImageUrl = getIntent().getStringExtra("topImage");

        Glide.with(this).load(topImageUrl).into(topBigImage);

        EventBus.getDefault().register(this);
        //标题
        setTitleText("填写机构信息");

        //选择图片的一些工具
        photoUtils = new SelectPhotoUtils(this, this);
        // Lets the picker return several photos at once, which onPhotosSelected loops over.
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        //创建一个GridView的适配器
        uploadBeans = new ArrayList<>();
        try {
            imageAdapter = new ImageGridAdapter(uploadBeans, mPublishImagesGv, photoUtils, 1, true);
            imageAdapter.setMultiMode(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPublishImagesGv.setAdapter(imageAdapter);
        mPublishImagesGv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sets the grid's minimum height to one cell's width: screen width minus both side
                // paddings and two spacings, split three ways. Example: (1080 - 90 - 30) / 3 =
                // 320px. The listener removes itself, so this runs after the first layout only.
                int w = (ScreenUtil.getScreenRect().width() - getResources()
                        .getDimensionPixelOffset(R.dimen.screen_padding_left) * 2
                        - mPublishImagesGv.getHorizontalSpacing() * 2) / 3;
                mPublishImagesGv.setMinimumHeight(w);
                mPublishImagesGv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if this activity is currently registered as a subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void startCropActivity(Uri uriSource, Uri uriDest) {
        // Square crop with UCrop's bottom controls hidden; the result comes back through
        // onActivityResult to SelectPhotoUtils.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(uriSource, uriDest)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);

    }

    /**
     * 视频
     *
     * @param thumbnailPath 视频封面地址
     * @param videoPath     视频地址
     */
    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {
    }

    /**
     * 上传loading
     *
     * @param callerId 发起选择的调用方 id
     */
    @Override
    public void hideLoading(int callerId) {

    }
}
