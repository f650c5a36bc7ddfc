/*
 * Describes one candidate species in a detection result, with alias, names, image URL, score and
 * index held as plain fields with accessors.
 */
package zenvavik.bean;

public class DetectSpecies {

    private String aliasCn;

    private String name;
    private String nameLt;
    private String imageUrl;
    /**
     * A double with no range check; comparing two candidates depends on whatever scale the
     * producer used.
     */
    private double score;
    private int index; // plant index

    public String getAliasCn() {
        return aliasCn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getNameLt() {
        return nameLt;
    }

    public double getScore() {
        return score;
    }

    public void setAliasCn(String aliasCn) {
        this.aliasCn = aliasCn;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
