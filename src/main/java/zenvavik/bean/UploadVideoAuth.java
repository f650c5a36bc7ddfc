/*
 * Carries the video id, upload credential and upload address for one video upload; it only exposes
 * getters and never assigns its own fields.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 阿里云视频上传凭证
 */
public class UploadVideoAuth implements Serializable {
    private String videoId;
    private String uploadAuth;
    private String uploadAddress;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }
}
