/*
 * Bundles an identification id with its exclusive part, reward and pending entries, and can travel
 * both as an Android Parcelable and through Java serialization. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR is what Android calls to
 * rebuild instances and allocate arrays of them.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class BoughtBountyProduct implements Parcelable, Serializable {
    private long identificationId;
    private Exclusive exclusive;
    private Reward reward;
    private List<Pending> pendingList;

    public Exclusive getExclusive() {
        return exclusive;
    }

    public long getIdentificationId() {
        return identificationId;
    }

    public List<Pending> getPendingList() {
        return pendingList;
    }

    public Reward getReward() {
        return reward;
    }

    public void setExclusive(Exclusive exclusive) {
        this.exclusive = exclusive;
    }

    public void setIdentificationId(long identificationId) {
        this.identificationId = identificationId;
    }

    public void setPendingList(List<Pending> pendingList) {
        this.pendingList = pendingList;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    /**
     * Must read the long, then exclusive, then reward, then the pending list, mirroring
     * writeToParcel; reordering either side would misread the stream.
     */
    protected BoughtBountyProduct(Parcel in) {
        identificationId = in.readLong();
        exclusive = in.readParcelable(Exclusive.class.getClassLoader());
        reward = in.readParcelable(Reward.class.getClassLoader());
        // Builds a new ArrayList through Pending.CREATOR; a null list written by writeTypedList
        // comes back as null.
        pendingList = in.createTypedArrayList(Pending.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(identificationId);
        dest.writeParcelable(exclusive, flags);
        dest.writeParcelable(reward, flags);
        dest.writeTypedList(pendingList);
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BoughtBountyProduct> CREATOR = new Creator<BoughtBountyProduct>() {
        @Override
        public BoughtBountyProduct createFromParcel(Parcel in) {
            return new BoughtBountyProduct(in);
        }

        @Override
        public BoughtBountyProduct[] newArray(int size) {
            return new BoughtBountyProduct[size];
        }
    };
}
