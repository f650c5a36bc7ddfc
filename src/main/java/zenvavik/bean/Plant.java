/*
 * Holds a plant's naming, taxonomy, picture and training figures, plus a check flag used as list
 * selection state. Only name, family, genus and check can be changed here. Identity comes from id
 * alone, so renaming a plant or changing its family or genus never changes whether it equals
 * another or where it sits in a hash set.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 植物（百科词条的简要信息）
 */
public class Plant implements Serializable {
    private long id;
    private String name;
    private String latinName;
    private String alias;
    private String family;
    private String genus;
    private String pictureUrl;
    private String serialNumber;
    private int trainingNum;
    /**
     * Its meaning and range are not fixed by this class. It is stored and returned as it comes.
     */
    private float trainingResults;
    private boolean check;//列表中的选中状态

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatinName() {
        return latinName;
    }

    public String getAlias() {
        return alias;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getGenus() {
        return genus;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getTrainingNum() {
        return trainingNum;
    }

    public float getTrainingResults() {
        return trainingResults;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** Plants are the same plant when their ids are (PlantCardTwoActivity lists a plant chosen again once). */
    @Override
    public boolean equals(Object o) {
        return o instanceof Plant && ((Plant) o).id == id;
    }

    /**
     * Hashes only id, which keeps it consistent with equals. For example, id 7 hashes to 7
     * whatever the name, because Long.hashCode(id) is (int)(id ^ (id >>> 32)).
     */
    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
