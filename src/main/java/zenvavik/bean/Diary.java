/*
 * Models a diary post with its author, content, location, theme, pictures, tags, reward coins,
 * voting data and a paged list of comments. The comment helpers share the comments list and
 * commentsCurrentPage. addComments appends a page and advances the counter, clearComments resets
 * both, reAddComments replaces everything with a first page, and removeCommentsById also lowers
 * the total kept on the vote. getThemeTitle and getTypeName wrap non-empty text in '#', and
 * getUser and getVoteUsers hand back fresh empty objects in place of null. The class is
 * Serializable without a serialVersionUID, so every referenced object must be serializable too.
 */
package zenvavik.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.bean.post.Advertising;

/**
 * 日记
 */
public class Diary extends MultiItemBean implements Serializable {

    public final static String ID = "guagua.zenvavik.bean.Id";

    private long id;

    //用户id
    private long userId;

    // 日记内容
    private String contents;

    private long creationTime;

    private POI poi;

    private String regionCode;

    private String regionFullName;

    /**
     * Starts at -1 rather than the default 0, so an instance that never receives a theme id
     * reports -1.
     */
    private long themeId = -1;

    private String themeTitle;

    private String typeName;

    private List<MineVideoBottomBean> videosList;

    private User user;

    private Vote vote;

    private List<User> voteUsers;

    private List<zenvavik.bean.nest.PictureInfo> pictureInfos;
    private List<String> pictures;

    // 交互列表
    private List<Comment> comments = new ArrayList<>();

    /**
     * Counts the comment pages appended so far. It starts at 0, changes only through the comment
     * helpers or setCommentsCurrentPage, and is never derived from comments.size().
     */
    private int commentsCurrentPage;

    private int viewCount;

    /**
     * Stored as a raw int flag and returned unchanged; nothing in this class reads it.
     */
    private int deleted;
    // 是否有赏金
    private boolean hasReward;
    // 赏金金额
    private float coin;
    // 标签
    private List<String> tags;
    // 日记封面
    private List<String> thumbnails;


    /**
     * The field is named isFirst while its accessors are isFirst and setFirst, so accessor-based
     * tools see the property as first.
     */
    private boolean isFirst;


    private List<Link> links;

    private boolean top;

    private boolean recommend;

    private List<Link> linkOthers;

    private DiaryTopic theme;
    /**
     * showAdvertising and advertising are set independently; nothing forces advertising to be
     * non-null when the flag is true.
     */
    private boolean showAdvertising;
    private Advertising advertising;

    // 赏金
    private float rewardCoins;

    private List<ThemeCategory> themeCategories;

    private List<String> pictureFileNames;
    private boolean uploadRegion;
    // 日记状态标签
    private ThemeCategory diaryCategory;

    private Team teamInfo;

    private List<DiaryTag> tagInfos;
    /**
     * A raw List, so its elements are untyped and callers must cast them when reading.
     */
    private List pictureFileTokens;

    private List<BannerBean> bannerBeans;

    /**
     * Advances the page counter before appending, so loading two pages into a fresh instance
     * leaves the counter at 2. It throws NullPointerException if the argument is null or if
     * setComments has replaced the list with null.
     */
    public void addComments(List<Comment> comments) {
        commentsCurrentPage++;
        this.comments.addAll(comments);
    }

    /**
     * Empties the same list object in place, so a list obtained earlier from getComments is
     * emptied as well.
     */
    public void clearComments() {
        commentsCurrentPage = 0;
        this.comments.clear();
    }

    /**
     * Calls clearComments first, then sets the counter straight to 1 because the given list counts
     * as the first page; after three pages the counter goes 3, then 0, then 1.
     */
    public void reAddComments(List<Comment> comments) {
        clearComments();
        this.commentsCurrentPage = 1;
        this.comments.addAll(comments);
    }

    /**
     * Removes only the first comment whose id matches and then stops, so with ids [5, 7, 7],
     * removing 7 leaves [5, 7]. On a match the vote's total comment count drops by one, so vote
     * must already be set; with no match nothing changes.
     */
    public void removeCommentsById(long id) {
        for (int i = 0; i < this.comments.size(); i++) {
            if (comments.get(i).getId() == id) {
                comments.remove(i);
                vote.setTotalCommentsNum(vote.getTotalCommentsNum() - 1);
                break;
            }
        }
    }

    public Advertising getAdvertising() {
        return advertising;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public float getCoin() {
        return coin;
    }

    /**
     * Returns the live list, not a copy, so a caller editing it bypasses both commentsCurrentPage
     * and the vote's comment total.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public int getCommentsCurrentPage() {
        return commentsCurrentPage;
    }

    public String getContents() {
        return contents;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public ThemeCategory getDiaryCategory() {
        return diaryCategory;
    }

    public long getId() {
        return id;
    }

    public List<Link> getLinkOthers() {
        return linkOthers;
    }

    public List<Link> getLinks() {
        return links;
    }

    public List<String> getPictureFileNames() {
        return pictureFileNames;
    }

    public List getPictureFileTokens() {
        return pictureFileTokens;
    }

    public List<zenvavik.bean.nest.PictureInfo> getPictureInfos() {
        return pictureInfos;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public POI getPoi() {
        return poi;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    /**
     * rewardCoins is kept apart from coin and hasReward, and nothing here keeps the three
     * consistent.
     */
    public float getRewardCoins() {
        return rewardCoins;
    }

    public List<DiaryTag> getTagInfos() {
        return tagInfos;
    }

    public List<String> getTags() {
        return tags;
    }

    public Team getTeamInfo() {
        return teamInfo;
    }

    public DiaryTopic getTheme() {
        return theme;
    }

    public List<ThemeCategory> getThemeCategories() {
        return themeCategories;
    }

    public long getThemeId() {
        return themeId;
    }

    public String getThemeTitle() {
        // Returns null for a null or empty title and otherwise wraps it, so "spring" becomes
        // "#spring#"; the stored field keeps the bare text.
        return TextUtils.isEmpty(themeTitle) ? null : "#" + themeTitle + "#";
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public String getTypeName() {
        // Unlike getThemeTitle, a null or empty name is returned as it is, so an empty string
        // stays empty instead of becoming null; "tree" becomes "#tree#".
        return TextUtils.isEmpty(typeName) ? typeName : "#" + typeName + "#";
    }

    public User getUser() {
        // When the field is null this builds a new empty User on every call without storing it, so
        // changes made to that object are lost and two calls return different objects.
        return user == null ? new User() : user;
    }

    public long getUserId() {
        return userId;
    }

    public List<MineVideoBottomBean> getVideosList() {
        return videosList;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Vote getVote() {
        return vote;
    }

    public List<User> getVoteUsers() {
        // The empty list made for a null field is not stored, so items added to it are lost and
        // the field stays null.
        return voteUsers == null ? new ArrayList<>() : voteUsers;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isShowAdvertising() {
        return showAdvertising;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isUploadRegion() {
        return uploadRegion;
    }

    public void setAdvertising(Advertising advertising) {
        this.advertising = advertising;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    /**
     * Replaces the list the comment helpers work on but leaves the page counter alone, so callers
     * reset it themselves if needed. The list must be mutable, because the helpers append to it
     * and clear it.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setCommentsCurrentPage(int commentsCurrentPage) {
        this.commentsCurrentPage = commentsCurrentPage;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDiaryCategory(ThemeCategory diaryCategory) {
        this.diaryCategory = diaryCategory;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkOthers(List<Link> linkOthers) {
        this.linkOthers = linkOthers;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setPictureFileNames(List<String> pictureFileNames) {
        this.pictureFileNames = pictureFileNames;
    }

    public void setPictureFileTokens(List pictureFileTokens) {
        this.pictureFileTokens = pictureFileTokens;
    }

    public void setPictureInfos(List<zenvavik.bean.nest.PictureInfo> pictureInfos) {
        this.pictureInfos = pictureInfos;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }

    public void setRewardCoins(float rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    public void setShowAdvertising(boolean showAdvertising) {
        this.showAdvertising = showAdvertising;
    }

    public void setTagInfos(List<DiaryTag> tagInfos) {
        this.tagInfos = tagInfos;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTeamInfo(Team teamInfo) {
        this.teamInfo = teamInfo;
    }

    public void setTheme(DiaryTopic theme) {
        this.theme = theme;
    }

    public void setThemeCategories(List<ThemeCategory> themeCategories) {
        this.themeCategories = themeCategories;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUploadRegion(boolean uploadRegion) {
        this.uploadRegion = uploadRegion;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVideosList(List<MineVideoBottomBean> videosList) {
        this.videosList = videosList;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public void setVoteUsers(List<User> voteUsers) {
        this.voteUsers = voteUsers;
    }

    /**
     * Prints the raw fields rather than the getters, so themeTitle and typeName show without '#',
     * and a null user or voteUsers shows as null. Fields such as poi, tags and pictures are left
     * out.
     */
    @Override
    public String toString() {
        return "Diary{" +
                "id=" + id +
                ", userId=" + userId +
                ", contents='" + contents + '\'' +
                ", creationTime=" + creationTime +
                ", regionCode='" + regionCode + '\'' +
                ", regionFullName='" + regionFullName + '\'' +
                ", themeId=" + themeId +
                ", themeTitle='" + themeTitle + '\'' +
                ", typeName='" + typeName + '\'' +
                ", user=" + user +
                ", vote=" + vote +
                ", voteUsers=" + voteUsers +
                ", pictureInfos=" + pictureInfos +
                ", comments=" + comments +
                ", commentsCurrentPage=" + commentsCurrentPage +
                ", viewCount=" + viewCount +
                ", theme=" + theme +
                ", showAdvertising=" + showAdvertising +
                ", advertising=" + advertising +
                '}';
    }
}
