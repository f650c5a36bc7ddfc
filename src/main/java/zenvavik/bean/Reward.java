/*
 * Holds a price, a coin amount, a bounty id and a status, and can be passed through a Parcel or
 * serialized. writeToParcel and the Parcel constructor handle the four fields in the same order:
 * two floats, then a long, then an int. CREATOR rebuilds instances from that layout.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Reward implements Parcelable, Serializable {

    private float price;
    private float coin;
    private long bountyId;
    private int status;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public long getBountyId() {
        return bountyId;
    }

    public void setBountyId(long bountyId) {
        this.bountyId = bountyId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.price);
        dest.writeFloat(this.coin);
        dest.writeLong(this.bountyId);
        dest.writeInt(this.status);
    }

    /**
     * This is the only constructor and it needs a Parcel, so code outside this package gets
     * instances through CREATOR or deserialization rather than new.
     */
    protected Reward(Parcel in) {
        this.price = in.readFloat();
        this.coin = in.readFloat();
        this.bountyId = in.readLong();
        this.status = in.readInt();
    }

    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel source) {
            return new Reward(source);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };
}
