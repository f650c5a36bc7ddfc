/*
 * Wraps one UploadResult, which is exposed only through its getter.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 商品图片上传结果
 */
public class PUploadResult implements Serializable {
    private UploadResult uploadResult;

    public UploadResult getUploadResult() {
        return uploadResult;
    }
}
