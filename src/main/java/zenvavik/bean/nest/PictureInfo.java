/*
 * Describes one picture: addresses for several sizes, a file name, pixel dimensions, an extra type
 * with details, the owner, a list of recognition results and an optional attached video. It is
 * both Serializable and Parcelable. The Parcel form writes all seventeen fields in declaration
 * order, and the protected constructor reads them back in exactly that order. The nested list and
 * the video object go through their own Parcelable code.
 */
package zenvavik.bean.nest;

import android.os.Parcel;
import android.os.Parcelable;
import zenvavik.bean.MineVideoBottomBean;

import java.io.Serializable;
import java.util.List;

/**
 * 图片的各尺寸地址与信息；extraType 为 "VIDEO" 时 video 为对应的视频
 */
public class PictureInfo implements Parcelable, Serializable {
    private String url;
    private String sourceUrl;
    private String largeUrl;
    private String mediumUrl;
    private String smallUrl;
    private String thumbnailUrl;
    private String thumbnailLoadingUrl;
    private String extraOriginalUrl;
    private String fileName;
    private int width;
    private int height;
    private String extraType;
    private String detail;
    private long ownerUserId;
    private String ownerNickName;
    private List<IdentificationInfo> identificationInfo;
    /**
     * The video travels with the picture through both serialization paths. MineVideoBottomBean
     * must therefore stay Parcelable for writeParcelable, and Serializable for a non-null video to
     * pass Java serialization.
     */
    private MineVideoBottomBean video;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public void setMediumUrl(String mediumUrl) {
        this.mediumUrl = mediumUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    /**
     * thumbnailUrl has a getter but no setter, unlike the other addresses, so within this class
     * only the Parcel constructor assigns it.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getThumbnailLoadingUrl() {
        return thumbnailLoadingUrl;
    }

    public void setThumbnailLoadingUrl(String thumbnailLoadingUrl) {
        this.thumbnailLoadingUrl = thumbnailLoadingUrl;
    }

    public String getExtraOriginalUrl() {
        return extraOriginalUrl;
    }

    public void setExtraOriginalUrl(String extraOriginalUrl) {
        this.extraOriginalUrl = extraOriginalUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getOwnerUserId() {
        return ownerUserId;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public List<IdentificationInfo> getIdentificationInfo() {
        return identificationInfo;
    }

    public MineVideoBottomBean getVideo() {
        return video;
    }

    public void setVideo(MineVideoBottomBean video) {
        this.video = video;
    }

    public PictureInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value must be written in the same order the Parcel constructor reads it. Inserting
        // a field in only one of the two places shifts every later read onto the wrong value.
        dest.writeString(this.url);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.largeUrl);
        dest.writeString(this.mediumUrl);
        dest.writeString(this.smallUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.thumbnailLoadingUrl);
        dest.writeString(this.extraOriginalUrl);
        dest.writeString(this.fileName);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.extraType);
        dest.writeString(this.detail);
        dest.writeLong(this.ownerUserId);
        dest.writeString(this.ownerNickName);
        // writeTypedList writes a count and then each IdentificationInfo through that class's own
        // writeToParcel. A null list is written as a marker that createTypedArrayList turns back
        // into null rather than an empty list.
        dest.writeTypedList(this.identificationInfo);
        // writeParcelable stores the video's class name before its data, so readParcelable can
        // find its CREATOR. A null video is written as such and comes back null, and reading
        // passes the class loader that resolves MineVideoBottomBean.
        dest.writeParcelable(this.video, flags);
    }

    protected PictureInfo(Parcel in) {
        this.url = in.readString();
        this.sourceUrl = in.readString();
        this.largeUrl = in.readString();
        this.mediumUrl = in.readString();
        this.smallUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.thumbnailLoadingUrl = in.readString();
        this.extraOriginalUrl = in.readString();
        this.fileName = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.extraType = in.readString();
        this.detail = in.readString();
        this.ownerUserId = in.readLong();
        this.ownerNickName = in.readString();
        this.identificationInfo = in.createTypedArrayList(IdentificationInfo.CREATOR);
        this.video = in.readParcelable(MineVideoBottomBean.class.getClassLoader());
    }

    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel source) {
            return new PictureInfo(source);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };
}
