/*
 * Holds one app version record (a version number, a version name, a description, a download
 * address and a status code), exposes it through getters only, and flattens it to an Android
 * Parcel and back through writeToParcel and CREATOR.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应用版本信息. Travels to VersionUpdateActivity as a Parcelable extra.
 */
public class ApkVersion implements Parcelable {
    private int latestVersion;
    private String versionName;
    private String description;
    private String updateUrl;
    private int status;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel writes them: an
     * int, three strings, then an int. Reordering either side alone would put values into the
     * wrong fields.
     */
    public static final Creator<ApkVersion> CREATOR = new Creator<ApkVersion>() {
        @Override
        public ApkVersion createFromParcel(Parcel in) {
            ApkVersion version = new ApkVersion();
            version.latestVersion = in.readInt();
            version.versionName = in.readString();
            version.description = in.readString();
            version.updateUrl = in.readString();
            version.status = in.readInt();
            return version;
        }

        @Override
        public ApkVersion[] newArray(int size) {
            return new ApkVersion[size];
        }
    };

    public int getLatestVersion() {
        return latestVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(latestVersion);
        dest.writeString(versionName);
        dest.writeString(description);
        dest.writeString(updateUrl);
        dest.writeInt(status);
    }
}
