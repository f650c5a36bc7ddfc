// Stand-in for the province/city/county/street selector (com.smarttop.library.widget.AddressSelector).
// It has no region list of its own: its view offers only a close button, and the chosen address is
// the one a test hands to select() on the selector last made (latest()).
package com.smarttop.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public class AddressSelector {

    public interface OnDialogCloseListener {
        void dialogClose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    private static AddressSelector latest;

    private final LinearLayout view;
    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogCloseListener onDialogCloseListener;
    private onSelectorAreaPositionListener onSelectorAreaPositionListener;

    public AddressSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.dialogClose();
                }
            }
        });
        view.addView(close);
        latest = this;
    }

    /** The selector made last, for a test to choose in. */
    public static AddressSelector latest() {
        return latest;
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        onAddressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        onDialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        onSelectorAreaPositionListener = listener;
    }

    /** Answers the chosen address, as picking its last level does. */
    public void select(Province province, City city, County county, Street street) {
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(province, city, county, street);
        }
        if (onSelectorAreaPositionListener != null) {
            // Always reports 0 for every level, whatever was chosen, while the library's selector
            // reports the positions picked in its lists.
            onSelectorAreaPositionListener.selectorAreaPosition(0, 0, 0, 0);
        }
    }
}
