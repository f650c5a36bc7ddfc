/*
 * Pairs a list of WikiIdentification items with one plant name; the list field has package access,
 * so classes in zenvavik.bean.post can read it without the getter.
 */
package zenvavik.bean.post;

import java.util.List;

public class WikiIdentificationBody {
    List<WikiIdentification> identifications;

    public List<WikiIdentification> getIdentifications() {
        return identifications;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setIdentifications(List<WikiIdentification> identifications) {
        this.identifications = identifications;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    private String plantName;
}
