/*
 * Describes one video by its id, owner's user id, cover, URL, aliPlayUrl, aliVideoId and duration,
 * and can be written with Java serialization.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized copies fail to load.
 */
public class VideoInfo implements Serializable {
    private String aliPlayUrl;
    private String aliVideoId;
    private String cover;
    /**
     * duration is a boxed Float that stays null until set; assigning getDuration() to a float
     * while it is null throws NullPointerException.
     */
    private Float duration;
    private long id;
    private String url;
    private long userId;

    public String getAliPlayUrl() {
        return aliPlayUrl;
    }

    public String getAliVideoId() {
        return aliVideoId;
    }

    public String getCover() {
        return cover;
    }

    public Float getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }

    public void setAliPlayUrl(String aliPlayUrl) {
        this.aliPlayUrl = aliPlayUrl;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
