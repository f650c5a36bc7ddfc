/*
 * Carries one feedback entry whose type, content and contact are all fixed by the constructor,
 * with no setters.
 */
package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 意见反馈的请求体
 */
public class FeedbackBody implements Serializable {
    private int type;
    private String content;
    private String contact;

    public FeedbackBody(int type, String content, String contact) {
        this.type = type;
        this.content = content;
        this.contact = contact;
    }
}
