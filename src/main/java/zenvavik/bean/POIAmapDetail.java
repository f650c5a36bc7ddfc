/*
 * Holds a point's summary, description and address, and moves them between Android components
 * either as a Parcelable or through Java serialization. writeToParcel and the protected Parcel
 * constructor must handle the three strings in the same order, summary then description then
 * address, or values land in the wrong fields. CREATOR is what Android uses to rebuild instances
 * and arrays from a Parcel.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 景点详情
 */
public class POIAmapDetail implements Parcelable, Serializable {
    private String summary;
    private String description;
    private String address;

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public POIAmapDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so a field that was never filled survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.summary);
        dest.writeString(this.description);
        dest.writeString(this.address);
    }

    /**
     * Reads must stay in step with writeToParcel. Adding a field means adding it at the same
     * position in both methods.
     */
    protected POIAmapDetail(Parcel in) {
        this.summary = in.readString();
        this.description = in.readString();
        this.address = in.readString();
    }

    public static final Creator<POIAmapDetail> CREATOR = new Creator<POIAmapDetail>() {
        @Override
        public POIAmapDetail createFromParcel(Parcel source) {
            return new POIAmapDetail(source);
        }

        @Override
        public POIAmapDetail[] newArray(int size) {
            return new POIAmapDetail[size];
        }
    };
}
