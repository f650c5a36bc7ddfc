/*
 * Result of creating a plant card: the new int id and the stored picture info, both read-only.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 创建植物卡片的结果
 */
public class CreatePlantResult implements Serializable {
    private int id;
    private zenvavik.bean.nest.PictureInfo pictureInfo;

    public int getId() {
        return id;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }
}
