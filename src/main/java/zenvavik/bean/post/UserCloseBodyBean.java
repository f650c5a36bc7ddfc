package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 注销账号的请求体
 */
public class UserCloseBodyBean implements Serializable {
}
