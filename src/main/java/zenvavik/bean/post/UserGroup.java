/*
 * Represents a group with a nullable Long id and a name. It converts to and from JSON with Gson
 * and can be sent through an Android Parcel. getUserGroup and getUserGroupList parse JSON text
 * into one group or a list, and the two getString methods turn a group or a list back into JSON.
 * The Parcel code writes a presence byte for id, then id if present, then name, and reads them
 * back in the same order.
 */
package zenvavik.bean.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import compat.json.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * 用户品类组bean
 *
 */

public class UserGroup implements Parcelable,Serializable {

    private Long id;
    private String name;

    /**
     * Leaves id and name null until they are set.
     */
    public UserGroup(){

    }

    /**
     * Returns null for null or "" without calling Gson. Any other text is parsed by Gson, which
     * maps the keys id and name onto the fields.
     */
    public static UserGroup getUserGroup(String string){
        if(string == null || string.isEmpty())
            return null;
        Gson gson = new Gson();
        return gson.fromJson(string, UserGroup.class);
    }

    /**
     * The anonymous TypeToken subclass supplies the full List<UserGroup> type to fromJson(String,
     * Type), so the elements are built as UserGroup objects. Null or "" input returns null, not an
     * empty list.
     */
    public static List<UserGroup> getUserGroupList(String data) {
        if(data == null || data.isEmpty())
            return null;
        Gson gson = new Gson();
        return gson.fromJson(data, new TypeToken<List<UserGroup>>(){}.getType());
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Serializes with a default Gson, which skips null fields. For example, id = 3 with a null
     * name becomes {"id":3}.
     */
    public String getString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte marks whether id is present, since writeLong takes a primitive long. The
        // order is id then name, matching UserGroup(Parcel).
        dest.writeByte((byte) (this.id == null ? 0 : 1));
        if (this.id != null)
            dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    /**
     * Takes id as a boxed Long, so null is allowed and the parcel code writes presence byte 0 for
     * it.
     */
    public UserGroup(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * A null or empty list yields "", not "[]". An empty list saved here and read back with
     * getUserGroupList therefore comes back as null.
     */
    public static String getString(List<UserGroup> datas) {
        if(datas == null || datas.size() == 0)
            return "";
        Gson gson = new Gson();
        return gson.toJson(datas);
    }

    /**
     * Android finds this public static CREATOR by name. User relies on it when rebuilding its
     * userGroups list.
     */
    public static final Creator<UserGroup> CREATOR = new Creator<UserGroup>() {
        @Override
        public UserGroup createFromParcel(Parcel source) {
            return new UserGroup(source);
        }

        @Override
        public UserGroup[] newArray(int size) {
            return new UserGroup[size];
        }
    };

    protected UserGroup(Parcel in) {
        // readLong is called only when the flag byte is nonzero, so name is read from the right
        // place whether or not id was written.
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.name = in.readString();
    }
}
