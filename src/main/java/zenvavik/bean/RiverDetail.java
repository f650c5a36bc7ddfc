/*
 * Holds a basin, a watershed, a description, an id, a PictureBaike image and an int type, each
 * read and set through plain accessors with no checks or derived values. Object fields stay null
 * and numbers stay zero until they are set.
 */
package zenvavik.bean;

public class RiverDetail {
    private String basin;
    private String description;
    private long id;
    private PictureBaike image;
    private int type;
    private String watershed;

    public String getBasin() {
        return basin;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public PictureBaike getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getWatershed() {
        return watershed;
    }

    public void setBasin(String basin) {
        this.basin = basin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(PictureBaike image) {
        this.image = image;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWatershed(String watershed) {
        this.watershed = watershed;
    }
}
