package zenvavik.bean;

import java.io.Serializable;

/**
 * 植物鉴定列表条目
 */
public class PlantIdentification implements Serializable {
}
