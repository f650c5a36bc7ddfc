/*
 * One recognition result for an image: a name and a score that may be null, carried as a
 * Parcelable between Android components.
 */
package zenvavik.bean.nest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 图片的一个识别结果
 */
public class IdentificationInfo implements Parcelable, Serializable {
    private String name;
    private Double score;

    public String getName() {
        return name;
    }

    public Double getScore() {
        return score;
    }

    public IdentificationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The score is a boxed Double, so writeValue records a type marker with it and can carry
        // null. The constructor reads it back with readValue and a cast, which keeps null as null
        // instead of turning it into 0.
        dest.writeValue(this.score);
    }

    protected IdentificationInfo(Parcel in) {
        this.name = in.readString();
        this.score = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<IdentificationInfo> CREATOR = new Creator<IdentificationInfo>() {
        @Override
        public IdentificationInfo createFromParcel(Parcel source) {
            return new IdentificationInfo(source);
        }

        @Override
        public IdentificationInfo[] newArray(int size) {
            return new IdentificationInfo[size];
        }
    };
}
