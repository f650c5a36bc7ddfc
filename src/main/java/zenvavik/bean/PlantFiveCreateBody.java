package zenvavik.bean;

import java.io.Serializable;

/**
 * 生成植物卡片的请求体
 */
public class PlantFiveCreateBody implements Serializable {
}
