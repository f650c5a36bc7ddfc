/*
 * Runs the camera screen for plant recognition: the user takes a photo or opens the gallery, and a
 * presenter drives recognition and reports back through the DiscernContract.View callbacks. The
 * callbacks switch one layout between capture mode (shutter, flash, gallery, history) and result
 * mode (share, back view, sliding panel). showFlowers fills parallel lists of candidates and
 * DiscernBottomItem pages, and page changes refresh the header text. The presenter arrives through
 * setPresenter; a restored instance without one finishes its activity. A double tap inside the
 * preview saves the full-size camera photo to the device gallery.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.chooseimage.ChooseImageActivityV2;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.utils.BlurTransformation;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.GotoIdentityView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;

import com.fenmenix.iflowercamera.RotateDetector;
import com.fenmenix.iflowercamera.SimpleCamera;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import zenvavik.bean.DetectResult;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.post.Select;

public class DiscernFragmentV2 extends BaseFragment implements DiscernContract.View, ViewPager.OnPageChangeListener, DiscernBottomItem.discernBottomInterFace {

    /**
     * Parallel to FLASH_ICONS: the mode at an index must match the icon at the same index, so both
     * arrays change together.
     */
    private static final String[] FLASH_MODES = {"off", "on", "auto"};
    private static final int[] FLASH_ICONS = {R.drawable.icon_camera_fl_off, R.drawable.icon_camera_fl_on, R.drawable.icon_camera_fl_a};
    /**
     * Starts at 0, which selects "off"; the modulo in initViews and setupCamera keeps the lookup
     * inside both arrays.
     */
    private int flashModeIndex;



    /**
     * Filled by showLabel and passed into the ShareInfo built by onShareClicked.
     */
    private String shareUrl;
    @BindView(R.id.take_pic)
    View mTakePic;
    @BindView(R.id.rl_keep_screen_on)
    RelativeLayout mKeepScreenOnView;
    @BindView(R.id.discern_flashMode)
    View mFlashModeLayout;
    @BindView(R.id.flashMode)
    ImageView mFlashModeImageView;
    @BindView(R.id.simpleCamera)
    SimpleCamera mCameraView;
    @BindView(R.id.close)
    ImageView mClose;

    @BindView(R.id.share)
    View mShare;

    @BindView(R.id.history)
    View mHistory;

    @BindView(R.id.menu)
    View mMenu;
    @BindView(R.id.msgView)
    View mMsgView;
    @BindView(R.id.showStep)
    TextView mStepView;
    @BindView(R.id.goto_identity)
    GotoIdentityView mGotoIdentity;
    @BindView(R.id.ldl_askMasterTextView)
    Button mLdlAskMaster;
    @BindView(R.id.gallery)
    View mGallery;
    @BindView(R.id.fd_loadingView)
    View mLoadingView;
    @BindView(R.id.fd_backView)
    View mBackView;
    @BindView(R.id.dri_name)
    TextView mTvName;
    @BindView(R.id.dri_latin)
    TextView mTvLatin;
    @BindView(R.id.dri_genus)
    TextView mTvGenus;
    @BindView(R.id.dri_short_des)
    TextView mTvShortDes;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.discern_bottom_pager)
    ViewPager discernBottomPager;
    @BindView(R.id.discern_bottom_left)
    ImageView discernBottomLeft;
    @BindView(R.id.discern_bottom_right)
    ImageView discernBottomRight;
    /**
     * Name, reference URL and score of the candidate currently shown in the panel header. They are
     * set from candidate 0 in showFlowers and from the selected page in onPageSelected.
     */
    private String referenceUrl;
    private String flowerName;
    private Double score;
    private String identifiedName;

    private DiscernContract.Presenter presenter;
    /**
     * Filled from the takePicture callback as bitmaps[0], [1] and [2]. onDestroy recycles all
     * three, and showEmpty also recycles the small one.
     */
    private Bitmap cameraPhoto;
    private Bitmap cameraPhotoSmall;
    private String sourceImage;
    private String savedImagePath;
    private String sourceKey;
    private Bitmap cameraPhotoPreview;
    /**
     * Kept as text, but selectFlower, gotoIdetify and goJiuCuo read it back with Long.parseLong.
     * showError(null) from restartCamera clears it.
     */
    private String recordId;
    /**
     * Set by showPhotoPath and cleared by showEmpty. While set, sharing and asking for
     * identification use this file instead of the camera bitmaps.
     */
    private String photoPath;
    /**
     * flowers and flowerFragments share indexes: page i of the pager shows candidate i.
     */
    private List<FlowerInfo> flowers;
    private List<Fragment> flowerFragments;
    /**
     * Set in onDestroy so that a late showFlowers callback returns without touching the views.
     */
    private boolean destroyed = false;
    private Unbinder unbinder;
    BlurTransformation blurTransformation;

    /**
     * Shows a custom layout centered 50 dp above the middle, then cancels it after 900 ms, which
     * is shorter than either standard toast duration.
     */
    private void showLayoutToast() {
        final Toast toast = new Toast(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast,
                null);

        toast.setView(view);

        toast.setGravity(Gravity.CENTER, 0, -DensityUtils.dp2px(getContext(), 50.0F));



        toast.show();


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 900);

    }

    /**
     * Not cancelable, so the only way out is the button, which finishes the host activity. It is
     * raised by the camera error listener set in onCreateView.
     */
    private void showCameraPermissionError() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.permission_camera_error));
        builder.setNegativeButton(getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void showToast(String error) {
        ToastUtils.show(error);
    }

    /**
     * Resets the presenter first, then restarts the preview if the view is still bound. showEmpty
     * then restores capture mode (only while resumed), and showError(null) clears recordId.
     */
    private void restartCamera() {
        presenter.reset();
        if (mCameraView != null) {
            mCameraView.restartPreview();
        }
        showEmpty();
        showError(null);
    }

    /**
     * true gives capture mode (shutter, flash, gallery and history shown, share hidden); false
     * gives the reverse. When LanguageUtil reports overseas, history stays hidden in both modes.
     */
    private void setBottomControlsVisible(boolean visible) {
        mTakePic.setVisibility(visible ? View.VISIBLE : View.GONE);
        mShare.setVisibility(visible ? View.GONE : View.VISIBLE);
        mFlashModeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (LanguageUtil.isOverseas()) {
            mHistory.setVisibility(View.GONE);
        } else {
            mHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        mGallery.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs the ButterKnife-bound views, so onCreateView calls it only after bind. The panel
     * starts hidden with touch disabled; 0.6 is the anchor fraction it opens to when showFlowers
     * sets ANCHORED. The blur transformation serves showPhotoPath.
     */
    private void initViews() {
        MyLocation.getInstance().resumeLocation();

        flowers = new ArrayList<>();
        flowerFragments = new ArrayList<>();
        mCameraView.setPictureSize(500, 500);
        mCameraView.setPictureQuality(2);
        blurTransformation = new BlurTransformation(getActivity(), 10);

        slidingLayout.setAnchorPoint(0.6f);
        slidingLayout.setTouchEnabled(false);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        discernBottomPager.addOnPageChangeListener(this);

        setupCamera();
        setupListeners();
        setupPresenterHooks();

        mGotoIdentity.setGotoSeeListener(new GotoIdentityView.GotoSeeListener() {
            @Override
            public void onSeeClick() {
                restartCamera();
            }
        });
        // The modulo keeps the index inside FLASH_ICONS even if flashModeIndex has grown past its
        // size.
        mFlashModeImageView.setImageResource(FLASH_ICONS[flashModeIndex % FLASH_ICONS.length]);
        updateLanguageButtons();
    }

    /**
     * Does nothing if position is past the end of the list or recordId is empty. Otherwise it
     * posts the chosen candidate's name against the numeric record id and shows the short
     * confirmation toast.
     */
    private void selectFlower(int position) {
        if (flowers != null && flowers.size() > position) {
            if (!TextUtils.isEmpty(recordId)) {
                FlowerInfo flowerInfo = flowers.get(position);
                presenter.postSelect(new Select(Long.parseLong(recordId), flowerInfo.getName()));

                showLayoutToast();

            }

        }
    }

    public DiscernFragmentV2() {
        // Required empty public constructor
    }

    public static DiscernFragmentV2 newInstance() {
        return new DiscernFragmentV2();
    }

    public void setupPresenterHooks() {

    }

    /**
     * Sizes the preview from the display width times the ratio held by DataCenter; for example, a
     * 1080-pixel width and a ratio of 1.5 give a height of 1620. params is the view's own layout
     * params object, so the size listener recomputes its height after storing the new preview
     * size.
     */
    private void setupCamera() {
        final int displaywidth = getResources().getDisplayMetrics().widthPixels;
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCameraView.getLayoutParams();
        params.height = (int) (displaywidth * DataCenter.getInstance().getCameraPreviewSize());
        mCameraView.setPictureSize(500, 500);
        mCameraView.setCameraSizeListener(new SimpleCamera.OnCameraSizeListener() {
            @Override
            public void onCameraSizeUpdated(int previewWidth, int previewHeight) {
            }

            @Override
            public void onCameraSizeChanged(int previewWidth, int previewHeight) {
                DataCenter.getInstance().setCameraPreviewSize(previewWidth, previewHeight);
                params.height = (int) (displaywidth * DataCenter.getInstance().getCameraPreviewSize());
            }
        });
        mCameraView.setPictureQuality(2);
        // Applies the flash mode matching the current index.
        mCameraView.setFlashMode(FLASH_MODES[flashModeIndex % FLASH_MODES.length]);
    }

    private void setupListeners() {
    }

    @Override
    public void showBitmap(Bitmap bitmap) {

    }

    /**
     * Below API 17 the image is displayed without the blur transformation; from 17 up it is
     * blurred. The path is kept for sharing and for asking for identification.
     */
    @Override
    public void showPhotoPath(String path) {
        if (Build.VERSION.SDK_INT < 17) {
            mCameraView.displayImage(path, null);
        } else {
            mCameraView.displayImage(path, blurTransformation);
        }
        this.photoPath = path;
    }

    @Override
    public void setPresenter(DiscernContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only stores the record id; restartCamera passes null here to clear it.
     */
    @Override
    public void showError(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public void showResult(String sourceKey, String savedImagePath) {
        this.sourceKey = sourceKey;
        this.savedImagePath = savedImagePath;
    }

    /**
     * Skipped entirely unless the fragment is resumed. Otherwise it returns to capture mode with
     * the photo hint, forgets the gallery photo path and recycles the small camera bitmap if it is
     * still alive.
     */
    @Override
    public void showEmpty() {
        if (!isResumed()) {
            return;
        }

        setBottomControlsVisible(true);
        mCameraView.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        mHistory.setEnabled(true);
        mMsgView.setVisibility(View.VISIBLE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(getString(R.string.take_photo_hint));
        mGotoIdentity.setVisibility(View.GONE);
        photoPath = null;
        if ((this.cameraPhotoSmall != null) && (!this.cameraPhotoSmall.isRecycled())) {
            this.cameraPhotoSmall.recycle();
            this.cameraPhotoSmall = null;
        }
    }

    /**
     * Result-mode layout with the presenter's message and the back view. Gallery and history stay
     * enabled here, unlike in showTip.
     */
    @Override
    public void showProgress(String message, int progress) {
        if (!isResumed()) {
            return;
        }
        mMsgView.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.VISIBLE);

        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(message);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        mHistory.setEnabled(true);
        mGotoIdentity.setVisibility(View.GONE);
        setBottomControlsVisible(false);
    }

    @Override
    public void showName(String plantName) {

    }

    /**
     * The literal "success" marks the identification upload as done. Any other message is toasted,
     * and it also marks the upload as failed only when it equals the publish-failure string.
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() == null) {
            return;
        }
        mMsgView.setVisibility(View.GONE);
        if (TextUtils.equals(message, "success")) {
            this.mGotoIdentity.showUploadSuccess();
        } else {
            ToastUtils.show(message);
            if (message.equals(getString(R.string.discern_publish_fail))) {
                this.mGotoIdentity.showUploadFail();
            }
        }

    }

    /**
     * The find_a_view text shows the loading view in place of the back view; any other text shows
     * the back view. Both paths disable gallery and history and switch the bottom controls to
     * result mode.
     */
    @Override
    public void showTip(String message) {
        if (getActivity() == null) {
            return;
        }
        if (message.equals(getString(R.string.find_a_view))) {
            mLoadingView.setVisibility(View.VISIBLE);
            mBackView.setVisibility(View.GONE);
        } else {
            mLoadingView.setVisibility(View.GONE);
            mBackView.setVisibility(View.VISIBLE);
        }
        mGallery.setEnabled(false);
        mHistory.setEnabled(false);
        mMsgView.setVisibility(View.VISIBLE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(message);
        mGotoIdentity.setVisibility(View.GONE);
        setBottomControlsVisible(false);
    }

    /**
     * Overseas builds show the ask-master button and hide history; other builds do the opposite.
     * The null checks let it run when the views are not bound.
     */
    public void updateLanguageButtons() {
        if (LanguageUtil.isOverseas()) {
            if (mLdlAskMaster != null) {
                mLdlAskMaster.setVisibility(View.VISIBLE);
            }
            if (mHistory != null) {
                mHistory.setVisibility(View.GONE);
            }
        } else {
            if (mLdlAskMaster != null) {
                mLdlAskMaster.setVisibility(View.GONE);
            }
            if (mHistory != null) {
                mHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the image chooser in single-selection mode, passing the presenter's ratio through.
     */
    @Override
    public void showStep(int ratio) {
        ChooseImageActivityV2.start(getActivity(), ratio, ChooseImageActivityV2.MODE_TYPE.SINGLE);
    }


    @Override
    public void showCroppedImages(Uri originUri, Uri compatUri) {

    }

    @OnClick(R.id.close)
    void closeActivity() {
        getActivity().finish();
    }


    /**
     * Picks the share content in order: a gallery photo decoded from photoPath, then the camera
     * preview bitmap, then the plain app text with no image. SaveShareUtil's static recordId is
     * only overwritten when this fragment has one.
     */
    @OnClick(R.id.share)
    void onShareClicked() {
        HashMap<String, String> map = new HashMap<>();
        map.put("位置", "首页");
        MobclickAgent.onEvent(getContext(), "share", map);
        String desc;
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(photoPath)) {
            String name = identifiedName;
            desc = String.format(Locale.CHINA, getString(R.string.share_photo), name);
            bitmap = BitmapFactory.decodeFile(photoPath);
        } else if (cameraPhotoPreview != null) {
            String flower = identifiedName;
            desc = String.format(Locale.CHINA, getString(R.string.share_photo),
                    flower);
            bitmap = cameraPhotoPreview;
        } else {
            desc = getString(R.string.share_app);
        }
        SaveShareUtil.shareType = 7;
        if (!TextUtils.isEmpty(recordId)) {
            SaveShareUtil.recordId = Long.valueOf(recordId);
        }
        DialogUtils.showShareDialog(getActivity(), new ShareInfo(bitmap, recordId, shareUrl, desc, LanguageUtil.getLanguage()));
    }

    /**
     * Cycles through off, on and auto: from index 2, (2 + 1) % 3 gives 0, "off". The new index is
     * also stored in DataCenter.
     */
    @OnClick(R.id.discern_flashMode)
    void changeSplashMode() {
        flashModeIndex = (flashModeIndex + 1) % FLASH_MODES.length;
        mCameraView.setFlashMode(FLASH_MODES[flashModeIndex]);
        mFlashModeImageView.setImageResource(FLASH_ICONS[flashModeIndex]);
        DataCenter.getInstance().setFlashMode(flashModeIndex);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    /**
     * Checks that some activity can handle the intent before launching it, and toasts instead when
     * none can. The launch goes through the host activity, and onActivityResult below hands
     * results on to the presenter.
     */
    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, requestCode);
        } else {
            showToast(getString(R.string.discern_can_not_open_photo_shear_plate));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showCandidates(List<DetectResult> candidates, Long recordId) {

    }

    /**
     * Ignored after onDestroy, when the shutter is visible (capture mode, for example after the
     * user went back to the camera), or when there are no candidates. Each call rebuilds both
     * lists and sets a fresh adapter, so earlier pages are dropped.
     */
    @Override
    public void showFlowers(List<FlowerInfo> candidates, Long recordId, String sourceKey) {
        if (destroyed) {
            return;
        }
        if (mTakePic.getVisibility() == View.VISIBLE) {
            return;
        }
        if (candidates == null || candidates.size() < 1) {
            return;
        }

        this.sourceImage = sourceKey;
        this.recordId = String.valueOf(recordId);

        flowers.clear();
        flowers.addAll(candidates);

        // With a single candidate there is no next page, so the right arrow is hidden while
        // keeping its space.
        if (flowers != null && flowers.size() <= 1) {
            discernBottomRight.setVisibility(View.INVISIBLE);

        }else{
            discernBottomRight.setVisibility(View.VISIBLE);

        }


        flowerFragments.clear();

        for (int index = 0; index < candidates.size(); index++) {
            DiscernBottomItem discernBottomItem = DiscernBottomItem.newInstance(candidates.get(index));
            discernBottomItem.setListener(this);
            flowerFragments.add(discernBottomItem);
        }

        // A new adapter starts the pager at page 0, matching candidate 0 shown in the header
        // below.
        discernBottomPager.setAdapter(new DiscernFragmentAdapter(getChildFragmentManager()));

        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);


        FlowerInfo flowerInfo = candidates.get(0);

        referenceUrl = flowerInfo.getReferenceUrl();
        flowerName = flowerInfo.getName();
        score = flowerInfo.getScore();


        mMsgView.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.VISIBLE);

        mTvName.setText(flowerInfo.getName());
        if (LanguageUtil.isEnglish()) {
            mTvName.setMaxLines(1);
        } else {
            mTvName.setMaxLines(2);
        }
        mTvLatin.setText(flowerInfo.getLatin());
        // Family and genus are joined with one space; the short description gets a "| " prefix, or
        // an empty string when it is empty.
        mTvGenus.setText(String.format(Locale.CHINA, "%s %s", flowerInfo.getFamily(), flowerInfo.getGenus()));
        mTvShortDes.setText(TextUtils.isEmpty(flowerInfo.getShortDescription()) ? "" : "| " + flowerInfo.getShortDescription());
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        mHistory.setEnabled(true);
        setBottomControlsVisible(false);
        mStepView.setVisibility(View.GONE);

        // Shows the double-tap hint toast once, and only for camera photos; the DataCenter flag is
        // then set so the branch is skipped afterwards.
        if(!DataCenter.getInstance().isFirstComeDiscern()){
            if(!fromGallery) {


                Toast.makeText(MainApplication.getInstance(), "双击取景框保存原图", Toast.LENGTH_LONG).show();
                DataCenter.getInstance().setFirstComeDiscern(true);
            }

        }
    }

    @Override
    public void showLabel(String label) {
        this.shareUrl = label;
    }

    /**
     * Runs only when both the reference URL and the name are present, but the detail screen is
     * opened by name alone.
     */
    void onResponseInfoClick() {
        if (!TextUtils.isEmpty(referenceUrl) && !TextUtils.isEmpty(flowerName)) {
            UmOnEvent.logEventWithEntries("flower_detail_event", new AbstractMap.SimpleEntry<String, String>("点击事件", "由首页进入物种详情"));

            BaikeDetailActivity.start(getContext(), flowerName);
        }

    }

    /**
     * The host must be a DiscernActivity, since the cast fails otherwise. Its touch stream is used
     * to detect a double tap: two ACTION_UP events less than DOUBLE_TAP_INTERVAL apart. For
     * example, ups at 1000 ms and 1300 ms are 300 ms apart, which counts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((DiscernActivity) getActivity()).addTouchListener(new DiscernActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchMoving = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchMoving = false;


                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastTouchTime < DOUBLE_TAP_INTERVAL) {
                        //双击操作.


                        //相机区域


                        if (event.getX() >= mCameraView.previewLeft && event.getX() <= mCameraView.previewRight && event.getY() >= mCameraView.previewTop && event.getY() <= mCameraView.previewBottom) {


                            if (fromGallery) {
                                // 双击相机区域 提示相册中图片无需保存
                                Toast.makeText(getContext(), "相册中的图片无需保存", Toast.LENGTH_SHORT).show();
                            } else {
                                if (cameraPhoto != null) {// 双击照相状态下 保存照片原图

                                    try {
                                        String s = UUID.randomUUID().toString();
                                        // Writes the full-size photo as a JPEG with a random UUID
                                        // name. The media-scanner broadcast then lets the file
                                        // appear in the device gallery. Failures are only printed,
                                        // with no toast.
                                        savedImagePath = FileUtils.saveBitmapAsJpeg(cameraPhoto, FileUtils.getOriginalDir(), s + "_src.jpg");
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        Uri uri = Uri.fromFile(new File(savedImagePath));
                                        intent.setData(uri);
                                        getActivity().sendBroadcast(intent);

                                        Toast.makeText(getContext(), "已保存到相册中", Toast.LENGTH_SHORT).show();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                        }



                    }
                    // Updated on every ACTION_UP, so a third quick tap pairs with the second and
                    // counts as another double tap.
                    lastTouchTime = currentTime;


                }
            }
        });
    }



    /**
     * Set by the touch listener on move and cleared on release; nothing in this class reads it.
     */
    boolean touchMoving = false;
    private final int DOUBLE_TAP_INTERVAL = 400; // 双击间隔时间，单位为毫秒
    private long lastTouchTime = 0;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A restored instance needs its presenter to restore state into; without one, the activity
        // is finished and no view is created.
        if (savedInstanceState != null) {
            if (presenter == null) {
                getActivity().finish();
                return null;
            }
            presenter.onRestoreState(savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_discern_v2, container, false);
        unbinder = ButterKnife.bind(this, view);

        initViews();

        // Only a root of this layout type reports flings. The back press is posted to the view's
        // queue and skipped once the activity is finishing.
        if(view instanceof  InterceptEventRelativeLayout){
            ((InterceptEventRelativeLayout)view).setFlingListener(new InterceptEventRelativeLayout.FlingListener() {
                @Override
                public void onFling2() {
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if(!getActivity().isFinishing()){
                                getActivity().onBackPressed();
                            }

                        }
                    });
                }
            });
        }

        // Any camera error is treated as a missing permission and shows the blocking dialog.
        mCameraView.setOnCameraErrorListener(new SimpleCamera.OnCameraErrorListener() {
            @Override
            public void onCameraError() {
                showCameraPermissionError();
            }
        });
        return view;
    }



    /**
     * Marks the fragment destroyed for showFlowers and frees the blur helper and all three camera
     * bitmaps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (blurTransformation != null) {
            blurTransformation.destroy();
            blurTransformation = null;
        }
        if (cameraPhoto != null) {
            cameraPhoto.recycle();
            cameraPhoto = null;
        }
        if (this.cameraPhotoSmall != null) {
            this.cameraPhotoSmall.recycle();
            this.cameraPhotoSmall = null;
        }
        if (cameraPhotoPreview != null) {
            cameraPhotoPreview.recycle();
            cameraPhotoPreview = null;
        }
    }

    /**
     * Unbinding releases the ButterKnife view fields bound in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set true by the gallery button and false by the shutter. It decides whether the hint toast
     * appears and whether a double tap saves or only toasts.
     */
    private boolean fromGallery = false;

    @OnClick(R.id.gallery)
    void onGalleryClick() {
        fromGallery = true;
        presenter.onRetake();
    }

    /**
     * Logs the analytics event and calls hideLoading, which does nothing in this class.
     */
    void onInfoClick() {
        UmOnEvent.logEvent("find_event");
        hideLoading();

    }

    /**
     * Only the name is kept here, for the share text; the score argument is not stored.
     */
    @Override
    public void showScore(String flowerName, Double score) {

        this.identifiedName = flowerName;
    }



    @Override
    public void hideLoading() {
    }

    /**
     * Hides the result panel, shows the loading state and restores the photo hint. With a record
     * id, it sends the small camera bitmap if one exists, or else the gallery photo path. With
     * neither, nothing is sent.
     */
    @OnClick(R.id.ldl_askMasterTextView)
    void gotoIdetify(){
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        mGotoIdentity.showLoading();
        mMsgView.setVisibility(View.GONE);

        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(getString(R.string.take_photo_hint));

        resetResultState();

        if(recordId != null){

            if(cameraPhotoSmall != null){
                presenter.onCapture(cameraPhotoSmall, Long.parseLong(recordId));
            }else if(!TextUtils.isEmpty(photoPath)){
                presenter.onImageSaved(photoPath, Long.parseLong(recordId));
            }


        }

    }

    private void resetResultState(){
    }


    @OnClick(R.id.history)
    void goToHistory(){
        HistoryActivity.start(getContext());
    }

    /**
     * Opens the correction dialog with type 1 and the current candidate's name, score and source
     * image key. It parses recordId, so a record is expected to exist.
     */
    @OnClick(R.id.tv_jiu_cuo)
    void goJiuCuo(){
        DialogUtils.showCorrectionDialog(getContext(), 1, Long.parseLong(recordId), flowerName, score, sourceImage);
    }


    /**
     * Arrows move the pager by one page; ViewPager clamps the index, so stepping past either end
     * stays on that end.
     */
    @OnClick({R.id.discern_bottom_left, R.id.discern_bottom_right})
    public void onViewClicked(View view){
        int id = view.getId();
        if (id == R.id.discern_bottom_left) {
            discernBottomPager.setCurrentItem(discernBottomPager.getCurrentItem() - 1);
        } else if (id == R.id.discern_bottom_right) {
            discernBottomPager.setCurrentItem(discernBottomPager.getCurrentItem() + 1);
        }
    }

    /**
     * Mirrors the header filling in showFlowers for the newly selected candidate. With three
     * candidates, page 0 hides the left arrow, page 1 shows both arrows, and page 2 hides the
     * right arrow.
     */
    @Override
    public void onPageSelected(int position) {

        FlowerInfo flowerInfo = flowers.get(position);

        referenceUrl = flowerInfo.getReferenceUrl();
        flowerName = flowerInfo.getName();
        score = flowerInfo.getScore();


        mMsgView.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.VISIBLE);

        mTvName.setText(flowerInfo.getName());
        if (LanguageUtil.isEnglish()) {
            mTvName.setMaxLines(1);
        } else {
            mTvName.setMaxLines(2);
        }
        mTvLatin.setText(flowerInfo.getLatin());
        mTvGenus.setText(String.format(Locale.CHINA, "%s %s", flowerInfo.getFamily(), flowerInfo.getGenus()));
        mTvShortDes.setText(TextUtils.isEmpty(flowerInfo.getShortDescription()) ? "" : "| " + flowerInfo.getShortDescription());
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        mHistory.setEnabled(true);
        setBottomControlsVisible(false);
        mStepView.setVisibility(View.GONE);



        if (position == flowers.size() - 1) {

            discernBottomRight.setVisibility(View.INVISIBLE);
            discernBottomLeft.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            discernBottomRight.setVisibility(View.VISIBLE);
            discernBottomLeft.setVisibility(View.INVISIBLE);
        }else if(flowers.size() != 0){
            discernBottomRight.setVisibility(View.VISIBLE);
            discernBottomLeft.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The orientation listener forwards degrees to the rotateDetector created in onStart, which
     * always runs before onResume. A login dialog appears when the stored flag is off and the
     * never-prompt setting is not set.
     */
    @Override
    public void onResume() {
        super.onResume();

        mCameraView.setVisibility(View.VISIBLE);

        mCameraView.setOrientationChangedListener(new RotateDetector.OrientationChangedListener() {
            @Override
            public void onOrientationChanged(int degree) {
                rotateDetector.setOrientation(degree);
            }
        });

        boolean storedFlag = UserUtils.isStoredFlagEnabled();
        boolean neverPromptLogin = DataCenter.getInstance().isNeverPromptLogin();
        if (!storedFlag && !neverPromptLogin) {
            DialogUtils.showLoginNecessaryDialogCancelable(hostContext, true);
        }
    }

    /**
     * Hides the panel and drops the full and preview bitmap references before restarting capture;
     * the small bitmap is left for showEmpty to recycle.
     */
    @OnClick(R.id.fd_backView)
    void onResponseCloseClick() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        cameraPhoto = null;
        cameraPhotoPreview = null;
        restartCamera();
    }

    /**
     * Same reset as the first back view, bound to the second back control.
     */
    @OnClick(R.id.fd_backView2)
    void onResponseCloseClick2() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        cameraPhoto = null;
        cameraPhotoPreview = null;
        restartCamera();
    }


    /**
     * Presenter state saved here is restored through onRestoreState in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Callback from a DiscernBottomItem page; opens the detail screen for the current candidate.
     */
    @Override
    public void onImageClick() {
       onResponseInfoClick();
    }

    RotateDetector rotateDetector;

    /**
     * A new detector is created on each start, with a listener that does nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        rotateDetector = new RotateDetector(new RotateDetector.RotationDegreeListener() {
            @Override
            public void onRotationDegreeChanged(int rotationDegree) {

            }
        });
    }

    /**
     * Marks the photo as coming from the camera and shows the find_a_view loading tip before
     * capture. The callback fills the three bitmap fields, shows the preview and starts
     * recognition. A null result leaves the screen in the loading tip.
     */
    @OnClick(R.id.take_pic)
    void onTackPicClick() {
        fromGallery = false;
        mGotoIdentity.setVisibility(View.GONE);
        showTip(getString(R.string.find_a_view));
        mCameraView.takePicture(7, new SimpleCamera.BitmapCallback<Bitmap[]>() {
            @Override
            public void onResult(Bitmap[] bitmaps) {
                if (bitmaps == null) {
                    return;
                }
                cameraPhoto = bitmaps[0];
                cameraPhotoSmall = bitmaps[1];
                cameraPhotoPreview = bitmaps[2];
                presenter.onDisplayBitmap(cameraPhotoPreview, 2);
                UmOnEvent.logEvent("src_camera_picture_event");
                presenter.recognizeImage(cameraPhoto, cameraPhotoPreview, null);
            }
        });
    }

    /**
     * Serves pages straight from flowerFragments; showFlowers installs a new adapter for each
     * result set.
     */
    private class DiscernFragmentAdapter extends FragmentPagerAdapter {

        public DiscernFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return flowerFragments.get(position);
        }

        @Override
        public int getCount() {
            return flowerFragments.size();
        }
    }
}
