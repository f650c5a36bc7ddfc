/*
 * Describes a team, both as read data and as the body for create and edit requests. It travels
 * between Android components as a Parcelable or through Java serialization. Only name, intro,
 * logo, avatar, memberCount and poi have setters, so an edit request can change only those fields.
 * The static preTeamAvatar data-binding adapter lets layouts load an avatar string straight into
 * an ImageView. The Parcel write and read sequences list all sixteen fields in one fixed order,
 * and the two must change together.
 */
package zenvavik.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;
import androidx.databinding.BindingAdapter;
import com.bumptech.glide.Glide;
import zenvavik.bean.nest.User;

import java.io.Serializable;

/**
 * 团队；也是创建和修改团队的请求体
 */
public class Team implements Parcelable, Serializable {
    /**
     * Boxed, like inTeam and the counters, so a missing value stays null instead of turning into 0
     * or false.
     */
    private Long id;
    private String name;
    private String intro;
    private int logo;//内置标志的序号
    private String avatar;//上传的头像文件名
    private String avatarUrl;
    private int isAudit;//1 为审核中
    private Boolean inTeam;
    private Integer memberCount;
    private Integer postCount;
    private Integer diaryCount;
    private Integer questionCount;
    private Integer articleCount;
    private Integer topicCount;
    private POI poi;
    private User createUser;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public Boolean getInTeam() {
        return inTeam;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    /**
     * The only counter with a setter, so a member count can be adjusted locally, for example after
     * joining or leaving.
     */
    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public Integer getPostCount() {
        return postCount;
    }

    public Integer getDiaryCount() {
        return diaryCount;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public Integer getArticleCount() {
        return articleCount;
    }

    public Integer getTopicCount() {
        return topicCount;
    }

    public POI getPoi() {
        return poi;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public User getCreateUser() {
        return createUser;
    }

    /**
     * Runs for any view carrying the preTeamAvatar attribute. It loads the given string with
     * Glide, using the view's own context.
     */
    @BindingAdapter("preTeamAvatar")
    public static void preTeamAvatar(ImageView imageView, String avatarUrl) {
        Glide.with(imageView.getContext()).load(avatarUrl).into(imageView);
    }

    public Team() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Primitives go out with writeInt. Boxed fields go out with writeValue, which writes a type
     * tag first, so null survives. For example, a null memberCount is written as a null tag and
     * read back as null, and the cast to Integer accepts it. poi and createUser use
     * writeParcelable, so POI and User must be Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.intro);
        dest.writeInt(this.logo);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.isAudit);
        dest.writeValue(this.inTeam);
        dest.writeValue(this.memberCount);
        dest.writeValue(this.postCount);
        dest.writeValue(this.diaryCount);
        dest.writeValue(this.questionCount);
        dest.writeValue(this.articleCount);
        dest.writeValue(this.topicCount);
        dest.writeParcelable(this.poi, flags);
        dest.writeParcelable(this.createUser, flags);
    }

    /**
     * Must read in exactly the order writeToParcel writes. Reading one field out of place shifts
     * every later field; for example, readInt could consume the tag of a value.
     */
    protected Team(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.intro = in.readString();
        this.logo = in.readInt();
        this.avatar = in.readString();
        this.avatarUrl = in.readString();
        this.isAudit = in.readInt();
        this.inTeam = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.memberCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.postCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.diaryCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.questionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.articleCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topicCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.poi = in.readParcelable(POI.class.getClassLoader());
        this.createUser = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
