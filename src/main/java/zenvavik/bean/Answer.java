package zenvavik.bean;

import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的回答，也用于回答下的回复
 */
public class Answer implements Serializable {
    private long id;
    private long userId;
    private Long targetAnswerId;
    private String description;
    private String regionCode;
    private String regionFullName;
    private long creationTime;
    private boolean adopted;
    private boolean visible;
    private boolean hasReward;
    private float coin;
    private Integer categoryId;
    private String customEmojis;
    private User user;
    private User targetUser;
    private Vote vote;
    private List<Link> links;
    private List<Link> linkOthers;
    private List<String> thumbnails;
    private List<zenvavik.bean.nest.PictureInfo> pictureInfos;
    private Page<Answer> childAnswers;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public Long getTargetAnswerId() {
        return targetAnswerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public boolean isAdopted() {
        return adopted;
    }

    public void setAdopted(boolean adopted) {
        this.adopted = adopted;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public float getCoin() {
        return coin;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCustomEmojis() {
        return customEmojis;
    }

    public User getUser() {
        return user;
    }

    public User getTargetUser() {
        return targetUser;
    }

    public Vote getVote() {
        return vote;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<Link> getLinkOthers() {
        return linkOthers;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public List<zenvavik.bean.nest.PictureInfo> getPictureInfos() {
        return pictureInfos;
    }

    public Page<Answer> getChildAnswers() {
        return childAnswers;
    }
}
