package zenvavik.bean;

import java.io.Serializable;

/**
 * 植物卡片的历史记录
 */
public class PlantCardHistoryBean implements Serializable {

    public static class DetailsBean implements Serializable {
        private zenvavik.bean.nest.PictureInfo pictureInfo;

        public zenvavik.bean.nest.PictureInfo getPictureInfo() {
            return pictureInfo;
        }
    }
}
