package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PictureBaike implements Serializable {

    private String description;

    private String fileName;

    private long id;

    private String largeUrl;

    private String mediumUrl;

    private User owner;

    private String smallUrl;

    private User uploader;

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public User getOwner() {
        return owner;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public User getUploader() {
        return uploader;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setMediumUrl(String mediumUrl) {
        this.mediumUrl = mediumUrl;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setUploader(User uploader) {
        this.uploader = uploader;
    }

    /**
     * A user record that can travel in a Parcel; writeToParcel and the Parcel constructor write
     * and read its four fields as a matching pair.
     */
    public static class User implements Serializable, Parcelable {

        private long creationTime;

        private long userId;

        private String avatar;

        /**
         * Android finds this public static field by its name CREATOR to rebuild a User from a
         * parcel; newArray only allocates the array, leaving every slot null.
         */
        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreationTime(long creationTime) {
            this.creationTime = creationTime;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcels carry no field names, so the constructor below must read back these two
            // longs and then two strings in exactly this order; changing the order on either side
            // silently swaps values.
            dest.writeLong(this.creationTime);
            dest.writeLong(this.userId);
            dest.writeString(this.avatar);
            dest.writeString(this.userName);
        }

        /**
         * Declared explicitly because the Parcel constructor would otherwise remove the implicit
         * no-argument constructor.
         */
        public User() {
        }

        protected User(Parcel in) {
            this.creationTime = in.readLong();
            this.userId = in.readLong();
            this.avatar = in.readString();
            this.userName = in.readString();
        }
    }
}
