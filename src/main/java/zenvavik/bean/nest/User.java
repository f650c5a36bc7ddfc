/*
 * Holds one user's profile, counters and follow state, with a getter and setter for each stored
 * field except signature, which only has a getter. It can be sent through an Android Parcel.
 * writeToParcel and the protected User(Parcel) constructor share one wire format and must handle
 * the same fields in the same order. The boxed Integer fields honor and vip each carry a presence
 * byte ahead of their value. The nested UserGroup data goes through UserGroup's own Parcelable
 * code. getNickname replaces a missing name with a fixed label, but toString and the parcel code
 * keep the raw value.
 */
package zenvavik.bean.nest;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.post.UserGroup;

/**
 * 用户模块
 *
 */
public class User implements Parcelable,Serializable {
    private long id;
    private String nickname;
    private float coins;
    private String avatar;
    private String signature;
    private int gender;
    /**
     * setType stores any int. Nothing compares it with the TYPE_ constants below.
     */
    private int type;
    //-------------------------------------常量--------------------------------------------------
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_EXPERT = 2;
    public static final int TYPE_ADMIN  = 3;

    //荣誉
    public static final int HONOR_TOTAL = 1;
    public static final int HONOR_MONTH = 2;

    //uid字符串
    public static final String UID = "guagua.zenvavik.bean.nest.userId";

    //荣誉
    private Integer honor;
    private String regionFullName;
    private int correctIdentificationCount;
    private int totalIdentificationCount;
    private int relationFollowCount;
    private int relationFollowerCount;
    private boolean relationFollow;
    private boolean relationFollower;
    /**
     * honor and vip are boxed so they can be null. The parcel code writes a 0/1 presence byte
     * before each one instead of a bare int.
     */
    private Integer vip;

    private int scoreLevel;
    private String scoreName;
    private int medalLevel;
    private String medalName;
    /**
     * userCategory is parcelled as a single Parcelable and userGroups as a typed list. Both depend
     * on UserGroup keeping its own write and read order in step.
     */
    private UserGroup userCategory;
    private List<UserGroup> userGroups;
    private int identifies;
    private int observes;

    /**
     * Leaves numbers at 0, flags false and references null. getNickname still returns its default
     * label for an instance built this way.
     */
    public User() {
    }

    public String getAvatar() {
        return avatar;
    }

    public float getCoins() {
        return coins;
    }

    public int getCorrectIdentificationCount() {
        return correctIdentificationCount;
    }

    public int getGender() {
        return gender;
    }

    public Integer getHonor() {
        return honor;
    }

    public long getId() {
        return id;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getNickname() {
        // TextUtils.isEmpty is true for both null and "", so callers never get null or an empty
        // name from here. The stored field stays as it was set.
        return TextUtils.isEmpty(nickname)?"用户名":nickname;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public int getRelationFollowCount() {
        return relationFollowCount;
    }

    public int getRelationFollowerCount() {
        return relationFollowerCount;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public String getScoreName() {
        return scoreName;
    }

    public String getSignature() {
        return signature;
    }

    public int getTotalIdentificationCount() {
        return totalIdentificationCount;
    }

    public int getType() {
        return type;
    }

    public UserGroup getUserCategory() {
        return userCategory;
    }

    public List<UserGroup> getUserGroups() {
        return userGroups;
    }

    public Integer getVip() {
        return vip;
    }

    public boolean isRelationFollow() {
        return relationFollow;
    }

    public boolean isRelationFollower() {
        return relationFollower;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoins(float coins) {
        this.coins = coins;
    }

    public void setCorrectIdentificationCount(int correctIdentificationCount) {
        this.correctIdentificationCount = correctIdentificationCount;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHonor(Integer honor) {
        this.honor = honor;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }

    public void setRelationFollow(boolean relationFollow) {
        this.relationFollow = relationFollow;
    }

    public void setRelationFollowCount(int relationFollowCount) {
        this.relationFollowCount = relationFollowCount;
    }

    public void setRelationFollower(boolean relationFollower) {
        this.relationFollower = relationFollower;
    }

    public void setRelationFollowerCount(int relationFollowerCount) {
        this.relationFollowerCount = relationFollowerCount;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setTotalIdentificationCount(int totalIdentificationCount) {
        this.totalIdentificationCount = totalIdentificationCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCategory(UserGroup userCategory) {
        this.userCategory = userCategory;
    }

    public void setUserGroups(List<UserGroup> userGroups) {
        this.userGroups = userGroups;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public int getIdentifies() {
        return identifies;
    }

    public int getObserves() {
        return observes;
    }

    public void setIdentifies(int identifies) {
        this.identifies = identifies;
    }

    public void setObserves(int observes) {
        this.observes = observes;
    }

    @Override
    public String toString() {
        // Lists only five fields and reads the raw nickname field. A user with no nickname
        // therefore prints nickname='null' rather than the getter's label.
        return "User{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", type=" + type +
                '}';
    }
    //--------------------------------------Parcelable接口--------------------------------------------------------
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes below is the wire format. User(Parcel) reads in exactly this
        // order, so adding, removing or moving a field on one side without the other shifts every
        // later read.
        dest.writeLong(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.signature);
        dest.writeInt(this.gender);
        dest.writeInt(this.type);
        // For example, honor = null writes only byte 0 and the next value is regionFullName. honor
        // = 5 writes byte 1 and then int 5.
        if (this.honor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.honor);
        }
        dest.writeString(this.regionFullName);
        dest.writeInt(this.correctIdentificationCount);
        dest.writeInt(this.totalIdentificationCount);
        dest.writeInt(this.relationFollowCount);
        dest.writeInt(this.relationFollowerCount);
        // Each boolean goes as a single byte of 1 or 0. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.relationFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.relationFollower ? (byte) 1 : (byte) 0);
        if (this.vip == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.vip);
        }
        // writeParcelable stores the object's class name with its data, so the reader can rebuild
        // it. A null userCategory is written as a null marker and comes back null.
        dest.writeParcelable(this.userCategory, flags);
        // writeTypedList writes an element count and then each UserGroup through its
        // writeToParcel. A null list round-trips as null through createTypedArrayList.
        dest.writeTypedList(this.userGroups);
        dest.writeInt(this.scoreLevel);
        dest.writeString(this.scoreName);
        dest.writeInt(this.medalLevel);
        dest.writeString(this.medalName);
        dest.writeInt(this.identifies);
        dest.writeInt(this.observes);
        // coins comes last even though it is declared near the top. Its position here, not in the
        // field list, decides where the reader must take it.
        dest.writeFloat(this.coins);
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild User objects. newArray
     * serves callers that need a typed array.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step. A mismatch in either place makes every following field
     * read the wrong bytes.
     */
    protected User(Parcel in) {
        this.id = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.signature = in.readString();
        this.gender = in.readInt();
        this.type = in.readInt();
        // A flag byte of 0 means honor was null when written, and no int follows it.
        if (in.readByte() == 0) {
            this.honor = null;
        } else {
            this.honor = in.readInt();
        }
        this.regionFullName = in.readString();
        this.correctIdentificationCount = in.readInt();
        this.totalIdentificationCount = in.readInt();
        this.relationFollowCount = in.readInt();
        this.relationFollowerCount = in.readInt();
        this.relationFollow = in.readByte() != 0;
        this.relationFollower = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.vip = null;
        } else {
            this.vip = in.readInt();
        }
        // The UserGroup class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.userCategory = in.readParcelable(UserGroup.class.getClassLoader());
        // Uses UserGroup.CREATOR for each element and returns a new ArrayList. A null list that
        // was written as null comes back null.
        this.userGroups = in.createTypedArrayList(UserGroup.CREATOR);
        this.scoreLevel = in.readInt();
        this.scoreName = in.readString();
        this.medalLevel = in.readInt();
        this.medalName = in.readString();
        this.identifies = in.readInt();
        this.observes = in.readInt();
        // Read last because writeToParcel writes coins last.
        this.coins = in.readFloat();
    }
}
