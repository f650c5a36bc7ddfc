/*
 * One callback with no arguments; the implementer decides how to reload.
 */
package common.ui.inter;

/**
 * Called when the user asks a failed page to load again, e.g. from LoadStateView's reload action.
 */
public interface OnReloadListener {
    void onReload();
}
