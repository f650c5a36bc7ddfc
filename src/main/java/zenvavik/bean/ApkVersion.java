package zenvavik.bean;

import java.io.Serializable;

/**
 * 应用版本信息
 */
public class ApkVersion implements Serializable {
    private int latestVersion;
    private String versionName;
    private String description;
    private String updateUrl;
    private int status;

    public int getLatestVersion() {
        return latestVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getStatus() {
        return status;
    }
}
