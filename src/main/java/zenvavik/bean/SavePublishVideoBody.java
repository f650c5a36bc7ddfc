/*
 * Write-only request body for publishing a video: title, description, a video id, a file name and
 * a cover file name. Every field starts null and stays null unless its setter is called.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 发布视频的请求体
 */
public class SavePublishVideoBody implements Serializable {
    private String title;
    private String description;
    private String aliVideoId;
    private String fileName;
    private String cover;//封面图片的文件名

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
