/*
 * Describes one edit entry: an id, standard and Latin names, family, genus, an image URL, an add
 * method, a creation time and a status. It extends MultiItemBean and adds only getters and
 * setters, one pair per field, with no checks or derived values. Because it implements
 * Serializable, all non-transient fields here take part in Java serialization.
 */
package zenvavik.bean.post;

import java.io.Serializable;

import zenvavik.bean.MultiItemBean;

/**
 * 我参与的百科编辑
 *
 */

public class MyWikiEdit extends MultiItemBean implements Serializable {

    /**
     * A primitive long, so a missing id reads as 0.
     */
    private long id;
    private String nameStd;
    private String nameLt;
    private String family;
    private String genus;
    private String imageUrl;
    /**
     * addMethod is a free-form String. No allowed values are defined here.
     */
    private String addMethod;
    private long creationTime;
    /**
     * An int with no named values here. It defaults to 0 until setStatus runs.
     */
    private int status;

    public String getAddMethod() {
        return addMethod;
    }

    public void setAddMethod(String addMethod) {
        this.addMethod = addMethod;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setNameStd(String nameStd) {
        this.nameStd = nameStd;
    }

    public String getGenus() {
        return genus;
    }

    public String getFamily() {
        return family;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNameLt() {
        return nameLt;
    }

    public String getNameStd() {
        return nameStd;
    }
}
