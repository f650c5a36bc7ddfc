package ptr.ptrview.recyclerview.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Load-more footer. Entering LOADING, by the list scrolling to its end or by a tap on the footer,
 * calls the OnLoadMoreListener; the list's owner ends the load by setting another state.
 */
public abstract class BaseLoadMoreView extends FrameLayout {

    public enum LOAD_MORE_STATE {
        DEFAULT, LOADING, LOAD_FAIL
    }

    private LOAD_MORE_STATE loadMoreState = LOAD_MORE_STATE.DEFAULT;
    private OnLoadMoreListener loadMoreListener;

    public BaseLoadMoreView(Context context) {
        this(context, null);
    }

    public BaseLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreState != LOAD_MORE_STATE.LOADING) {
                    setLoadMoreState(LOAD_MORE_STATE.LOADING);
                }
            }
        });
    }

    public LOAD_MORE_STATE getLoadMoreState() {
        return loadMoreState;
    }

    public void setLoadMoreState(LOAD_MORE_STATE state) {
        this.loadMoreState = state;
        onStateChanged(state);
        if (state == LOAD_MORE_STATE.LOADING && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Shows the given state.
     */
    protected abstract void onStateChanged(LOAD_MORE_STATE state);
}
