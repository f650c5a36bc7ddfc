/*
 * Write-only request body for creating a plant card; the caller sets the template, the plant id,
 * the uploaded image name and the introduction.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 创建植物卡片的请求体
 */
public class CreatePlantBody implements Serializable {
    /**
     * No setter validates its input, so unset ids stay 0 and unset strings stay null.
     */
    private int templateId;
    private long plantId;
    private String image;//上传图片的文件名
    private String introduction;

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setPlantId(long plantId) {
        this.plantId = plantId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
