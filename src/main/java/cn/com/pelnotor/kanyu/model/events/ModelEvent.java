/*
 * Base event carrying the id of the model that posted it, so subscribers can tell models apart.
 */
package cn.com.pelnotor.kanyu.model.events;

public class ModelEvent {
    private int modelId;

    public ModelEvent(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }
}
