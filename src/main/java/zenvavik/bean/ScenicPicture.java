/*
 * A scenic picture with its id, a mutable vote and its picture. It can be passed as a Parcelable
 * or through serialization. The Parcel format is id, then vote, then pictureInfo. writeParcelable
 * requires Vote and the nest PictureInfo to be Parcelable themselves, and both are written with
 * the same flags.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;
import zenvavik.bean.nest.Vote;

import java.io.Serializable;

/**
 * 景区图片
 */
public class ScenicPicture implements Parcelable, Serializable {
    private long id;
    private Vote vote;
    private zenvavik.bean.nest.PictureInfo pictureInfo;

    public long getId() {
        return id;
    }

    public Vote getVote() {
        return vote;
    }

    /**
     * The only mutable field, so a vote result can be replaced on an existing instance.
     */
    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public ScenicPicture() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.vote, flags);
        dest.writeParcelable(this.pictureInfo, flags);
    }

    /**
     * Reads in the same order as writeToParcel. Each nested object is loaded with its own class's
     * loader, and a null written by writeParcelable comes back as null.
     */
    protected ScenicPicture(Parcel in) {
        this.id = in.readLong();
        this.vote = in.readParcelable(Vote.class.getClassLoader());
        this.pictureInfo = in.readParcelable(zenvavik.bean.nest.PictureInfo.class.getClassLoader());
    }

    public static final Creator<ScenicPicture> CREATOR = new Creator<ScenicPicture>() {
        @Override
        public ScenicPicture createFromParcel(Parcel source) {
            return new ScenicPicture(source);
        }

        @Override
        public ScenicPicture[] newArray(int size) {
            return new ScenicPicture[size];
        }
    };
}
