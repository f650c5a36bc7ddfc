/*
 * Request body for recording a share, built once through its constructor and never changed
 * afterwards.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 分享记录的请求体
 */
public class SaveSharesBody implements Serializable {
    /**
     * 分享平台：1 微信，2 朋友圈，3 QQ，4 QQ空间，5 微博
     */
    private int platform;
    /**
     * 分享内容的类型
     */
    private int type;
    /**
     * 分享内容的id
     */
    private Long id;

    /**
     * id is a boxed Long, so a null can be passed when there is no content id.
     */
    public SaveSharesBody(int platform, int type, Long id) {
        this.platform = platform;
        this.type = type;
        this.id = id;
    }
}
