package zenvavik.bean;

import java.io.Serializable;

/**
 * 景点搜索结果
 */
public class PoiSearch implements Serializable {
}
