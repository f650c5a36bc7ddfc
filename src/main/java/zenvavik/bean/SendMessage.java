/*
 * Request body for sending a message, chosen by constructor.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 发送私信的请求体；商品私信带 productId
 */
public class SendMessage implements Serializable {
    private long userId;
    private String text;
    private Long productId;
    private Integer type;

    /**
     * Leaves productId and type null, which marks a plain message.
     */
    public SendMessage(long userId, String text) {
        this.userId = userId;
        this.text = text;
    }

    /**
     * The primitive arguments are autoboxed into the nullable Long and Integer fields.
     */
    public SendMessage(long userId, String text, long productId, int type) {
        this.userId = userId;
        this.text = text;
        this.productId = productId;
        this.type = type;
    }
}
