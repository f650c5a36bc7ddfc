// Stands in for the AndroidX data binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the generated *BindingImpl classes. A subclass marks what changed in its dirty flags and
 * calls requestRebind; the rebind runs on the main thread (once the lifecycle owner, if any, is
 * started) through executePendingBindings, which calls the subclass's executeBindings.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    /**
     * Rebinds are posted to the main looper whatever thread made the binding, with no check;
     * AndroidX uses the creating thread's looper, throws when that thread has none, and on newer
     * platforms waits for the Choreographer's next frame instead.
     */
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    /** The Observable each local field (an ObservableField the layout reads) is watched on. */
    private final Observable[] observed;
    /**
     * Listeners and Observables are held strongly, so an Observable that outlives the binding
     * keeps it alive until unbind; AndroidX holds them through weak references.
     */
    private final Observable.OnPropertyChangedCallback[] fieldListeners;
    private boolean pendingRebind;
    private boolean executingPendingBindings;
    private LifecycleOwner lifecycleOwner;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // This runs even when the root is not attached to a window; AndroidX waits for the
            // root to be attached again before executing.
            executePendingBindings();
        }
    };

    /** Runs the bindings that waited for the lifecycle owner to start. */
    private final LifecycleEventObserver onStartListener = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.fieldListeners = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    protected void setRootTag(View view) {
        // The AndroidX runtime tags the root with its binding so that the binding can be found
        // from the view again; nothing in this app looks a binding up from a view.
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Says whether the change fieldId of the Observable watched as localFieldId needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Pushes what changed into the views now. */
    public void executePendingBindings() {
        if (executingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingPendingBindings = true;
        executeBindings();
        executingPendingBindings = false;
    }

    /** Schedules executePendingBindings on the main thread, or leaves it for the owner's start. */
    protected void requestRebind() {
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        uiThreadHandler.post(rebindRunnable);
    }

    /** Bindings wait while owner is not started, and run when it starts. */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(onStartListener);
        }
    }

    /**
     * Watches observable as the local field localFieldId, in place of what was watched there
     * before; a change to it reaches onFieldChange. Returns false when it was watched already.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(fieldListeners[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            if (fieldListeners[localFieldId] == null) {
                fieldListeners[localFieldId] = new FieldListener(localFieldId);
            }
            observable.addOnPropertyChangedCallback(fieldListeners[localFieldId]);
        }
        return true;
    }

    /** Stops watching every Observable, so that they no longer hold this binding. */
    public void unbind() {
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, null);
        }
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the tree under root and returns its views by slot: the root's "layout/name_N" tag puts
     * it in slot N, a "binding_N" tag puts a view in slot N, and a view without either tag whose id
     * viewsWithIds maps to a slot goes there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // A root tag whose part after the last underscore is not a number throws
            // NumberFormatException here; AndroidX checks for digits first and otherwise leaves
            // the view to the id lookup.
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /**
     * The layouts a data binding layout includes with bindings of their own. No layout of this app
     * binds its includes, so every binding passes null and mapBindings finds included views by id.
     */
    protected static class IncludedLayouts {
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        private final int localFieldId;

        FieldListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }
}
