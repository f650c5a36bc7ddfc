/*
 * Keeps one process-wide registry from ids to live models. register gives each model a fresh id
 * and stores it, unregister removes it by that id, and getModel looks it up.
 */
package cn.com.pelnotor.kanyu.model;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class ModelManager {
    private static final String TAG = "ModelManager";
    private static final ModelManager instance = new ModelManager();

    public static ModelManager getInstance() {
        return instance;
    }

    private SparseArray<Model> models = new SparseArray<>();
    private final AtomicInteger idGenerator = new AtomicInteger();

    private ModelManager() {

    }

    /**
     * Ids start at 1 because the counter starts at 0 and is incremented before it is read, so 0 is
     * never issued.
     */
    public int nextId() {
        return idGenerator.incrementAndGet();
    }

    /**
     * An id that was never registered, or has been unregistered, gives null.
     */
    public Model getModel(int modelId) {
        return models.get(modelId);
    }

    public void register(Model model) {
        model.setModelId(nextId());
        models.put(model.getModelId(), model);
    }

    public void unregister(Model model) {
        models.remove(model.getModelId());
    }
}
