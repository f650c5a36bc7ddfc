// Stand-in for an AREditText toolbar item (com.chinalwb.are.styles.toolitems.IARE_ToolItem).
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.view.View;

import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public interface IARE_ToolItem {

    /** What the item does to the editor (an ARE_Style_Image or ARE_Style_Link). */
    Object getStyle();

    View getView(Context context);

    void setToolbar(IARE_Toolbar toolbar);
}
