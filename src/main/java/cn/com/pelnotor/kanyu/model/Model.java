/*
 * Base for objects that get an id from the shared ModelManager when constructed and give it up on
 * destroy. Subclasses use onDestroy as a hook for their own cleanup.
 */
package cn.com.pelnotor.kanyu.model;

public class Model {
    private int modelId;

    public Model() {
        ModelManager.getInstance().register(this);
    }

    public void destroy() {
        ModelManager.getInstance().unregister(this);
        onDestroy();
    }

    protected void onDestroy() {

    }

    public int getModelId() {
        return modelId;
    }

    void setModelId(int modelId) {
        this.modelId = modelId;
    }

    @Override
    public String toString() {
        return "Model{" +
                "modelId=" + modelId +
                '}';
    }
}
