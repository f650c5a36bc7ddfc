/*
 * Read-only record of one uploaded plant photo, with shoot and creation times, a review status and
 * remark, and picture info.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 我上传的植物图片；status 为 "3" 未通过，"4" 已下架
 */
public class MyPlantPhoto implements Serializable {
    private long id;
    private String plantName;
    private String shootPosition;
    /**
     * shootTime and creationTime are separate longs, and neither is derived from the other here.
     */
    private long shootTime;
    private long creationTime;
    /**
     * status is a String, so compare it with equals, as in "3".equals(status), not with ==.
     */
    private String status;
    private String remark;//审核说明
    private zenvavik.bean.nest.PictureInfo pictureInfo;

    public long getId() {
        return id;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getShootPosition() {
        return shootPosition;
    }

    public long getShootTime() {
        return shootTime;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }
}
