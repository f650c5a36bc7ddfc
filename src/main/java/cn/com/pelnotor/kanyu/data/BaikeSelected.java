/*
 * Holds one option of a multiple-choice attribute and can travel between components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR lets the framework rebuild objects from a parcel. Only name, value and
 * selected have setters; id and title are filled only from a parcel.
 */
package cn.com.pelnotor.kanyu.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a multiple-choice wiki attribute, e.g. a habitat or a fishing method; the
 * selected flag follows the user's taps.
 */
public class BaikeSelected implements Parcelable {
    private String id;
    private String name;
    private String title;
    private String value;
    private boolean selected;

    public BaikeSelected() {
    }

    protected BaikeSelected(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        value = in.readString();
        // The boolean travels as one byte: writeToParcel sends 1 or 0, and any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<BaikeSelected> CREATOR = new Creator<BaikeSelected>() {
        @Override
        public BaikeSelected createFromParcel(Parcel in) {
            return new BaikeSelected(in);
        }

        @Override
        public BaikeSelected[] newArray(int size) {
            return new BaikeSelected[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
