// Stand-in for AREditText's image item (com.chinalwb.are.styles.toolitems.ARE_ToolItem_Image).
package com.chinalwb.are.styles.toolitems;

import android.view.View;

import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;

public class ARE_ToolItem_Image extends ToolItemButton {

    public ARE_ToolItem_Image(View.OnClickListener onClick) {
        super("Image", onClick);
    }

    @Override
    public Object getStyle() {
        return new ARE_Style_Image(toolbar.getEditText());
    }
}
