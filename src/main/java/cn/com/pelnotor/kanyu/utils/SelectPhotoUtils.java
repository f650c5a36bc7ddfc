/*
 * Drives photo and video capture for a host screen. It shows a source menu, asks for camera,
 * microphone or storage permissions, starts the camera, the Matisse gallery picker, the crop
 * screen or video recording, and turns each result into a callback call. The host must forward
 * onActivityResult here, and it starts activities itself through
 * PhotoInter.startActivityForResult2 and startCropActivity. The preview and crop file names share
 * avatarPrefix, and the camera target path is held in cameraFilePath, so both must last until the
 * result arrives. saveState/restoreState and saveAvatarPrefix/restoreAvatarPrefix carry them
 * across recreation.
 */
package cn.com.pelnotor.kanyu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.PermissionsActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity.MODE_TYPE;
import cn.com.pelnotor.kanyu.presentation.video.CameraActivity;
import cn.com.pelnotor.kanyu.widget.dialog.TopPopupWindow;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import common.tool.PermissionsTools;
import common.tool.StorageTools;
import common.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class SelectPhotoUtils {


    private static final String TAG = "SelectPhotoUtil";

    /**
     * Request codes handled in onActivityResult. They must stay distinct from each other, from the
     * MODE_TYPE values used as picker request codes, and from 69, which is checked as the crop
     * result.
     */
    private static final int REQUEST_TAKE_PHOTO = 17;
    private static final int REQUEST_CAPTURE_PHOTO = 18; // 直接相机拍摄
    private static final int REQUEST_UNUSED = 19;
    private static final int REQUEST_PERMISSIONS = 20;
    /**
     * Bundle keys used by saveState and restoreState.
     */
    private static final String PICTURE_DIR_KEY = "pictureDicmDir";
    private static final String CAMERA_PATH_KEY = "takePicturePath";
    /**
     * Must match the authority of a FileProvider declared for the app, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "cn.com.pelnotor.kanyu.fileprovider";
    public static final int REQUEST_RECORD_VIDEO = 25;
    public static final int MAX_COUNT = 100;


    /**
     * UUID shared by the preview and crop file names of one capture-and-crop round; it is created
     * lazily and cleared when a crop result arrives.
     */
    private String avatarPrefix;

    private Activity activity = null;

    /**
     * Folder for every photo file made here; it is a DCIM storage directory unless it was restored
     * from saved state.
     */
    private String pictureDirectory;

    private boolean cropEnabled;
    private int cropWidth = 1000;
    private int cropHeight = 1000;

    private MODE_TYPE selectMode = MODE_TYPE.SINGLE;


    /**
     * Handed back with every callback that takes a callerId; it is 0 unless given.
     */
    private int callerId = 0;

    /**
     * Upper limit for multiple selection; it stays 0 until setMaxSelectCount is called.
     */
    private int maxSelectCount;

    private PhotoInter callback;

    /**
     * Target path of the last uncropped camera shot, read when REQUEST_TAKE_PHOTO returns.
     */
    private String cameraFilePath;

    private static final int REQUEST_STORAGE_PERMISSION = 21;

    /**
     * Permission tip shown by takePhoto or openVideoCamera and closed by the next
     * onActivityResult.
     */
    private TopPopupWindow popupWindow;


    public SelectPhotoUtils(Activity activity, PhotoInter callback) {
        this.activity = activity;
        this.callback = callback;
        pictureDirectory = StorageTools.getStorageDir(MainApplication.getInstance(),
                Environment.DIRECTORY_DCIM, false).getPath();
    }

    public SelectPhotoUtils(Activity activity, PhotoInter callback, int callerId) {
        this.activity = activity;
        this.callback = callback;
        this.callerId = callerId;
        pictureDirectory = StorageTools.getStorageDir(MainApplication.getInstance(),
                Environment.DIRECTORY_DCIM, false).getPath();
    }

    /**
     * Must get the bundle that saveAvatarPrefix filled, so that a crop result after recreation
     * still finds the files named by the old prefix.
     */
    public void restoreAvatarPrefix(Bundle savedInstanceState) {
        avatarPrefix = savedInstanceState.getString("avatarPrefix");
    }

    public void saveAvatarPrefix(Bundle outState) {
        outState.putString("avatarPrefix", avatarPrefix);
    }

    public void restoreState(Parcelable state) {
        if (state != null) {
            // The cast assumes the Parcelable came from saveState.
            Bundle stateBundle = (Bundle) state;
            pictureDirectory = stateBundle.getString(PICTURE_DIR_KEY);
            cameraFilePath = stateBundle.getString(CAMERA_PATH_KEY);
        }
    }

    public Parcelable saveState() {
        Bundle stateBundle = new Bundle();
        stateBundle.putString(PICTURE_DIR_KEY, pictureDirectory);
        stateBundle.putString(CAMERA_PATH_KEY, cameraFilePath);
        return stateBundle;
    }

    public void setSelectMode(MODE_TYPE selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setCropSize(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    public void setCallerId(int callerId) {
        this.callerId = callerId;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs before the result-code check, so the permission tip closes even when the user
        // cancels.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        Log.i(TAG, "resultCode = " + resultCode + ",data = " + data);

        // Picker results arrive under the MODE_TYPE value that openImagePicker passed to Matisse.
        if (requestCode == MODE_TYPE.SINGLE.getValue()) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths == null || paths.size() == 0) {
                return;
            }

            String path = paths.get(0);
            if (!TextUtils.isEmpty(path)) {
                // With cropping on, only the first picked image is cropped, and the callback hears
                // about it when the crop result comes back.
                if (cropEnabled) {
                    startCrop(Uri.fromFile(new File(path)));
                } else {
                    callback.onPhotosSelected(Collections.singletonList(path), callerId);
                }
            }
        } else if (requestCode == MODE_TYPE.MULTIPLE.getValue()) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Multiple-mode paths go to the callback unchecked and never pass through cropping.
            callback.onPhotosSelected(paths, callerId);

        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            // AbsPhotoInter callers learn that the photo came from the camera; plain PhotoInter
            // callers get the same path together with callerId.
            if (callback instanceof AbsPhotoInter) {
                ((AbsPhotoInter) callback).onPhotosReceived(Collections.singletonList(cameraFilePath), true);
            } else {
                callback.onPhotosSelected(Collections.singletonList(cameraFilePath), callerId);
            }
        } else if (requestCode == REQUEST_CAPTURE_PHOTO) {
            // The camera wrote into the preview file chosen by startCropCamera, so the same
            // avatarPrefix must still be set to find it.
            startCrop(Uri.fromFile(preparePreviewFile()));
        } else if (requestCode == 69) {
            // 裁剪完成
            File cropFile = getCropFile();
            Log.i(TAG, "path = " + cropFile + ",isExist = " + cropFile.exists());
            callback.onPhotosSelected(Collections.singletonList(cropFile.getPath()), callerId);
            // Clearing the prefix makes the next round pick new file names.
            avatarPrefix = null;
        } else if (requestCode == REQUEST_PERMISSIONS) {
            // The permission screen reports success in this boolean extra; on success the
            // interrupted action starts again.
            if (data.getBooleanExtra("cn.com.pelnotor.kanyu.permission_granted", false)) {
                takePhoto();
            }
        } else if (requestCode == REQUEST_UNUSED) {
            // Result of the permission screen opened for video recording.
            if (data.getBooleanExtra("cn.com.pelnotor.kanyu.permission_granted", false)) {
                openVideoCamera();
            }
        } else if (requestCode == REQUEST_RECORD_VIDEO) {

            // The returned Uri is turned into text with String.valueOf and is used both to grab a
            // frame and as the video path.
            String path = String.valueOf(data.getData());
            Bitmap frame = VideoUtils.getInstance().getVideoFrame(path);
            String newRandomId = newRandomId();
            // The thumbnail is saved under a fresh UUID, kept apart from avatarPrefix.
            String fileName = VideoUtils.getInstance().saveThumbnail(frame, newRandomId);
            callback.onVideoSelected(fileName, path);
        }
    }

    /**
     * Failures are logged and swallowed; nothing is thrown to the caller.
     */
    private void copyFile(File srcFile, File destFile) {
        try {
            com.aliyun.vod.common.utils.FileUtils.copyFile(srcFile, destFile);
            LogUtil.log(TAG, "copy_file_success");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.log(TAG, "copy_file_fail");
        }
    }

    /**
     * The preview, picture and crop files share one prefix in pictureDirectory: with prefix P they
     * are P-p.jpg, P.jpg and P-c.jpg.
     */
    private File getPreviewFile() {
        if (avatarPrefix == null) {
            avatarPrefix = newRandomId();
        }
        return new File(pictureDirectory, avatarPrefix + "-p.jpg");
    }

    private File getPictureFile() {
        if (avatarPrefix == null) {
            avatarPrefix = newRandomId();
        }
        return new File(pictureDirectory, avatarPrefix + ".jpg");
    }

    private File getCropFile() {
        if (avatarPrefix == null) {
            avatarPrefix = newRandomId();
        }
        return new File(pictureDirectory, avatarPrefix + "-c.jpg");
    }

    private String newRandomId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Called when the crop camera returns, before the preview file is handed to cropping.
     */
    private File preparePreviewFile() {
        File previewFile = getPreviewFile();
        fixExifOrientation(previewFile);
        return previewFile;
    }

    private void fixExifOrientation(File photoFile) {
        try {
            // A missing file is skipped silently.
            if (!photoFile.exists()) {
                return;
            }
            ExifInterface exifInterface = new ExifInterface(photoFile.getPath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Any orientation other than undefined or normal is written back with the same value
            // and saved to the file.
            if (orientation != ExifInterface.ORIENTATION_UNDEFINED && orientation != ExifInterface.ORIENTATION_NORMAL) {
                // 重新写入方向属性
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
                exifInterface.saveAttributes();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startCrop(Uri source) {
        Uri destination = Uri.fromFile(getCropFile());
        // onActivityResult later reads the output from getCropFile under request code 69, so the
        // prefix must not change in between.
        callback.startCropActivity(source, destination);
    }

    private void startSystemCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each uncropped shot gets a new file named by the current time in milliseconds.
        cameraFilePath = pictureDirectory + File.separator + System.currentTimeMillis() + ".jpg";
        File pictureFile = new File(cameraFilePath);
        // A FileProvider content URI is passed as EXTRA_OUTPUT so the camera app writes straight
        // into the chosen file.
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, pictureFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        callback.startActivityForResult2(intent, REQUEST_TAKE_PHOTO, callerId);
    }

    private void startCropCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Unlike startSystemCamera, the shot goes to the prefix-named preview file so that
        // cropping can find it later.
        File previewFile = getPreviewFile();
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, previewFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        callback.startActivityForResult2(intent, REQUEST_CAPTURE_PHOTO, callerId);
    }

    /**
     * Folds both result paths into onPhotosReceived: picker and crop results arrive with
     * fromCamera false, and uncropped camera shots with true. callerId is dropped.
     */
    public abstract static class AbsPhotoInter implements PhotoInter {

        @Override
        public void onPhotosSelected(List<String> paths, int callerId) {
            onPhotosReceived(paths, false);
        }

        public abstract void onPhotosReceived(List<String> paths, boolean fromCamera);
    }

    public interface PhotoInter {

        void onPhotosSelected(List<String> paths, int callerId);

        void onVideoSelected(String thumbnailPath, String videoPath);

        void hideLoading(int callerId);

        /**
         * The host starts the intent, so the result reaches the host's onActivityResult, which
         * must pass it back here.
         */
        void startActivityForResult2(Intent intent, int requestCode, int callerId);

        /**
         * The host opens the cropper, which writes to destination; its result must be forwarded
         * here as well.
         */
        void startCropActivity(Uri source, Uri destination);

    }

    public void selectImage() {

        // Uses the configured selectMode with no preselected images.
        openImagePicker(selectMode, null);
    }

    public void takePhoto() {

        // Without camera permission, a tip is shown and the permission screen opens. When granted,
        // onActivityResult dismisses the tip and calls takePhoto again.
        if (PermissionsTools.lacksPermissions(activity, Manifest.permission.CAMERA)) {
            popupWindow = DialogUtils.createTopPopupWindow(activity, activity.getResources().getString(R.string.camera_permission_tip), activity.getResources().getString(R.string.camera_permission_tip_title));
            PermissionsActivity.startForResult(activity, REQUEST_PERMISSIONS, Manifest.permission.CAMERA);
            return;
        }
        // Cropping decides which file the camera writes to and which request code returns.
        if (cropEnabled) {
            startCropCamera();
        } else {
            startSystemCamera();
        }
    }

    public void hideLoading() {
        callback.hideLoading(callerId);
    }

    public int getCallerId() {
        return callerId;
    }

    public void openImagePicker(MODE_TYPE selectMode, ArrayList<String> selectedList) {
        if (callback == null) {
            return;
        }
        //没有读写权限提示
        if (PermissionsTools.lacksPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Without storage access, a dialog explains why. One of its two button listeners opens
            // the permission screen under REQUEST_STORAGE_PERMISSION; the other listener and the
            // dismiss listener do nothing.
            DialogUtils.showConfirmDialogOnDismiss(activity, activity.getString(R.string.permission_dialog_title), activity.getString(R.string.storage_permission_tip), activity.getString(R.string.i_know), activity.getString(R.string.cancel), activity.getColor(R.color.black), new View.OnClickListener() {
                @Override
                public void onClick(View view) {}
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionsActivity.startForResult(activity, REQUEST_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        } else {
            // Loading UI is hidden before the picker opens.
            callback.hideLoading(callerId);
            int maxSelectable = maxSelectCount;
            // Single mode always allows one image, whatever setMaxSelectCount set.
            if (selectMode.getValue() == MODE_TYPE.SINGLE.getValue()) {
                maxSelectable = 1;
            }

            // The picker result returns with selectMode's value as request code, which
            // onActivityResult matches against SINGLE and MULTIPLE.
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .showSingleMediaType(true)
                    .countable(true)
                    .maxSelectable(maxSelectable)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(selectMode.getValue());
        }
    }


    public void showPhotoSourceDialog() {

        // Menu positions match the list order: 0 take photo, 1 gallery, 2 video; change both
        // together.
        List<String> businessList = new ArrayList<>();
        businessList.add(activity.getResources().getString(R.string.head_photo_new_take));
        businessList.add(activity.getResources().getString(R.string.head_photo_new_select));
        businessList.add(activity.getResources().getString(R.string.video));

        DialogUtils.showBottomSelectDialog(activity, businessList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //拍照
                if (position == 0) {
                    //申请拍照权限
                    takePhoto();
                    //从相册选择
                } else if (position == 1) {
                    openImagePicker(selectMode, null);
                    //打开录制视频
                } else if (position == 2) {
                    openVideoCamera();
                }
            }
        });
    }

    public void showPhotoSourceDialogWithoutVideo() {

        // Same menu without the video entry.
        List<String> businessList = new ArrayList<>();
        businessList.add(activity.getResources().getString(R.string.head_photo_new_take));
        businessList.add(activity.getResources().getString(R.string.head_photo_new_select));

        DialogUtils.showBottomSelectDialog(activity, businessList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //拍照
                if (position == 0) {
                    //申请拍照权限
                    takePhoto();
                    //从相册选择
                } else if (position == 1) {
                    openImagePicker(selectMode, null);
                }
            }
        });
    }

    private void openVideoCamera() {

        // Both microphone and camera are needed. If either is missing, both are requested with the
        // REQUEST_UNUSED code, kept apart from the one takePhoto uses.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            popupWindow = DialogUtils.createTopPopupWindow(activity, activity.getResources().getString(R.string.microphone_permission_tip), activity.getResources().getString(R.string.microphone_permission_tip_title));
            PermissionsActivity.startForResult(activity, REQUEST_UNUSED, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            return;
        }
        // A null callback skips recording silently.
        if (callback != null) {
            //启动视频录制
            Intent intent = new Intent(activity, CameraActivity.class);
            // CameraActivity's result comes back as REQUEST_RECORD_VIDEO and becomes
            // onVideoSelected.
            callback.startActivityForResult2(intent, REQUEST_RECORD_VIDEO, callerId);
        }
    }
}
