/*
 * Enterprise list item with nested cover-picture and owner-info types. Besides server fields it
 * carries list-building state: viewType marks a blank placeholder row, and mList lets the first
 * item of a two-column list carry the category list. This lets a single list of Enterprise objects
 * hold placeholders, the category data and normal entries.
 */
package zenvavik.bean;

import zenvavik.bean.nest.Vote;

import java.io.Serializable;
import java.util.List;

/**
 * 企业列表条目
 */
public class Enterprise implements Serializable {
    private long id;
    private long userId;
    private String name;
    private int viewCount;
    private Vote vote;
    private CoverPictureBean coverPicture;
    private UserInfoBean userInfo;
    private int viewType;//列表条目类型，1 为空白占位
    private List<Categories> mList;//双列列表首项携带的企业分类

    /**
     * The cover picture's width, height and medium url, all read-only.
     */
    public static class CoverPictureBean implements Serializable {
        private int width;
        private int height;
        private String mediumUrl;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getMediumUrl() {
            return mediumUrl;
        }
    }

    /**
     * A small owner summary nested here, separate from the nest User type used by other beans.
     */
    public static class UserInfoBean implements Serializable {
        private long id;
        private String avatar;
        private String nickname;

        public long getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Vote getVote() {
        return vote;
    }

    public CoverPictureBean getCoverPicture() {
        return coverPicture;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The accessors follow the field name mList as getmList and setmList, and the setter stores
     * the list reference without copying it.
     */
    public List<Categories> getmList() {
        return mList;
    }

    public void setmList(List<Categories> mList) {
        this.mList = mList;
    }
}
