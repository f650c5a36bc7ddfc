/*
 * Describes one article as the app receives it. It holds ids, text, link and source, flags for
 * advertising, recommendation and pinning, times and a view count, and nested author, vote, place,
 * team, column, advertisement and picture data. It extends MultiItemBean so it can sit in a list
 * of several row kinds. Setters exist only for the id, title, line style, vote users and category
 * list, so callers can adjust those after the item arrives; every other field is read through
 * getters. No field is initialised here, so each object or list getter returns null until
 * something fills that field.
 */
package zenvavik.bean;

import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.bean.post.Advertising;

import java.io.Serializable;
import java.util.List;

/**
 * 文章；type 1 为富文本内容，2 为外部链接；lineStyle 决定列表中的样式
 */
public class Article extends MultiItemBean implements Serializable {
    private long id;
    private long userId;
    private String title;
    private String summary;
    private String contents;
    private String url;
    private String source;
    private int type;
    private int lineStyle;
    private boolean showAdvertising;
    private boolean recommend;
    private boolean top;
    private long creationTime;
    private long lastModifiedTime;
    private int viewCount;
    private User user;
    private Vote vote;
    private POI poi;
    private Team teamInfo;
    private SpecialColumn specialColumn;
    private Advertising advertising;
    /**
     * PictureInfo is not imported, so this field and the two that follow name the
     * zenvavik.bean.nest package in full.
     */
    private zenvavik.bean.nest.PictureInfo headerPicture;
    private zenvavik.bean.nest.PictureInfo pictureInfo;
    private List<zenvavik.bean.nest.PictureInfo> thumbnailPictureInfos;
    private List<Link> links;
    private List<Link> linkOthers;
    private List<User> voteUsers;
    private List<Article> articleTypes;//文章分类条目携带的分类列表

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContents() {
        return contents;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    /**
     * Lets a caller switch the list style of an item already received; the value is stored as
     * given, with no range check.
     */
    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public boolean isShowAdvertising() {
        return showAdvertising;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isTop() {
        return top;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public User getUser() {
        return user;
    }

    public Vote getVote() {
        return vote;
    }

    public POI getPoi() {
        return poi;
    }

    public Team getTeamInfo() {
        return teamInfo;
    }

    public SpecialColumn getSpecialColumn() {
        return specialColumn;
    }

    public Advertising getAdvertising() {
        return advertising;
    }

    public zenvavik.bean.nest.PictureInfo getHeaderPicture() {
        return headerPicture;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public List<zenvavik.bean.nest.PictureInfo> getThumbnailPictureInfos() {
        return thumbnailPictureInfos;
    }

    public List<Link> getLinks() {
        return links;
    }

    public List<Link> getLinkOthers() {
        return linkOthers;
    }

    public List<User> getVoteUsers() {
        return voteUsers;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getVoteUsers.
     */
    public void setVoteUsers(List<User> voteUsers) {
        this.voteUsers = voteUsers;
    }

    public List<Article> getArticleTypes() {
        return articleTypes;
    }

    /**
     * Also keeps the caller's list reference rather than a copy. Each element is itself an
     * Article, so a category entry can carry further Article objects.
     */
    public void setArticleTypes(List<Article> articleTypes) {
        this.articleTypes = articleTypes;
    }
}
