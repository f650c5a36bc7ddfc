package ptr.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Pull-down header of HFRecyclerView and HFScrollView. Its visible height follows the pull; a
 * release at or past refreshDistance starts a refresh.
 */
public abstract class BaseHeaderView extends RelativeLayout {

    /**
     * Visible height at which a release starts a refresh, in pixels.
     */
    protected float refreshDistance;

    /**
     * Largest visible height a pull can reach, in pixels. Half the screen height by default.
     */
    protected float maxHeight;

    /**
     * Height of a tip bar shown over the header, see setTipOffset.
     */
    protected int tipOffset;

    public BaseHeaderView(Context context) {
        this(context, null);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = getResources().getDisplayMetrics().heightPixels / 2f;
    }

    /**
     * @param scrollY new visible height
     * @param isAuto  true when the move comes from an animation or happens during a refresh; such
     *                moves keep the current state
     */
    public abstract void setVisibleHeight(int scrollY, boolean isAuto);

    public abstract int getVisibleHeight();

    public abstract float getDefaultHeight();

    public abstract void setState(LOAD_TYPE state);

    public float getRefreshDistance() {
        return refreshDistance;
    }

    /**
     * Records the height of a tip bar laid over the header. With apply, the header's visible
     * height is set to it at once, so the header shrinks together with a hiding tip.
     */
    public void setTipOffset(int offset, boolean apply) {
        this.tipOffset = offset;
        if (apply) {
            setVisibleHeight(offset, true);
        }
    }
}
