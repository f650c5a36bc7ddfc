/*
 * Gallery image with an owner, vote data, a pictureInfo and a separate originalPictureInfo.
 * downloadCount is the only writable field, so a download can change the shown count locally.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

import java.io.Serializable;

/**
 * 图库图片
 */
public class Gallery implements Serializable {
    private long id;
    private long userId;
    /**
     * A long counter; setDownloadCount overwrites it with whatever value it is given and does not
     * add to it.
     */
    private long downloadCount;
    private Vote vote;
    private User user;
    private zenvavik.bean.nest.PictureInfo pictureInfo;
    private zenvavik.bean.nest.PictureInfo originalPictureInfo;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public Vote getVote() {
        return vote;
    }

    public User getUser() {
        return user;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public zenvavik.bean.nest.PictureInfo getOriginalPictureInfo() {
        return originalPictureInfo;
    }
}
