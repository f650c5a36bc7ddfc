/*
 * Wraps an existing PopupWindow and pushes settings into it. PopupParams holds the values, and its
 * apply method drives the controller's private apply steps in a fixed order: content first, then
 * size, touchability and, only when requested, the animation style. The controller remembers the
 * last layout id or custom view so that applyContentView can choose between them.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

class PopupController {


    /**
     * contentView holds whichever view was last handed to the window, whether inflated or custom.
     */
    Context context;
    View contentView;

    private PopupWindow popupWindow;
    private View customView;
    private int layoutResId;
    private Window window;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }


    /**
     * The layout id wins over customView, and each public setter clears the other source. If
     * neither is set, contentView keeps its previous value (null at first), and that value is
     * passed to the window again.
     */
    private void applyContentView() {
        if (layoutResId != 0) {
            //加载view
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        } else if (customView != null) {
            //没有布局id 时 使用传入的 customView
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    /**
     * 动画
     */
    private void applyAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * 设置是否可点击 ，周围不能点击，就必须有一个可以获得焦点
     * 设置背景透明，解决周围不能点击
     */
    private void applyTouchable(boolean touchable) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // One flag drives both outside touch and focus, so a non-touchable popup also cannot take
        // focus.
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    /**
     * 测量方式
     */
    private void applySize(int width, int height) {
        // Example: width 300 and height 0 give WRAP_CONTENT for both, so a single non-zero
        // dimension is ignored.
        if (width == 0 || height == 0) {
            //任一为0 时候 代表它自己测量
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            //2个都不为0，代表我们用户设置了 尺寸
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    /**
     * @param contentLayoutId contentView LayoutId
     */
    @SuppressWarnings("WeakerAccess")
    public void setContentLayoutId(int contentLayoutId) {
        // Clearing customView makes applyContentView take the inflate branch. Passing 0 leaves
        // both sources empty.
        customView = null;
        layoutResId = contentLayoutId;
        applyContentView();
    }

    /**
     * @param contentView customView
     */
    public void setContentView(View contentView) {
        customView = contentView;
        layoutResId = 0;
        applyContentView();
    }


    @SuppressWarnings("unused")
    /**
     * PopupWindow 的 参数封装类
     */
    static class PopupParams {
        public View customView;
        public Context context;
        public int layoutResId;
        public int width;
        public int height;
        public boolean touchable = true;
        public boolean hasAnimationStyle;
        public int animationStyle;

        public PopupParams(Context context) {
            this.context = context;
        }

        /**
         * 从这里开始进行PopupWindow 参数设置
         */
        public void apply(PopupController controller) {

            // A custom view takes precedence over layoutResId. With neither set, apply throws
            // before size or touch settings are changed.
            if (customView != null) {
                controller.setContentView(customView);
            } else if (layoutResId == 0) {
                throw new IllegalArgumentException("PopupView's contentView is null");
            } else
                controller.setContentLayoutId(layoutResId);
            // Width and height default to 0, so the window wraps its content unless both are set.
            controller.applySize(width, height);
            //设置PopWindow 是否可点击
            controller.applyTouchable(touchable);
            //设置 setAnimationStyle
            if (hasAnimationStyle)
                controller.applyAnimationStyle(animationStyle);
        }
    }

}
