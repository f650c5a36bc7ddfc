package zenvavik.bean;

import java.io.Serializable;

/**
 * 图片地址配置的版本
 */
public class ImageVersion implements Serializable {
}
