/*
 * Wraps the generated card's picture, using the nest PictureInfo rather than this package's
 * PictureInfo.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 生成植物卡片的结果
 */
public class PlantFiveCreate implements Serializable {
    private zenvavik.bean.nest.PictureInfo pictureInfo;

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }
}
