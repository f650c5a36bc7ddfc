/*
 * Carries no fields, so its Parcel form is empty: writeToParcel writes nothing, the Parcel
 * constructor reads nothing, and CREATOR just produces a fresh instance. Any field added must be
 * written and read in both places, in the same order.
 */
package zenvavik.bean.nest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户的介绍信息
 */
public class UserInfoIntroduce implements Parcelable, Serializable {

    public UserInfoIntroduce() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected UserInfoIntroduce(Parcel in) {
    }

    public static final Creator<UserInfoIntroduce> CREATOR = new Creator<UserInfoIntroduce>() {
        @Override
        public UserInfoIntroduce createFromParcel(Parcel source) {
            return new UserInfoIntroduce(source);
        }

        @Override
        public UserInfoIntroduce[] newArray(int size) {
            return new UserInfoIntroduce[size];
        }
    };
}
