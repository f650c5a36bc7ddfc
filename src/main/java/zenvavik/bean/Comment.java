/*
 * Models a comment on some target, possibly a reply to another comment, with its author, votes,
 * reward coins, emoji, links and pictures attached. Replies nest in two ways: targetComment points
 * at the comment being answered, and childComments holds a page of replies, so comments can form a
 * tree. Beyond plain accessors, the class defines only a string key constant and a toString that
 * walks into the replied comment.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

/**
 * 评论
 */

public class Comment extends MultiItemBean implements Serializable {

    private Long id;//评论Id
    private Long userId;//用户Id
    private Long targetId;// 评论目标Id[*]
    private int targetType;//评论目标类型[*]
    private Long targetCommentId;// 目标所属的评论Id[*]
    private String contents;// 评论内容[*]
    private String regionCode;//区域码[*]
    private String regionFullName;//区域全名
    private long creationTime;//创建时间戳
    private int deleted;// 逻辑删除标记
    private Vote vote;//点赞
    private boolean hasReward;//是否有打赏
    /**
     * A page of nested comments of the same type; each child may hold its own children, so the
     * depth is not bounded here.
     */
    private Page<Comment> childComments;//子列表
    //额外属性：用于区分是专题评论还是普通评论
    private boolean isTopic;//是否是专题评论
    /**
     * The full comment being replied to, kept beside targetCommentId, which holds only an id;
     * nothing here keeps the two in agreement.
     */
    private Comment targetComment;//被回复的评论
    private User user;//评论人
    //扩展属性，用于专区评论
    private Long themeId;//专题ID
    private String themeTitle;//专题标题[*]，非null表示评论来自百科专区
    private DiaryTopic theme;//百科专题
    //打赏金额
    private float coin;
    //评论的时候可以选择的泡泡表情，这里用表情的id标识
    private String customEmojis;
    //评论添加引用
    private List<Link> links;
    /**
     * pictureFileTokens, pictureInfos and pictures are three separate lists; setting one does not
     * fill or check the others.
     */
    private List<String> pictureFileTokens;// 图片文件Tokens【*】
    private List<zenvavik.bean.nest.PictureInfo> pictureInfos;//图片地址
    private List<String>  pictures;//图片id

    /**
     * Kept apart from links; both lists are stored and returned by reference.
     */
    private List<Link> linkOthers;

    /**
     * Returns the single stored string; this class never splits it into separate emoji ids.
     */
    public String getCustomEmojis() {
        return customEmojis;
    }

    public void setCustomEmojis(String customEmojis) {
        this.customEmojis = customEmojis;
    }

    /**
     * Reads 0 until set; hasReward is a separate flag and is never derived from this amount.
     */
    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    public DiaryTopic getTheme() {
        return theme;
    }

    public void setTheme(DiaryTopic theme) {
        this.theme = theme;
    }

    /**
     * Its accessors are isTopic and setTopic; it reads false until set.
     */
    public boolean isTopic() {
        return isTopic;
    }

    public void setTopic(boolean topic) {
        isTopic = topic;
    }

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public Long getTargetCommentId() {
        return targetCommentId;
    }

    public String getContents() {
        return contents;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public User getUser() {
        return user;
    }

    public Comment getTargetComment() {
        return targetComment;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }


    public void setTargetCommentId(Long targetCommentId) {
        this.targetCommentId = targetCommentId;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }


    public void setUser(User user) {
        this.user = user;
    }

    public void setTargetComment(Comment targetComment) {
        this.targetComment = targetComment;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }


    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<String> getPictureFileTokens() {
        return pictureFileTokens;
    }

    public void setPictureFileTokens(List<String> pictureFileTokens) {
        this.pictureFileTokens = pictureFileTokens;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }


    public List<Link> getLinkOthers() {
        return linkOthers;
    }

    public void setLinkOthers(List<Link> linkOthers) {
        this.linkOthers = linkOthers;
    }


    public List<zenvavik.bean.nest.PictureInfo> getPictureInfos() {
        return pictureInfos;
    }

    public void setPictureInfos(List<zenvavik.bean.nest.PictureInfo> pictureInfos) {
        this.pictureInfos = pictureInfos;
    }

    /**
     * Returns the stored page itself, not a copy; null until set.
     */
    public Page<Comment> getChildComments() {
        return childComments;
    }

    public void setChildComments(Page<Comment> childComments) {
        this.childComments = childComments;
    }

    /**
     * A shared string key that belongs to the class; it holds no comment's id itself.
     */
    public static final String ID = "guagua.zenvavik.bean.id";


    /**
     * Prints the core fields plus user, vote and targetComment through their own toString, so a
     * reply chain prints recursively, with each replied comment nested inside the one that answers
     * it. Pictures, links, coin, hasReward, emoji, theme fields and childComments are left out.
     */
    @Override
    public String toString() {
        return "Comment{" +
                "id=" + id +
                ", userId=" + userId +
                ", targetId=" + targetId +
                ", targetType=" + targetType +
                ", targetCommentId=" + targetCommentId +
                ", contents='" + contents + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", regionFullName='" + regionFullName + '\'' +
                ", creationTime=" + creationTime +
                ", deleted=" + deleted +
                ", user=" + user +
                ", vote=" + vote +
                ", targetComment=" + targetComment +
                ", isTopic=" + isTopic +
                '}';
    }

}
