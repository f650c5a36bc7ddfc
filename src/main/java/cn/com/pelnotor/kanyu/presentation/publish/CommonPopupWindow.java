/*
 * Wraps a PopupWindow with a Builder and placement helpers. The Builder stores a layout id or a
 * view, plus size, animation and touch settings, in PopupController.PopupParams. build applies
 * them to the new window's controller and then measures the content with no size limit. getWidth
 * and getHeight return that measured size, and every placement offset uses it. The alpha variants
 * change the host activity's window after showing, and dismiss resets it to 1.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    /**
     * Holds the context and content view that the show helpers and size overrides read; the alpha
     * methods cast the context to Activity, so it must be one.
     */
    final PopupController popupController;

    /**
     * UNSPECIFIED in both directions lets the view take whatever size its content asks for; the 0
     * sizes are ignored in that mode.
     */
    public static void measureUnspecified(View contentView) {
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    private CommonPopupWindow(Context context) {
        this.popupController = new PopupController(context, this);
    }

    /**
     * Sets the activity window's own alpha; exactly 1 clears FLAG_DIM_BEHIND and any other value
     * adds it, and setAttributes makes the change take effect.
     */
    public void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void showAsDropDownWithAlpha(View anchor, int xOff, int yOff, float alpha) {
        this.showAsDropDown(anchor, xOff, yOff);
        setBackgroundAlpha((Activity) this.popupController.context, alpha);
    }

    public void showAtLocationWithAlpha(View parent, float alpha) {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha((Activity) this.popupController.context, alpha);
    }

    @Override
    public void dismiss() {
        // Restores full alpha on every dismiss, even for popups shown without an alpha.
        super.dismiss();
        setBackgroundAlpha(((Activity) this.popupController.context), 1f);
    }

    public void showAsDropDownCenterHorizontal(View anchor) {
        // Shifts left by half the width difference so the centres line up: a 300 px popup under a
        // 100 px anchor gets xOff -(300-100)/2 = -100.
        this.showAsDropDown(anchor, -(this.getWidth() - anchor.getMeasuredWidth()) / 2, 0);
    }

    public void showAsDropDownCenterHorizontalWithAlpha(View anchor, float alpha) {
        this.showAsDropDown(anchor, -(this.getWidth() - anchor.getMeasuredWidth()) / 2, 0);
        setBackgroundAlpha((Activity) this.popupController.context, alpha);
    }

    public void showAsDropDownLeft(View anchor) {
        // The yOff centres the popup vertically on the anchor: with a 60 px anchor and a 100 px
        // popup, yOff is -80. The popup top then lands 20 px above the anchor top, and both
        // centres sit 30 px below it.
        this.showAsDropDown(anchor, -anchor.getMeasuredWidth(), -(anchor.getMeasuredHeight() + this.getHeight()) / 2);
    }

    public void showAsDropDownLeftWithAlpha(View anchor, float alpha) {
        this.showAsDropDown(anchor, -anchor.getMeasuredWidth(), -(anchor.getMeasuredHeight() + this.getHeight()) / 2);
        setBackgroundAlpha((Activity) this.popupController.context, alpha);
    }

    public void showAsDropDownRight(View anchor) {
        // Same vertical centring as the left variant, with the popup's left edge on the anchor's
        // right edge.
        this.showAsDropDown(anchor, anchor.getMeasuredWidth(), -(anchor.getMeasuredHeight() + this.getHeight()) / 2);
    }

    public void showAsDropDownRightWithAlpha(View anchor, float alpha) {
        this.showAsDropDown(anchor, anchor.getMeasuredWidth(), -(anchor.getMeasuredHeight() + this.getHeight()) / 2);
        setBackgroundAlpha((Activity) this.popupController.context, alpha);
    }

    public void showAsDropDownAbove(View anchor) {
        // Lifts the popup by its own height plus the anchor height so it sits above the anchor:
        // popup 200, anchor 50 gives yOff -250.
        this.showAsDropDown(anchor, -(this.getWidth() - anchor.getMeasuredWidth()) / 2, -(this.getHeight() + anchor.getMeasuredHeight()));
    }

    public void showAsDropDownAboveWithAlpha(View anchor, float alpha) {
        this.showAsDropDown(anchor, -(this.getWidth() - anchor.getMeasuredWidth()) / 2, -(this.getHeight() + anchor.getMeasuredHeight()));
        setBackgroundAlpha((Activity) this.popupController.context, alpha);
    }

    @Override
    public int getWidth() {
        // Returns the measured content width, not the window's set width; it stays 0 until the
        // content is measured.
        return this.popupController.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return this.popupController.contentView.getMeasuredHeight();
    }

    public interface PopItemListener {
        void onViewCreated(View view);
    }

    public static class Builder {
        private final PopupController.PopupParams params;
        private PopItemListener listener;

        public Builder(Context context) {
            this.params = new PopupController.PopupParams(context);
        }

        @SuppressWarnings("UnusedReturnValue")
        public CommonPopupWindow build() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(this.params.context);
            this.params.apply(popupWindow.popupController);
            // The listener runs only when a layout id is set; setView resets the id to 0, so a
            // supplied view is not reported.
            if (null != this.listener && (this.params.layoutResId != 0)) {
                this.listener.onViewCreated(popupWindow.popupController.contentView);
            }
            // Measuring last lets getWidth and getHeight report the final content size for every
            // placement offset.
            CommonPopupWindow.measureUnspecified(popupWindow.popupController.contentView);
            return popupWindow;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.params.animationStyle = animationStyle;
            this.params.hasAnimationStyle = true;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.params.touchable = touchable;
            return this;
        }

        /**
         * setLayoutRes and setView clear each other's value, so the last call wins.
         */
        public Builder setLayoutRes(int layoutRes) {
            this.params.customView = null;
            this.params.layoutResId = layoutRes;
            return this;
        }

        public Builder setView(View view) {
            this.params.customView = view;
            this.params.layoutResId = 0;
            return this;
        }

        public Builder setItemListener(PopItemListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.params.width = width;
            this.params.height = height;
            return this;
        }
    }
}
