/*
 * Request body carrying only an info URL, set through its one setter; there is no getter.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 关注百科词条的请求体
 */
public class WikiFollowedBean implements Serializable {
    private String infoUrl;

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }
}
