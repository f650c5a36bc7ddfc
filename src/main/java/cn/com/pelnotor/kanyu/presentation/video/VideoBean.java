/*
 * Serializable value object for one video entry, with an id, image URL, name, description, start
 * time, end time and publish time. It is built by its constructor and adjusted through setters.
 * VideoAdapter reads the image URL and publish time from it.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import java.io.Serializable;

public class VideoBean implements Serializable {
    /**
     * The duration argument is stored as endTime. No separate duration field exists.
     */
    public VideoBean(int id, String imageUrl, String name, String description, long startTime, long duration, long publishTime) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
        this.description = description;
        this.startTime = startTime;
        this.endTime = duration;
        this.publishTime=publishTime;
    }

    private long endTime=0;

    public long getEndTime() {
        return endTime;
    }

    public long getPublishTime() {
        return publishTime;
    }

    private long publishTime=0;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private String description;

    public String getName() {
        return name;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    private int id=0;
    private String imageUrl=null;

    public void setId(int id) {
        this.id = id;
    }

    private String name=null;

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long startTime=0;
}
