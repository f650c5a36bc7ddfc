/*
 * Runs the camera screen that photographs a plant, sends the image for recognition and shows the
 * candidate species. A shot from SimpleCamera, or a gallery image decoded on a background thread,
 * goes to the presenter. The presenter calls back through the DiscernContract.View methods
 * (showTip, showCandidates, showFlowers, showName, showError and others), which fill the shared
 * detectResults and species lists. A ViewPager then pages through those candidates while
 * DetectionView draws the boxes, and tapping a box swaps the pager's list. A crop step runs
 * CropActivity through an activity-result launcher and hands the cropped bitmap back to the
 * presenter. setPresenter must run before onCreateView, which binds the views and registers that
 * launcher.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.PermissionsActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.compare.CompareSpecieActivity;
import cn.com.pelnotor.kanyu.presentation.discernment.crop.CropActivity;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.BlurTransformation;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.TempFileUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.DetectionView;
import cn.com.pelnotor.kanyu.widget.IndicatorView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;

import com.fenmenix.iflowercamera.RotateDetector;
import com.fenmenix.iflowercamera.SimpleCamera;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import common.tool.PermissionsTools;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.DetectResult;
import zenvavik.bean.DetectSpecies;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.post.Select;

/**
 * View side of the recognition contract; every show* callback only changes fields and view
 * visibility here, and the presenter decides which one runs next.
 */
public class DiscernFragmentV5 extends BaseFragment implements DiscernContract.View {

    /**
     * Injected through setPresenter; onCreateView finishes the activity when state is being
     * restored and this is still null.
     */
    private DiscernContract.Presenter presenter;

    private Unbinder unbinder;

    @BindView(R.id.take_pic)
    View mTakePic;

    @BindView(R.id.fd_loadingView)
    View mLoadingView;

    @BindView(R.id.responseInfoContainer)
    View mResponseContainer;

    @BindView(R.id.discern_control_container_image)
    View mResponseImage;

    @BindView(R.id.instructions_for_use)
    View instructions; // 使用说明

    @BindView(R.id.history)
    View mHistory;

    @BindView(R.id.gallery)
    View mGallery;
    @BindView(R.id.fd_backView)
    View mBackView;
    @BindView(R.id.showStep)
    TextView mStepView;

    @BindView(R.id.rl_keep_screen_on)
    RelativeLayout mKeepScreenOnView;

    @BindView(R.id.showStep_layout)
    LinearLayout mStepViewLayout;
    @BindView(R.id.simpleCamera)
    SimpleCamera mCameraView;
    @BindView(R.id.detectionView)
    DetectionView detectionView;
    @BindView(R.id.changeCamera)
    View changeCamera; // 切换摄像头
    @BindView(R.id.close)
    ImageView mClose;


    @BindView(R.id.changeCamera_hint)
    TextView changeCameraHint;


    @BindView(R.id.discern_control_container)
    View controlContainer;


    @BindView(R.id.discern_control_container_wrapper)
    LinearLayout discernControlContainerWrapper;
    @BindView(R.id.dis_indiscator)
    IndicatorView indicatorView;

    /**
     * Maps seek bar progress to camera zoom as progress × 0.8, so progress 100 gives zoom 80; the
     * autofocus callback inverts it with ceil(zoom / 0.8).
     */
    private static final float zoomRatio = 0.8f;
    @BindView(R.id.discern_flashMode)
    View mFlashModeLayout;
    @BindView(R.id.flashMode)
    ImageView mFlashModeImageView; // 闪关灯按钮
    /**
     * Indexed by flashModeIndex together with flashModeIcons, so both arrays must keep the same
     * order and length (three entries).
     */
    private static final String[] flashModeNames = new String[] {
            "off",
            "on",
            "auto",
    };
    /**
     * Starts at 0 ("off") for each new fragment; changeSplashMode cycles it modulo 3 and also
     * stores it in DataCenter.
     */
    private int flashModeIndex = 0;

    private static final int[] flashModeIcons = new int[] {
            R.drawable.icon_camera_fl_off,
            R.drawable.icon_camera_fl_on,
            R.drawable.icon_camera_fl_a
    };
    /**
     * Passed to presenter.onSaveBitmap and onDisplayBitmap. It keeps its last value until the next
     * shot or gallery load sets it again, so a crop reports whichever source came last.
     */
    private int pictureSource;// 图片源类型 2: 拍照 3: 相册
    private Double score;
    private String resultSource;
    private long classifyLogId;
    private String baikeId;
    private String speciesKey;
    private List<DetectSpecies> species;
    private String flowerName;

    /**
     * Created in setupViews and released in onDestroy through clearContext, so it holds the
     * activity only while the fragment lives.
     */
    BlurTransformation blurTransform;
    /**
     * Rebuilt in each onStart; the orientation listener set in onResume forwards camera rotation
     * degrees to it, and onStart always runs before onResume.
     */
    RotateDetector rotateDetector;
    private String sourceUrl;
    private String imagePath;
    private String tempText;
    /**
     * Server log id kept as text. showCandidates and showFlowers set it, and showError overwrites
     * it, including to null from resetToCamera. The code that uses it parses it with
     * Long.parseLong or Long.valueOf, so it must hold digits there.
     */
    private String logId;
    /**
     * Registered in onCreateView and launched by launchCrop; its callback passes only RESULT_OK
     * results that carry data to onCropResult.
     */
    private ActivityResultLauncher<Intent> cropLauncher;
    /**
     * Temp copy of capturedBitmap handed to CropActivity; onCropResult deletes it and sets it back
     * to null.
     */
    private String cropTempPath;
    /**
     * Set by showName; gotoIdetify refuses to publish while it is null or empty.
     */
    private String uploadedImageUrl;
    /**
     * Box chosen in the crop screen; cleared for a fresh shot or a gallery retake. When set,
     * showFlowers builds its single result from it and showDetections preselects its box.
     */
    private DetectResult cropResult;
    @BindView(R.id.action_image_1)
    AppCompatImageView actionImage1;
    @BindView(R.id.action_1)
    TextView action1;
    @BindView(R.id.action_2)
    TextView action2;
    @BindView(R.id.action_image_2)
    AppCompatImageView actionImage2;
    @BindView(R.id.action_image_3)
    AppCompatImageView actionImage3;
    @BindView(R.id.action_3)
    TextView action3;
    @BindView(R.id.action_layout_3)
    FrameLayout actionLayout3;
    @BindView(R.id.response_viewpager)
    ViewPager responseViewPager;

    /**
     * Replaced by a new instance on every setupResponsePager call, so it never outlives the
     * species list contents it was built for.
     */
    private ResponseImagePageAdapter pageAdapter;

    @BindView(R.id.tip_tv)
    TextView tipTv;
    /**
     * Set by showPhotoPath and cleared by showEmpty; onShareClicked decodes this file in
     * preference to sampleBitmap.
     */
    private String picturePath;
    private String croppedPath;

    /**
     * 原图
     */
    private Bitmap capturedBitmap;
    /**
     * 截取后的原图
     */
    private Bitmap croppedBitmap;
    /**
     * Third bitmap returned by takePicture; used for sharing when no picturePath is set and
     * recycled in onDestroy.
     */
    private Bitmap sampleBitmap;
    /**
     * Name of the top candidate, set through showScore; it goes into the share text and the
     * publish screen.
     */
    private String speciesName;
    /**
     * Boxes drawn by DetectionView; created empty in setupViews and refilled in place by
     * showCandidates and showFlowers.
     */
    private List<DetectResult> detectResults;

    @BindView(R.id.zoom_seekbar)
    SeekBar zoomSeekbar; // 变焦范围


    /**
     * Set in onDestroy so that recognition callbacks arriving after teardown return before
     * touching any view.
     */
    private boolean destroyed = false;
    /**
     * One worker thread, so gallery decodes run one at a time in arrival order off the main
     * thread; onDestroy shuts it down.
     */
    private final java.util.concurrent.ExecutorService ioExecutor =
            java.util.concurrent.Executors.newSingleThreadExecutor();


    /**
     * History entry is hidden whenever language switching is supported and shown otherwise; the
     * null checks allow calls before views are bound.
     */
    public void updateHistoryVisibility() {
        if (LanguageUtil.supportsLanguageSwitch()) {
            if (mHistory != null) {
                mHistory.setVisibility(View.GONE);
            }
        } else {
            if (mHistory != null) {
                mHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onUiReady() {


    }

    /**
     * Pages are backed directly by the outer species list, so any change to that list needs
     * notifyDataSetChanged or a fresh adapter before the pager reflects it.
     */
    class ResponseImagePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return species.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without attaching and then added explicitly, so destroyItem can remove
            // exactly this view.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_discern_info4, container, false);
            bindSpeciesItem(view, species.get(position), position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * The species parameter shadows the outer list field; inside this method it means the
         * single candidate for this page.
         */
        void bindSpeciesItem(View view, DetectSpecies species, final int position) {
            if (species == null) return;
            ImageView sampleImageView = view.findViewById(R.id.idi_imageView);
            TextView discernName = view.findViewById(R.id.discern_name);
            TextView discernNameLt = view.findViewById(R.id.discern_name_lt);
            TextView discernAlias = view.findViewById(R.id.discern_alias);
            TextView discernScore = view.findViewById(R.id.discern_score);
            TextView compareTv = view.findViewById(R.id.compare_tv);
            LinearLayout discernInfoLayout = view.findViewById(R.id.discern_info_layout);
            NbzGlide.with(view.getContext())
                    .load(species.getImageUrl())
                    .placeholder(R.drawable.ic_default_no_image_2)
                    .into(sampleImageView);

            discernName.setText(species.getName());
            discernNameLt.setText(species.getNameLt());

            discernAlias.setText(String.format("别名：%s", species.getAliasCn()));
            // The score gets two decimals and a literal percent sign is appended; a score of
            // 87.654 displays as 87.65%.
            discernScore.setText(String.format("可信度%s%%", String.format("%.2f", species.getScore())));
            // Tapping the text block opens the encyclopedia detail looked up by the candidate's
            // display name.
            discernInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaikeDetailActivity.start(v.getContext(), species.getName());
                }
            });

            // Tapping the sample image opens the comparison for this page index.
            sampleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCompare(position, v);
                }
            });
        }

        /**
         * Crops the currently selected box out of DetectionView and saves it to a temp file. It
         * then opens the comparison with classifyLogId, resultSource ("detect" or "classify") and
         * the page position. It stops with a toast if no box bitmap exists or saving fails.
         */
        private void openCompare(int position, View v) {
            Bitmap bitmap = detectionView.getSelectedBoxBitmap();
            if (bitmap == null) {
                ToastUtils.show("图片为空");
                return;
            }
            String tempImagePath = TempFileUtils.saveBitmap(requireContext(), bitmap, true);
            if (TextUtils.isEmpty(tempImagePath)) {
                ToastUtils.show("保存图片失败");
                return;
            }
            CompareSpecieActivity.startCompare(v.getContext(), classifyLogId, tempImagePath, resultSource, position);
        }
    }


    /**
     * Builds a fresh adapter, binds the indicator, resets selectedPosition and tracks the shown
     * page there, so that action 3 confirms the visible candidate.
     */
    private void setupResponsePager() {
        // setup response adapter
        pageAdapter = new ResponseImagePageAdapter();
        responseViewPager.setAdapter(pageAdapter);
        selectedPosition = 0;
        indicatorView.setupWithViewPager(responseViewPager);
        responseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called once from onCreateView after binding. It creates the result lists, sets up the camera
     * and zoom bar and applies the initial flash icon.
     */
    private void setupViews() {
        MyLocation.getInstance().resumeLocation();
        detectResults = new ArrayList<>();
        species = new ArrayList<>();

        mCameraView.setMaskViewVisibility(View.GONE);
        mCameraView.setPictureSize(800, 800);
        mCameraView.setPictureQuality(2);
        blurTransform = new BlurTransformation(DiscernFragmentV5.this.getActivity(), 10);

        configureCamera();
        onUiReady();

        // The modulo keeps the index inside the icon array even if the stored value grew.
        mFlashModeImageView.setImageResource(flashModeIcons[flashModeIndex % flashModeIcons.length]);
        zoomSeekbar.setProgress(mCameraView.getCurrentZoom());
        zoomSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 50 becomes zoom 40 through the 0.8 ratio.
                mCameraView.setZoom((int)(progress * zoomRatio));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        updateHistoryVisibility();
        setupEmptyHook();
    }

    private void setupEmptyHook() {
    }

    /**
     * Posts the candidate shown at index (the pager's page), only when logId is set.
     * Long.parseLong throws if logId is not numeric.
     */
    private void selectAndConfirm(int index) {
        if (species != null && species.size() > index && !TextUtils.isEmpty(logId)) {
            presenter.postSelect(new Select(Long.parseLong(logId), species.get(index).getName()));
            // The confirmation toast appears only when the selection was actually posted.
            showCenterToast();
        }
    }

    /**
     * Runs on ioExecutor and reads the file at the URI's path; decodeFile yields null on failure,
     * which onGalleryBitmapLoaded reports. The result is dropped if the fragment has lost its
     * activity or been detached meanwhile.
     */
    private void decodeGalleryImage(Uri uri) {
        final Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (getActivity() == null || isDetached()) return;
        getActivity().runOnUiThread(() -> onGalleryBitmapLoaded(uri, bitmap));
    }

    /**
     * Runs on the main thread. It previews the file in the camera view and records its path. A
     * decoded bitmap becomes capturedBitmap with source 3 and goes to the presenter; a null one
     * shows the analysis-failed message instead.
     */
    private void onGalleryBitmapLoaded(Uri uri, Bitmap bitmap) {
        showPhotoPath(uri.getPath());
        imagePath = uri.getPath();
        if (bitmap != null) {
            capturedBitmap = bitmap;
            pictureSource = 3;
            presenter.onSaveBitmap(bitmap, pictureSource);
            UmOnEvent.logEvent("src_gallery_picture_event");
        } else {
            showMessage(MainApplication.getInstance().getString(R.string.pic_analysis_fail));
        }
    }

    private void decodeInBackground(Uri uri) {
        ioExecutor.execute(() -> decodeGalleryImage(uri));
    }



    public static DiscernFragmentV5 newInstance() {
        return new DiscernFragmentV5();
    }

    /**
     * Sizes the preview to screen width times the stored aspect ratio; a 1080 px wide screen with
     * ratio 1.333 gets a 1439 px tall preview.
     */
    private void configureCamera() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCameraView.getLayoutParams();
        final int height = (int) (screenWidth * DataCenter.getInstance().getCameraPreviewSize());

        params.height = height;
        mCameraView.setMaskViewVisibility(View.GONE);
        mCameraView.setPictureSize(800, 800);
        mCameraView.setCameraSizeListener(new SimpleCamera.OnCameraSizeListener() {

            @Override
            public void onPreviewSize(int previewWidth, int previewHeight) {
                // Stores the real preview ratio so the next layout, and the next fragment, use it;
                // params is the same object the camera view holds.
                DataCenter.getInstance().setCameraPreviewSize(previewWidth, previewHeight);
                params.height = (int) (screenWidth * DataCenter.getInstance().getCameraPreviewSize());
            }

            @Override
            public void onPictureSize(int screenWidth, int screenHeight) {

            }
        });
        mCameraView.setPictureQuality(2);
        // Applies the current flash mode to the camera, wrapped modulo the name count.
        mCameraView.setFlashMode(flashModeNames[flashModeIndex % flashModeNames.length]);
        mCameraView.setZoomingListener(new SimpleCamera.OnCameraZoomingListener() {

            @Override
            public void onZoom(int zoom) {
                // Converts camera zoom back to progress: zoom 40 gives round(50.0) = 50, and the
                // bar is set to 51.
                int progress = Math.round(zoom * 100.0f / 80.0f);
                zoomSeekbar.setProgress(progress + 1);
            }
        });
    }

    /**
     * Shows the captured photo with every detection box. When a crop box exists, it is selected
     * 300 ms later on the handler of the calling thread.
     */
    private void showDetections() {
        detectionView.setImageBitmap(capturedBitmap);
        detectionView.setResults(detectResults);
        if (cropResult != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    detectionView.selectBox(cropResult.getBbox());
                }
            }, 300);
        }
    }

    /**
     * Shows the custom confirmation layout centred, 50 dp above the middle, and cancels it after
     * 900 ms.
     */
    private void showCenterToast() {
        final Toast toast = new Toast(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, -DensityUtils.dp2px(getContext(), 50));
        toast.show();
        Handler handler = new Handler();
        final int delay = 900;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, delay);
    }

    @Override
    public void showPhotoPath(String photoPath) {
        mCameraView.showPhoto(photoPath, null);
        picturePath = photoPath;
    }



    @Override
    public void showBitmap(Bitmap bitmap) {
        capturedBitmap = bitmap;
    }




    @Override
    public void showError(String errorMessage) {
        logId = errorMessage;
    }



    @Override
    public void showResult(String name, String imageUrl) {
        sourceUrl = name;
        this.imagePath = imageUrl;
    }
    private void showToast(String message) {
        ToastUtils.show(message);
    }




    /**
     * Non-cancelable dialog whose only button finishes the host activity, so the screen cannot
     * continue without a camera.
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.permission_camera_error));
        builder.setNegativeButton(
                getString(R.string.i_know),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DiscernFragmentV5.this.getActivity().finish();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showScore(String flowerId, Double score) {
        this.speciesName = flowerId;
    }

    @Override
    public void showLabel(String labelName) {
        tempText = labelName;
    }

    @OnClick(R.id.changeCamera)
    public void changeCamera() {
        mCameraView.switchCamera();
    }

    @OnClick(R.id.flashMode)
    void changeSplashMode()
    {
        flashModeIndex++;
        flashModeIndex = flashModeIndex % 3;
        mCameraView.setFlashMode(flashModeNames[flashModeIndex]);
        mFlashModeImageView.setImageResource(flashModeIcons[flashModeIndex]);
        DataCenter.getInstance().setFlashMode(flashModeIndex);
    }

    /**
     * Returns to shooting mode. The presenter is told first, then the preview restarts, the
     * controls reappear, showEmpty resets the panels and logId is cleared.
     */
    private void resetToCamera() {
        presenter.onViewReady();
        if (mCameraView!=null){
            mCameraView.restartPreview();
        }
        controlContainer.setVisibility(View.VISIBLE);
        showEmpty();
        showError(null);
    }

    @Override
    public void showEmpty() {
        if (!isResumed()) return;
        setShootControlsVisible(true);
        mCameraView.setVisibility(View.VISIBLE);
        zoomSeekbar.setVisibility(View.VISIBLE);

        mBackView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        changeCamera.setEnabled(true);
        mHistory.setEnabled(true);

        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        mStepView.setText("");
        this.setControlPanelStyle(true);
        this.picturePath = null;
       // The cropped bitmap is recycled and dropped here, so a later crop or shot must supply a
       // new one.
       if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            croppedBitmap.recycle();
           croppedBitmap = null;
        }
    }

    @Override
    public void setPresenter(DiscernContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress(String message, int source) {
        if (!isResumed())
            return;
        mBackView.setVisibility(View.VISIBLE);
        mStepViewLayout.setVisibility(View.VISIBLE);

        mStepView.setText(message);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        changeCamera.setEnabled(true);
        mHistory.setEnabled(true);

        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        this.setControlPanelStyle(true);
        ToastUtils.showLong(message);
        this.setShootControlsVisible(false);
        if (source == 1) {
            launchCrop(1);
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() == null) return;
        mStepViewLayout.setVisibility(View.GONE);
        if (!TextUtils.equals(message, "success")) {
            ToastUtils.show(message);
            if (message.equals(getString(R.string.discern_publish_fail))) {

            }
        }
    }

    @Override
    public void showCroppedImages(Uri uri, Uri bigUri) {
        decodeInBackground(uri);
    }

    @Override
    public void close() {
        closeActivity();
    }

    @OnClick(R.id.close)
    void closeActivity() {
        if (!getActivity().isFinishing() && mResponseContainer.getVisibility() == View.VISIBLE) {
            onResponseCloseClick();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showStep(int step) {
        if (PermissionsTools.lacksPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showConfirmDialogOnDismiss(requireActivity(), requireContext().getString(R.string.permission_dialog_title), requireContext().getString(R.string.permission_dialog_storage_content),
                    requireContext().getString(R.string.i_know), requireContext().getString(R.string.cancel),
                    requireContext().getColor(R.color.black), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionsActivity.startForResult(requireActivity(), 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
        } else {
            Matisse.from(getActivity())
                    .choose(MimeType.ofImage())
                    .showSingleMediaType(true)
                    .countable(true)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(step);
        }

    }

    /**
     * Needs logId to parse as a long; Long.parseLong throws otherwise.
     */
    void goJiuCuo() {
        DialogUtils.showCorrectionDialog(getContext(), 1, Long.parseLong(logId), baikeId, score, speciesKey);
    }


    @OnClick(R.id.history)
    void goToHistory() {
        HistoryActivity.start(getContext());
    }

    /**
     * Publishes the selected box. It needs detection results, an uploaded image URL and a box
     * bitmap saved to a temp file, and each missing piece stops it with a toast. logId must be
     * numeric for Long.valueOf.
     */
    void gotoIdetify() {

        if (detectResults == null || detectResults.size() <= 0) return;
        if (uploadedImageUrl == null || uploadedImageUrl.isEmpty()) {
            ToastUtils.show("图片上传中请稍等");
            return;
        }

        Bitmap bitmap = detectionView.getSelectedBoxBitmap();
        if (bitmap == null) {
            ToastUtils.show("图片为空");
            return;
        }
        String imagePath = TempFileUtils.saveBitmap(requireContext(), bitmap, true);
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.show("保存图片失败");
            return;
        }
        PublishActivityV2.launchPhotoFlowerWithImage(getContext(), imagePath, speciesName, uploadedImageUrl, Long.valueOf(logId));
    }

    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, requestCode);
        } else {
            showToast(getString(R.string.discern_can_not_open_photo_shear_plate));
        }
    }

    @Override
    public void showCandidates(List<DetectResult> detectResults, Long logId) {
        if (destroyed || mTakePic.getVisibility() == View.VISIBLE) return;
        if (detectResults == null || detectResults.isEmpty()) return;
        // 展示结果

        this.logId = String.valueOf(logId);
        this.detectResults.clear();
        species.clear();
        resultSource = "detect";
        this.detectResults.addAll(detectResults);
        if (!this.detectResults.isEmpty()) {
            DetectResult result = this.detectResults.get(0);
            classifyLogId = result.getClassifyLogId();
            species.addAll(result.getRecognizeList());
        }

        // The adapter must exist before notifyDataSetChanged; setupResponsePager also resets
        // selectedPosition, which is set to 0 again below.
        setupResponsePager();
        pageAdapter.notifyDataSetChanged();
        selectedPosition = 0;
        setControlPanelStyle(false);

        mResponseContainer.setVisibility(View.VISIBLE);
        mResponseImage.setVisibility(View.VISIBLE);
        controlContainer.setVisibility(View.GONE);

        mBackView.setVisibility(View.GONE);
        zoomSeekbar.setVisibility(View.GONE);
        showDetections();
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        changeCamera.setEnabled(true);
        mHistory.setEnabled(true);
        setShootControlsVisible(false);
        mStepViewLayout.setVisibility(View.GONE);

    }

    /**
     * History stays hidden regardless of the argument when language switching is supported; the
     * other shooting controls follow visible.
     */
    private void setShootControlsVisible(boolean visible) {
        mTakePic.setVisibility(visible ? View.VISIBLE : View.GONE);
        mFlashModeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (LanguageUtil.supportsLanguageSwitch()) {
            mHistory.setVisibility(View.GONE);
        } else {
            mHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        mGallery.setVisibility(visible ? View.VISIBLE : View.GONE);
        instructions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFlowers(List<FlowerInfo> flowers, Long logId, String sourceUrl) {
        if (destroyed || mTakePic.getVisibility() == View.VISIBLE) return;
        if (flowers == null || flowers.isEmpty()) return;
        this.logId = String.valueOf(logId);
        classifyLogId = logId;

        detectResults.clear();
        species.clear();
        resultSource = "classify";

        if (cropResult != null) {
            cropResult.setClassifyLogId(classifyLogId);
            // flowers is non-empty here because of the early return above, so convertToSpecies
            // returns a list and not null.
            cropResult.setRecognizeList(this.convertToSpecies(flowers));
            classifyLogId = cropResult.getClassifyLogId();
            species.addAll(cropResult.getRecognizeList());
            detectResults.add(cropResult);
        }

        setupResponsePager();
        pageAdapter.notifyDataSetChanged();
        selectedPosition = 0;
        setControlPanelStyle(false);

        mResponseContainer.setVisibility(View.VISIBLE);
        mResponseImage.setVisibility(View.VISIBLE);
        controlContainer.setVisibility(View.GONE);

        mBackView.setVisibility(View.GONE);
        zoomSeekbar.setVisibility(View.GONE);
        showDetections();
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        changeCamera.setEnabled(true);
        mHistory.setEnabled(true);
        setShootControlsVisible(false);
        mStepViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showName(String name) {
        uploadedImageUrl = name;
    }

    @Override
    public void showTip(String message) {
        if (getActivity() == null) return;

        if (message.equals(getString(R.string.find_a_view))) {
            mLoadingView.setVisibility(View.VISIBLE);
            mBackView.setVisibility(View.GONE);
        } else {
            mLoadingView.setVisibility(View.GONE);
            mBackView.setVisibility(View.VISIBLE);
        }


        mGallery.setEnabled(false);
        changeCamera.setEnabled(false);
        mHistory.setEnabled(false);

        mStepViewLayout.setVisibility(View.VISIBLE);


        mStepView.setText(message);

        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        this.setControlPanelStyle(true);
        this.setShootControlsVisible(false);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    void onResponseInfoClick() {
        // Acts only when both flowerName and baikeId are set, then logs the event and opens the
        // detail page by baikeId.
        if (!TextUtils.isEmpty(flowerName) && !TextUtils.isEmpty(baikeId)) {
            UmOnEvent.logEventWithEntries("flower_detail_event", new AbstractMap.SimpleEntry<>("点击事件", "由首页进入植物详情"));
            BaikeDetailActivity.start(getContext(), baikeId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.setVisibility(View.VISIBLE);
        // rotateDetector is set in onStart, which always precedes onResume, so the listener finds
        // it non-null.
        mCameraView.setOrientationChangedListener(new RotateDetector.OrientationChangedListener() {
            @Override
            public void onOrientationChanged(int degree) {
                rotateDetector.setOrientation(degree);
            }
        });

        // The login dialog appears unless the stored flag is enabled or the user chose never to be
        // prompted.
        boolean freeLogin = UserUtils.isStoredFlagEnabled();
        boolean shouldShow = DataCenter.getInstance().isNeverPromptLogin();
        if (!freeLogin && !shouldShow)
            DialogUtils.showLoginNecessaryDialogCancelable(hostContext, true);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter saves its own state alongside the fragment's; onCreateView restores it.
        presenter.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A restore without a presenter cannot rebuild the flow, so the activity finishes and no
        // view is created.
        if (savedInstanceState != null) {
            if (presenter == null) {
                getActivity().finish();
                return null;
            } else
                presenter.onRestoreState(savedInstanceState);
        }
        View result = inflater.inflate(R.layout.fragment_discern_v5, container, false);
        unbinder = ButterKnife.bind(this, result);
        setupViews();
        // A fling triggers back only when no result panel is visible, posted so it runs after the
        // current touch event.
        if (result instanceof InterceptEventRelativeLayout) {
            ((InterceptEventRelativeLayout) result).setFlingListener(new InterceptEventRelativeLayout.FlingListener() {
                @Override
                public void onFling2() {
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!getActivity().isFinishing() && mResponseContainer.getVisibility() == View.GONE) {
                                getActivity().onBackPressed();
                            }
                        }
                    });

                }
            });
        }
        mCameraView.setOnCameraErrorListener(new SimpleCamera.OnCameraErrorListener() {

            @Override
            public void onError() {
                showCameraError();
            }
        });

        mCameraView.setAutoFocusCallback(new Camera.AutoFocusCallback() {

            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // After autofocus the bar is resynced with ceil(zoom / 0.8); zoom 40 gives
                // progress 50.
                zoomSeekbar.setProgress((int) Math.ceil(mCameraView.getCurrentZoom() / zoomRatio));
            }
        });

        mCameraView.setOnCameraChangeListener(new SimpleCamera.OnCameraChangeListener() {

            @Override
            public void onCameraChanged(boolean show) {
                if (show) {
                    changeCameraHint.setText("后置");
                } else {
                    changeCameraHint.setText("自拍");
                }
            }
        });

        // Consumes clicks on the panel background so they do not reach views underneath.
        discernControlContainerWrapper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // prevent click
            }
        });


        // Tapping a box replaces the pager's candidates with that box's list and rebuilds the
        // pager. It also stores the box's classify log id as logId through showError and its top
        // name through showScore; deselecting hides the tip.
        detectionView.setOnDetectionClickListener(new DetectionView.OnDetectionClickListener() {
            @Override
            public void onDeselected() {
                tipTv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResultClicked(DetectResult result) {

                if (species != null) {
                    species.clear();
                    classifyLogId = result.getClassifyLogId();
                    species.addAll(result.getRecognizeList());
                }
                setupResponsePager();
                pageAdapter.notifyDataSetChanged();
                tipTv.setVisibility(View.VISIBLE);
                showError(String.valueOf(result.getClassifyLogId()));
                List<DetectSpecies> recognizeList = result.getRecognizeList();
                if (recognizeList != null && !recognizeList.isEmpty()) {
                    showScore(recognizeList.get(0).getName(), recognizeList.get(0).getScore());
                }
            }
        });

        // Registered during view creation, before the fragment is started, so it is ready when
        // launchCrop runs.
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            onCropResult(result.getData());
                        }
                    }
                }
        );

        return result;
    }

    /**
     * Returns null for a null or empty input. The image is the crop URL when isNotAll is true,
     * else the first sample picture's small URL, else an empty string.
     */
    private List<DetectSpecies> convertToSpecies(List<FlowerInfo> flowerInfos) {
        if (flowerInfos == null || flowerInfos.isEmpty()) return null;
        List<DetectSpecies> speciesList = new ArrayList<>();
        for (FlowerInfo info : flowerInfos) {
            DetectSpecies species = new DetectSpecies();
            species.setName(info.getName());
            species.setNameLt(info.getLatin());
            species.setAliasCn(info.getAlias());
            species.setScore(info.getScore());
            species.setImageUrl(info.isNotAll() ? info.getCropUrl() : (info.getSamplePicUrls() != null && !info.getSamplePicUrls().isEmpty()) ? info.getSamplePicUrls().get(0).getPicSmall() : "");
            speciesList.add(species);
        }
        return speciesList;
    }

    /**
     * Index of the pager page on screen, kept by the listener in setupResponsePager.
     */
    private int selectedPosition;

    @OnClick(R.id.action_3)
    public void onClickAction3() {
        selectAndConfirm(selectedPosition);
        resetToCamera();
    }

    @OnClick(R.id.action_1)
    public void onClickAction1() {
        onShareClicked();
    }

    @OnClick(R.id.action_2)
    public void onClickAction2() {
        gotoIdetify();
    }

    @OnClick(R.id.result_prompt)
    public void toResultPrompt() {
        ResultPromptActivity.start(getContext());
    }

    @OnClick(R.id.crop_layout)
    public void onClickCrop() {
        launchCrop(0);
    }

    @OnClick(R.id.instructions_for_use)
    public void onClickInstructions() {
        UseNotesActivity.start(requireContext());
    }

    /**
     * Missing coordinates default to 0. The cropped image file is loaded and then deleted, and the
     * crop source temp file is removed. The bitmap goes to the presenter under the current
     * pictureSource.
     */
    private void onCropResult(Intent intent) {
        float x1, y1, x2, y2;
        x1 = intent.getFloatExtra("crop_x1", 0);
        y1 = intent.getFloatExtra("crop_y1", 0);
        x2 = intent.getFloatExtra("crop_x2", 0);
        y2 = intent.getFloatExtra("crop_y2", 0);
        cropResult = new DetectResult();
        List<Float> box = Arrays.asList(x1, y1, x2, y2);
        cropResult.setBbox(box);

        String imagePath = intent.getStringExtra("crop_image_path");
        if (!TextUtils.isEmpty(imagePath)) {
            croppedBitmap = TempFileUtils.loadBitmap(imagePath);
            TempFileUtils.delete(imagePath);
        }
        TempFileUtils.delete(cropTempPath);
        cropTempPath = null;
        presenter.onDisplayBitmap(croppedBitmap, pictureSource);
        UmOnEvent.logEvent("src_camera_picture_event");
    }

    /**
     * Saves capturedBitmap to a temp file and hands its path and crop type to CropActivity; it
     * stops with a toast when there is no photo or saving fails.
     */
    private void launchCrop(int cropType) {
        if (capturedBitmap == null) {
            ToastUtils.show("图片为空");
            return;
        }
        cropTempPath = TempFileUtils.saveBitmap(requireContext(), capturedBitmap, true);

        if (TextUtils.isEmpty(cropTempPath)) {
            ToastUtils.show("保存图片失败");
            return;
        }
        Intent intent = new Intent(getContext(), CropActivity.class);
        intent.putExtra("src_image_path", cropTempPath);
        intent.putExtra("crop_type", cropType);
        cropLauncher.launch(intent);
    }


    @OnClick(R.id.gallery)
    void onGalleryClick() {
        cropResult = null;
        presenter.onRetake();
    }

    @OnClick(R.id.fd_backView)
    void onResponseCloseClick() {

        capturedBitmap = null;
        sampleBitmap = null;

        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        setControlPanelStyle(true);
        resetToCamera();
    }

    /**
     * Shares the photo at picturePath if set, else sampleBitmap with the species text, else the
     * app share text with no image. logId is attached as the share id only when present.
     */
    void onShareClicked() {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("位置", "首页");
        MobclickAgent.onEvent(getContext(), "share", stringMap);

        String content;
        Bitmap bitmap;
        if (!TextUtils.isEmpty(picturePath)) {
            content = String.format(Locale.CHINA, getString(R.string.share_photo), speciesName);
            bitmap = BitmapFactory.decodeFile(picturePath);
        } else {
            if (sampleBitmap != null) {
                content = String.format(Locale.CHINA, getString(R.string.share_photo), speciesName);
                bitmap = sampleBitmap;
            } else {
                content = getString(R.string.share_app);
                bitmap = null;
            }
        }
        SaveShareUtil.shareType = 7;
        if (!TextUtils.isEmpty(logId)) {
            SaveShareUtil.shareId = Long.valueOf(logId);
        }
        ShareInfo info = ShareInfo.createPhotoRecognitionShare(bitmap, logId, content, LanguageUtil.buildQueryParams(), speciesName);
        DialogUtils.showShareDialog(getActivity(), info);
    }

    @OnClick(R.id.take_pic)
    void onTackPicClick() {
        showTip(getString(R.string.find_a_view));
        mCameraView.takePicture(7, new SimpleCamera.BitmapCallback<Bitmap[]>() {
            @Override
            public void onResult(Bitmap[] bitmaps) {
                if (bitmaps == null) {
                    return;
                }
                capturedBitmap = bitmaps[0];
                croppedBitmap = bitmaps[1];
                sampleBitmap = bitmaps[2];
                cropResult = null;
                presenter.recognizeImage(capturedBitmap, sampleBitmap, null);
                pictureSource = 2;
                presenter.onSaveBitmap(capturedBitmap, 2);
                UmOnEvent.logEvent("src_camera_picture_event");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (blurTransform != null) {
            blurTransform.clearContext();
            blurTransform = null;
        }
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
            capturedBitmap = null;
        }
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
        if (sampleBitmap != null) {
            sampleBitmap.recycle();
            sampleBitmap = null;
        }

        ioExecutor.shutdown();
    }

    @Override
    public void onStart() {
        super.onStart();
        rotateDetector = new RotateDetector(new RotateDetector.RotationDegreeListener() {
            @Override
            public void onRotationDegree(int rotation) {

            }
        });
    }

    // Scale of a list child by its distance from the list centre, from 0.8 up to 1.0
    private float computeScale(RecyclerView recyclerView, View child) {
        // A null child returns -1 as a marker. Otherwise, with a centre of 500 and a child centred
        // at 750, the distance is 250 and the scale is 0.5 × 0.2 + 0.8 = 0.9.
        if (child == null) {
            return -1.0f;
        }
        boolean vertical = recyclerView.getLayoutManager().canScrollVertically();
        int start = vertical ? child.getTop() : child.getLeft();
        int end = vertical ? child.getBottom() : child.getRight();
        int center = (vertical ? recyclerView.getHeight() : recyclerView.getWidth()) / 2;
        int distance = Math.abs((start + end) / 2 - center);
        if (distance > center) {
            return 0.8f;
        }
        return (1.0f - (float) distance / center) * 0.19999999f + 0.8f;
    }

    /**
     * 设置操作面板样式
     * @param bottomRound 是否底部圆角
     */
    private void setControlPanelStyle(boolean bottomRound) {
        int paddingStart = discernControlContainerWrapper.getPaddingLeft();
        int paddingBottom = discernControlContainerWrapper.getPaddingBottom();
        int paddingEnd = discernControlContainerWrapper.getPaddingRight();
        int paddingTop = discernControlContainerWrapper.getPaddingTop();

        if (bottomRound) {
            discernControlContainerWrapper.setBackgroundResource(R.drawable.discern_control_panel_corner_bg);
            int topPadding = ScreenUtil.dp2px(getContext(), 30);
            discernControlContainerWrapper.setPadding(paddingStart, topPadding, paddingEnd, paddingBottom);
        } else {
            discernControlContainerWrapper.setBackgroundResource(R.drawable.discern_control_panel_bg);
            int topPadding = ScreenUtil.dp2px(getContext(), 15);
            discernControlContainerWrapper.setPadding(paddingStart, topPadding, paddingEnd, paddingBottom);
        }
    }
}
