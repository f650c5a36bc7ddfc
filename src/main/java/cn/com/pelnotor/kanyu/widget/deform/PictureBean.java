/*
 * Carries one picture into the picture viewer: its paths and URLs, owner, recognition results,
 * optional video, location, detail text and selection flags. It is filled through setters, for
 * example by PictureBeanUtil, and crosses components as a Parcelable. The Parcel constructor reads
 * fields in the very order writeToParcel writes them. The recorded ImageViewInfo keeps the
 * geometry of the view the picture was opened from.
 */
package cn.com.pelnotor.kanyu.widget.deform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.POI;
import zenvavik.bean.nest.IdentificationInfo;

/**
 * 图片查看页面所需实体对象，无网络请求数据
 */
public class PictureBean implements Parcelable {
    /**
     * Delegates to the protected Parcel constructor so the read order is kept in one place.
     */
    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
    private String thumbnailPath;
    private String defaultPath;
    private String sourcePath;
    private String url;
    private String fileName;
    /**
     * Parcelled as a long; stays 0 when never set.
     */
    private long ownerUserId;
    private String ownerNickName;
    private String extraOriginalUrl;

    /**
     * 点击时的图片位置信息记录
     */
    private ImageViewInfo imageViewInfo;

    /**
     * 智能识别数据
     */
    private List<IdentificationInfo> identificationInfos;
    //扩展字段
    private MineVideoBottomBean video;
    private String extraType;
    /**
     * These three flags are independent, all start false and are each parcelled as one byte.
     */
    private boolean selected = false;
    private boolean checked = false;
    private boolean original = false;
    private long timestamp;
    private POI poi;
    private String detail;
    /**
     * May be null; a null value survives a parcel round trip.
     */
    private HANDLE_TYPE handleType;

    public PictureBean() {
    }

    /**
     * Every read here must match writeToParcel field for field and type for type; changing one
     * side without the other shifts every later value and corrupts the bean.
     */
    protected PictureBean(Parcel in) {
        this.thumbnailPath = in.readString();
        this.defaultPath = in.readString();
        this.sourcePath = in.readString();
        this.url = in.readString();
        this.fileName = in.readString();
        this.ownerUserId = in.readLong();
        this.ownerNickName = in.readString();
        this.extraOriginalUrl = in.readString();
        this.imageViewInfo = in.readParcelable(ImageViewInfo.class.getClassLoader());
        // Pairs with writeTypedList; a list written as null comes back as null.
        this.identificationInfos = in.createTypedArrayList(IdentificationInfo.CREATOR);
        this.video = in.readParcelable(MineVideoBottomBean.class.getClassLoader());
        this.extraType = in.readString();
        // Any non-zero byte reads as true.
        this.selected = in.readByte() != 0;
        this.checked = in.readByte() != 0;
        this.original = in.readByte() != 0;
        this.timestamp = in.readLong();
        this.poi = in.readParcelable(POI.class.getClassLoader());
        this.detail = in.readString();
        int tmpHandleType = in.readInt();
        // -1 restores null; other values index HANDLE_TYPE.values(), so 1 gives
        // NO_PICTURE_RECOGNITION. Reordering the enum constants would change what a parcelled
        // value means.
        this.handleType = tmpHandleType == -1 ? null : HANDLE_TYPE.values()[tmpHandleType];
    }

    public void setImageViewInfo(ImageViewInfo imageViewInfo) {
        this.imageViewInfo = imageViewInfo;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(MineVideoBottomBean video) {
        this.video = video;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtraOriginalUrl() {
        return extraOriginalUrl;
    }

    public String getExtraType() {
        return extraType;
    }

    public String getFileName() {
        return fileName;
    }

    public HANDLE_TYPE getHandleType() {
        return handleType;
    }

    public List<IdentificationInfo> getIdentificationInfos() {
        return identificationInfos;
    }

    public ImageViewInfo getImageViewInfo() {
        return imageViewInfo;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public long getOwnerUserId() {
        return ownerUserId;
    }

    public POI getPoi() {
        return poi;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public MineVideoBottomBean getVideo() {
        return video;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDefaultPath(String defaultPath) {
        this.defaultPath = defaultPath;
    }

    @Override
    public String toString() {
        // Shows only the paths, view info, recognition data and handle type; URLs, owner, flags
        // and the other fields are left out.
        return "PictureBean{" +
                "thumbnailPath='" + thumbnailPath + '\'' +
                ", defaultPath='" + defaultPath + '\'' +
                ", sourcePath='" + sourcePath + '\'' +
                ", imageViewInfo=" + imageViewInfo +
                ", identificationInfos=" + identificationInfos +
                ", mHandleType=" + handleType +
                '}';
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtraOriginalUrl(String extraOriginalUrl) {
        this.extraOriginalUrl = extraOriginalUrl;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.defaultPath);
        dest.writeString(this.sourcePath);
        dest.writeString(this.url);
        dest.writeString(this.fileName);
        dest.writeLong(this.ownerUserId);
        dest.writeString(this.ownerNickName);
        dest.writeString(this.extraOriginalUrl);
        dest.writeParcelable(this.imageViewInfo, flags);
        dest.writeTypedList(this.identificationInfos);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.extraType);
        // Each flag becomes 1 or 0 and is read back by comparing with 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeLong(this.timestamp);
        dest.writeParcelable(this.poi, flags);
        dest.writeString(this.detail);
        // Ordinal rather than name, so the Parcel constructor can index values() directly.
        dest.writeInt(this.handleType == null ? -1 : this.handleType.ordinal());
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHandleType(HANDLE_TYPE handleType) {
        this.handleType = handleType;
    }

    public void setIdentificationInfos(List<IdentificationInfo> identificationInfos) {
        this.identificationInfos = identificationInfos;
    }

    public enum HANDLE_TYPE {
        /**
         * 支持所有操作
         */
        ALL,
        /**
         * 不支持照片识别
         */
        NO_PICTURE_RECOGNITION,
    }
}
