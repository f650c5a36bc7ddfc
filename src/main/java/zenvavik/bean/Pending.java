/*
 * Small record of a bounty id and a type code that can be passed as an Android Parcelable or saved
 * through Java serialization. writeToParcel writes the long and then the int, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Pending implements Parcelable, Serializable {

    private long bountyId;
    private int type;

    public long getBountyId() {
        return bountyId;
    }

    public int getType() {
        return type;
    }

    public void setBountyId(long bountyId) {
        this.bountyId = bountyId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The only declared constructor, and protected, so code outside this package and its
     * subclasses cannot call new Pending() and obtains instances from CREATOR or from
     * deserialization.
     */
    protected Pending(Parcel in) {
        bountyId = in.readLong();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bountyId);
        dest.writeInt(this.type);

    }

    public static final Creator<Pending> CREATOR = new Creator<Pending>() {
        @Override
        public Pending createFromParcel(Parcel in) {
            return new Pending(in);
        }

        @Override
        public Pending[] newArray(int size) {
            return new Pending[size];
        }
    };
}
