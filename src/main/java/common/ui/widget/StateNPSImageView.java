/*
 * Builds the image of an AppCompatImageView as a StateListDrawable with selected, pressed and
 * normal entries. It uses either separate drawables or one normal drawable tinted per state from a
 * ColorStateList. initAttributes and the setters write the shared type, colorStateList and three
 * drawable fields, then reach applyState to pick the path; setType is the exception, and a failed
 * resource lookup skips this step. In color mode on API 21 and up, the selected and pressed
 * drawables come from tinting the normal one. Below API 21, the normal drawable is tinted with the
 * whole list and set directly.
 */
package common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import common.R;
import common.tool.DrawableTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 多状态（普通，按下，选中）图片形式或则颜色形式支持
 *
 * 颜色形式时，5.0及以上按状态分别着色生成drawable，5.0以下对整个drawable着色
 */

public class StateNPSImageView extends AppCompatImageView {

    public static final int TYPE_COLOR = 1;
    public static final int TYPE_DRAWABLE = 2;

    @IntDef({TYPE_COLOR, TYPE_DRAWABLE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Type {

    }

    /**
     * Every constructor calls initAttributes, which overwrites this value; a missing nps_type
     * attribute gives TYPE_COLOR.
     */
    private int type = TYPE_DRAWABLE;
    private ColorStateList colorStateList;
    private Drawable pressedDrawable;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    public StateNPSImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public StateNPSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StateNPSImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StateNPSImageView);
        // The normal drawable is read in both modes because color mode uses it as the base to
        // tint.
        normalDrawable = typedArray.getDrawable(R.styleable.StateNPSImageView_nps_drawable);
        type = typedArray.getInt(R.styleable.StateNPSImageView_nps_type, TYPE_COLOR);
        // Only the attributes for the chosen mode are read; attributes for the other mode are
        // ignored.
        if (type == TYPE_COLOR) {
            colorStateList = typedArray.getColorStateList(R.styleable.StateNPSImageView_nps_state_color);
        } else if (type == TYPE_DRAWABLE) {
            pressedDrawable = typedArray.getDrawable(R.styleable.StateNPSImageView_nps_pressed_drawable);
            selectedDrawable = typedArray.getDrawable(R.styleable.StateNPSImageView_nps_selected_drawable);
        }
        typedArray.recycle();
        applyState();
    }

    private void applyState() {
        if (type == TYPE_COLOR) {
            // With no normal drawable, color mode leaves the current image untouched.
            if (normalDrawable != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Looks up the color for a lone selected state. A result of 0 (no match or no
                    // list) leaves selectedDrawable holding whatever it already had.
                    int colorForSelected = colorStateList == null ? 0 : colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, 0);
                    if (colorForSelected != 0) {
                        selectedDrawable = DrawableTools.tint(normalDrawable, colorForSelected);
                    }
                    int colorForPressed = colorStateList == null ? 0 : colorStateList.getColorForState(new int[]{android.R.attr.state_pressed}, 0);
                    if (colorForPressed != 0) {
                        pressedDrawable = DrawableTools.tint(normalDrawable, colorForPressed);
                    }
                    updateStateDrawable();
                } else {
                    // Below API 21 no state list is built; the whole normal drawable is tinted
                    // with the list and set directly.
                    Drawable drawable = DrawableTools.tintList(normalDrawable, colorStateList);
                    super.setImageDrawable(drawable);
                }
            }
        } else {
            // Drawable mode uses the stored drawables exactly as given, without tinting.
            updateStateDrawable();
        }
    }

    private void updateStateDrawable() {
        // A new StateListDrawable is built each time. It picks the first entry whose states match,
        // so selected wins over pressed. The empty-state normal entry matches every state, so it
        // must be added last.
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (selectedDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        }
        if (pressedDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }
        if (normalDrawable != null) {
            stateListDrawable.addState(new int[]{}, normalDrawable);//不设置情况下，normal状态下是默认效果
        }
        super.setImageDrawable(stateListDrawable);
    }

    /**
     * Does not change type. In color mode on API 21 and up, the pressed and selected drawables
     * loaded here can be replaced by tints of normal. If a lookup throws, the fields already set
     * keep their new values and applyState is skipped.
     */
    public void setStateDrawableIds(@DrawableRes int normal, @DrawableRes int pressed, @DrawableRes int selected) {
        try {
            normalDrawable = ContextCompat.getDrawable(getContext(), normal);
            pressedDrawable = ContextCompat.getDrawable(getContext(), pressed);
            selectedDrawable = ContextCompat.getDrawable(getContext(), selected);
            applyState();
        } catch (Resources.NotFoundException ignore) {
        }
    }

    public void setStateDrawables(Drawable normal, Drawable pressed, Drawable selected) {
        // Switches to drawable mode so applyState uses these drawables without tinting.
        this.type = TYPE_DRAWABLE;
        this.normalDrawable = normal;
        this.pressedDrawable = pressed;
        this.selectedDrawable = selected;
        applyState();
    }

    public void setColorStateList(int resId) {
        // The type is set before the lookup, so a missing resource still leaves color mode on,
        // with the old list and no reapply.
        this.type = TYPE_COLOR;
        try {
            colorStateList = ContextCompat.getColorStateList(getContext(), resId);
            applyState();
        } catch (Resources.NotFoundException ignore) {
        }
    }

    public void setDrawable(@DrawableRes int resId) {
        try {
            setDrawable(ContextCompat.getDrawable(getContext(), resId));
        } catch (Resources.NotFoundException ignore) {
        }
    }

    /**
     * Only stores the mode; nothing changes on screen until a later setter reaches applyState.
     */
    public void setType(@Type int type) {
        this.type = type;
    }

    /**
     * Replaces only the normal drawable; in color mode on API 21 and up, the pressed and selected
     * tints are rebuilt from it.
     */
    public void setDrawable(Drawable drawable) {
        this.normalDrawable = drawable;
        applyState();
    }

}
