/*
 * Holds one plant-card history entry: an introduction, a creation time and a list of detail items,
 * each wrapping one picture.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 植物卡片的历史记录
 */
public class PlantCardHistoryBean implements Serializable {
    private String introduction;
    private long createTime;
    private List<DetailsBean> details;

    public String getIntroduction() {
        return introduction;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Uses the nest PictureInfo, fully qualified because the simple name PictureInfo inside this
     * package would resolve to zenvavik.bean.PictureInfo instead.
     */
    public static class DetailsBean implements Serializable {
        private zenvavik.bean.nest.PictureInfo pictureInfo;

        public zenvavik.bean.nest.PictureInfo getPictureInfo() {
            return pictureInfo;
        }
    }
}
