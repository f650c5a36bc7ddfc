/*
 * Carries a trade post: a description, region code, optional link URL, and pictures with their
 * file tokens, all filled through setters. Every field is an object type, so an unset one stays
 * null. pictures and pictureFileTokens are separate lists, and nothing here keeps them the same
 * length.
 */
package zenvavik.bean.post;

import java.io.Serializable;
import java.util.List;

/**
 * 发布交易信息的请求体
 */
public class TransactionPublish implements Serializable {
    private String description;
    private String regionCode;
    private String linkUrl;
    private List<String> pictures;
    private List<String> pictureFileTokens;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPictureFileTokens(List<String> pictureFileTokens) {
        this.pictureFileTokens = pictureFileTokens;
    }
}
