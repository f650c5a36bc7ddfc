/*
 * Request body for video upload credentials, fixed at construction from a title, description and
 * file token, with no getters or setters.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 获取视频上传凭证的请求体
 */
public class UploadVideoBody implements Serializable {
    private String title;
    private String description;
    private String fileToken;

    public UploadVideoBody(String title, String description, String fileToken) {
        this.title = title;
        this.description = description;
        this.fileToken = fileToken;
    }
}
