package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Java serialization also needs the POI object held here to be serializable whenever poi is
 * non-null.
 */
public class PlantPhoto implements Parcelable, Serializable {
    private long id;
    private String original_path;
    private String normal_path;
    private String thumbnail_path;
    private String userName;
    private String userAvatar;
    private long shootTime;
    private String shootLocation;
    private int width;
    private int height;
    private int pictureSource;
    private long owner;
    private String ownerNickName;
    private String copyright;
    /**
     * poi travels as a nested Parcelable, so POI's own writeToParcel and CREATOR decide its bytes
     * inside this stream.
     */
    private POI poi;
    private long userId;
    private String description;
    private int viewCount;
    /**
     * multiPicture and firstAdd are the only booleans in the parcel, and each travels as a single
     * byte.
     */
    private boolean multiPicture;
    private long creationTime;
    private String nameCn;
    private String nameLt;
    private long pictureBatchId;
    private boolean firstAdd;
    private String fileName;
    /**
     * Reuses the Parcelable user type from PictureBaike, which is written and read as a nested
     * parcelable at the very end of the stream.
     */
    private PictureBaike.User copyrightOwner;

    public String getCopyright() {
        return copyright;
    }

    public PictureBaike.User getCopyrightOwner() {
        return copyrightOwner;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public String getNormal_path() {
        return normal_path;
    }

    public String getOriginal_path() {
        return original_path;
    }

    public long getOwner() {
        return owner;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public long getPictureBatchId() {
        return pictureBatchId;
    }

    public int getPictureSource() {
        return pictureSource;
    }

    public POI getPoi() {
        return poi;
    }

    public String getShootLocation() {
        return shootLocation;
    }

    public long getShootTime() {
        return shootTime;
    }

    public String getThumbnail_path() {
        return thumbnail_path;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFirstAdd() {
        return firstAdd;
    }

    public boolean isMultiPicture() {
        return multiPicture;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightOwner(PictureBaike.User copyrightOwner) {
        this.copyrightOwner = copyrightOwner;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFirstAdd(boolean firstAdd) {
        this.firstAdd = firstAdd;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMultiPicture(boolean multiPicture) {
        this.multiPicture = multiPicture;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setNormal_path(String normal_path) {
        this.normal_path = normal_path;
    }

    public void setOriginal_path(String original_path) {
        this.original_path = original_path;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public void setPictureBatchId(long pictureBatchId) {
        this.pictureBatchId = pictureBatchId;
    }

    public void setPictureSource(int pictureSource) {
        this.pictureSource = pictureSource;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setShootLocation(String shootLocation) {
        this.shootLocation = shootLocation;
    }

    public void setShootTime(long shootTime) {
        this.shootTime = shootTime;
    }

    public void setThumbnail_path(String thumbnail_path) {
        this.thumbnail_path = thumbnail_path;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that would need the
        // CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.original_path);
        dest.writeString(this.normal_path);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.userName);
        dest.writeString(this.userAvatar);
        dest.writeLong(this.shootTime);
        dest.writeString(this.shootLocation);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.pictureSource);
        dest.writeLong(this.owner);
        dest.writeString(this.ownerNickName);
        dest.writeString(this.copyright);
        // writeParcelable stores the object's class name ahead of its data and writes a null
        // marker for a null poi, which readParcelable turns back into null.
        dest.writeParcelable(this.poi, flags);
        dest.writeLong(this.userId);
        dest.writeString(this.description);
        dest.writeInt(this.viewCount);
        // Parcel has no boolean slot here, so the flag is stored as a byte: 1 for true, 0 for
        // false.
        dest.writeByte(this.multiPicture ? (byte) 1 : (byte) 0);
        dest.writeLong(this.creationTime);
        dest.writeString(this.nameCn);
        dest.writeString(this.nameLt);
        dest.writeLong(this.pictureBatchId);
        dest.writeByte(this.firstAdd ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        // flags is passed on so nested objects see the same write context, such as
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(this.copyrightOwner, flags);
    }

    /**
     * Rebuilds a photo from a parcel produced by writeToParcel; reading in a different order, for
     * example a readInt where a readLong was written, shifts every later field.
     */
    protected PlantPhoto(Parcel in) {
        this.id = in.readLong();
        this.original_path = in.readString();
        this.normal_path = in.readString();
        this.thumbnail_path = in.readString();
        this.userName = in.readString();
        this.userAvatar = in.readString();
        this.shootTime = in.readLong();
        this.shootLocation = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.pictureSource = in.readInt();
        this.owner = in.readLong();
        this.ownerNickName = in.readString();
        this.copyright = in.readString();
        // The POI class loader resolves the class name that writeParcelable stored; a loader that
        // cannot see that class makes a non-null poi fail with BadParcelableException.
        this.poi = in.readParcelable(POI.class.getClassLoader());
        this.userId = in.readLong();
        this.description = in.readString();
        this.viewCount = in.readInt();
        // Any non-zero byte counts as true, which matches the 1 written for true.
        this.multiPicture = in.readByte() != 0;
        this.creationTime = in.readLong();
        this.nameCn = in.readString();
        this.nameLt = in.readString();
        this.pictureBatchId = in.readLong();
        this.firstAdd = in.readByte() != 0;
        this.fileName = in.readString();
        this.copyrightOwner = in.readParcelable(PictureBaike.User.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when unparceling; newArray only allocates a
     * PlantPhoto array with null slots.
     */
    public static final Creator<PlantPhoto> CREATOR = new Creator<PlantPhoto>() {
        @Override
        public PlantPhoto createFromParcel(Parcel source) {
            return new PlantPhoto(source);
        }

        @Override
        public PlantPhoto[] newArray(int size) {
            return new PlantPhoto[size];
        }
    };
}
