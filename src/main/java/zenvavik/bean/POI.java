/*
 * Point-of-interest record with ids, a name, coordinates, a flag and address parts, which can
 * travel both through Java serialization and through Android Parcels. writeToParcel writes the
 * twelve fields in a fixed order, and the protected Parcel constructor reads them back in that
 * same order; CREATOR is the entry Android uses to call that constructor when unparcelling, so
 * these three must change together.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class POI implements Serializable, Parcelable {

    private String poiId;
    private String parentPoiId;
    private String name;
    private double lat;
    private double lng;
    private boolean type;
    private String province;
    private String city;
    private String region;
    private String street;
    /**
     * lngLat is a separate string, not derived from lat and lng; the setters of each leave the
     * other unchanged.
     */
    private String lngLat;
    private String address;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLngLat() {
        return lngLat;
    }

    public String getName() {
        return name;
    }

    public String getParentPoiId() {
        return parentPoiId;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    public boolean isType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentPoiId(String parentPoiId) {
        this.parentPoiId = parentPoiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    /**
     * Leaves every string null, lat and lng at 0.0 and type false.
     */
    public POI() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order and type of each write must match the reads in the Parcel constructor; inserting
     * or moving a field in only one of them shifts every later value, so each following read picks
     * up the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.poiId);
        dest.writeString(this.parentPoiId);
        dest.writeString(this.name);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        // The boolean goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.type ? 1 : 0));
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.region);
        dest.writeString(this.street);
        dest.writeString(this.lngLat);
        dest.writeString(this.address);
    }

    protected POI(Parcel in) {
        this.poiId = in.readString();
        this.parentPoiId = in.readString();
        this.name = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.type = in.readByte() != 0;
        this.province = in.readString();
        this.city = in.readString();
        this.region = in.readString();
        this.street = in.readString();
        this.lngLat = in.readString();
        this.address = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling; newArray
     * supplies typed arrays when POI arrays are parcelled.
     */
    public static final Parcelable.Creator<POI> CREATOR = new Parcelable.Creator<POI>() {
        @Override
        public POI createFromParcel(Parcel source) {
            return new POI(source);
        }

        @Override
        public POI[] newArray(int size) {
            return new POI[size];
        }
    };
}
