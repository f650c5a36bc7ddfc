/*
 * Puts the AddressSelector's view in a dialog docked at the bottom of the screen. The caller's
 * listeners go straight to the selector, so they can be set at any time after construction.
 */
package cn.com.pelnotor.kanyu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.com.pelnotor.kanyu.R;

import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.OnAddressSelectedListener;

/**
 * Bottom sheet holding the province / city / county / street selector.
 */
public class BottomAddressDialog extends Dialog {

    private final AddressSelector selector;

    public BottomAddressDialog(Context context) {
        super(context, R.style.BottomDialog);
        // Content is set before the window is sized, and the window's size, gravity and animation
        // are all fixed here, once.
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Takes about two thirds of the screen, like the selector's own sheet.
        params.height = context.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // Writes the size back to the window; a 1920 px tall display gives a 1280 px sheet across
        // the full width.
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnimation);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setOnDialogCloseListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setOnSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }
}
