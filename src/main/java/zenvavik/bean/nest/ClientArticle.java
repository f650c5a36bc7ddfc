/*
 * One article segment holding paragraph text or a picture reference; both are write-only, since
 * the class offers setters but no getters.
 */
package zenvavik.bean.nest;

import java.io.Serializable;

/**
 * 文章的一段：文字段落或一张图片
 */
public class ClientArticle implements Serializable {
    private String paragraph;
    private String picture;

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
