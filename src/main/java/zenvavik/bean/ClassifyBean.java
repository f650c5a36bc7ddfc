/*
 * Recognition privacy setting in which userId can only be written, while shareDisabled can be both
 * read and written.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 识别记录的隐私设置
 */
public class ClassifyBean implements Serializable {
    private long userId;
    private boolean shareDisabled;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isShareDisabled() {
        return shareDisabled;
    }

    public void setShareDisabled(boolean shareDisabled) {
        this.shareDisabled = shareDisabled;
    }
}
