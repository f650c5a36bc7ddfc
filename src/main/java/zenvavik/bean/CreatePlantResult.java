package zenvavik.bean;

import java.io.Serializable;

/**
 * 创建植物卡片的结果
 */
public class CreatePlantResult implements Serializable {
}
