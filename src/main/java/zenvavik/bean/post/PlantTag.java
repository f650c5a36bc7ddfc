/*
 * Holds a tag with a nullable id, name, contents, type, sort order and a selection flag, and can
 * be sent through an Android Parcel. writeToParcel and PlantTag(Parcel) share one field order. A
 * presence byte goes before id because id is a boxed Long. isSelect is parcelled as well, so a
 * tag's selection state survives the trip.
 */
package zenvavik.bean.post;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 植物标签
 *
 */

public class PlantTag implements Serializable, Parcelable {
    private Long id;
    private String name;
    private String contents;
    private int type;
    private int sortBy;
    /**
     * The accessors for this field are isSelect() and setSelect(boolean).
     */
    private boolean isSelect;

    public String getContents() {
        return contents;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSortBy() {
        return sortBy;
    }

    public int getType() {
        return type;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id = null writes only byte 0, so the next value read is name. id = 42
        // writes byte 1 and then long 42.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.name);
        dest.writeString(this.contents);
        dest.writeInt(this.type);
        dest.writeInt(this.sortBy);
        // The selection flag is one byte of 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this public static CREATOR by name to rebuild PlantTag objects from a Parcel.
     */
    public static final Creator<PlantTag> CREATOR = new Creator<PlantTag>() {
        @Override
        public PlantTag createFromParcel(Parcel source) {
            return new PlantTag(source);
        }

        @Override
        public PlantTag[] newArray(int size) {
            return new PlantTag[size];
        }
    };

    /**
     * This is the class's only declared constructor, so there is no implicit no-arg one. It reads
     * the fields in the order writeToParcel wrote them.
     */
    protected PlantTag(Parcel in) {
        // readLong runs only after a nonzero flag byte. This keeps name and the later reads
        // aligned when id was null.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.name = in.readString();
        this.contents = in.readString();
        this.type = in.readInt();
        this.sortBy = in.readInt();
        this.isSelect = in.readByte() != 0;
    }
}
