// Part of the AREditText stand-ins (no class of the library): an item's button, labelled with its
// name, that runs the click listener the app gave the item.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

abstract class ToolItemButton implements IARE_ToolItem {

    private final String label;
    private final View.OnClickListener onClick;
    private View view;
    IARE_Toolbar toolbar;

    ToolItemButton(String label, View.OnClickListener onClick) {
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public View getView(Context context) {
        if (view == null) {
            TextView button = new TextView(context);
            button.setText(label);
            button.setOnClickListener(onClick);
            view = button;
        }
        return view;
    }

    @Override
    public void setToolbar(IARE_Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
