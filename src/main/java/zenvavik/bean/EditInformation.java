/*
 * Gathers the editable details of a question: its id, a category id and name, a species origin
 * code, a POI location and an address publicity code. It is a plain serializable bean with no
 * checks, and the POI must itself be serializable for Java serialization of this object to
 * succeed.
 */
package zenvavik.bean;

import java.io.Serializable;

public class EditInformation implements Serializable {
    private long questionId;
    private long categoryId;
    private String categoryName;
    /**
     * speciesOrigin and addressPublicity are raw int codes; unset ones read 0, and no range is
     * checked on either.
     */
    private int speciesOrigin;
    private POI poi;
    private int addressPublicity;

    public int getAddressPublicity() {
        return addressPublicity;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public POI getPoi() {
        return poi;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getSpeciesOrigin() {
        return speciesOrigin;
    }

    public void setAddressPublicity(int addressPublicity) {
        this.addressPublicity = addressPublicity;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSpeciesOrigin(int speciesOrigin) {
        this.speciesOrigin = speciesOrigin;
    }
}
