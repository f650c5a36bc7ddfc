/*
 * Headline entry for one category: a type, total and today counts, an optional last-reply user, a
 * picture and a creation time. It travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must list the fields in the same order (int, int, int,
 * user, picture, long), because a Parcel is read back by position. The nested User is Parcelable
 * too, so it can be written inside. A binding adapter loads the picture into an ImageView with
 * Glide.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import zenvavik.bean.nest.PictureInfo;

// 头条实体
public class Headline implements Serializable, Parcelable {


    /**
     * type : 2
     * totalCount : 10
     * todayCount : 1
     * picture : {"originName":"1530952834139103.png","suffix":"png","smallUrl":"question/95/6f888606c2ae4cb5a4b5585b9b53a0d3.png",
     * "isSelect":false,"fileName":"6f888606c2ae4cb5a4b5585b9b53a0d3.png"}
     * creationTime : 1530962815000
     */

    private int type;  //1--水下世界 2--生物识别 3--生物百科 4--科普评论
    private int totalCount; //总数量
    private int todayCount; //今日数量
    private User user;   // 图片问题对应的最后一条回复用户
    private PictureInfo picture;
    private long creationTime;

    /**
     * Invoked through the preHeadLineImageView attribute. Glide loads the picture's smallUrl and
     * centre-crops it to fit the view. With a null picture nothing is loaded, and the view keeps
     * whatever it already shows.
     */
    @BindingAdapter("preHeadLineImageView")
    public static void preHeadLineImageView(ImageView imageView, PictureInfo pictureInfo){
        if(pictureInfo != null){
            Glide.with(imageView.getContext()).load(pictureInfo.getSmallUrl()).centerCrop().into(imageView);
        }
    }

    protected Headline(Parcel in) {
        type = in.readInt();
        totalCount = in.readInt();
        todayCount = in.readInt();
        // readParcelable needs a class loader to rebuild the nested type. Passing the own loaders
        // of User and PictureInfo lets it find those classes.
        user = in.readParcelable(User.class.getClassLoader());
        picture = in.readParcelable(PictureInfo.class.getClassLoader());
        creationTime = in.readLong();
    }

    public static final Creator<Headline> CREATOR = new Creator<Headline>() {
        @Override
        public Headline createFromParcel(Parcel in) {
            return new Headline(in);
        }

        @Override
        public Headline[] newArray(int size) {
            return new Headline[size];
        }
    };

    public long getCreationTime() {
        return creationTime;
    }

    public PictureInfo getPicture() {
        return picture;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setPicture(PictureInfo picture) {
        this.picture = picture;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(totalCount);
        dest.writeInt(todayCount);
        // writeParcelable accepts null, so user and picture can be absent; they are read back as
        // null.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(picture, flags);
        dest.writeLong(creationTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Carries only the user name. Its only constructor is the protected Parcel one, so instances
     * are built through CREATOR when a Headline is unparcelled.
     */
    public static class User implements Serializable, Parcelable {

        private String userName;

        protected User(Parcel in) {
            userName = in.readString();
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
