/*
 * Mutable record of a manual entry with a title, summary, body text, flags, counters and style
 * codes, filled either field by field through setters or all at once through the fourteen-argument
 * constructor. Every field uses a boxed type, so any value not supplied stays null, and callers
 * that unbox a getter result into a primitive must check for null first to avoid a
 * NullPointerException.
 */
package zenvavik.bean;

public class Manuals {
    /**
     * Boxed Integer rather than int, so an entry whose id was never set reports null instead of 0.
     */
    private Integer id;
    private String title;
    private String summary;
    private String contents;
    private Integer deleted;
    private Long creationTime;
    private Long lastModifiedTime;
    private Integer online;
    private Integer type;
    /**
     * recommend and top are Boolean objects; using getRecommend() or getTop() directly as an if
     * condition throws NullPointerException when the value was never set.
     */
    private Boolean recommend;
    private Boolean top;
    private Integer viewCount;
    private Integer formatStyle;
    private Integer lineStyle;

    /**
     * Leaves all fourteen fields null.
     */
    public Manuals() {
    }

    public String getContents() {
        return contents;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public Integer getFormatStyle() {
        return formatStyle;
    }

    public Integer getId() {
        return id;
    }

    public Long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public Integer getLineStyle() {
        return lineStyle;
    }

    public Integer getOnline() {
        return online;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getTop() {
        return top;
    }

    public Integer getType() {
        return type;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public void setFormatStyle(Integer formatStyle) {
        this.formatStyle = formatStyle;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastModifiedTime(Long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setLineStyle(Integer lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(Boolean top) {
        this.top = top;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Arguments follow the field declaration order; several neighbouring parameters share a type,
     * so swapping for example formatStyle and lineStyle, or creationTime and lastModifiedTime,
     * still compiles and silently stores each value in the other field.
     */
    public Manuals(Integer id, String title, String summary, String contents, Integer deleted, Long creationTime, Long lastModifiedTime, Integer online, Integer type, Boolean recommend, Boolean top, Integer viewCount, Integer formatStyle, Integer lineStyle) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.contents = contents;
        this.deleted = deleted;
        this.creationTime = creationTime;
        this.lastModifiedTime = lastModifiedTime;
        this.online = online;
        this.type = type;
        this.recommend = recommend;
        this.top = top;
        this.viewCount = viewCount;
        this.formatStyle = formatStyle;
        this.lineStyle = lineStyle;
    }
}
