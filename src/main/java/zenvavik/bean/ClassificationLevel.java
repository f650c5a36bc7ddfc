/*
 * Describes a classification level record: its id, a level string, and two names, nameCn and
 * nameLt, all exposed through direct accessors.
 */
package zenvavik.bean;

public class ClassificationLevel {
    private long id;
    /**
     * Kept as a string, so no ordering or range is enforced here.
     */
    private String level;
    private String nameCn;
    private String nameLt;

    public long getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }
}
