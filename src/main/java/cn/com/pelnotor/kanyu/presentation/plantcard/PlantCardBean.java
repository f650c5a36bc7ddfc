/*
 * Data for one plant card: its server id, its display name, its image URL, and the uploaded and
 * failed flags the adapter reads to choose which views a cell shows.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

public class PlantCardBean {

    private int id;
    private String name;
    private String imageUrl;
    /**
     * With no image URL, uploaded and not failed shows the refresh control; any other combination
     * keeps the spinner.
     */
    private boolean uploaded;
    private boolean failed;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
