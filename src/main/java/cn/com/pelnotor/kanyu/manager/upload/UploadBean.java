/*
 * Holds what the upload code tracks for one file: its location, how far its upload got, what the
 * server returned, who owns and uploaded it, and the Uploader running it. It is Parcelable, and
 * every field except the task is written and read in one fixed order. A bean rebuilt from a Parcel
 * therefore has no Uploader. Two beans are equal when their URLs are equal.
 */
package cn.com.pelnotor.kanyu.manager.upload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

import zenvavik.bean.PictureBaike;
import zenvavik.bean.UploadResult;

/*
    上传 bean 对象
*/
public class UploadBean implements Parcelable {
    /**
     * Also the identity used by equals.
     */
    private String url;             // 文件地址
    private UploadState state;      // 上传状态
    private UploadResult result;    // 上传结果
    private boolean enabled;        // 是否需要上传
    private int type;               // 1:video  2:gif  其他:jpg
    private String fileToken;       // 文件 token
    private boolean selected;       // 是否被选中
    private boolean visible;        // 是否显示
    /**
     * This is the only field that is not parcelled; it stays null after a Parcel round trip until
     * setTask is called again.
     */
    private Uploader task;          // 上传器
    private PictureBaike.User owner;// 鱼图的主人
    private PictureBaike.User uploader;// 鱼图的上传者
    private String remoteId;
    private String remoteName;
    private String message;
    /**
     * New beans start in DEFAULT, enabled for upload, visible and unselected, with type 0, which
     * the type rule treats as jpg.
     */
    public UploadBean(String url) {
        this.url = url;
        this.state = UploadState.DEFAULT;
        this.enabled = true;
        this.visible = true;
        this.selected = false;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public void setFileToken(String fileToken) {
        this.fileToken = fileToken;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public PictureBaike.User getOwner() {
        return owner;
    }

    public UploadState getState() {
        return state;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Object.equals is identity, so the same instance matches even when url is null; otherwise
        // two beans match when both urls are equal or both are null.
        if (super.equals(obj)) return true;
        if (obj instanceof UploadBean) {
            UploadBean ub = (UploadBean) obj;
            return Objects.equals(url, ub.url);
        }
        return false;
    }

    public UploadResult getResult() {
        return result;
    }

    public Uploader getTask() {
        return task;
    }

    public PictureBaike.User getUploader() {
        return uploader;
    }

    public String getRemoteId() {
        return this.remoteId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getFileToken() {
        return fileToken;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOwner(PictureBaike.User owner) {
        this.owner = owner;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setState(UploadState state) {
        this.state = state;
    }

    public void setResult(UploadResult result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * readParcelable uses this to rebuild beans through the protected Parcel constructor.
     */
    public static final Creator<UploadBean> CREATOR = new Creator<UploadBean>() {
        @Override
        public UploadBean createFromParcel(Parcel in) {
            return new UploadBean(in);
        }

        @Override
        public UploadBean[] newArray(int size) {
            return new UploadBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in UploadBean(Parcel); changing one side only
        // shifts every later read onto the wrong field.
        dest.writeParcelable(this.state, flags);
        dest.writeString(this.url);
        dest.writeParcelable(this.result, flags);
        // Each boolean is one byte, 1 or 0, and is read back as != 0.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.fileToken);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.remoteId);
        dest.writeString(this.remoteName);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.uploader, flags);
        dest.writeString(this.message);
    }

    public void setTask(Uploader task) {
        this.task = task;
    }

    public void setUploader(PictureBaike.User uploader) {
        this.uploader = uploader;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; nested parcelables use their own class
     * loaders so their creators can be found.
     */
    protected UploadBean(Parcel in) {
        this.state = in.readParcelable(UploadState.class.getClassLoader());
        this.url = in.readString();
        this.result = in.readParcelable(UploadResult.class.getClassLoader());
        this.enabled = in.readByte() != 0;
        this.type = in.readInt();
        this.fileToken = in.readString();
        this.visible = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.remoteId = in.readString();
        this.remoteName = in.readString();
        this.owner = in.readParcelable(PictureBaike.User.class.getClassLoader());
        this.uploader = in.readParcelable(PictureBaike.User.class.getClassLoader());
        this.message = in.readString();
    }
}
