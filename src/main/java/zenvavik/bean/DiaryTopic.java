/*
 * Diary topic entry usable in multi-type lists. Most fields are read-only content and counters,
 * while id, title and selected can be set. One object therefore mixes server data with local list
 * state, and that state must be reset when a list is reused.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;

import java.io.Serializable;

/**
 * 日记话题（专题）
 */
public class DiaryTopic extends MultiItemBean implements Serializable {
    /**
     * This is a boxed Long, so a missing id is null and unboxing it throws. Compare ids with
     * equals, because == on two Long objects compares references outside the small cached range.
     */
    private Long id;
    private String title;
    private String typeName;
    private String introduction;
    private String coverUrl;
    private String bannerCoverUrl;
    private String thumbnailUrl;
    private String shareImage;
    private int textCount;
    private int postCount;
    private int viewCount;
    private int participantCount;
    private long creationTime;
    private User user;
    /**
     * A boxed Boolean has three states, and null means it was never set. Unboxing null, for
     * example in an if condition, throws.
     */
    private Boolean selected;//话题选择列表中的勾选状态

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBannerCoverUrl() {
        return bannerCoverUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public int getTextCount() {
        return textCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public User getUser() {
        return user;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
