// Stand-in for Alibaba VOD's uploader (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl). The
// video service is not reached: each queued file is posted with its title and description, as
// multipart form data, to the app's backend stand-in under the app's own server setting
// (BusinessConstants.FLOWER_BASE_URL + "/resources/upload/video"). Files go one after another;
// started, progress, success and failure are reported to the callback on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import zenvavik.network.BusinessConstants;

public class VODUploadClientImpl implements VODUploadClient {

    private static final String BOUNDARY = "----vod-upload-stand-in";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private boolean uploading;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void clearFiles() {
        queue.clear();
    }

    @Override
    public void start() {
        if (!uploading) {
            uploadNext();
        }
    }

    /** The credentials are the video service's; the backend stand-in needs none. */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        // uploadAuth is ignored, and this only restarts the queue when it is idle; since this stub
        // never calls onUploadTokenExpired, an upload here never stops to wait for new credentials
        // as the video service's uploader does.
        start();
    }

    private void uploadNext() {
        if (queue.isEmpty()) {
            uploading = false;
            return;
        }
        uploading = true;
        final UploadFileInfo info = queue.remove(0);
        callback.onUploadStarted(info);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String failure;
                try {
                    failure = upload(info);
                } catch (IOException e) {
                    failure = e.getMessage();
                }
                final String message = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            callback.onUploadSucceed(info);
                        } else {
                            // Every failure, whether an HTTP status outside 2xx or an I/O message,
                            // is reported under the one code "UploadFailed", and onUploadRetry is
                            // never called, so the queue goes straight on to the next file.
                            callback.onUploadFailed(info, "UploadFailed", message);
                        }
                        uploadNext();
                    }
                });
            }
        }, "vod-upload").start();
    }

    private static String field(String name, String value) {
        if (value == null) {
            return "";
        }
        return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n";
    }

    /** Posts the file with its title and description; answers null when the server took it, else why not. */
    private String upload(final UploadFileInfo info) throws IOException {
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            return "file not found: " + info.getFilePath();
        }
        VodInfo vodInfo = info.getVodInfo();
        byte[] head = (field("title", vodInfo == null ? null : vodInfo.getTitle())
                + field("desc", vodInfo == null ? null : vodInfo.getDesc())
                + "--" + BOUNDARY + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8);
        final long total = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(
                BusinessConstants.FLOWER_BASE_URL + "/resources/upload/video").openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            connection.setFixedLengthStreamingMode(head.length + total + tail.length);
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(head);
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    final long uploaded = sent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUploadProgress(info, uploaded, total);
                        }
                    });
                }
                out.write(tail);
            }
            int status = connection.getResponseCode();
            return status / 100 == 2 ? null : "HTTP " + status;
        } finally {
            connection.disconnect();
        }
    }
}
