/*
 * Shows one picture full screen, with a bottom panel of recognition results and actions. onCreate
 * reads the PictureBean and the target type and id from the arguments. onViewCreated then adds an
 * OnlineImageFragment child that draws the image and calls setupViews to wire the panel. The panel
 * actions use saveImage, which fetches the source image into a local file or reuses a cached one,
 * and then hand that file to recognition, the upload preview or the gallery. The collapsed flag is
 * shared by the pull button, expand and collapse, and onPhotoClick dismisses the image fragment
 * before finishing the host activity.
 */
package cn.com.pelnotor.kanyu.presentation.showphoto;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.FragmentShowPhotosFullBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeImageUploadPreviewV2Activity;
import cn.com.pelnotor.kanyu.presentation.discernment.DiscernActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.OnlineImageFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import common.tool.ImageTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.IdentificationInfo;

/**
 * Receives ShowPhotoCallBack events from the child image fragment it registers itself with, and
 * drives the panel and navigation from them.
 */
public class ShowPhotosFragment2 extends BaseFragment implements ShowPhotoCallBack {
    /**
     * Request code passed to ActivityCompat.requestPermissions when camera permission is missing
     * before recognition.
     */
    static final int REQUEST_CODE_PERMISSIONS = 1;
    private static final String KEY_PICTURE_BEAN = "pictureBean";
    private static final String KEY_TARGET_TYPE = "targetType";
    private static final String KEY_TARGET_ID = "targetId";
    /**
     * Set in onCreateView; every method that touches a view goes through it, so they must run only
     * after the view exists.
     */
    private FragmentShowPhotosFullBinding binding;
    private PictureBean pictureBean;
    private int targetType;
    private long targetId;
    /**
     * Highest-scoring identification chosen in setupViews; read later by the name click and the
     * correction dialog.
     */
    private IdentificationInfo identificationInfo;
    /**
     * Created in addOnlineImageFragment, which onViewCreated runs before setupViews, so the click
     * handlers find it assigned.
     */
    private OnlineImageFragment imageFragment;
    /**
     * Starts false, meaning the panel is expanded; expand and collapse flip it after starting
     * their animations.
     */
    private boolean collapsed = false;

    /**
     * Packs the picture and target into arguments so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static ShowPhotosFragment2 newInstance(PictureBean pictureBean, int targetType, long targetId) {
        ShowPhotosFragment2 fragment = new ShowPhotosFragment2();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PICTURE_BEAN, pictureBean);
        arguments.putInt(KEY_TARGET_TYPE, targetType);
        arguments.putLong(KEY_TARGET_ID, targetId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Needs a context to load the animation, so it does nothing when detached. The linear
     * interpolator keeps the spin at constant speed, and onReady in the original-image listener
     * clears it.
     */
    private void showLoading() {
        if (getContext() == null) {
            return;
        }
        binding.originalImage.setImageResource(R.mipmap.jiazai);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.progress_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        binding.originalImage.startAnimation(operatingAnim);
    }

    /**
     * Fetches the extra-original URL into a local file, or reuses the cached one, and runs
     * recognition on that file.
     */
    private void showOriginal(View view) {
        saveImage(pictureBean.getExtraOriginalUrl(), new DownLoadImageResult() {
            @Override
            public void onResult(File file) {
                discernFile(file);
            }
        });
    }

    private void discernFile(File file) {
        discernWithPermissions(pictureBean.getFileName(), file.getPath());
    }

    /**
     * A file name without a dot has to be downloaded first and uploaded by local path. Any name
     * with a dot, such as "a.jpg", goes straight to the preview with the remote URL and name,
     * while "abc" takes the download branch.
     */
    private void uploadPicture(View view) {
        if (!pictureBean.getFileName().contains(".")) {
            saveImage(pictureBean.getExtraOriginalUrl(), new DownLoadImageResult() {
                @Override
                public void onResult(File file) {
                    uploadFile(file);
                }
            });
            return;
        }

        // Both the context for starting the activity and the activity for finishing it are needed
        // below.
        if (getContext() == null || getActivity() == null) {
            return;
        }
        BaikeImageUploadPreviewV2Activity.startWithFileAndPoi(
                getContext(),
                binding.nameText.getText().toString(),
                pictureBean.getExtraOriginalUrl(),
                pictureBean.getFileName(),
                pictureBean.getOwnerUserId(),
                pictureBean.getOwnerNickName(),
                pictureBean.getTimestamp(),
                pictureBean.getPoi());
        // Closes the viewer once the preview has started, so the upload screen replaces it.
        getActivity().finish();
    }

    /**
     * Download-first branch of uploadPicture; passes the local path instead of the URL and file
     * name.
     */
    private void uploadFile(File file) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        BaikeImageUploadPreviewV2Activity.startWithImageAndPoi(
                getContext(),
                binding.nameText.getText().toString(),
                file.getPath(),
                pictureBean.getOwnerUserId(),
                pictureBean.getOwnerNickName(),
                pictureBean.getTimestamp(),
                pictureBean.getPoi());
        getActivity().finish();
    }

    /**
     * Before Android M, permissions are granted at install, so recognition starts at once. From M
     * on, it collects missing camera and fine-location permissions. If only location is missing,
     * for example camera granted and location denied giving [location], recognition still starts.
     * If camera is missing, it requests every missing permission and does not start recognition
     * here.
     */
    private void discernWithPermissions(final String name, final String path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (getContext() == null || getActivity() == null) {
                return;
            }
            DiscernActivity.startWithFile(
                    getContext(),
                    name,
                    path);
            getActivity().finish();
            return;
        }
        //android M middle
        ArrayList<String> deniedPermissions = new ArrayList<>(4);
        final String cameraPermission = Manifest.permission.CAMERA;
        final String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        // Despite its name, this holds only the camera result.
        final boolean hasSomePermissions = hasPermission(cameraPermission);
        if (!hasSomePermissions) {
            deniedPermissions.add(cameraPermission);
        }

        if (!hasPermission(locationPermission)) {
            deniedPermissions.add(locationPermission);
        }

        // Only a missing location permission does not block recognition
        if (deniedPermissions.isEmpty()
                || (deniedPermissions.size() == 1 && deniedPermissions.get(0).equals(locationPermission))
        ) {
            if (getContext() == null || getActivity() == null) {
                return;
            }
            DiscernActivity.startWithFile(
                    getContext(),
                    name,
                    path);
            getActivity().finish();
        } else {
            if (getActivity() == null) {
                return;
            }
            // Requests only the permissions found missing, converting the list to the array the
            // API needs.
            ActivityCompat.requestPermissions(
                    getActivity(),
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    REQUEST_CODE_PERMISSIONS
            );
        }
    }

    /**
     * Receives the local file once it exists on disk, either cached or just downloaded.
     */
    public interface DownLoadImageResult {
        void onResult(File file);
    }

    /**
     * Works in two modes. A non-null callback gets the local file, while null saves to the gallery
     * and shows a toast. A cached file at the FileUtils.getFishFile path is used at once and
     * synchronously, without downloading.
     */
    @SuppressLint("WrongConstant")
    private void saveImage(String url, final DownLoadImageResult callback) {
        final File file = FileUtils.getFishFile(url);
        if (file.exists()) {
            if (callback != null) {
                callback.onResult(FileUtils.getFishFile(url));
            } else {
                if (getContext() != null) {
                    FileUtils.insertImageToGallery(
                            getContext(),
                            file.getAbsolutePath(),
                            file.getName());
                }
                ToastUtils.showStringRes(R.string.saved_picture);
            }
            return;
        }
        // Shows one of two progress toasts, depending on whether a callback follows.
        if (callback != null) {
            ToastUtils.showText("处理中..");
        } else {
            ToastUtils.showText("图片开始下载");
        }
        // Without a context nothing is downloaded and the callback never runs. On success the
        // callback gets a fresh File for the same path. On failure only a toast is shown and the
        // callback is skipped.
        if (getContext() != null) {
            ImageUtils.saveImage(getContext(), url, FileUtils.getFishFile(url), new ImageTools.OnSaveListener() {
                @Override
                public void onSaved(boolean saved) {
                    if (saved) {
                        if (callback != null) {
                            callback.onResult(FileUtils.getFishFile(url));
                        } else {
                            ToastUtils.showStringRes(R.string.saved_picture);
                        }
                    } else {
                        ToastUtils.showStringRes(R.string.download_source_picture_failed);
                    }
                }
            });
        }
    }

    /**
     * Returns false when detached, so a detached fragment counts every permission as missing. The
     * request branch then returns because it has no activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean hasPermission(String permission) {
        if (getActivity() == null) {
            return false;
        }
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Must run after binding, pictureBean and imageFragment are set, which onViewCreated and
     * onCreate ensure.
     */
    private void setupViews() {
        binding.pullImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collapsed) {
                    expand();
                } else {
                    collapse();
                }
            }
        });
        // The download button shows only for a score level of 10 or more; with no user info it
        // stays hidden.
        UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();
        binding.downloadImageButton.setVisibility(
                userInfo != null && userInfo.getScoreLevel() > 9 ? View.VISIBLE : View.GONE
        );
        // Only pictures with handle type ALL show recognition results; every other type hides the
        // whole bottom panel.
        if (PictureBean.HANDLE_TYPE.ALL.equals(pictureBean.getHandleType())) {
            if (pictureBean.getIdentificationInfos() != null && pictureBean.getIdentificationInfos().size() > 0) {
                // Sorts in descending order of score, so index 0 is the best match. For example,
                // scores 0.3, 0.9, 0.6 become 0.9, 0.6, 0.3. The sort reorders the bean's own
                // list.
                Collections.sort(pictureBean.getIdentificationInfos(), new Comparator<IdentificationInfo>() {
                    @Override
                    public int compare(IdentificationInfo o1, IdentificationInfo o2) {
                        if (o1.getScore() < o2.getScore()) {
                            return 1;
                        } else if (o1.getScore() > o2.getScore()) {
                            return -1;
                        }
                        return 0;
                    }
                });
                identificationInfo = pictureBean.getIdentificationInfos().get(0);
                // A null top entry hides all result views rather than showing empty text.
                boolean identificationEmpty = identificationInfo == null;
                setContentHidden(identificationEmpty);
                // Zero duration snaps the arrow to 180 degrees, which matches the expanded state;
                // expand animates back to 180 and collapse to 0.
                ObjectAnimator pullAnimator = ObjectAnimator.ofFloat(binding.pullImageButton, "rotation", 0f, 180f);
                pullAnimator.setDuration(0);
                pullAnimator.start();
                if (!identificationEmpty) {
                    //设置名称
                    binding.nameText.setText(identificationInfo.getName());
                    //设置置信度
                    Context context = getContext();
                    if (context != null) {
                        // The score is rounded to a whole number, so 87.6 is shown as "88" in the
                        // formatted string.
                        binding.kxText.setText(context.getString(
                                R.string.format_reliability,
                                String.valueOf(Math.round(identificationInfo.getScore().doubleValue()))
                        ));
                    }
                }
            } else {
                setContentHidden(true);
            }

            // A checked picture hides the view-original button.
            if (pictureBean.isChecked()) {
                binding.originalImage.setVisibility(View.INVISIBLE);
            } else {
                binding.originalImage.setVisibility(View.VISIBLE);
            }
        } else {
            binding.bottomPanel.setVisibility(View.GONE);
        }
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() != null) {
                    BaikeDetailActivity.start(getContext(), identificationInfo.getName());
                }
            }
        });
        // The remaining listeners are set whatever the handle type, but their views sit in the
        // panel that other handle types hide.
        binding.tkText.setOnClickListener(this::uploadPicture);
        binding.nameRightText.setOnClickListener(this::showOriginal);
        binding.downloadImageButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                saveImage(pictureBean.getUrl(), null);
            }
        });
        // Disables itself so the original loads only once. The percentage text tracks progress,
        // and onReady stops the spin and hides both the button and the progress text. The button
        // is never re-enabled.
        binding.originalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                binding.originalImage.setEnabled(false);
                binding.originalImageProgress.setVisibility(View.VISIBLE);
                imageFragment.loadImage(new OnlineImageFragment.OnResourceReady() {
                    @Override
                    public void onProgress(int progress) {
                        binding.originalImageProgress.setText(progress + "%");
                    }

                    @Override
                    public void onReady() {
                        binding.originalImage.clearAnimation();
                        binding.originalImage.setVisibility(View.INVISIBLE);
                        binding.originalImageProgress.setVisibility(View.GONE);
                        binding.originalImageProgress.setText("");
                    }
                });
                ToastUtils.showHint("正在查看原图");
            }
        });
        // Opens the correction dialog with the target from the arguments, the current top
        // identification and the picture's source path.
        binding.jcText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() != null) {
                    DialogUtils.showCorrectionDialog(
                            getContext(),
                            targetType,
                            targetId,
                            identificationInfo.getName(),
                            identificationInfo.getScore(),
                            pictureBean.getSourcePath()
                    );
                }
            }
        });
    }

    /**
     * Long-click is enabled only for a selected picture. Passing this as the callback lets the
     * child report clicks back through ShowPhotoCallBack, and it is added with an empty tag.
     */
    private void addOnlineImageFragment() {
        OnlineImageFragment.Options opt = new OnlineImageFragment.Options();
        opt.picture = pictureBean;
        opt.animEnabled = true;
        opt.longClickEnabled = pictureBean.isSelected();
        opt.callback = this;
        opt.animateOnEnter = true;
        imageFragment = new OnlineImageFragment();
        imageFragment.setOptions(opt);
        addFragment(imageFragment, "");
    }

    /**
     * Each translation starts at the view's current offset, so a collapse still running is
     * reversed smoothly instead of jumping. All five animations run together for 300 ms.
     */
    public void expand() {

        ObjectAnimator transitionYText = ObjectAnimator.ofFloat(binding.nameText, View.TRANSLATION_Y, binding.nameText.getTranslationY(), 0f);
        ObjectAnimator transitionYBottom = ObjectAnimator.ofFloat(binding.bottomLayout, View.TRANSLATION_Y, binding.bottomLayout.getTranslationY(), 0f);
        ObjectAnimator transitionYRightText = ObjectAnimator.ofFloat(binding.nameRightText, View.TRANSLATION_Y, binding.nameRightText.getTranslationY(), 0f);
        // With a single value, the animation starts from the button's current rotation and ends at
        // 180.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.pullImageButton, "rotation", 180f);
        ObjectAnimator transitionYButton = ObjectAnimator.ofFloat(binding.pullImageButton, View.TRANSLATION_Y, binding.pullImageButton.getTranslationY(), 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transitionYText, transitionYBottom, transitionYRightText, animator, transitionYButton);
        animatorSet.setDuration(300).start();
        collapsed = false;
    }

    @Override
    public void onShowStateChanged(boolean success, boolean running) {

    }

    /**
     * Uses the child fragment manager so the added fragment follows this fragment's lifecycle;
     * commit applies the transaction asynchronously.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.photos_fragment, fragment, tag);
        transaction.commit();
    }

    /**
     * Toggles the six result views together, so they are always all shown or all hidden.
     */
    public void setContentHidden(boolean hidden) {
        if (hidden) {
            binding.nameRightText.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.GONE);
            binding.pullImageView.setVisibility(View.GONE);
            binding.kxText.setVisibility(View.GONE);
            binding.tkText.setVisibility(View.GONE);
            binding.jcText.setVisibility(View.GONE);
        } else {
            binding.nameRightText.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.VISIBLE);
            binding.pullImageView.setVisibility(View.VISIBLE);
            binding.kxText.setVisibility(View.VISIBLE);
            binding.tkText.setVisibility(View.VISIBLE);
            binding.jcText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so pictureBean stays null.
        if (getArguments() != null) {
            pictureBean = getArguments().getParcelable(KEY_PICTURE_BEAN);
            targetType = getArguments().getInt(KEY_TARGET_TYPE);
            targetId = getArguments().getLong(KEY_TARGET_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent; the fragment manager attaches the returned root.
        binding = FragmentShowPhotosFullBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Hides the panel first, then marks the activity as closing and forces it out of full screen.
     * The isDismissing check means repeated clicks start only one dismiss, and the finish happens
     * once the dismiss callback runs.
     */
    @Override
    public void onPhotoClick(View view) {
        binding.bottomPanel.setVisibility(View.GONE);

        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setClosing(true);
            ((BaseActivity) getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            if (!imageFragment.isDismissing()) {
                imageFragment.dismiss(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Short pause after the dismiss animation before the activity
                            // finishes.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        getActivity().finish();
                        ((BaseActivity) getActivity()).overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment is created before setupViews wires listeners that use it.
        addOnlineImageFragment();
        setupViews();
    }

    /**
     * Delegates to the image fragment's toggleZoomMode.
     */
    public void stopOnlineImages() {
        imageFragment.toggleZoomMode();
    }

    /**
     * Slides the name, bottom layout and right text down 400 px and the pull button 100 px from
     * their current offsets. The arrow rotates to 0, and the animations run together for 300 ms.
     */
    public void collapse() {

        ObjectAnimator transitionYText = ObjectAnimator.ofFloat(binding.nameText, View.TRANSLATION_Y, binding.nameText.getTranslationY(), 400f);
        ObjectAnimator transitionYBottom = ObjectAnimator.ofFloat(binding.bottomLayout, View.TRANSLATION_Y, binding.bottomLayout.getTranslationY(), 400f);
        ObjectAnimator transitionYRightText = ObjectAnimator.ofFloat(binding.nameRightText, View.TRANSLATION_Y, binding.nameRightText.getTranslationY(), 400f);

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.pullImageButton, "rotation", 0f);

        ObjectAnimator transitionYButton = ObjectAnimator.ofFloat(binding.pullImageButton, View.TRANSLATION_Y, binding.pullImageButton.getTranslationY(), 100f);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(transitionYText, transitionYBottom, transitionYRightText, animator, transitionYButton);
        animatorSet.setDuration(300).start();

        collapsed = true;
    }
}
