/*
 * Collected plant entry that doubles as a collected encyclopedia edit: the isWikiEdit flag says
 * which form applies, and wikiEdit holds the edit data. Plant fields are mostly read-only, and
 * only familyCn and genusCn can be set.
 */
package zenvavik.bean;

import zenvavik.bean.post.MyWikiEdit;

import java.io.Serializable;

/**
 * 收藏的植物；wikiEdit 为 true 时是一条收藏的百科编辑
 */
public class CollectionPlant implements Serializable {
    private long id;
    private String nameStd;
    private String alias;
    private String familyCn;
    private String genusCn;
    private String imageUrl;
    private String infoUrl;
    private boolean isWikiEdit;
    private MyWikiEdit wikiEdit;

    public long getId() {
        return id;
    }

    public String getNameStd() {
        return nameStd;
    }

    public String getAlias() {
        return alias;
    }

    public String getFamilyCn() {
        return familyCn;
    }

    public void setFamilyCn(String familyCn) {
        this.familyCn = familyCn;
    }

    public String getGenusCn() {
        return genusCn;
    }

    public void setGenusCn(String genusCn) {
        this.genusCn = genusCn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public MyWikiEdit getWikiEdit() {
        return wikiEdit;
    }

    public boolean isWikiEdit() {
        return isWikiEdit;
    }

    /**
     * setWikiEdit is overloaded: this boolean form sets the isWikiEdit flag, while the other form
     * sets the wikiEdit object.
     */
    public void setWikiEdit(boolean wikiEdit) {
        isWikiEdit = wikiEdit;
    }

    /**
     * A null argument always selects this overload, because a boolean parameter cannot take null.
     */
    public void setWikiEdit(MyWikiEdit wikiEdit) {
        this.wikiEdit = wikiEdit;
    }
}
