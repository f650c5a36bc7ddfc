/*
 * Holds one post, which by its type field is a help request, an identification or a trade, and
 * lets it be passed between Android components as a Parcelable or written as Serializable. Most
 * members are plain accessors. The comment list is kept as paged state through clearComments,
 * reAddComments and removeCommentsById, and the last of these also lowers the vote's comment
 * total. writeToParcel and the Parcel constructor must handle the fields in one identical order,
 * with each nullable number preceded by a presence byte. links, linkOthers, comments and
 * advertising are not written, so a copy rebuilt through CREATOR has null for links, linkOthers
 * and advertising and an empty comment list.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.bean.post.Advertising;

/**
 * 帖子（动态）
 * 包含：求助（自然圈 0x01）、鉴定（自然圈 0x02）、交易（自然圈 0x03）
 */

public class Question extends MultiItemBean implements Parcelable, Serializable {

    /**
     * 求助
     */
    public static final int TYPE_QUESTION = 0x01;
    /**
     * 鉴定
     */
    public static final int TYPE_DISCERN = 0x02;
    /**
     * 交易
     */
    public static final int TYPE_TRADE = 0x03;
    /**
     * 未结束
     */
    public static final byte STATE_UN_FINISH = 0x01;
    /**
     * 待处理（求助里存在）
     */
    public static final byte STATE_UN_HANDLE = 0x02;
    /**
     * 已结束(求助里存在)
     */
    public static final byte STATE_FINISH = 0x03;

    /**
     * 圈子信息
     */
    private Team teamInfo;
    /**
     * 帖子 ID
     */
    private long id;
    /**
     * 楼主用户 ID
     */
    private long userId;
    /**
     * 帖子内容
     */
    private String description;
    /**
     * 帖子创建时间
     */
    private long creationTime;
    /**
     * 帖子最后一个回复的时间
     */
    private long lastAnswerTime;
    /**
     * 帖子回复数量
     */
    private int answerCount;
    /**
     * 帖子浏览次数
     */
    private int viewCount;
    /**
     * 采纳回复 ID
     */
    private Long adoptedAnswerId;
    /**
     * 帖子发起者位置，省-市-区code
     */
    private String regionCode;
    /**
     * 帖子发起者位置，省-市-区full名称
     */
    private String regionFullName;
    /**
     * 帖子话题
     */
    private String topics;
    /**
     * 作者添加的图片信息 List
     */
    private List<zenvavik.bean.nest.PictureInfo> pictureInfos;
    /**
     * 作者添加的图片 List
     */
    private List<String> pictures;
    /**
     * 作者添加的缩略图 List
     */
    private List<String> thumbnails;
    /**
     * 楼主
     */
    private User user;
    /**
     * post 的浏览、评论、提问等信息
     */
    private Vote vote;
    /**
     * 百科的 ID 及类型
     */
    private List<Link> links;
    /**
     * 其他百科的 ID 及类型
     */
    private List<Link> linkOthers;
    /**
     * 标签
     */
    private String tags;

    /**
     * url
     */
    private String linkUrl;
    /**
     * post 类型, 01 求助，02 鉴定，03 交易
     */
    private int type;

    /**
     * 帖子置顶时间，如果没有置顶该属性为 null
     */
    private Long topTime;

    /**
     * 鉴定选项
     */
    private List<PlantIdentificationOption> plantIdentificationOptions;

    /**
     * 出价内容
     */
    private String publishContent;

    /**
     * 出价时间
     */
    private Long publishTime;

    /**
     * 帖子状态，见 STATE_*
     */
    private byte state;
    /**
     * 评论当前页
     */
    private int commentsCurrentPage;

    /**
     * Starts as an empty list, so clearComments, reAddComments and removeCommentsById can use it
     * without a null check unless setComments stores null. It is not parcelled, so an instance
     * rebuilt from a parcel also starts with an empty list here.
     */
    private List<Comment> comments = new ArrayList<>();

    /**
     * 点赞人
     */
    private List<User> voteUsers;

    /**
     * 经度
     */
    private Double longitude;
    /**
     * 纬度
     */
    private Double latitude;
    /**
     * 是否展示广告
     */
    private boolean showAdvertising;

    /**
     * 广告信息
     */
    private Advertising advertising;

    /**
     * 拍摄地点
     */
    private POI poi;

    /**
     * 原始 url
     */
    private String originalUrl;
    /**
     * 是否是打赏贴
     */
    private boolean reward;
    /**
     * 金额
     */
    private float coin;
    /**
     * 打赏是否已结束
     */
    private boolean rewardEnd;
    /**
     * 用户分类列表
     */
    private List<UserCategories> mCategoriesList;
    /**
     * 用户分类 ID
     */
    private long categoryId;

    /**
     * 用户分类
     */
    private UserCategories questionCategory;

    /**
     * 物种来源
     */
    private int speciesOrigin;

    /**
     * 地址公开范围
     */
    private int addressPublicity;

    /**
     * 数据质量
     */
    private int dataQuality;

    /**
     * 鉴定标签
     */
    private List<String> plantTags;

    /**
     * 推荐贴
     */
    private boolean recommend;
    /**
     * 置顶贴
     */
    private boolean top;

    /**
     * 购买的增值产品
     */
    private BoughtBountyProduct boughtBountyProduct;


    /**
     * 独享打赏状态
     */
    private int exclusiveBountyStatus;


    /**
     * 打赏状态
     */
    private int rewardBountyStatus;

    /**
     * Resets paging to page 0 and empties the list in place, so a caller still holding the list
     * from getComments sees it empty too. It throws NullPointerException if setComments stored
     * null.
     */
    public void clearComments() {
        commentsCurrentPage = 0;
        comments.clear();
    }

    public BoughtBountyProduct getBoughtBountyProduct() {
        return boughtBountyProduct;
    }

    public void setBoughtBountyProduct(BoughtBountyProduct boughtBountyProduct) {
        this.boughtBountyProduct = boughtBountyProduct;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getAddressPublicity() {
        return addressPublicity;
    }

    public void setAddressPublicity(int addressPublicity) {
        this.addressPublicity = addressPublicity;
    }

    public List<String> getPlantTags() {
        return plantTags;
    }

    public void setPlantTags(List<String> plantTags) {
        this.plantTags = plantTags;
    }

    public int getDataQuality() {
        return dataQuality;
    }

    public void setDataQuality(int dataQuality) {
        this.dataQuality = dataQuality;
    }

    public int getSpeciesOrigin() {
        return speciesOrigin;
    }

    public void setSpeciesOrigin(int speciesOrigin) {
        this.speciesOrigin = speciesOrigin;
    }

    public UserCategories getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(UserCategories category) {
        this.questionCategory = category;
    }

    public List<UserCategories> getmCategoriesList() {
        return mCategoriesList;
    }

    public void setmCategoriesList(List<UserCategories> mCategoriesList) {
        this.mCategoriesList = mCategoriesList;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isRewardEnd() {
        return rewardEnd;
    }

    public void setRewardEnd(boolean rewardEnd) {
        this.rewardEnd = rewardEnd;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public POI getPoi() {
        return poi;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    /**
     * Only equals reads this flag.
     */
    public boolean isShowAdvertising() {
        return showAdvertising;
    }

    /**
     * Changing this flag changes what equals returns for this post, so it should not be flipped
     * while the post sits in a collection that looks items up with equals.
     */
    public void setShowAdvertising(boolean showAdvertising) {
        this.showAdvertising = showAdvertising;
    }

    /**
     * Returns the live list rather than a copy. Adding to it or removing from it changes this
     * post's comments directly and skips the vote total that removeCommentsById keeps.
     */
    public List<Comment> getComments() {
        return comments;
    }

    /**
     * Replaces the list object itself, and the current page is left unchanged. Later calls to
     * clearComments and reAddComments then clear and fill the list passed in here.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * Takes a STATE_* value by convention, but nothing checks it, so any byte is stored and
     * parcelled as given.
     */
    public void setState(byte state) {
        this.state = state;
    }

    public byte getState() {
        return this.state;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishContent() {
        return this.publishContent;
    }

    public Long getPublishTime() {
        return this.publishTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<PlantIdentificationOption> getPlantIdentificationOptions() {
        return plantIdentificationOptions;
    }

    public void setPlantIdentificationOptions(List<PlantIdentificationOption> plantIdentificationOptions) {
        this.plantIdentificationOptions = plantIdentificationOptions;
    }

    public Long getTopTime() {
        return topTime;
    }

    public void setTopTime(Long topTime) {
        this.topTime = topTime;
    }

    /**
     * The id is the only field equals compares between two posts.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public long getLastAnswerTime() {
        return lastAnswerTime;
    }

    public void setLastAnswerTime(long lastAnswerTime) {
        this.lastAnswerTime = lastAnswerTime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * May be null; writeToParcel tells null apart from a value by a leading presence byte.
     */
    public Long getAdoptedAnswerId() {
        return adoptedAnswerId;
    }

    public void setAdoptedAnswerId(Long adoptedAnswerId) {
        this.adoptedAnswerId = adoptedAnswerId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public List<zenvavik.bean.nest.PictureInfo> getPictureInfos() {
        return pictureInfos;
    }

    public void setPictureInfos(List<zenvavik.bean.nest.PictureInfo> pictureInfos) {
        this.pictureInfos = pictureInfos;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * When no vote is set, each call returns a fresh default Vote without storing it, so values
     * set on that object are lost; call setVote to keep one. removeCommentsById reads the field
     * directly, so it skips the count update in that case.
     */
    public Vote getVote() {
        if (vote == null)
            return new Vote();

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

    public List<Link> getLinkOthers() {
        return linkOthers;
    }

    public void setLinkOthers(List<Link> linksOthers) {
        this.linkOthers = linksOthers;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Holds one of TYPE_QUESTION, TYPE_DISCERN or TYPE_TRADE by convention, for example 0x02 for
     * an identification post; nothing checks the value.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This is 0 after clearComments and 1 after reAddComments. No method here advances it, so any
     * later page must be set through setCommentsCurrentPage.
     */
    public int getCommentsCurrentPage() {
        return commentsCurrentPage;
    }

    public void setCommentsCurrentPage(int commentsCurrentPage) {
        this.commentsCurrentPage = commentsCurrentPage;
    }

    /**
     * May be null; like latitude it is parcelled behind a presence byte, so null survives the
     * round trip.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Replaces the comments with a first page: the list is cleared, the page is set to 1, and the
     * given items are appended in order. For example, 20 comments on page 3 plus a new list of 10
     * leave those 10 comments on page 1. The argument must not be null and must not be the list
     * from getComments, because that list is emptied before the copy and the result would be
     * empty.
     */
    public void reAddComments(List<Comment> comments) {
        clearComments();
        commentsCurrentPage = 1;
        this.comments.addAll(comments);
    }

    /**
     * Scans from the start and removes only the first comment whose id matches, then lowers the
     * vote's comment total by one if a vote is set. Example: ids [5, 7, 9] with a total of 3;
     * removing 7 leaves [5, 9] and a total of 2. An id that is not present changes nothing, and a
     * second comment with the same id stays.
     */
    public void removeCommentsById(long commentId) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == commentId) {
                comments.remove(i);
                if (vote != null) {
                    vote.setTotalCommentsNum(vote.getTotalCommentsNum() - 1);
                }
                // Returning right after the removal stops the loop, so the index shift caused by
                // remove(i) can never skip an element.
                return;
            }
        }
    }

    public void setVoteUsers(List<User> voteUsers) {
        this.voteUsers = voteUsers;
    }

    /**
     * Returns a new empty list when none is set, without storing it, so users added to that result
     * are not kept on this post.
     */
    public List<User> getVoteUsers() {
        if (voteUsers == null)
            return new ArrayList<>();

        return voteUsers;
    }

    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public Advertising getAdvertising() {
        return advertising;
    }

    public void setAdvertising(Advertising advertising) {
        this.advertising = advertising;
    }

    /**
     * Covers only part of the state. Team, linkOthers, comments, vote users, location,
     * advertising, poi, reward, category, tag, flag and bounty fields are all left out.
     */
    @Override
    public String toString() {
        return "Question{" +
                "id=" + id +
                ", userId=" + userId +
                ", description='" + description + '\'' +
                ", creationTime=" + creationTime +
                ", lastAnswerTime=" + lastAnswerTime +
                ", answerCount=" + answerCount +
                ", viewCount=" + viewCount +
                ", adoptedAnswerId=" + adoptedAnswerId +
                ", regionCode='" + regionCode + '\'' +
                ", regionFullName='" + regionFullName + '\'' +
                ", topics='" + topics + '\'' +
                ", pictureInfos=" + pictureInfos +
                ", pictures=" + pictures +
                ", thumbnails=" + thumbnails +
                ", user=" + user +
                ", vote=" + vote +
                ", links=" + links +
                ", tags='" + tags + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", type=" + type +
                ", topTime=" + topTime +
                ", plantIdentificationOptions=" + plantIdentificationOptions +
                ", publishContent='" + publishContent + '\'' +
                ", publishTime=" + publishTime +
                ", state=" + state +
                '}';
    }

    public Team getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(Team teamInfo) {
        this.teamInfo = teamInfo;
    }

    public int getExclusiveBountyStatus() {
        return exclusiveBountyStatus;
    }

    public void setExclusiveBountyStatus(int exclusiveBountyStatus) {
        this.exclusiveBountyStatus = exclusiveBountyStatus;
    }

    public int getRewardBountyStatus() {
        return rewardBountyStatus;
    }

    public void setRewardBountyStatus(int rewardBountyStatus) {
        this.rewardBountyStatus = rewardBountyStatus;
    }

    /**
     * Two instances count as equal when their class and id match, even if their content differs.
     * Only this object's showAdvertising is read: with both ids 42, a.equals(b) is true when a has
     * the flag false, even if b has it true, while b.equals(a) is false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Question question = (Question) o;
        if (id != question.id) return false;
        // a post showing advertising is only equal to itself
        return !showAdvertising;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled fields in a fixed sequence that the Parcel constructor reads back one
     * for one. Inserting, dropping or reordering a write without the same change there shifts
     * every later read and garbles the restored post, so new fields belong at the end of both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.description);
        dest.writeLong(this.creationTime);
        dest.writeLong(this.lastAnswerTime);
        dest.writeInt(this.answerCount);
        dest.writeInt(this.viewCount);
        // A boxed number is written as a presence byte: 0 alone for null, or 1 followed by the
        // value. For example, an adoptedAnswerId of 88 gives byte 1 and then long 88.
        if (this.adoptedAnswerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.adoptedAnswerId);
        }
        dest.writeString(this.regionCode);
        dest.writeString(this.regionFullName);
        dest.writeString(this.topics);
        dest.writeTypedList(this.pictureInfos);
        dest.writeStringList(this.pictures);
        dest.writeStringList(this.thumbnails);
        // A nested Parcelable is written with its class name, so the reader can find its creator
        // through the class loader it passes.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.vote, flags);
        dest.writeTypedList(this.voteUsers);
        dest.writeString(this.tags);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.type);
        if (this.topTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.topTime);
        }
        dest.writeTypedList(this.plantIdentificationOptions);
        dest.writeString(this.publishContent);
        if (this.publishTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.publishTime);
        }
        dest.writeByte(this.state);
        dest.writeInt(this.commentsCurrentPage);
        if (this.longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.longitude);
        }
        if (this.latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.latitude);
        }
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.showAdvertising ? 1 : 0));
        dest.writeParcelable(this.poi, flags);
        dest.writeString(this.originalUrl);
        dest.writeByte(reward ? (byte) 0X01 : (byte) 0X00);
        dest.writeFloat(this.coin);
        dest.writeByte(rewardEnd ? (byte) 0X01 : (byte) 0X00);
        dest.writeTypedList(this.mCategoriesList);
        dest.writeLong(this.categoryId);
        dest.writeParcelable(this.questionCategory, flags);
        dest.writeInt(this.speciesOrigin);
        dest.writeInt(this.addressPublicity);
        dest.writeInt(this.dataQuality);
        dest.writeStringList(this.plantTags);
        dest.writeByte(recommend ? (byte) 0X01 : (byte) 0X00);
        dest.writeByte(top ? (byte) 0X01 : (byte) 0X00);
        dest.writeParcelable(this.teamInfo, flags);
        dest.writeParcelable(this.boughtBountyProduct, flags);
        dest.writeInt(this.exclusiveBountyStatus);
        dest.writeInt(this.rewardBountyStatus);
    }

    /**
     * Leaves every field at its default: comments is an empty list, and vote, links and the other
     * object fields are null.
     */
    public Question() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Field initializers still run
     * first, which is why comments is an empty list here even though it is never read from the
     * parcel.
     */
    protected Question(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.description = in.readString();
        this.creationTime = in.readLong();
        this.lastAnswerTime = in.readLong();
        this.answerCount = in.readInt();
        this.viewCount = in.readInt();
        // A presence byte of 0 means the writer had null and no value follows; any other byte
        // means the next long is the value.
        if (in.readByte() == 0) {
            this.adoptedAnswerId = null;
        } else {
            this.adoptedAnswerId = in.readLong();
        }
        this.regionCode = in.readString();
        this.regionFullName = in.readString();
        this.topics = in.readString();
        // createTypedArrayList and createStringArrayList return null when the writer wrote a null
        // list, so list fields can come back null.
        this.pictureInfos = in.createTypedArrayList(zenvavik.bean.nest.PictureInfo.CREATOR);
        this.pictures = in.createStringArrayList();
        this.thumbnails = in.createStringArrayList();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.vote = in.readParcelable(Vote.class.getClassLoader());
        this.voteUsers = in.createTypedArrayList(User.CREATOR);
        this.tags = in.readString();
        this.linkUrl = in.readString();
        this.type = in.readInt();
        if (in.readByte() == 0) {
            this.topTime = null;
        } else {
            this.topTime = in.readLong();
        }
        this.plantIdentificationOptions = in.createTypedArrayList(PlantIdentificationOption.CREATOR);
        this.publishContent = in.readString();
        if (in.readByte() == 0) {
            this.publishTime = null;
        } else {
            this.publishTime = in.readLong();
        }
        this.state = in.readByte();
        this.commentsCurrentPage = in.readInt();
        if (in.readByte() == 0) {
            this.longitude = null;
        } else {
            this.longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.latitude = null;
        } else {
            this.latitude = in.readDouble();
        }
        this.showAdvertising = in.readByte() != 0;
        this.poi = in.readParcelable(POI.class.getClassLoader());
        this.originalUrl = in.readString();
        this.reward = in.readByte() != 0;
        this.coin = in.readFloat();
        this.rewardEnd = in.readByte() != 0;
        this.mCategoriesList = in.createTypedArrayList(UserCategories.CREATOR);
        this.categoryId = in.readLong();
        this.questionCategory = in.readParcelable(UserCategories.class.getClassLoader());
        this.speciesOrigin = in.readInt();
        this.addressPublicity = in.readInt();
        this.dataQuality = in.readInt();
        this.plantTags = in.createStringArrayList();
        this.recommend = in.readByte() != 0;
        this.top = in.readByte() != 0;
        this.teamInfo = in.readParcelable(Team.class.getClassLoader());
        this.boughtBountyProduct = in.readParcelable(BoughtBountyProduct.class.getClassLoader());
        this.exclusiveBountyStatus = in.readInt();
        this.rewardBountyStatus = in.readInt();
    }

    /**
     * The creator Android uses to rebuild posts from a parcel, for example when a Question travels
     * in a Bundle; createFromParcel hands the work to the protected Parcel constructor.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

}
