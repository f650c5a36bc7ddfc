/*
 * Carries the fields of a request that submits an answer or replies to one. It has setters and no
 * getters, so callers fill it field by field and only whatever serializes the object reads the
 * values. Fields never set stay null. The two link lists and the two picture lists are set
 * independently, and nothing keeps them in step.
 */
package zenvavik.bean.post;

import zenvavik.bean.nest.Link;

import java.io.Serializable;
import java.util.List;

/**
 * 提交回答或回复回答的请求体
 */
public class Answer implements Serializable {
    private String description;
    private String regionCode;
    private String customEmojis;
    private Long bountyId;
    private List<Link> links;
    private List<Link> linkOthers;
    private List<String> pictures;
    private List<String> pictureFileTokens;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setCustomEmojis(String customEmojis) {
        this.customEmojis = customEmojis;
    }

    public void setBountyId(Long bountyId) {
        this.bountyId = bountyId;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setLinkOthers(List<Link> linkOthers) {
        this.linkOthers = linkOthers;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPictureFileTokens(List<String> pictureFileTokens) {
        this.pictureFileTokens = pictureFileTokens;
    }
}
