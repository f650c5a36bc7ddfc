package zenvavik.bean;

import java.io.Serializable;

/**
 * 附近数据
 */
public class Nearby implements Serializable {
}
