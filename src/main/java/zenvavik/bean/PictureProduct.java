/*
 * Describes one media file attached to a product: text identifiers, a file name and description,
 * an integer type code, pixel width and height, four URL fields from small to original, and an
 * optional VideoInfo. It is a Serializable bean with only getters and setters. Serializing an
 * instance whose videoInfo is non-null needs VideoInfo to be serializable too, or
 * ObjectOutputStream throws NotSerializableException.
 */
package zenvavik.bean;

import java.io.Serializable;

public class PictureProduct implements Serializable {
    private String aliVideoId;
    private String description;
    private String fileId;
    private String fileName;
    /**
     * An unset fileType reads as 0, the same as a real type code of 0.
     */
    private int fileType;
    /**
     * Width and height start at 0 when never set, so any ratio computed from them needs a zero
     * check.
     */
    private int height;
    /**
     * This is a boxed Long, so getId returns null until an id is assigned.
     */
    private Long id;
    private String largeUrl;
    private String mediumUrl;
    private String originalUrl;
    private String smallUrl;
    private int width;
    private VideoInfo videoInfo;

    public String getAliVideoId() {
        return aliVideoId;
    }

    public String getDescription() {
        return description;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public int getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public int getWidth() {
        return width;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setMediumUrl(String mediumUrl) {
        this.mediumUrl = mediumUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
