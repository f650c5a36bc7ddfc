/*
 * Video item that can travel either as Serializable or as an Android Parcelable. writeToParcel
 * writes every field in one fixed order, and the Parcel constructor reads them back in that same
 * order, so the two must always change together; CREATOR builds instances from a parcel. The
 * nested CoverPictureInfoBean follows the same pattern, and voteInfo and user are written as
 * nested Parcelables. Setters cover play and list state, plus a few server values the player
 * updates, such as url, duration and counts.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

import java.io.Serializable;

/**
 * 视频；itemType、playing 和 videoOK 是列表和播放页自己的状态
 */
public class MineVideoBottomBean implements Parcelable, Serializable {
    private long id;
    private long userId;
    private String title;
    private String description;
    private String url;
    private String aliVideoId;
    private String aliPlayUrl;
    private String shareUrl;
    private float duration;//秒
    private long creationTime;
    private int viewCount;
    private int shareCount;
    private boolean top;
    private boolean recommend;
    private Vote voteInfo;
    private User user;
    private CoverPictureInfoBean coverPictureInfo;
    /**
     * This class does not extend MultiItemBean, so it keeps its own itemType field.
     */
    private int itemType;
    private boolean playing;
    private boolean videoOK;

    /**
     * Nested cover type whose own parcel order is largeUrl, mediumUrl, width, height.
     */
    public static class CoverPictureInfoBean implements Parcelable, Serializable {
        private String largeUrl;
        private String mediumUrl;
        private int width;
        private int height;

        public String getLargeUrl() {
            return largeUrl;
        }

        public String getMediumUrl() {
            return mediumUrl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * This explicit no-arg constructor is needed because declaring the Parcel constructor
         * removes the implicit default one.
         */
        public CoverPictureInfoBean() {
        }

        @Override
        public int describeContents() {
            // 0 means no special objects, such as file descriptors, are flattened.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the layout that the Parcel constructor must read back
            // identically.
            dest.writeString(this.largeUrl);
            dest.writeString(this.mediumUrl);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        /**
         * Reads the fields in exactly the write order; swapping two reads would, for example,
         * assign the mediumUrl string to largeUrl.
         */
        protected CoverPictureInfoBean(Parcel in) {
            this.largeUrl = in.readString();
            this.mediumUrl = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        /**
         * Android finds this static CREATOR field by name to rebuild the object from a Parcel.
         */
        public static final Creator<CoverPictureInfoBean> CREATOR = new Creator<CoverPictureInfoBean>() {
            @Override
            public CoverPictureInfoBean createFromParcel(Parcel source) {
                return new CoverPictureInfoBean(source);
            }

            @Override
            public CoverPictureInfoBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new CoverPictureInfoBean[size];
            }
        };
    }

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

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAliVideoId() {
        return aliVideoId;
    }

    public String getAliPlayUrl() {
        return aliPlayUrl;
    }

    public void setAliPlayUrl(String aliPlayUrl) {
        this.aliPlayUrl = aliPlayUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public Vote getVoteInfo() {
        return voteInfo;
    }

    public User getUser() {
        return user;
    }

    public CoverPictureInfoBean getCoverPictureInfo() {
        return coverPictureInfo;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * playing and videoOK are local flags with plain setters, and nothing here keeps them
     * consistent with each other.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isVideoOK() {
        return videoOK;
    }

    public void setVideoOK(boolean videoOK) {
        this.videoOK = videoOK;
    }

    /**
     * Needed explicitly because the Parcel constructor suppresses the implicit default one.
     */
    public MineVideoBottomBean() {
    }

    /**
     * Returns 0, so no file descriptors are declared.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is two ids, six strings, duration, creation time, two counts, two flags,
        // three Parcelables, itemType, then two play flags; the Parcel constructor mirrors this
        // sequence.
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.aliVideoId);
        dest.writeString(this.aliPlayUrl);
        dest.writeString(this.shareUrl);
        dest.writeFloat(this.duration);
        dest.writeLong(this.creationTime);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.shareCount);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        // Vote and User must be Parcelable for these calls; a null reference is written as null
        // and read back as null.
        dest.writeParcelable(this.voteInfo, flags);
        dest.writeParcelable(this.user, flags);
        // flags is passed through so the nested types see the same write context.
        dest.writeParcelable(this.coverPictureInfo, flags);
        // Local list and playback state is parcelled too, so a restored item keeps its itemType
        // and its playing and videoOK flags.
        dest.writeInt(this.itemType);
        dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.videoOK ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read each value in the same order, and with the same type, as writeToParcel, or every
     * later field gets shifted data.
     */
    protected MineVideoBottomBean(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.aliVideoId = in.readString();
        this.aliPlayUrl = in.readString();
        this.shareUrl = in.readString();
        this.duration = in.readFloat();
        this.creationTime = in.readLong();
        this.viewCount = in.readInt();
        this.shareCount = in.readInt();
        // Any nonzero byte reads as true, and writes only ever produce 0 or 1.
        this.top = in.readByte() != 0;
        this.recommend = in.readByte() != 0;
        // Each nested read passes that type's class loader so the parcel can load the class.
        this.voteInfo = in.readParcelable(Vote.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.coverPictureInfo = in.readParcelable(CoverPictureInfoBean.class.getClassLoader());
        this.itemType = in.readInt();
        this.playing = in.readByte() != 0;
        this.videoOK = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR for unmarshalling.
     */
    public static final Creator<MineVideoBottomBean> CREATOR = new Creator<MineVideoBottomBean>() {
        @Override
        public MineVideoBottomBean createFromParcel(Parcel source) {
            return new MineVideoBottomBean(source);
        }

        @Override
        public MineVideoBottomBean[] newArray(int size) {
            // Returns an array of nulls sized for the framework.
            return new MineVideoBottomBean[size];
        }
    };
}
