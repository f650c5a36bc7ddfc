package zenvavik.bean;

import java.io.Serializable;

/**
 * 景区详情
 */
public class ScenicDetail implements Serializable {
}
