/*
 * Request body carrying one content string, which can only be set, never read, here.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 植物卡片识别的请求体
 */
public class PlantCardPlantsBean implements Serializable {
    private String content;//粘贴的文字

    public void setContent(String content) {
        this.content = content;
    }
}
