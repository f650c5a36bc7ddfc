/*
 * Carries an article or enterprise comment in one of two forms, chosen by constructor: an
 * emoticon-only comment holding just customEmojis, or a text comment holding contents and
 * regionCode. Neither contents nor customEmojis has a setter, so the form is fixed once the object
 * is built; the other fields are optional through setters.
 */
package zenvavik.bean.post;

import zenvavik.bean.nest.Link;

import java.io.Serializable;
import java.util.List;

/**
 * 发表文章（或企业）评论的请求体；customEmojis 为所选泡泡表情的序号
 */
public class ArticleComment implements Serializable {
    private String contents;
    private String regionCode;
    private String customEmojis;
    /**
     * A Long, so an unset target stays null rather than 0.
     */
    private Long targetCommentId;
    private List<String> pictures;
    private List<String> pictureFileTokens;
    private List<Link> linkOthers;

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setTargetCommentId(Long targetCommentId) {
        this.targetCommentId = targetCommentId;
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

    public ArticleComment(String customEmojis) {
        this.customEmojis = customEmojis;
    }

    public ArticleComment(String contents, String regionCode) {
        this.contents = contents;
        this.regionCode = regionCode;
    }
}
