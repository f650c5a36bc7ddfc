/*
 * Models a user profile as a mutable bean that Gson can fill from JSON and that Android can hand
 * between components as a Parcelable. Values arrive through setters, through Gson field mapping
 * (the JSON key timelineCount lands in gardenCount), or through a Parcel round trip. In that round
 * trip writeToParcel writes every field in a fixed order, and the protected constructor, reached
 * through CREATOR, reads them back in the same order. Identity rests on id alone, so equals and
 * hashCode ignore every other field. Most boxed fields start with non-null defaults (empty
 * strings, 0, false, -1L), while the list, group, introduce and name fields start as null.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.nest.UserInfoIntroduce;
import zenvavik.bean.post.UserGroup;

public class UserDetailInfo implements Parcelable {

    /**
     * Key strings, each made of the same dotted prefix followed by a field name. They cover only
     * part of the fields: there is none for coins, scores, state, relationFollow or
     * userInfoIntroduce. GARDEN_COUNT uses the Java name gardenCount, not the JSON name
     * timelineCount.
     */
    public static final String ID = "cn.com.pelnotor.kanyu.id";
    public static final String MOBILE = "cn.com.pelnotor.kanyu.mobile";
    public static final String NICKNAME = "cn.com.pelnotor.kanyu.nickname";
    public static final String USER_CATEGORY = "cn.com.pelnotor.kanyu.userCategory";
    public static final String USER_GROUPS = "cn.com.pelnotor.kanyu.userGroups";
    public static final String AVATAR = "cn.com.pelnotor.kanyu.avatar";
    public static final String LOOK_AVATAR = "cn.com.pelnotor.kanyu.lookAvatar";
    public static final String GENDER = "cn.com.pelnotor.kanyu.gender";
    public static final String REGION_CODE = "cn.com.pelnotor.kanyu.regionCode";
    public static final String QUESTION_COUNT = "cn.com.pelnotor.kanyu.questionCount";
    public static final String ARTICLE_COUNT = "cn.com.pelnotor.kanyu.articleCount";
    public static final String ANSWER_COUNT = "cn.com.pelnotor.kanyu.answerCount";
    public static final String DIARY_COUNT = "cn.com.pelnotor.kanyu.diaryCount";
    public static final String GARDEN_COUNT = "cn.com.pelnotor.kanyu.gardenCount";
    public static final String ADOPTED_COUNT = "cn.com.pelnotor.kanyu.adoptedCount";
    public static final String TYPE = "cn.com.pelnotor.kanyu.type";
    public static final String HONOR = "cn.com.pelnotor.kanyu.honor";
    public static final String LOCKED = "cn.com.pelnotor.kanyu.locked";
    public static final String REFRESH_TOKEN = "cn.com.pelnotor.kanyu.refreshToken";
    public static final String CREATION_TIME = "cn.com.pelnotor.kanyu.creationTime";
    public static final String LAST_MODIFIED_TIME = "cn.com.pelnotor.kanyu.lastModifiedTime";
    public static final String LAST_LOGIN_TIME = "cn.com.pelnotor.kanyu.lastLoginTime";
    public static final String EXPERT_STATUS = "cn.com.pelnotor.kanyu.expertStatus";
    public static final String REGION_FULL_NAME = "cn.com.pelnotor.kanyu.regionFullName";
    public static final String SIGNATURE = "cn.com.pelnotor.kanyu.signature";
    public static final String AVATAR_OR_NICKNAME_CHANGED = "cn.com.pelnotor.kanyu.avatarOrNickNameChanged";
    public static final String RELATION_FOLLOW_COUNT = "cn.com.pelnotor.kanyu.relationFollowCount";
    public static final String RELATION_FOLLOWER_COUNT = "cn.com.pelnotor.kanyu.relationFollowerCount";
    public static final String FOLLOW_COUNT = "cn.com.pelnotor.kanyu.followCount";
    public static final String EXPERT_DESCRIPTION = "cn.com.pelnotor.kanyu.expertDescription";
    public static final String SCORE_LEVEL = "cn.com.pelnotor.kanyu.scoreLevel";
    public static final String SCORE_NAME = "cn.com.pelnotor.kanyu.scoreName";
    public static final String MEDAL_LEVEL = "cn.com.pelnotor.kanyu.medalLevel";
    public static final String MEDAL_NAME = "cn.com.pelnotor.kanyu.medalName";
    public static final String OBSERVES = "cn.com.pelnotor.kanyu.observes";
    public static final String PRIMACY_RIGHTS = "cn.com.pelnotor.kanyu.primacyRights";
    public static final String IDENTIFY_RIGHTS = "cn.com.pelnotor.kanyu.identifyRights";
    public static final String IDENTIFIES = "cn.com.pelnotor.kanyu.identifies";
    public static final String AUTHENTICATED = "cn.com.pelnotor.kanyu.authenticated";
    public static final String VIP = "cn.com.pelnotor.kanyu.vip";

    /**
     * The Parcelable contract requires this field. The framework finds it by name to rebuild
     * instances, so it must stay public, static, final and named CREATOR. createFromParcel hands
     * the work to the protected Parcel constructor, and newArray only allocates an array filled
     * with nulls.
     */
    public static final Creator<UserDetailInfo> CREATOR = new Creator<UserDetailInfo>() {
        @Override
        public UserDetailInfo createFromParcel(Parcel in) {
            return new UserDetailInfo(in);
        }

        @Override
        public UserDetailInfo[] newArray(int size) {
            return new UserDetailInfo[size];
        }
    };
    /**
     * Values for the state field. New instances start at STATE_AFTER_PUBLISH. Because state
     * travels through the parcel as a plain int, any int survives a round trip without being
     * checked against these constants.
     */
    public final static int STATE_INVALID = 1;
    /**
     * 发布前
     */
    public final static int STATE_BEFORE_PUBLISH = 2;
    /**
     * 发布后
     */
    public final static int STATE_AFTER_PUBLISH = 3;
    /**
     * id defaults to -1L rather than null, so equals can call id.equals on a freshly built object.
     * Two instances that never had an id set therefore compare equal.
     */
    private Long id = -1L;
    private String mobile = "";
    private String nickname = "";
    private String avatar = "";
    private String lookAvatar = "";
    private Integer gender = 0;
    private String regionCode = "";
    private Integer questionCount = 0;
    private Integer articleCount = 0;
    private Integer answerCount = 0;
    private Integer adoptedCount = 0;
    private Integer diaryCount = 0;
    @Expose
    @SerializedName("timelineCount")
    private Integer gardenCount = 0;
    private Integer type = 0;
    private Integer honor = 0;
    private Boolean locked = false;
    private String refreshToken = "";
    private Long creationTime = -1L;
    private Long lastModifiedTime = -1L;
    private Long lastLoginTime = -1L;
    private Integer expertStatus = 0;
    private String regionFullName = "";
    private String signature = "";
    private Boolean avatarOrNickNameChanged = false;
    /**
     * These two counts are primitive longs, unlike the boxed counts above. They cannot be null,
     * they start at 0, and they go through the parcel with writeLong/readLong instead of
     * writeValue/readValue.
     */
    private long relationFollowCount;
    private long relationFollowerCount;
    private Integer followCount = 0;
    private Integer vip = 0;
    private String expertDescription = "";
    private UserInfoIntroduce userInfoIntroduce;
    private Boolean relationFollow = false;
    private Boolean relationFollower = false;
    private int state = STATE_AFTER_PUBLISH;

    /**
     * userGroups and userCategory start as null on objects built by the public constructors. Only
     * the Parcel constructor guarantees a non-null userGroups list.
     */
    private List<UserGroup> userGroups;
    private UserGroup userCategory;
    private int scoreLevel;
    private String scoreName;
    private int medalLevel;
    private String medalName;
    /**
     * coins and scores are floats, so not every whole value above 16,777,216 (2^24) can be held
     * exactly.
     */
    private float coins;
    private int identifies;
    private int observes;
    //专家权限
    private int identifyRights;
    //首发权限
    private int primacyRights;
    private float scores;
    private boolean authenticated;

    /**
     * Rebuilds an instance from a Parcel. A Parcel carries no field names, so each read must match
     * the type and position of the matching write in writeToParcel. Adding, removing or reordering
     * a field in one method but not the other shifts every later read onto the wrong bytes. Boxed
     * fields use readValue because writeValue stores a type tag before the value, which lets a
     * null boxed field come back as null; the cast only narrows the returned Object.
     */
    protected UserDetailInfo(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        mobile = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        lookAvatar = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        regionCode = in.readString();
        questionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        articleCount = (Integer) in.readValue(Integer.class.getClassLoader());
        answerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        adoptedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        diaryCount = (Integer) in.readValue(Integer.class.getClassLoader());
        gardenCount = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        honor = (Integer) in.readValue(Integer.class.getClassLoader());
        locked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        refreshToken = in.readString();
        creationTime = (Long) in.readValue(Long.class.getClassLoader());
        lastModifiedTime = (Long) in.readValue(Long.class.getClassLoader());
        lastLoginTime = (Long) in.readValue(Long.class.getClassLoader());
        expertStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        regionFullName = in.readString();
        signature = in.readString();
        avatarOrNickNameChanged = (Boolean) in.readValue(Boolean.class.getClassLoader());
        relationFollowCount = in.readLong();
        relationFollowerCount = in.readLong();
        followCount = (Integer) in.readValue(Integer.class.getClassLoader());
        vip = (Integer) in.readValue(Integer.class.getClassLoader());
        expertDescription = in.readString();
        // readParcelable reads the class name that writeParcelable stored and loads that class
        // with the given class loader. A null written at this position comes back as null.
        userInfoIntroduce = in.readParcelable(UserInfoIntroduce.class.getClassLoader());
        relationFollow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        relationFollower = (Boolean) in.readValue(Boolean.class.getClassLoader());
        state = in.readInt();
        // The field has no initializer, so userGroups is always null here and a new list is always
        // created. readTypedList fills an existing list instead of returning one, so it needs this
        // list. If the writer had a null list, writeTypedList stored a negative count and the list
        // stays empty, so null comes back as an empty list.
        if (userGroups == null) {
            userGroups = new ArrayList<>();
        }
        in.readTypedList(userGroups, UserGroup.CREATOR);
        userCategory = in.readParcelable(UserGroup.class.getClassLoader());
        scoreLevel = in.readInt();
        scoreName = in.readString();
        medalLevel = in.readInt();
        medalName = in.readString();
        coins = in.readFloat();
        identifies = in.readInt();
        observes = in.readInt();
        identifyRights = in.readInt();
        primacyRights = in.readInt();
        scores = in.readFloat();
        // The boolean was written as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        authenticated = in.readByte() != 0;
    }

    public UserDetailInfo() {
    }

    /**
     * Only id is set here, and every other field keeps its declared default. Because equals and
     * hashCode look at id alone, an instance built this way equals any other instance with the
     * same id, whatever their other fields hold.
     */
    public UserDetailInfo(long id) {
        this.id = id;
    }

    /**
     * Objects are equal only when they have exactly the same runtime class and the same id value,
     * so a subclass instance never equals a plain UserDetailInfo. Long.equals compares values: new
     * UserDetailInfo(5) equals another new UserDetailInfo(5) even though the two Long objects
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserDetailInfo userDetailInfo = (UserDetailInfo) o;
        return id.equals(userDetailInfo.id);
    }

    /**
     * Consistent with equals, so it depends on id alone.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public Integer getAdoptedCount() {
        return adoptedCount;
    }

    public Integer getAnswerCount() {
        return answerCount;
    }

    public Integer getArticleCount() {
        return articleCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public float getCoins() {
        return coins;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public Integer getDiaryCount() {
        return diaryCount;
    }

    public String getExpertDescription() {
        return expertDescription;
    }

    public Integer getExpertStatus() {
        return expertStatus;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public Integer getGardenCount() {
        return gardenCount;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHonor() {
        return honor;
    }

    public Long getId() {
        return id;
    }

    public int getIdentifies() {
        return identifies;
    }

    public int getIdentifyRights() {
        return identifyRights;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public Long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public Boolean getLocked() {
        return locked;
    }

    public String getLookAvatar() {
        return lookAvatar;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getObserves() {
        return observes;
    }

    public int getPrimacyRights() {
        return primacyRights;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public Boolean getRelationFollow() {
        return relationFollow;
    }

    public long getRelationFollowCount() {
        return relationFollowCount;
    }

    public Boolean getRelationFollower() {
        return relationFollower;
    }

    public long getRelationFollowerCount() {
        return relationFollowerCount;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public String getScoreName() {
        return scoreName;
    }

    public float getScores() {
        return scores;
    }

    public String getSignature() {
        return signature;
    }

    public int getState() {
        return state;
    }

    public Integer getType() {
        return type;
    }

    public UserGroup getUserCategory() {
        return userCategory;
    }

    /**
     * Returns the field itself, so changes the caller makes to this list show up in this object
     * and in any later writeToParcel.
     */
    public List<UserGroup> getUserGroups() {
        return userGroups;
    }

    public UserInfoIntroduce getUserInfoIntroduce() {
        return userInfoIntroduce;
    }

    public Integer getVip() {
        return vip;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * Unboxes the Boolean field to a primitive. The matching setter only accepts a primitive, so a
     * value set through it is never null.
     */
    public boolean isAvatarOrNickNameChanged() {
        return avatarOrNickNameChanged;
    }

    public void setAdoptedCount(Integer adoptedCount) {
        this.adoptedCount = adoptedCount;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public void setArticleCount(Integer articleCount) {
        this.articleCount = articleCount;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarOrNickNameChanged(boolean avatarOrNickNameChanged) {
        this.avatarOrNickNameChanged = avatarOrNickNameChanged;
    }

    public void setCoins(float coins) {
        this.coins = coins;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDiaryCount(Integer diaryCount) {
        this.diaryCount = diaryCount;
    }

    public void setExpertDescription(String expertDescription) {
        this.expertDescription = expertDescription;
    }

    public void setExpertStatus(Integer expertStatus) {
        this.expertStatus = expertStatus;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public void setGardenCount(Integer gardenCount) {
        this.gardenCount = gardenCount;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHonor(Integer honor) {
        this.honor = honor;
    }

    /**
     * Changing id changes both equals and hashCode. An instance already held in a HashSet, or used
     * as a HashMap key, must be removed before this call and added again after it, or later
     * lookups will miss it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifies(int identifies) {
        this.identifies = identifies;
    }

    public void setIdentifyRights(int identifyRights) {
        this.identifyRights = identifyRights;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastModifiedTime(Long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setLookAvatar(String lookAvatar) {
        this.lookAvatar = lookAvatar;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setObserves(int observes) {
        this.observes = observes;
    }

    public void setPrimacyRights(int primacyRights) {
        this.primacyRights = primacyRights;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }

    public void setRelationFollow(Boolean relationFollow) {
        this.relationFollow = relationFollow;
    }

    public void setRelationFollowCount(long relationFollowCount) {
        this.relationFollowCount = relationFollowCount;
    }

    public void setRelationFollower(Boolean relationFollower) {
        this.relationFollower = relationFollower;
    }

    public void setRelationFollowerCount(long relationFollowerCount) {
        this.relationFollowerCount = relationFollowerCount;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setScores(float scores) {
        this.scores = scores;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Accepts any int, with no check against the STATE_ constants.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserCategory(UserGroup userCategory) {
        this.userCategory = userCategory;
    }

    public void setUserGroups(List<UserGroup> userGroups) {
        this.userGroups = userGroups;
    }

    public void setUserInfoIntroduce(UserInfoIntroduce userInfoIntroduce) {
        this.userInfoIntroduce = userInfoIntroduce;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Lists only part of the fields. articleCount, vip, userGroups, userCategory and the
        // score, medal, coin, identify, observe, rights and authenticated fields are left out, so
        // two objects with identical output can still differ in those fields.
        return "UserDetailInfo{" +
                "id=" + id +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", lookAvatar='" + lookAvatar + '\'' +
                ", gender=" + gender +
                ", regionCode='" + regionCode + '\'' +
                ", questionCount=" + questionCount +
                ", answerCount=" + answerCount +
                ", adoptedCount=" + adoptedCount +
                ", diaryCount=" + diaryCount +
                ", gardenCount=" + gardenCount +
                ", type=" + type +
                ", honor=" + honor +
                ", locked=" + locked +
                ", refreshToken='" + refreshToken + '\'' +
                ", creationTime=" + creationTime +
                ", lastModifiedTime=" + lastModifiedTime +
                ", lastLoginTime=" + lastLoginTime +
                ", expertStatus=" + expertStatus +
                ", regionFullName='" + regionFullName + '\'' +
                ", signature='" + signature + '\'' +
                ", avatarOrNickNameChanged=" + avatarOrNickNameChanged +
                ", relationFollowCount=" + relationFollowCount +
                ", relationFollowerCount=" + relationFollowerCount +
                ", followCount=" + followCount +
                ", expertDescription='" + expertDescription + '\'' +
                ", userInfoIntroduce=" + userInfoIntroduce +
                ", relationFollow=" + relationFollow +
                ", relationFollower=" + relationFollower +
                ", state=" + state +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value can report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, and that order is
     * binding for both methods. flags is passed on to the nested writeParcelable calls, so nested
     * objects are written under the same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(lookAvatar);
        dest.writeValue(gender);
        dest.writeString(regionCode);
        dest.writeValue(questionCount);
        dest.writeValue(articleCount);
        dest.writeValue(answerCount);
        dest.writeValue(adoptedCount);
        dest.writeValue(diaryCount);
        dest.writeValue(gardenCount);
        dest.writeValue(type);
        dest.writeValue(honor);
        dest.writeValue(locked);
        dest.writeString(refreshToken);
        dest.writeValue(creationTime);
        dest.writeValue(lastModifiedTime);
        dest.writeValue(lastLoginTime);
        dest.writeValue(expertStatus);
        dest.writeString(regionFullName);
        dest.writeString(signature);
        dest.writeValue(avatarOrNickNameChanged);
        dest.writeLong(relationFollowCount);
        dest.writeLong(relationFollowerCount);
        dest.writeValue(followCount);
        dest.writeValue(vip);
        dest.writeString(expertDescription);
        dest.writeParcelable(userInfoIntroduce, flags);
        dest.writeValue(relationFollow);
        dest.writeValue(relationFollower);
        dest.writeInt(state);
        // writeTypedList stores the element count and then each UserGroup through its own
        // writeToParcel, without a class name. The reading side must therefore supply
        // UserGroup.CREATOR, as the constructor does.
        dest.writeTypedList(userGroups);
        dest.writeParcelable(userCategory, flags);
        dest.writeInt(scoreLevel);
        dest.writeString(scoreName);
        dest.writeInt(medalLevel);
        dest.writeString(medalName);
        dest.writeFloat(coins);
        dest.writeInt(identifies);
        dest.writeInt(observes);
        dest.writeInt(identifyRights);
        dest.writeInt(primacyRights);
        dest.writeFloat(scores);
        // Stores the boolean as a single byte, 1 or 0, which the constructor turns back into a
        // boolean by testing for non-zero.
        dest.writeByte((byte) (authenticated ? 1 : 0));
    }


}
