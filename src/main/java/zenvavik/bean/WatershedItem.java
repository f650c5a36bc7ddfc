/*
 * Pairs a watershed name with an id, a number held as text and a PictureBaike image, all set and
 * read through direct accessors.
 */
package zenvavik.bean;

public class WatershedItem {
    private long id;
    /**
     * image is stored by reference, so changes made to the PictureBaike after setImage show
     * through getImage.
     */
    private PictureBaike image;
    private String number;
    private String watershed;



    public long getId() {
        return id;
    }

    public PictureBaike getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }

    public String getWatershed() {
        return watershed;
    }


    public void setId(long id) {
        this.id = id;
    }

    public void setImage(PictureBaike image) {
        this.image = image;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWatershed(String watershed) {
        this.watershed = watershed;
    }
}
