/*
 * Maps each AppBarLayout offset to expanded, collapsed or in between, and calls the subclass's
 * onStateChanged only when that state differs from the last one reported.
 */
package cn.com.pelnotor.kanyu.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into three states and reports only changes of state.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset that is fully open or fully closed is reported, but a
     * first offset in between is not.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
