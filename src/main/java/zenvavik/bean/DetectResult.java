/*
 * Holds the outcome of one detection call: a classify log id, the image reference, a bounding box
 * as a list of floats and the candidate species as DetectSpecies entries.
 */
package zenvavik.bean;

import java.util.List;

public class DetectResult {
    private long classifyLogId;
    private String image;
    /**
     * No length or order is enforced on bbox, so readers must check its size before taking
     * coordinates by index.
     */
    private List<Float> bbox;
    private List<DetectSpecies> recognizeList;

    public List<Float> getBbox() {
        return bbox;
    }

    public long getClassifyLogId() {
        return classifyLogId;
    }

    public String getImage() {
        return image;
    }

    public List<DetectSpecies> getRecognizeList() {
        return recognizeList;
    }

    public void setBbox(List<Float> bbox) {
        this.bbox = bbox;
    }

    public void setClassifyLogId(long classifyLogId) {
        this.classifyLogId = classifyLogId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRecognizeList(List<DetectSpecies> recognizeList) {
        this.recognizeList = recognizeList;
    }

}
