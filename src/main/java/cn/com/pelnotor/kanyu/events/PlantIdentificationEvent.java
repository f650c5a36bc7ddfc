/*
 * Pairs an identification id with a list of PlantIdentificationOption values; the list reference
 * is stored as passed, so later changes to that list show through the event.
 */
package cn.com.pelnotor.kanyu.events;

import java.util.List;

import zenvavik.bean.nest.PlantIdentificationOption;

public class PlantIdentificationEvent {
    public long identificationId;
    public List<PlantIdentificationOption> options;

    public PlantIdentificationEvent(long identificationId, List<PlantIdentificationOption> options) {
        this.identificationId = identificationId;
        this.options = options;
    }
}
