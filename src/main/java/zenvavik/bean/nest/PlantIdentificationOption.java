/*
 * Represents one candidate plant in an identification: its names, picture, rank level, an optional
 * wiki id, a flag, the vote total and the users who voted. Flag, votes, vote and users have
 * setters while the rest is read-only. The whole option, including its user list, moves between
 * components as a Parcel written and read in one fixed order.
 */
package zenvavik.bean.nest;

import android.os.Parcel;
import android.os.Parcelable;
import zenvavik.bean.UserDetailInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 鉴定的一个候选植物及其投票
 */
public class PlantIdentificationOption implements Parcelable, Serializable {
    private long id;
    private String name;
    private String nameLt;
    private String alias;
    private String picture;
    private String level;
    /**
     * wikiId is a boxed Long, so it can be null; unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long wikiId;
    private int flag;
    private long votes;
    private boolean vote;//我是否投了这一项
    private boolean publishBefore;
    private List<UserDetailInfo> users;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameLt() {
        return nameLt;
    }

    public String getAlias() {
        return alias;
    }

    public String getPicture() {
        return picture;
    }

    public String getLevel() {
        return level;
    }

    public Long getWikiId() {
        return wikiId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getVotes() {
        return votes;
    }

    /**
     * Setting votes does not update vote or users. A local vote change has to adjust the flag, the
     * count and the user list together to keep them consistent.
     */
    public void setVotes(long votes) {
        this.votes = votes;
    }

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public boolean isPublishBefore() {
        return publishBefore;
    }

    public List<UserDetailInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserDetailInfo> users) {
        this.users = users;
    }

    public PlantIdentificationOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameLt);
        dest.writeString(this.alias);
        dest.writeString(this.picture);
        dest.writeString(this.level);
        // writeValue carries the boxed wikiId together with a type marker, so null survives the
        // round trip; the constructor reads it back with readValue and a cast.
        dest.writeValue(this.wikiId);
        dest.writeInt(this.flag);
        dest.writeLong(this.votes);
        dest.writeByte(this.vote ? (byte) 1 : (byte) 0);
        dest.writeByte(this.publishBefore ? (byte) 1 : (byte) 0);
        // The voter list is written through UserDetailInfo's own Parcelable code, whose CREATOR
        // the constructor uses to rebuild it; a null list comes back null.
        dest.writeTypedList(this.users);
    }

    protected PlantIdentificationOption(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.nameLt = in.readString();
        this.alias = in.readString();
        this.picture = in.readString();
        this.level = in.readString();
        this.wikiId = (Long) in.readValue(Long.class.getClassLoader());
        this.flag = in.readInt();
        this.votes = in.readLong();
        this.vote = in.readByte() != 0;
        this.publishBefore = in.readByte() != 0;
        this.users = in.createTypedArrayList(UserDetailInfo.CREATOR);
    }

    public static final Creator<PlantIdentificationOption> CREATOR = new Creator<PlantIdentificationOption>() {
        @Override
        public PlantIdentificationOption createFromParcel(Parcel source) {
            return new PlantIdentificationOption(source);
        }

        @Override
        public PlantIdentificationOption[] newArray(int size) {
            return new PlantIdentificationOption[size];
        }
    };
}
