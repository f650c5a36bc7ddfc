/*
 * Holds a coin count and a user name and carries them between Android components as a Parcelable,
 * with Serializable as a second path. Instances are rebuilt only from a Parcel. The constructor
 * reads an int and then a string, in the same order writeToParcel writes them, and CREATOR is the
 * hook Android calls to rebuild single objects and arrays.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

// 置顶信息
public class Exclusive implements Parcelable, Serializable {

    /**
     * count : 0
     */

    private int count;  // 金币数量
    private String userName;

    protected Exclusive(Parcel in) {
        count = in.readInt();
        userName = in.readString();
    }

    public static final Creator<Exclusive> CREATOR = new Creator<Exclusive>() {
        @Override
        public Exclusive createFromParcel(Parcel in) {
            return new Exclusive(in);
        }

        @Override
        public Exclusive[] newArray(int size) {
            return new Exclusive[size];
        }
    };

    public int getCount() {
        return count;
    }

    public String getUserName() {
        return userName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
