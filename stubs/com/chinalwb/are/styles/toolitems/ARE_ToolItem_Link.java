// Stand-in for AREditText's link item (com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link).
package com.chinalwb.are.styles.toolitems;

import android.view.View;

import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Link;

public class ARE_ToolItem_Link extends ToolItemButton {

    public ARE_ToolItem_Link(View.OnClickListener onClick) {
        super("Link", onClick);
    }

    @Override
    public Object getStyle() {
        return new ARE_Style_Link(toolbar.getEditText());
    }
}
