/*
 * Nearby point of interest that is both Serializable and Parcelable, with coordinates, distance,
 * counts and a nested POIAmapDetail. writeToParcel and the Parcel constructor move the fields in
 * one shared order. equals and hashCode compare by id alone, so two instances with the same id
 * count as one in sets, maps and removeAll.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 附近的景点（兴趣点）
 */
public class POIAmap implements Parcelable, Serializable {
    private long id;
    private String name;
    /**
     * These are boxed Doubles, so a missing coordinate or distance stays null, and unboxing it
     * throws.
     */
    private Double lat;
    private Double lng;
    private Double distance;
    private int logCount;//识别记录数
    private int plantCount;
    private POIAmapDetail detail;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getDistance() {
        return distance;
    }

    public int getLogCount() {
        return logCount;
    }

    public int getPlantCount() {
        return plantCount;
    }

    public POIAmapDetail getDetail() {
        return detail;
    }

    public POIAmap() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // writeValue tags each value with its type and handles null, which writeDouble could not
        // do.
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
        dest.writeValue(this.distance);
        dest.writeInt(this.logCount);
        dest.writeInt(this.plantCount);
        dest.writeParcelable(this.detail, flags);
    }

    /**
     * Equality uses id only: the nearby map keeps a reloaded page's POIs once (list removeAll and
     * the marker map key).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a POIAmap, even with the same
        // id.
        if (o == null || getClass() != o.getClass()) return false;

        POIAmap that = (POIAmap) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, to match equals; Long.hashCode folds the high and low halves together,
        // so id 5 gives 5.
        return Long.hashCode(id);
    }

    protected POIAmap(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        // readValue returns the tagged value or null, cast back to Double; the read order must
        // mirror writeToParcel.
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        this.logCount = in.readInt();
        this.plantCount = in.readInt();
        // detail is read last, matching its write position.
        this.detail = in.readParcelable(POIAmapDetail.class.getClassLoader());
    }

    public static final Creator<POIAmap> CREATOR = new Creator<POIAmap>() {
        @Override
        public POIAmap createFromParcel(Parcel source) {
            return new POIAmap(source);
        }

        @Override
        public POIAmap[] newArray(int size) {
            return new POIAmap[size];
        }
    };
}
