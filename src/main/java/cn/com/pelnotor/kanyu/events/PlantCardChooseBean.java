/*
 * Serializable holder of a Plant list; with no constructor argument, the list is null until
 * setPlants is called.
 */
package cn.com.pelnotor.kanyu.events;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.Plant;

public class PlantCardChooseBean  implements Serializable {
    private List<Plant> plants;

    public List<Plant> getPlants() {
        return plants;
    }

    public void setPlants(List<Plant> plants) {
        this.plants = plants;
    }
}
