package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 发表评论的请求体
 */
public class CommentContent implements Serializable {
    private String contents;

    public CommentContent(String contents) {
        this.contents = contents;
    }
}
