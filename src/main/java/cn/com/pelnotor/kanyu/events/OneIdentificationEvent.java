/*
 * Carries an identification id from the constructor and a PlantIdentificationOption that is null
 * until setOption is called, so getOption returns null before then.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.nest.PlantIdentificationOption;

public class OneIdentificationEvent {
    private PlantIdentificationOption option;
    public long identificationId;

    public OneIdentificationEvent(long identificationId) {
        this.identificationId = identificationId;
    }

    public PlantIdentificationOption getOption() {
        return option;
    }

    public void setOption(PlantIdentificationOption option) {
        this.option = option;
    }
}
