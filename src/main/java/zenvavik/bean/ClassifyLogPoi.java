/*
 * Records one photo identification result tied to a map point: the ids linking it to its log,
 * point and user, the predicted name, score, coordinates, timestamps and picture. It can be passed
 * between Android components as a Parcelable, where the Parcel constructor reads the twelve
 * written fields in the same order writeToParcel writes them. Equality and hashing rest on id
 * alone.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import zenvavik.bean.nest.User;

/**
 * 拍照识别结果
 */
public class ClassifyLogPoi implements Parcelable {
    /**
     * A boxed Float, so using it in arithmetic or a less-than comparison unboxes it.
     */
    public static final Float MIN_SCORE = 40.0f;//最低识别分数
    private Long id;//分类像识别标记点id
    private Long classifyLogId;// 分类识别记录id
    private Long poiId;//标记点id
    private String plant;//物种名称
    private Long userId;//上传识别的用户id
    private long creationTime;//创建（识别）时间戳
    private long creationDate;//识别时间
    private Double lat;//纬度
    private Double lng;//经度
    /**
     * Boxed, so it may be null; writeValue and readValue carry that null through the parcel.
     */
    private Float score;//预测分数
    private String picture;
    private zenvavik.bean.nest.PictureInfo pictureInfo;
    /**
     * Neither writeToParcel nor the Parcel constructor handles it, so a copy rebuilt from a Parcel
     * has a null user; toString also leaves it out.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ClassifyLogPoi() {
    }


    public Long getClassifyLogId() {
        return classifyLogId;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public Long getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getPicture() {
        return picture;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public String getPlant() {
        return plant;
    }

    public Long getPoiId() {
        return poiId;
    }

    public Float getScore() {
        return score;
    }

    public Long getUserId() {
        return userId;
    }

    public void setClassifyLogId(Long classifyLogId) {
        this.classifyLogId = classifyLogId;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureInfo(zenvavik.bean.nest.PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setPoiId(Long poiId) {
        this.poiId = poiId;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Two objects are equal when they have the same class and the same id; all other fields are
     * ignored. This object's id must be non-null, because id.equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClassifyLogPoi that = (ClassifyLogPoi) o;

        return id.equals(that.id);
    }

    /**
     * Matches equals, since both use only id; a null id throws NullPointerException here, so such
     * an object cannot be used in a hash set or as a map key.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "ClassifyLogPoi{" +
                "id=" + id +
                ", classifyLogId=" + classifyLogId +
                ", poiId=" + poiId +
                ", plant='" + plant + '\'' +
                ", userId=" + userId +
                ", creationTime=" + creationTime +
                ", creationDate=" + creationDate +
                ", lat=" + lat +
                ", lng=" + lng +
                ", score=" + score +
                ", picture='" + picture + '\'' +
                ", pictureInfo=" + pictureInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each boxed value, so null ids, coordinates and score
        // survive the round trip.
        dest.writeValue(this.id);
        dest.writeValue(this.classifyLogId);
        dest.writeValue(this.poiId);
        dest.writeString(this.plant);
        dest.writeValue(this.userId);
        dest.writeLong(this.creationTime);
        dest.writeLong(this.creationDate);
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
        dest.writeValue(this.score);
        dest.writeString(this.picture);
        dest.writeParcelable(this.pictureInfo, flags);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them and casts each readValue result
     * back to its boxed type, so a change of order on either side would throw ClassCastException
     * or yield wrong values.
     */
    protected ClassifyLogPoi(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.classifyLogId = (Long) in.readValue(Long.class.getClassLoader());
        this.poiId = (Long) in.readValue(Long.class.getClassLoader());
        this.plant = in.readString();
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.creationTime = in.readLong();
        this.creationDate = in.readLong();
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.score = (Float) in.readValue(Float.class.getClassLoader());
        this.picture = in.readString();
        this.pictureInfo = in.readParcelable(zenvavik.bean.nest.PictureInfo.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<ClassifyLogPoi> CREATOR = new Creator<ClassifyLogPoi>() {
        @Override
        public ClassifyLogPoi createFromParcel(Parcel source) {
            return new ClassifyLogPoi(source);
        }

        @Override
        public ClassifyLogPoi[] newArray(int size) {
            return new ClassifyLogPoi[size];
        }
    };
}
