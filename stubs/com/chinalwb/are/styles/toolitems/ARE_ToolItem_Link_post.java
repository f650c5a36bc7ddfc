// Stand-in for the editor's posted-link item (com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link_post).
package com.chinalwb.are.styles.toolitems;

import android.view.View;

import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Link;

public class ARE_ToolItem_Link_post extends ToolItemButton {

    public ARE_ToolItem_Link_post(View.OnClickListener onClick) {
        super("Post", onClick);
    }

    @Override
    public Object getStyle() {
        return new ARE_Style_Link(toolbar.getEditText());
    }
}
