package zenvavik.bean;

import java.io.Serializable;

/**
 * 推送设置
 */
public class PushsBean implements Serializable {
}
