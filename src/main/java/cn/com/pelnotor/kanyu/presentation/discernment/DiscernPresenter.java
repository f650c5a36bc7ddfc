/*
 * Presenter for a flower-recognition screen. It takes an image from a camera capture, a gallery
 * pick or a crop result and sends it base64-encoded, with device id and location, to a recognition
 * service. It shows the results on the view, stores a local record keyed by saveId, and uploads
 * the source image with retries before reporting where the picture came from. The fields are
 * shared state between steps. saveId is created lazily by several methods and cleared once a
 * recognition finishes. photoUri, srcPath and pendingPath are set by earlier steps and read later
 * inside recognition callbacks, so the order of calls matters. onImageUriSelected or setPhotoUri
 * must run before a crop result or a type 3 upload, and recognizeImage must run before a type 2
 * upload.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileAsyncTask;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.BitmapUtils;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SystemUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.update.ApkUtil;

import com.fenmenix.iflowercamera.SimpleCamera;
import com.zhihu.matisse.Matisse;

import common.tool.ImageTools;
import common.tool.SystemTools;
import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.ErrorType;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import zenvavik.bean.DetectResult;
import zenvavik.bean.DetectSpecies;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.Page;
import zenvavik.bean.UploadResult;
import zenvavik.bean.post.ImageBody;
import zenvavik.bean.post.PictureOrigin;
import zenvavik.bean.post.QuestionPublish;
import zenvavik.bean.post.ReClassify;
import zenvavik.bean.post.Select;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * Implements the screen contract; every UI effect goes through view, and the network and storage
 * work goes through Services and repository.
 */
class DiscernPresenter implements DiscernContract.Presenter {
    /**
     * Passed as the second argument of view.showProgress: onDisplayBitmap reports its failures
     * with STATE_IDLE, while onSaveBitmap reports its failures with STATE_LOADING.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    private static final String TAG = "DiscernPresenter";
    private static final int MAX_IMAGE_SIZE = 500;
    @NonNull
    private final DiscernContract.View view;
    private final FlowersRepository repository;
    /**
     * Top candidate from the last successful onDisplayBitmap; onImageSaved reads its name, so it
     * stays null until a recognition has succeeded.
     */
    private FlowerInfo flowerInfo;
    /**
     * Picked or externally set image; the crop result in onActivityResult and the type 3 upload
     * both read its path.
     */
    private Uri photoUri;
    /**
     * Written on a background thread by recognizeImage and read for type 2 uploads, which are
     * skipped while it is empty.
     */
    private String srcPath;
    /**
     * When set, the next type 3 recognition posts it as the picture origin instead of uploading;
     * it is cleared after that one use.
     */
    private String pendingPath;
    /**
     * Id of the local flower record and prefix of the saved file names; kept across recreation
     * through onSaveInstanceState and onRestoreState.
     */
    private String saveId;
    /**
     * Latest upload started by onImageSaved, kept so onViewReady can cancel it.
     */
    private UploadFileAsyncTask uploadTask;
    /**
     * Latest question-publish call, kept so onViewReady can cancel it.
     */
    private Call<Response<String>> photoFlowerCall;
    /**
     * Shared by every upload and reset only on success: one upload gets at most three attempts
     * (fail, 1, retry; fail, 2, retry; fail, stop), and after that the counter stays at 2 until
     * some upload succeeds.
     */
    private int retryCount = 0;

    /**
     * Registers itself with the view so the view can forward user actions here.
     */
    DiscernPresenter(@NonNull FlowersRepository repository,
                     @NonNull DiscernContract.View view) {
        this.repository = repository;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Binds a state listener carrying this bean and path to the upload task, then starts it; on
     * failure onUploadStateChanged calls back here for another attempt.
     */
    private void uploadWithRetry(UploadBean uploadBean, String path) {
        UploadBeanUtil.attachUploadTask(uploadBean, (OnUpLoadStateListener<UploadResult>) (state, result) -> onUploadStateChanged(path, uploadBean, state, result));
        uploadBean.getTask().uploadZoomed(false);
    }

    /**
     * Only success and failure states are handled; on success the server image id from recognition
     * (path) is paired with the uploaded file name and reported.
     */
    private void onUploadStateChanged(String path, UploadBean uploadBean, UploadState state, UploadResult result) {
        if (state == UploadState.UPLOAD_SUCCESS) {
            retryCount = 0;
            view.showName(result.getFileName());
            postPictureOrigin(new PictureOrigin(path, result.getFileName()));
        } else if (state == UploadState.UPLOAD_FAIL) {
            if (retryCount < 2) {
                retryCount++;
                uploadWithRetry(uploadBean, path);
            }
        }
    }

    /**
     * Fire-and-forget report: a successful response body is ignored, and errors go to the shared
     * network error handler.
     */
    private void postPictureOrigin(PictureOrigin pictureOrigin) {
        Services.flowerService.pictureOrigin(pictureOrigin).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> stringResponse) {
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    /**
     * Sends a reclassification request; success shows a confirmation toast and errors go to the
     * shared handler.
     */
    private void reClassify(ReClassify reClassify) {
        Services.diariesService.diariesReClassify(reClassify).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> stringResponse) {
                ToastUtils.showToast("修改成功");
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    /**
     * Merges recognition fields into the local record for id, looking it up first so an existing
     * record keeps its local id, crop URL, saved time and source path.
     */
    private void saveFlowerInfo(final String id,
                                final String name,
                                final String alias,
                                final String description,
                                final String referenceUrl,
                                final String smallPicUrl,
                                final double score,
                                final String htmlDescV,
                                final Long flowerId,
                                final String latin,
                                final String family,
                                final String genus,
                                final String shortDescription,
                                final String pinyin,
                                final String protectLevel,
                                final String toxicityInfo,
                                final String uuid) {
        repository.getFlowerById(id, new FlowersDataSource.GetFlowerCallback() {
            @Override
            public void onFlowerLoaded(FlowerInfo flowerInfo) {
                // The location is taken fresh from consumeAddressText rather than kept from the
                // stored record.
                FlowerInfo flowerInfo1 = new FlowerInfo(
                        flowerInfo.getLocalId(), flowerInfo.cropUrl,
                        name, alias, description,
                        MyLocation.getInstance().consumeAddressText(),
                        flowerInfo.savedTime,
                        referenceUrl, flowerInfo.srcPath,
                        smallPicUrl, score,
                        htmlDescV, flowerId, latin, family, genus, shortDescription, pinyin, protectLevel,
                        toxicityInfo, uuid);
                repository.updateFlower(flowerInfo1);
                // Only this branch refreshes the view, because a record made in the other branch
                // has no crop or source path to show.
                view.showResult(flowerInfo1.cropUrl, flowerInfo1.srcPath);
            }

            @Override
            public void onDataNotAvailable() {
                // No record yet, so a new one gets the current time and null crop and source
                // paths; the view is not updated here.
                FlowerInfo flowerInfo2 =
                        new FlowerInfo(id, null, name, alias, description, MyLocation.getInstance().consumeAddressText(), System.currentTimeMillis(),
                                       referenceUrl, null, smallPicUrl, score, htmlDescV, flowerId, latin, family, genus, shortDescription, pinyin, protectLevel, toxicityInfo, uuid);
                repository.saveFlower(flowerInfo2);

            }
        });
    }


    /**
     * Counterpart of saveFlowerInfo that writes only the two paths and keeps every recognition
     * field of an existing record.
     */
    private void saveCropAndSrcPaths(String id, final String cropPath, final String srcPath) {
        repository.getFlowerById(id, new FlowersDataSource.GetFlowerCallback() {
            @Override
            public void onFlowerLoaded(FlowerInfo flowerInfo) {
                // The srcPath argument replaces the stored one even when it is null, as it is for
                // the crop result in onActivityResult.
                FlowerInfo flowerInfo1 = new FlowerInfo(
                        flowerInfo.getLocalId(), cropPath,
                        flowerInfo.title, flowerInfo.getAlias(),
                        flowerInfo.getDescription(),
                        flowerInfo.location,
                        flowerInfo.savedTime,
                        flowerInfo.getReferenceUrl(), srcPath,
                        flowerInfo.smallPicUrl, flowerInfo.getScore(),
                        flowerInfo.htmlV, flowerInfo.flowerId, flowerInfo.getLatin(), flowerInfo.getFamily(), flowerInfo.getGenus(),
                        flowerInfo.getShortDescription(), flowerInfo.getPinyin(), flowerInfo.getProtectLevel(), flowerInfo.getToxicityInfo()
                        , flowerInfo.getUuid());
                repository.updateFlower(flowerInfo1);
            }

            @Override
            public void onDataNotAvailable() {
                // A new record has null recognition fields and a 0.0 score until saveFlowerInfo
                // fills them.
                FlowerInfo flowerInfo2 =
                        new FlowerInfo(id, cropPath, null, null, null, MyLocation.getInstance().consumeAddressText(), System.currentTimeMillis(),
                                null, srcPath, null, 0.0, null, null, null, null, null, null, null, null, null, null);
                repository.saveFlower(flowerInfo2);
            }
        });
    }


    /**
     * Decodes the file off the main thread; onPostExecute then runs on the main thread, where the
     * view can be touched.
     */
    public void showGalleryPicture(String body) {
        AsyncTask asyncTask = new AsyncTask<String, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                return BitmapFactory.decodeFile(params[0]);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The path is shown even when decoding fails.
                view.showPhotoPath(body);
                if (null != bitmap) {
                    // A null bitmap means the file could not be decoded; otherwise recognition
                    // starts as type 3, the same type onActivityResult uses for crops.
                    view.showBitmap(bitmap);
                    DiscernPresenter.this.onSaveBitmap(bitmap, 3);
                    UmOnEvent.logEvent("src_gallery_picture_event");
                } else view.showMessage(MainApplication.getInstance().getString(R.string.pic_analysis_fail));

            }
        };
        // Runs on the thread pool so it does not wait behind other AsyncTasks on the default
        // serial executor.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body);
    }

    /**
     * Lets the caller choose the record id; an empty value is later replaced by a random UUID.
     */
    public void setSaveId(String saveId) {
        this.saveId = saveId;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    /**
     * Stops a publish call and an upload left from earlier work, then syncs the repository.
     */
    @Override
    public void onViewReady() {
        CallUtils.cancelQuietly(photoFlowerCall);
        if (uploadTask != null) {
            uploadTask.cancelUpload();
        }
        repository.sync();
    }

    @Override
    public void onRetake() {
        view.showStep(2);
    }

    /**
     * Stored for single use by the next type 3 recognition.
     */
    @Override
    public void onPathSelected(String path) {
        this.pendingPath = path;
    }


    /**
     * Uploads the one saved image, then publishes a question with the first result's file name and
     * token; flowerInfo must already be set, because its name fills the description.
     */
    @Override
    public void onImageSaved(String path, long recordId) {
        uploadTask = UploadFileManager.uploadFiles(Collections.singletonList(path), new OnUploadListener<UploadResult>() {
            @Override
            public void onFailed(List unfinishedUploadBeanList) {
                view.showMessage(MainApplication.getInstance().getString(R.string.discern_publish_fail));
            }

            @Override
            public void onSucceeded(List<String> successPathList, List<UploadResult> successResultList) {
                QuestionPublish questionPublish = new QuestionPublish();
                questionPublish.setPictures(Collections.singletonList(
                        successResultList.get(0).getFileName()
                ));
                questionPublish.setPictureFileTokens(
                        Collections.singletonList(
                                successResultList.get(0).getFileToken()
                        )
                );
                questionPublish.setDescription(
                        String.format(Locale.CHINA, MainApplication.getInstance().getString(R.string.take_photo_of_what_flower), flowerInfo.getName()));
                // The region code is best effort: any exception leaves it unset and publishing
                // continues.
                try {
                    questionPublish.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
                } catch (Exception e) {

                }

                questionPublish.setClassifyLogId(recordId);
                // Kept in the field so onViewReady can cancel it.
                photoFlowerCall = Services.questionService.photoFlower(questionPublish);
                photoFlowerCall.enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> stringResponse) {
                        view.showMessage("success");
                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                        // Cancellation is checked first, so a call cancelled by onViewReady
                        // empties the view instead of showing an error; then come offline, timeout
                        // and generic failure.
                        if (invocationError.getErrorType() == ErrorType.USER_CANCELED) {
                            view.showEmpty();
                        } else if (!SystemTools.isNetworkConnected(MainApplication.getInstance())) {
                            view.showMessage(MainApplication.getInstance().getString(R.string.net_please_check));
                        } else if (invocationError.getErrorType() == ErrorType.TIMEOUT_ERROR) {
                            view.showMessage(MainApplication.getInstance().getString(R.string.network_error_timeout));
                        } else {
                            view.showMessage(MainApplication.getInstance().getString(R.string.discern_publish_fail));
                        }
                    }
                });
            }

            // Cancelled uploads produce no UI change.
            @Override
            public void onCancelled(List cancelledUploadBeanList) {

            }

        });
        // The task starts only here, on the thread pool.
        uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * The crop file name depends only on saveId, so the crop request and the crop result resolve
     * to the same file. For example, saveId "abc" gives cropDir/abc_crop, which is a different
     * file from the abc_crop.jpg that recognizeImage writes.
     */
    private Uri createCropUri() {
        if (TextUtils.isEmpty(saveId)) {
            saveId = UUID.randomUUID().toString();
        }
        return Uri.fromFile(new File(FileUtils.getCropDir(), saveId + "_crop"));
    }


    /**
     * Saves both bitmaps as JPEG in the background, then on the main thread shows them, stores
     * their paths in the local record and notifies the optional callback.
     */
    @Override
    public void recognizeImage(Bitmap srcImage, Bitmap cropImage, @Nullable SimpleCamera.BitmapCallback<Void> callback) {
        if (TextUtils.isEmpty(saveId)) {
            saveId = UUID.randomUUID().toString();
        }
        // Snapshot taken on the calling thread, so clearing or replacing saveId while the task
        // runs does not change which files and record this task uses.
        final String taskSaveId = saveId;

        new AsyncTask<Void, Integer, String[]>() {

            @Override
            protected String[] doInBackground(Void... params) {
                String cropPath = null;
                // Reset first so a failed save leaves it null, which makes a later type 2
                // recognition skip the upload.
                srcPath = null;

                // The id is taken from the saveId field, set before the task starts, so the
                // later recognition save uses the same record. It names the files and the record
                // written in onPostExecute.
                String saveId = taskSaveId;
                if (saveId == null) {
                    saveId = UUID.randomUUID().toString();
                }

                // If the crop save throws, the source is not saved either; the nulls are still
                // returned and shown.
                try {
                    cropPath = FileUtils.saveBitmapAsJpeg(cropImage, FileUtils.getCropDir(), saveId + "_crop.jpg");
                    srcPath = FileUtils.saveBitmapAsJpeg(srcImage, FileUtils.getOriginalDir(), saveId + "_src.jpg");

                    // The gallery copy is made only when the user's save-photo preference is on.
                    if (DataCenter.getInstance().isSavePhoto()) {
                        FileUtils.insertImageToGallery(MainApplication.getInstance(), srcPath, saveId + "_src.jpg");
                    }
                    LogUtil.debug(TAG, "srcPath = " + srcPath);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    // ignored
                }
                // Fixed order of id, crop path and source path, read by index in onPostExecute.
                return new String[]{saveId, cropPath, srcPath};
            }

            @Override
            protected void onPostExecute(String[] path) {
                view.showResult(path[1], path[2]);
                saveCropAndSrcPaths(path[0], path[1], path[2]);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onCameraOpen() {
        view.close();
    }

    /**
     * Scales so the longer side is at most 1000 while keeping the aspect ratio, with integer
     * division. For example, 3000x4000 becomes 750x1000, 4000x3000 becomes 1000x750, 1200x1200
     * takes the first branch and becomes 1000x1000, and 800x600 is left unchanged.
     */
    @Override
    public void onCapture(Bitmap bitmap, long recordId) {
        if (bitmap.getHeight() > 1000 && bitmap.getHeight() >= bitmap.getWidth()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 1000 / bitmap.getHeight(), 1000, false);
        } else if (bitmap.getWidth() > 1000 && bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 1000, bitmap.getHeight() * 1000 / bitmap.getWidth(), false);
        }

        // A random name gives each capture its own file, independent of saveId.
        String path = FileUtils.getOriginalDir() + File.separator + UUID.randomUUID() + "_discern.jpg";
        ImageTools.saveBitmap(bitmap, new File(path), Bitmap.CompressFormat.JPEG, 100, new ImageTools.OnSaveListener() {
            @Override
            public void onSaved(boolean success) {
                // A failed save ends silently, with no upload and no publish.
                if (success) {
                    onImageSaved(path, recordId);
                }
            }
        });
    }

    @Override
    public void start() {
        // do nothing
    }

    @Override
    public void onRestoreState(@NonNull Bundle bundle) {
        // Reads the key written by onSaveInstanceState.
        saveId = bundle.getString("saveId");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            // gallery pick
            case 2:
                // Only the first selected path is used; an empty selection does nothing.
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths != null && paths.size() != 0) {
                    onImageUriSelected(Uri.fromFile(new File(paths.get(0))));
                }
                break;
            // crop finished
            case 69:
                // photoUri must already be set by onImageUriSelected or setPhotoUri, because its
                // path is read here.
                view.showResult(createCropUri().getPath(), photoUri.getPath());
                AsyncTask asyncTask = new AsyncTask<String, Integer, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(String... params) {
                        return BitmapFactory.decodeFile(params[0]);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        view.showPhotoPath(createCropUri().getPath());
                        // Stores the crop path with a null source path, which clears any source
                        // path the record already had.
                        saveCropAndSrcPaths(saveId, createCropUri().getPath(), null);
                        if (null != bitmap) {
                            view.showBitmap(bitmap);
                            DiscernPresenter.this.onSaveBitmap(bitmap, 3);
                            UmOnEvent.logEvent("src_gallery_picture_event");
                        } else view.showMessage(MainApplication.getInstance().getString(R.string.pic_analysis_fail));

                    }
                };
                // Decodes the cropped file and then recognizes it as type 3, like
                // showGalleryPicture.
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, createCropUri().getPath());
                break;

        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("saveId", saveId);
    }

    /**
     * Detection variant of recognition: it prepares the same request as onDisplayBitmap but calls
     * the detection service directly. On success it neither saves a local record nor clears
     * saveId.
     */
    @Override
    public void onSaveBitmap(Bitmap bitmap, int type) {
        MyLocation.getInstance().resumeLocation();
        view.showName(null);
        if (TextUtils.isEmpty(saveId)) {
            saveId = UUID.randomUUID().toString();
        }
        view.showTip(MainApplication.getInstance().getString(R.string.discerning));

        // Falls back to the "unknown" string when the device id cannot be read.
        String deviceNo = MainApplication.getInstance().getString(R.string.unknown);
        try {
            deviceNo = ApkUtil.getDeviceInfo(MainApplication.getInstance()).getDeviceId();
        } catch (Exception e) {
            // no op
        }
        String imageComponent = BitmapUtils.bitmapToBase64(bitmap);
        String recordId = null;
        if (!TextUtils.isEmpty(imageComponent)) {
            // The record id is five characters cut from near the end of the encoded image. For a
            // 100-character string it is characters 90 to 94; an empty encoding sends null.
            recordId = imageComponent.substring(imageComponent.length() - 10, imageComponent.length() - 5);
        }

        Services.flowerService.getDetectionInfo(
                recordId,
                new ImageBody(deviceNo, "", MyLocation.getInstance().getCoordinateText(), imageComponent, type, MyLocation.getInstance().getNearestPoiId())
        ).enqueue(new ListenerCallback<Response<List<DetectResult>>>() {
            @Override
            public void onResponse(Response<List<DetectResult>> response) {
                List<DetectResult> payload = response.getPayload();
                UploadBean uploadBean = null;
                if (payload != null && payload.size() != 0) {
                    DetectResult detectResult = payload.get(0);
                    Long id = detectResult.getClassifyLogId();
                    if (id != null) {
                        // The first result's classify log id goes to showError as text, or null
                        // when it is absent.
                        view.showError(String.valueOf(id));
                    } else {
                        view.showError(null);
                    }

                    if (payload != null && !payload.isEmpty()) {
                        String image = detectResult != null ? detectResult.getImage() : "";
                        // Picks the upload source. Type 3 posts pendingPath directly if set, and
                        // otherwise uploads photoUri, which must then be set. Type 2 uploads
                        // srcPath only if recognizeImage saved it. Any other type uploads nothing
                        // and logs no event.
                        if (type == 3) {
                            if (pendingPath != null && !pendingPath.isEmpty()) {
                                view.showName(pendingPath);
                                postPictureOrigin(new PictureOrigin(image, pendingPath));
                                pendingPath = null;
                            } else {
                                uploadBean = new UploadBean(photoUri.getPath());
                            }
                        } else if (type == 2 &&
                                   !TextUtils.isEmpty(srcPath)) {
                            uploadBean = new UploadBean(srcPath);
                        }

                        if (uploadBean != null) {
                            uploadWithRetry(uploadBean, image);
                        }
                        if (type == 3) {
                            UmOnEvent.logEvent("result_gallery_picture_event");
                        } else if (type == 2) {
                            UmOnEvent.logEvent("result_camera_picture_event");
                        }
                    }
                    // The score shown comes from the top species of the first result only.
                    List<DetectSpecies> detectList = detectResult.getRecognizeList();
                    if (null != detectList) {
                        if (detectList.size() != 0) {
                            DetectSpecies detectSpecies = detectList.get(0);
                            view.showScore(detectSpecies.getName(), detectSpecies.getScore());
                        }
                    }

                    view.showCandidates(payload, id);
                } else {
                    // An empty or missing payload counts as a failed recognition; clearing saveId
                    // makes the next image start a new record.
                    view.showScore(null, null);
                    view.showProgress(MainApplication.getInstance().getString(R.string.discern_fail), STATE_LOADING);
                    saveId = null;
                }
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                // saveId is cleared for every error before the message is chosen.
                saveId = null;

                if (invocationError.getErrorType() == ErrorType.USER_CANCELED) {
                    view.showEmpty();
                } else if (!SystemUtils.isNetworkAvailable()) {
                    view.showProgress(MainApplication.getInstance().getString(R.string.net_please_check), STATE_LOADING);
                } else if (invocationError.getErrorType() == ErrorType.TIMEOUT_ERROR) {
                    view.showProgress(MainApplication.getInstance().getString(R.string.network_error_timeout), STATE_LOADING);
                } else {
                    view.showProgress(MainApplication.getInstance().getString(R.string.discern_fail), STATE_LOADING);
                }
            }

        });
    }


    /**
     * Sends the user's choice; a non-empty extra text from the response is shown as a global
     * toast, and errors are ignored.
     */
    @Override
    public void postSelect(Select select) {
        Services.flowerService.postSelect(select).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> objectResponse) {
                if (objectResponse.getExtra() != null && !TextUtils.isEmpty(objectResponse.getExtra().getText())) {
                    BaseActivity.showGlobalToast(objectResponse.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {

            }
        });
    }

    /**
     * Same request setup as onSaveBitmap, but the result comes through the repository as a page of
     * FlowerInfo with one shared id, image and uuid.
     */
    @Override
    public void onDisplayBitmap(@NonNull Bitmap bitmap,
                                int type) {
        MyLocation.getInstance().resumeLocation();
        view.showName(null);
        if (TextUtils.isEmpty(saveId)) {
            saveId = UUID.randomUUID().toString();
        }
        view.showTip(MainApplication.getInstance().getString(R.string.discerning));

        String deviceNo = MainApplication.getInstance().getString(R.string.unknown);
        try {
            deviceNo = ApkUtil.getDeviceInfo(MainApplication.getInstance()).getDeviceId();
        } catch (Exception e) {
            // no op
        }
        String imageComponent = BitmapUtils.bitmapToBase64(bitmap);
        repository.loadFlowersInfo(new ImageBody(deviceNo, "", MyLocation.getInstance().getCoordinateText(), imageComponent, type, MyLocation.getInstance().getNearestPoiId()),
                new FlowersDataSource.LoadFlowersInfoCallback() {
                    @Override
                    public void onFlowersInfoLoaded(Page<FlowerInfo> flowerPage) {
                        Long id = flowerPage.getId();
                        if (id != null) {
                            view.showError(String.valueOf(id));
                        } else {
                            view.showError(null);
                        }
                        List<FlowerInfo> flowerInfoList = flowerPage.getList();
                        if (flowerInfoList != null && !flowerInfoList.isEmpty()) {
                            UploadBean uploadBean = null;
                            // Same upload choice as in onSaveBitmap, using the page's image id as
                            // the origin key.
                            if (type == 3) {
                                if (pendingPath != null && !pendingPath.isEmpty()) {
                                    view.showName(pendingPath);
                                    postPictureOrigin(new PictureOrigin(flowerPage.getImage(), pendingPath));
                                    pendingPath = null;
                                } else {
                                    uploadBean = new UploadBean(photoUri.getPath());
                                }
                            } else if (type == 2 &&
                                       !TextUtils.isEmpty(srcPath)) {
                                uploadBean = new UploadBean(srcPath);
                            }
                            if (uploadBean != null) {
                                uploadWithRetry(uploadBean, flowerPage.getImage());
                            }

                            if (type == 3) {
                                UmOnEvent.logEvent("result_gallery_picture_event");
                            } else if (type == 2) {
                                UmOnEvent.logEvent("result_camera_picture_event");
                            }
                            // The first candidate becomes the presenter's flowerInfo, used later
                            // by onImageSaved, and the page uuid is copied onto it.
                            flowerInfo = flowerInfoList.get(0);
                            flowerInfo.setUuid(flowerPage.getUuid());
                            view.showScore(flowerInfo.getName(), flowerInfo.getScore());
                            view.showLabel(flowerInfo.getUuid());
                            if (!TextUtils.isEmpty(saveId)) {
                                // The thumbnail is the first sample's small picture, or an empty
                                // string when there are no samples.
                                String smallPicUrl = (flowerInfo.getSamplePicUrls() != null) &&
                                                     !flowerInfo.getSamplePicUrls().isEmpty() ?
                                        flowerInfo.getSamplePicUrls().get(0).getPicSmall() : "";
                                saveFlowerInfo(saveId, flowerInfo.getName(), flowerInfo.getAlias(),
                                        flowerInfo.getDescription(), flowerInfo.getReferenceUrl(), smallPicUrl, flowerInfo.getScore(),
                                        flowerInfo.getHtmlDescV(), flowerPage.getId(), flowerInfo.getLatin(), flowerInfo.getFamily(), flowerInfo.getGenus(), flowerInfo.getShortDescription(), flowerInfo.getPinyin(), flowerInfo.getProtectLevel(),
                                        flowerInfo.getToxicityInfo(), flowerInfo.getUuid());
                                // Cleared after saving so the next recognition creates a new
                                // record rather than overwriting this one.
                                saveId = null;
                            }
                            view.showFlowers(flowerInfoList, id, flowerPage.getImage());
                        } else {
                            view.showScore(null, null);
                            // An empty list counts as a failed recognition and is reported with
                            // STATE_IDLE.
                            view.showProgress(MainApplication.getInstance().getString(R.string.discern_fail), STATE_IDLE);
                            saveId = null;
                        }
                    }

                    @Override
                    public void onError(InvocationError invocationError) {
                        // saveId is cleared for every error, with the same message order as
                        // onSaveBitmap but with STATE_IDLE.
                        saveId = null;
                        if (invocationError.getErrorType() == ErrorType.USER_CANCELED) {
                            view.showEmpty();
                        } else if (!SystemUtils.isNetworkAvailable()) {
                            view.showProgress(MainApplication.getInstance().getString(R.string.net_please_check), STATE_IDLE);
                        } else if (invocationError.getErrorType() == ErrorType.TIMEOUT_ERROR) {
                            view.showProgress(MainApplication.getInstance().getString(R.string.network_error_timeout), STATE_IDLE);
                        } else {
                            view.showProgress(MainApplication.getInstance().getString(R.string.discern_fail), STATE_IDLE);
                        }
                    }
                });
    }

    /**
     * Stores the picked image, then asks the view to crop it into the file from createCropUri;
     * case 69 in onActivityResult reads both again.
     */
    @Override
    public void onImageUriSelected(Uri uri) {
        photoUri = uri;
        view.showCroppedImages(uri, createCropUri());
    }
}
