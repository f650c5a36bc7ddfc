package zenvavik.bean;

import java.io.Serializable;

/**
 * 植物卡片识别的请求体
 */
public class PlantCardPlantsBean implements Serializable {
}
