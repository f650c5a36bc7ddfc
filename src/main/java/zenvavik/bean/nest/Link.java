/*
 * Describes one link embedded in content text: target id and type, display text, start offset, and
 * extra, level, url, author and picture details. Constructors cover the common id/type/text case,
 * and clone makes a copy.
 */
package zenvavik.bean.nest;

import java.io.Serializable;

/**
 * 内容中的链接（@ 用户、引用文章、话题等），startPosition 为它在正文中的位置
 */
public class Link implements Serializable, Cloneable {
    private long targetId;
    private int targetType;
    private String text;
    private int startPosition;
    private String extra;
    private String level;
    private String url;
    private String targetAuthor;
    private String targetPicture;

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetAuthor() {
        return targetAuthor;
    }

    public void setTargetAuthor(String targetAuthor) {
        this.targetAuthor = targetAuthor;
    }

    public String getTargetPicture() {
        return targetPicture;
    }

    public void setTargetPicture(String targetPicture) {
        this.targetPicture = targetPicture;
    }

    public Link() {
    }

    public Link(long targetId, int targetType, String text) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.text = text;
    }

    public Link(long targetId, int targetType, String text, int startPosition) {
        // Delegates to the three-argument constructor, so any change to how id, type and text are
        // set applies to both constructors.
        this(targetId, targetType, text);
        this.startPosition = startPosition;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
