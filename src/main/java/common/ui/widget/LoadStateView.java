/*
 * Overlays a page with one of four states chosen by setType, each drawn from an entry in contents:
 * a spinner only for LOADING, then an optional icon, a message and an optional action line stacked
 * and centred. Every setter changes contents, type or actionEnabled and then calls applyType,
 * which redraws the current state, so a change to a state that is not showing takes effect when
 * that state is chosen later. Taps are handled by the view itself and reach the OnReloadListener
 * only in a state with an action, and only while actions are enabled.
 */
package common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.ui.inter.OnReloadListener;

import java.util.EnumMap;
import java.util.Map;

/**
 * Covers a page while its content is loading, empty, failed or replaced by a tip. Each state
 * shows an optional icon, a message and an optional action line; tapping the view in a state with
 * an action calls the reload listener. NONE hides the view.
 */
public class LoadStateView extends FrameLayout {

    public enum TYPE {
        NONE, LOADING, EMPTY, ERROR, TIP
    }

    /**
     * Icon, message and action text of one state. An icon of 0 and a null action mean none.
     */
    private static class StateContent {
        int iconRes;
        CharSequence text;
        CharSequence action;

        StateContent(int iconRes, CharSequence text, CharSequence action) {
            this.iconRes = iconRes;
            this.text = text;
            this.action = action;
        }
    }

    /**
     * Filled for every type except NONE in the constructor and never cleared, so lookups in
     * applyType, setErrorTip and setTip always find an entry; setStateContent replaces whole
     * entries rather than editing them.
     */
    private final Map<TYPE, StateContent> contents = new EnumMap<>(TYPE.class);
    /**
     * Starts as NONE, so the view is hidden until a state is chosen.
     */
    private TYPE type = TYPE.NONE;
    private boolean actionEnabled = true;
    private OnReloadListener reloadListener;

    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView textView;
    private TextView actionView;

    public LoadStateView(Context context) {
        this(context, null);
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only ERROR and TIP start with an action, so only they can reload by default; TIP has no
        // message, so it shows just the action line until setTip gives it one.
        contents.put(TYPE.LOADING, new StateContent(0, "加载中...", null));
        contents.put(TYPE.EMPTY, new StateContent(0, "暂无内容", null));
        contents.put(TYPE.ERROR, new StateContent(0, "加载失败", "点击重新加载"));
        contents.put(TYPE.TIP, new StateContent(0, null, "点击重新加载"));
        initViews(context);
        // Setting a click listener makes the whole overlay clickable, so taps do not reach the
        // page below, even in states without an action.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StateContent content = contents.get(type);
                // This is the same test applyType uses to show the action line, plus a listener,
                // so a tap reloads exactly when the line is visible and a listener is set.
                if (actionEnabled && content != null && content.action != null && reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
        // Must come after initViews, which creates the child views that applyType changes.
        applyType();
    }

    private void initViews(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        // This is 8dp in pixels, truncated by the cast: at a density of 1.5 it is 12, and at 2.75
        // it is 22.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());

        progressBar = new ProgressBar(context);
        container.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        iconView = new ImageView(context);
        container.addView(iconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The message has no bottom padding; the action line's top padding gives the gap below it.
        textView.setPadding(gap, gap, gap, 0);
        container.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        actionView = new TextView(context);
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(gap, gap, gap, gap);
        container.addView(actionView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The column wraps its content and is centred, so the state sits in the middle of the
        // overlay whatever size the overlay is given.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void applyType() {
        // With NONE, only the overlay is hidden; the children keep whatever they last showed.
        if (type == TYPE.NONE) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Never null here, because every type but NONE has an entry.
        StateContent content = contents.get(type);
        progressBar.setVisibility(type == TYPE.LOADING ? VISIBLE : GONE);
        if (content.iconRes != 0) {
            iconView.setImageResource(content.iconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        textView.setText(content.text);
        textView.setVisibility(content.text == null ? GONE : VISIBLE);
        // Disabling actions hides the line without touching the stored action, so enabling them
        // again brings it back.
        boolean showAction = actionEnabled && content.action != null;
        actionView.setText(content.action);
        actionView.setVisibility(showAction ? VISIBLE : GONE);
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
        applyType();
    }

    /**
     * setState, setLoadState, showState and setStatus all do the same as setType.
     */
    public void setState(TYPE type) {
        setType(type);
    }

    public void setLoadState(TYPE type) {
        setType(type);
    }

    public void showState(TYPE type) {
        setType(type);
    }

    public void setStatus(TYPE type) {
        setType(type);
    }

    /**
     * Message of the ERROR state; null keeps the current one.
     */
    public void setErrorTip(String tip) {
        if (tip != null) {
            // The message is stored in the ERROR entry, so a later setStateContent for ERROR
            // overwrites it.
            contents.get(TYPE.ERROR).text = tip;
            applyType();
        }
    }

    /**
     * Icon (0 for none) and message of the TIP state.
     */
    public void setTip(int iconRes, String tip) {
        StateContent content = contents.get(TYPE.TIP);
        content.iconRes = iconRes;
        // Unlike setErrorTip, a null here is stored and hides the message line.
        content.text = tip;
        applyType();
    }

    /**
     * Replaces what one state shows: icon (0 for none), message, and the string resource of its
     * action line (-1 for none).
     */
    public void setStateContent(TYPE type, int iconRes, String text, int actionRes) {
        if (type == TYPE.NONE) {
            return;
        }
        // getText keeps any styling in the string resource; an id that does not exist throws
        // Resources.NotFoundException. With -1 the state has no action, so taps in it no longer
        // reload.
        CharSequence action = actionRes == -1 ? null : getResources().getText(actionRes);
        contents.put(type, new StateContent(iconRes, text, action));
        applyType();
    }

    public void setStateInfo(TYPE type, int iconRes, String text, int actionRes) {
        setStateContent(type, iconRes, text, actionRes);
    }

    /**
     * With the action disabled, the action line is hidden and taps no longer reload.
     */
    public void setActionEnabled(boolean enabled) {
        this.actionEnabled = enabled;
        applyType();
    }

    public void setReloadEnabled(boolean enabled) {
        setActionEnabled(enabled);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public void setBackgroudColor(int color) {
        setBackgroundColor(color);
    }
}
