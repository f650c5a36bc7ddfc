package zenvavik.bean;

import java.io.Serializable;

/**
 * 创建植物卡片的请求体
 */
public class CreatePlantBody implements Serializable {
}
