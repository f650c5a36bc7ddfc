/*
 * Holds what one file upload produced: the stored file name, a file token, an address and, for
 * videos, a video id. It moves between Android components either by Java serialization or through
 * a Parcel, where the four strings are written and read back in one fixed order.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 文件上传结果
 */
public class UploadResult implements Parcelable, Serializable {
    private String fileName;
    private String fileToken;
    private String url;
    private String videoId;//视频在阿里云点播中的 id

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileToken() {
        return fileToken;
    }

    public void setFileToken(String fileToken) {
        this.fileToken = fileToken;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public UploadResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor, so a new field has to
        // go in at the same position in both places. A null string passes through writeString and
        // comes back as null.
        dest.writeString(this.fileName);
        dest.writeString(this.fileToken);
        dest.writeString(this.url);
        dest.writeString(this.videoId);
    }

    protected UploadResult(Parcel in) {
        this.fileName = in.readString();
        this.fileToken = in.readString();
        this.url = in.readString();
        this.videoId = in.readString();
    }

    public static final Creator<UploadResult> CREATOR = new Creator<UploadResult>() {
        @Override
        public UploadResult createFromParcel(Parcel source) {
            return new UploadResult(source);
        }

        @Override
        public UploadResult[] newArray(int size) {
            return new UploadResult[size];
        }
    };
}
