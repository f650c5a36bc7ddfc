/*
 * Write-only request body: a template id, an image file name and an introduction. A templateId
 * that is never set goes out as 0, and unset strings go out as null.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 生成植物卡片的请求体
 */
public class PlantFiveCreateBody implements Serializable {
    private int templateId;
    private String image;//上传图片的文件名
    private String introduction;

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
