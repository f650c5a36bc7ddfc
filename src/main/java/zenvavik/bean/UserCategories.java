/*
 * Describes one item the user can mention while typing, such as a person or a topic. It combines
 * data about the item (id, name, type, avatar, score and medal levels, follow relations, viewed)
 * with local state: whether it is selected and which span of the input text it occupies. The
 * object travels between screens as a Parcel. All sixteen fields are flattened in declaration
 * order and rebuilt by the protected constructor through CREATOR, so the text span and the
 * selection survive the trip.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 可 @ 的对象（用户、话题、分类等）；startIndex 和 endIndex 是它在输入框中的位置
 */
public class UserCategories implements Parcelable, Serializable {
    private long id;
    private String name;
    private int targetType;
    private String extra;
    private String avatar;
    private String icon;
    private String word;//列表分组的标题
    private String scoreName;
    private int scoreLevel;
    private int medalLevel;
    private boolean relationFollow;
    private boolean relationFollower;
    private boolean viewed;
    private boolean select;
    /**
     * startIndex and endIndex bound the item's span in the input. Nothing here checks that start
     * is not after end or that either lies within the text, so callers that set them must keep
     * that order.
     */
    private int startIndex;
    private int endIndex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIcon() {
        return icon;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getScoreName() {
        return scoreName;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public boolean isRelationFollow() {
        return relationFollow;
    }

    public boolean isRelationFollower() {
        return relationFollower;
    }

    public boolean isViewed() {
        return viewed;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public UserCategories() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a wire format: the Parcel constructor reads the same sixteen values in
        // the same sequence. Any insertion, removal or reordering must be mirrored there, or later
        // fields would be read from the wrong bytes.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.targetType);
        dest.writeString(this.extra);
        dest.writeString(this.avatar);
        dest.writeString(this.icon);
        dest.writeString(this.word);
        dest.writeString(this.scoreName);
        dest.writeInt(this.scoreLevel);
        dest.writeInt(this.medalLevel);
        // Each flag goes out as a single byte, 1 for true and 0 for false; the constructor turns
        // any non-zero byte back into true.
        dest.writeByte(this.relationFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.relationFollower ? (byte) 1 : (byte) 0);
        dest.writeByte(this.viewed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.startIndex);
        dest.writeInt(this.endIndex);
    }

    protected UserCategories(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.targetType = in.readInt();
        this.extra = in.readString();
        this.avatar = in.readString();
        this.icon = in.readString();
        this.word = in.readString();
        this.scoreName = in.readString();
        this.scoreLevel = in.readInt();
        this.medalLevel = in.readInt();
        this.relationFollow = in.readByte() != 0;
        this.relationFollower = in.readByte() != 0;
        this.viewed = in.readByte() != 0;
        this.select = in.readByte() != 0;
        this.startIndex = in.readInt();
        this.endIndex = in.readInt();
    }

    public static final Creator<UserCategories> CREATOR = new Creator<UserCategories>() {
        @Override
        public UserCategories createFromParcel(Parcel source) {
            return new UserCategories(source);
        }

        @Override
        public UserCategories[] newArray(int size) {
            return new UserCategories[size];
        }
    };
}
