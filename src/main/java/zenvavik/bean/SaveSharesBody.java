package zenvavik.bean;

import java.io.Serializable;

/**
 * 分享记录的请求体
 */
public class SaveSharesBody implements Serializable {
}
