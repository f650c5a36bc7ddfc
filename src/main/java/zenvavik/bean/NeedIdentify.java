/*
 * Mutable record of an item awaiting identification, with names, a description, a picture, a vote,
 * a view count and the poster's details held in the inner UserInfo class. Besides plain accessors
 * it carries a static data binding adapter that loads an image into an ImageView: a layout sets
 * the preIdentificationImage attribute and the generated binding code calls the adapter with the
 * bound picture. The picture shown therefore comes from the binding expression, not from the
 * fields of any instance of this class.
 */
package zenvavik.bean;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import zenvavik.R;
import zenvavik.bean.nest.Vote;

public class NeedIdentify {

    /**
     * The string must match the attribute name written in layout files for the binding code to
     * route values to this method.
     */
    @BindingAdapter("preIdentificationImage")
    public static void preIdentificationImage(ImageView view, zenvavik.bean.nest.PictureInfo pictureInfo){
        // Falls back to the bundled placeholder when there is no picture or its small URL is null
        // or empty; for example a picture whose getSmallUrl() returns an empty string loads
        // image_back instead of requesting an empty address.
        if(pictureInfo != null && !TextUtils.isEmpty(pictureInfo.getSmallUrl())) {
            Glide.with(view.getContext()).load(pictureInfo.getSmallUrl()).into(view);
        } else {
            Glide.with(view.getContext()).load(R.drawable.image_back).into(view);
        }
    }
    /**
     * Primitive fields default to 0, 0L or false, so a value absent from the source reads as zero
     * rather than null.
     */
    private int status;
    private String nameLt;
    private int viewCount;
    private String genus;
    private long id;
    private String nameCn;
    private long creationTime;
    private String description;
    private zenvavik.bean.nest.PictureInfo pictureInfo;
    private String family;
    private boolean multiPicture;
    private Vote voteInfo;
    private UserInfo userInfo;

    /**
     * Non-static inner class, so each UserInfo instance needs an enclosing NeedIdentify, is
     * created as outer.new UserInfo(), and keeps a hidden reference to that outer object.
     */
    public class UserInfo {

        private String avatar;
        private String nickname;
        private long userId;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFamily() {
        return family;
    }

    public String getGenus() {
        return genus;
    }

    public long getId() {
        return id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public int getStatus() {
        return status;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Vote getVoteInfo() {
        return voteInfo;
    }

    public boolean isMultiPicture() {
        return multiPicture;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMultiPicture(boolean multiPicture) {
        this.multiPicture = multiPicture;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setPictureInfo(zenvavik.bean.nest.PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setVoteInfo(Vote voteInfo) {
        this.voteInfo = voteInfo;
    }
}
