/*
 * Screen for publishing a video. A clip is recorded, chosen from the gallery or handed in as
 * intent data, and the user adds a title and description. Confirming requests upload credentials
 * from the server, queues the file on the Alibaba VOD upload client and starts it. On success, a
 * frame from the video is saved as a thumbnail and uploaded as the cover image. Finally the
 * publish record is saved with the VOD video id and the cover file name. The uploading flag and
 * uploadDialog are shared by all these callbacks: the flag blocks a second publish while one is
 * running, and every failure path clears it and closes the dialog. Upload progress travels through
 * uploadProgress and messageHandler to the ring progress bar.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity;
import cn.com.pelnotor.kanyu.presentation.video.AliVcMediaPlayerActivity;
import cn.com.pelnotor.kanyu.presentation.video.CameraActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoSelectActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.VideoUtils;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.github.yanjiabin.extendsringprogressbarlib.RingProgressBar;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import common.tool.StorageTools;
import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import zenvavik.bean.SavePublishVideoBody;
import zenvavik.bean.UploadResult;
import zenvavik.bean.UploadVideoAuth;
import zenvavik.bean.UploadVideoBody;
import zenvavik.service.Services;

/**
 * 发布视频
 **/
public class PublishVideoActivity extends TitledActivity {
    /**
     * These request codes tell apart the results arriving in onActivityResult;
     * REQUEST_CODE_PERMISSIONS is matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_CAMERA = 18;
    public static final int REQUEST_CODE_VIDEO_SELECT = 19;
    public static final int REQUEST_CODE_PERMISSIONS = 100;
    private static final int REQUEST_CODE_ADDRESS = 54;
    private static final String TAG = "VOD_UPLOAD";
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    private String videoPath;
    /**
     * Built on the thread that constructs the activity, so sending it a message makes
     * handleMessage copy uploadProgress into the ring bar on that thread, whichever thread the
     * upload callback ran on.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressBar.setProgress(uploadProgress);

        }
    };
    /**
     * Percentage from 0 to 100 that the upload callbacks write and the handler reads.
     */
    private int uploadProgress;
    private TextView cancelButton;
    private RingProgressBar progressBar;
    private Dialog uploadDialog;
    /**
     * Set when a publish starts. It is cleared by cancel and by every failure callback, and
     * checked both in onMenuClick and when the credential response arrives.
     */
    private boolean uploading = false;
    private VODUploadClient uploadClient;
    private String location;


    //在获取上传凭证的回调中获取以下信息
    private String uploadAuth;
    private String uploadAddress;
    /**
     * Sent later as aliVideoId in the save request, which ties the publish record to the uploaded
     * VOD file.
     */
    private String videoId;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.publish_video_title)
    PasteFormatEditText publishVideoTitle;
    @BindView(R.id.publish_video_count)
    TextView publishVideoCount;
    @BindView(R.id.publish_video_des)
    PasteFormatEditText publishVideoDes;
    @BindView(R.id.publish_video_des_count)
    TextView publishVideoDesCount;
    @BindView(R.id.publish_video_image)
    ImageView publishVideoImage;
    @BindView(R.id.publish_location_ll)
    LinearLayout mPublishLocationLl;
    @BindView(R.id.tv_share_location)
    TextView mShareLocation;

    /**
     * Row 0 records a new clip through the permission check; any other row opens the video
     * selector. Both results come back through onActivityResult.
     */
    private void showPickDialog() {
        List<String> items = new ArrayList<>();
        items.add("拍摄");
        items.add("从相册选取（三分钟内）");

        DialogUtils.showBottomSelectDialog(this, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    openCamera();
                } else {
                    Intent intent = new Intent(PublishVideoActivity.this, VideoSelectActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_VIDEO_SELECT);
                }
            }
        });
    }

    /**
     * Each counter shows the current character count of its field after every edit; for example, a
     * five-character title shows 5.
     */
    private void addTextWatchers() {
        publishVideoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                publishVideoCount.setText(s.toString().length() + "");
            }
        });
        publishVideoDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                publishVideoDesCount.setText(s.toString().length() + "");
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        context.startActivity(intent);
    }

    private String savePath;

    /**
     * From Android M on, camera and audio permissions must both be granted at runtime before
     * recording starts. Otherwise they are requested, and recording continues from
     * onRequestPermissionsResult. Older versions grant them at install time, so the camera opens
     * directly.
     */
    private void requestCameraPermissionsAndOpen() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED
                    && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(PublishVideoActivity.this, CameraActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA},
                        REQUEST_CODE_PERMISSIONS);
            }
        } else {
            Intent intent = new Intent(PublishVideoActivity.this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    private void openCamera() {
        requestCameraPermissionsAndOpen();
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        SystemTools.hideSoftInput(this);
    }

    /**
     * Checks run in order: video, title, description, then whether an upload is already running.
     * Only the first failing check shows its message.
     */
    @Override
    public void onMenuClick() {
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(this, "请选取视频", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(publishVideoTitle.getText().toString())) {
            Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(publishVideoDes.getText().toString())) {
            Toast.makeText(this, "请填写内容简介", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uploading) {
            Toast.makeText(this, "正在上传视频", Toast.LENGTH_SHORT).show();
            return;
        }
        uploading = true;
        hideSoftInput();
        // Starts the bar at a small nonzero value so it visibly moves before real progress
        // arrives: nextInt(5) gives 0 to 4, so the start is 1 to 5 percent.
        int i = (new Random().nextInt(5)) % 5;
        uploadProgress = i + 1;
        // This message is handled only after onMenuClick returns, by which time progressBar has
        // been assigned from the dialog below.
        messageHandler.sendEmptyMessage(0);
        uploadDialog = DialogUtils.showLoadingDialog(PublishVideoActivity.this);
        progressBar = uploadDialog.findViewById(R.id.progress_bar);
        cancelButton = (TextView) uploadDialog.findViewById(R.id.cancle_publish);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops the queued file, closes the dialog and clears uploading, so the
                // user can tap again and a credential answer still on its way starts nothing.
                uploading = false;
                uploadProgress = 0;
                uploadClient.clearFiles();
                uploadDialog.dismiss();
            }
        });
        // The title, description and video path go to the credential request. The response carries
        // the auth, the upload address and the video id used by the VOD client.
        UploadVideoBody body = new UploadVideoBody(publishVideoTitle.getText().toString(), publishVideoDes.getText().toString(), videoPath);
        Services.uploadService.getUploadVideoAuth(body).enqueue(new ListenerCallback<Response<UploadVideoAuth>>() {
            @Override
            public void onResponse(Response<UploadVideoAuth> response) {
                // A response that arrives after the user cancelled is dropped, so no file is
                // queued.
                if (!uploading)
                    return;
                // A missing payload or missing auth counts as a failure and resets the state the
                // same way the other error paths do.
                if (response.getPayload() == null || response.getPayload().getUploadAuth() == null) {
                    uploading = false;
                    if (uploadDialog != null)
                        uploadDialog.dismiss();
                    ToastUtils.show("上传视频失败，请重试");
                    return;
                }
                uploadAuth = response.getPayload().getUploadAuth();
                uploadAddress = response.getPayload().getUploadAddress();
                videoId = response.getPayload().getVideoId();
                VodInfo vodInfo = new VodInfo();
                vodInfo.setTitle(publishVideoTitle.getText().toString());
                vodInfo.setDesc(publishVideoDes.getText().toString());
                // The file is queued first and then started. The client then calls
                // onUploadStarted, where the auth and address stored just above are attached to
                // the file.
                uploadClient.addFile(videoPath, vodInfo);
                uploadClient.start();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                uploading = false;
                if (uploadDialog != null)
                    uploadDialog.dismiss();
                ToastUtils.show(error.getMessage());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current video as it is. The address picker's
        // result has no case here; the region it sets is read again in onResume.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Camera and gallery results are handled the same way: the returned data URI is kept
            // as text in videoPath, a preview frame is loaded, and the empty pick area is swapped
            // for the preview and the play and delete buttons.
            case REQUEST_CODE_CAMERA:
                videoPath = String.valueOf(data.getData());
                ivPlay.setVisibility(View.VISIBLE);
                llRoot.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                publishVideoImage.setVisibility(View.VISIBLE);
                Glide.with(PublishVideoActivity.this).load(videoPath).into(publishVideoImage);
                break;
            case REQUEST_CODE_VIDEO_SELECT:
                videoPath = String.valueOf(data.getData());
                ivPlay.setVisibility(View.VISIBLE);
                llRoot.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                publishVideoImage.setVisibility(View.VISIBLE);
                Glide.with(PublishVideoActivity.this).load(videoPath).into(publishVideoImage);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        ButterKnife.bind(this);
        getTitleRightView().setVisibility(View.VISIBLE);
        // Assumes StorageTools returns a non-null DCIM directory for the app, since getPath is
        // called on the result without a check.
        File temp = StorageTools.getStorageDirectory(MainApplication.getInstance(), Environment.DIRECTORY_DCIM, false);
        savePath = temp.getPath();
        setTitle("发布视频");
        getTitleRightView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium_large));
        getTitleRightView().setText("确定");
        // The client and its callback are set up once here, so they exist before onMenuClick can
        // call addFile and start.
        uploadClient = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // Extracts a frame from the uploaded file and saves it as a thumbnail named from
                // "cutVideo"; the saved path becomes the cover file uploaded next.
                String videoFrame = VideoUtils.getInstance().saveThumbnail(VideoUtils.getInstance().getVideoFrame(info.getFilePath()), "cutVideo");
                //拼装请求数据
                Map<String, RequestBody> params = new HashMap<>();
                File file = new File(videoFrame);
                // The map key combines the part name and the file name; for a file named a.jpg it
                // becomes uploadname";filename="a.jpg. The response is then read back under the
                // plain "uploadname" key.
                params.put(String.format("%s\";filename=\"%s", "uploadname", file.getName()), RequestBody.create(MediaType.parse("image/*"), file));
                Services.uploadService.uploadImageFile(params).enqueue(new ListenerCallback<Response<Map<String, List<UploadResult>>>>() {
                    @Override
                    public void onResponse(Response<Map<String, List<UploadResult>>> mapResponse) {
                        // The save request is sent only when the response has a non-empty
                        // "uploadname" list whose first entry has a file name; that name becomes
                        // the cover.
                        Map<String, List<UploadResult>> stringListMap = mapResponse.getPayload();
                        String fileName = "";
                        if (stringListMap != null) {
                            if (stringListMap.get("uploadname") != null) {
                                if (stringListMap.get("uploadname").size() > 0) {
                                    List<UploadResult> uploadResults = stringListMap.get("uploadname");
                                    if (uploadResults.get(0) != null) {
                                        if (uploadResults.get(0).getFileName() != null) {
                                            fileName = uploadResults.get(0).getFileName();
                                            SavePublishVideoBody publishVideoBody = new SavePublishVideoBody();
                                            publishVideoBody.setTitle(publishVideoTitle.getText().toString());
                                            publishVideoBody.setDescription(publishVideoDes.getText().toString());
                                            // The record carries the local path of the uploaded
                                            // video as its file name and the server's name for the
                                            // thumbnail as its cover.
                                            publishVideoBody.setFileName(info.getFilePath());
                                            publishVideoBody.setAliVideoId(videoId);
                                            publishVideoBody.setCover(fileName);
                                            Services.uploadService.savePublishVideo(publishVideoBody).enqueue(new ListenerCallback<Response<Object>>() {
                                                @Override
                                                public void onResponse(Response<Object> objectResponse) {
                                                    // The toast uses the application context because the
                                                    // activity finishes immediately afterwards.
                                                    Toast.makeText(MainApplication.getInstance(), "发布成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }

                                                @Override
                                                public void onErrorResponse(InvocationError invocationError) {
                                                    uploading = false;
                                                    if (uploadDialog != null)
                                                        uploadDialog.dismiss();
                                                    ToastUtils.show(invocationError.getMessage());
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                        uploading = false;
                        if (uploadDialog != null)
                            uploadDialog.dismiss();
                        ToastUtils.show(invocationError.getMessage());
                    }
                });


            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // A failed VOD upload clears the flag and closes the dialog, so the user can
                // confirm again.
                uploading = false;
                if (uploadDialog != null)
                    uploadDialog.dismiss();
                ToastUtils.show("上传失败");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Converts the bytes sent into a percentage; for example, 512 of 2048 bytes gives
                // 0.25 × 100 = 25. The handler then shows the new value.
                uploadProgress = (int) (((double) uploadedSize / (double) totalSize) * 100);
                messageHandler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadTokenExpired() {
                // The upload continues with the same auth received from the credential request; no
                // new credential is fetched.
                uploadClient.resumeWithAuth(uploadAuth);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                // 上传重试
            }

            @Override
            public void onUploadRetryResume() {
                // 上传重试恢复
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // The auth and address must be attached here, when the client starts the file,
                // because addFile only received the path and the title and description.
                uploadClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);

            }
        };
        uploadClient.init(callback);


        // Video data passed in the launching intent preselects the video and shows the same
        // preview state as a pick would.
        if (getIntent() != null && getIntent().getData() != null) {
            videoPath = String.valueOf(getIntent().getData());
            llRoot.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            publishVideoImage.setVisibility(View.VISIBLE);
            Glide.with(PublishVideoActivity.this).load(videoPath).into(publishVideoImage);
        }
    }


    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PublishVideoActivity.REQUEST_CODE_PERMISSIONS) {
            // The camera opens only if every requested permission was granted. An empty result
            // array, which can happen when the request is interrupted, does nothing.
            if (grantResults.length >= 1) {
                boolean allGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }

                if (!allGranted) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent = new Intent(PublishVideoActivity.this, CameraActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs again each time the screen returns, including after AddressActivity, so the
        // shown region always reflects what UserUtils currently holds.
        location = UserUtils.getRegionCode();
        String address = UserUtils.getDisplayRegion(this);
        mShareLocation.setText(address);
        // The location row is marked selected only when a real region is shown, meaning the text
        // is neither empty nor the share_address placeholder string.
        mPublishLocationLl.setSelected(!TextUtils.isEmpty(address) && !address.equals(getString(R.string.share_address)));
        addTextWatchers();
    }

    @OnClick({R.id.iv_delete, R.id.iv_play, R.id.ll_root, R.id.publish_location_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Emptying videoPath makes the first check in onMenuClick refuse to publish until
                // a new video is picked.
                videoPath = "";
                llRoot.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                publishVideoImage.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_play:
                Intent playerIntent = new Intent(PublishVideoActivity.this, AliVcMediaPlayerActivity.class);
                // The player receives the same URI string that will be uploaded.
                playerIntent.putExtra("url", videoPath);
                startActivity(playerIntent);
                break;
            case R.id.ll_root:
                showPickDialog();
                break;
            case R.id.publish_location_ll:
                startActivityForResult(new Intent(this, AddressActivity.class),
                        REQUEST_CODE_ADDRESS);
                break;
            default:
                break;
        }
    }
}
