/*
 * Serializable pair of a plant name and an int color for a diary tag, with plain accessors only.
 */
package zenvavik.bean;

import java.io.Serializable;

public class DiaryTag implements Serializable {
    private String plantName;
    /**
     * Held as a raw int and passed through unchanged; it reads 0 when never set.
     */
    private int color;

    public int getColor() {
        return color;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }
}
