/*
 * Carries a comment whose text is fixed by the only constructor. Its optional parts (pictures with
 * their tokens, links, an emoticon number, a region and a theme) are added through setters.
 * contents has no setter, so building with null leaves the text null, and every other field stays
 * null until set.
 */
package zenvavik.bean.post;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.nest.Link;

/**
 * 发表评论的请求体
 */
public class CommentContent implements Serializable {
    private String contents;
    private List<String> pictures;//图片文件名
    private List<String> pictureFileTokens;//图片文件Tokens
    private List<Link> linkOthers;//@的用户及其它链接
    private String customEmojis;//表情评论所选表情的编号
    private String regionCode;//区域码
    private Long themeId;//专题ID

    public CommentContent(String contents) {
        this.contents = contents;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPictureFileTokens(List<String> pictureFileTokens) {
        this.pictureFileTokens = pictureFileTokens;
    }

    public void setLinkOthers(List<Link> linkOthers) {
        this.linkOthers = linkOthers;
    }

    public void setCustomEmojis(String customEmojis) {
        this.customEmojis = customEmojis;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }
}
