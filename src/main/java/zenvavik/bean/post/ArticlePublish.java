/*
 * Carries the fields for publishing an article, filled only through setters and read by whatever
 * serializes it. type and lineStyle are primitive ints, so an unset one is sent as 0, while teamId
 * is a Long and stays null when unset. contents and clientArticle are independent fields, and
 * nothing here requires either of them.
 */
package zenvavik.bean.post;

import zenvavik.bean.POI;
import zenvavik.bean.nest.ClientArticle;

import java.io.Serializable;
import java.util.List;

/**
 * 发表文章的请求体
 */
public class ArticlePublish implements Serializable {
    private String title;
    private String contents;
    private int type;
    private int lineStyle;
    private POI poi;
    private String source;
    private String thumbnail;
    private Long teamId;
    private List<ClientArticle> clientArticle;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setClientArticle(List<ClientArticle> clientArticle) {
        this.clientArticle = clientArticle;
    }
}
