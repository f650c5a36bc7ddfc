package zenvavik.bean;

import java.io.Serializable;

/**
 * 收藏
 */
public class Collection implements Serializable {
}
