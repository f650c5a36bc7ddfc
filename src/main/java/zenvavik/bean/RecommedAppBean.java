/*
 * Describes one recommended app. Which of packageName and url applies depends on type. The logo
 * uses the nest PictureInfo, fully qualified to avoid this package's PictureInfo.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 推荐应用；type 1 打开应用市场，2 打开网页
 */
public class RecommedAppBean implements Serializable {
    private long id;
    private String name;
    private String remark;
    /**
     * Stored as a plain int. Values other than 1 and 2 are not rejected here.
     */
    private int type;
    private String packageName;
    private String url;
    private zenvavik.bean.nest.PictureInfo logoInfo;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public zenvavik.bean.nest.PictureInfo getLogoInfo() {
        return logoInfo;
    }
}
