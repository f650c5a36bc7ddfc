package zenvavik.bean;

import java.io.Serializable;

/**
 * 景区搜索提示词
 */
public class ScenicKeyword implements Serializable {
}
