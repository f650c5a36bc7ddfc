/*
 * Lifecycle states of one file's upload, parcelled by ordinal. writeToParcel stores ordinal() and
 * createFromParcel indexes values() with it, so reordering or inserting constants changes how
 * stored parcels read back.
 */
package cn.com.pelnotor.kanyu.manager.upload;

import android.os.Parcel;
import android.os.Parcelable;

public enum UploadState implements Parcelable {
    DEFAULT, UPLOADING, UPLOAD_FAIL, UPLOAD_SUCCESS, DELETE;

    public static final Parcelable.Creator<UploadState> CREATOR = new Parcelable.Creator<UploadState>() {

        @Override
        public UploadState createFromParcel(Parcel in) {
            return UploadState.values()[in.readInt()];
        }

        @Override
        public UploadState[] newArray(int size) {
            return new UploadState[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
