/*
 * Builds RecyclerView item decorations from the app's item spacing dimension and border colors.
 * Each factory returns null for a null context.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;

import cn.com.pelnotor.kanyu.R;

import ptr.ptrview.recyclerview.decoration.FirstItemMarginDecoration;
import ptr.ptrview.recyclerview.decoration.ZoneLineItemDecoration;

public class DecorationUtils {

    public static FirstItemMarginDecoration createFirstItemDecoration(Context context) {
        if (context == null) {
            return null;
        }
        // getDimension returns pixels as a float, and the cast truncates it to an int.
        return new FirstItemMarginDecoration((int) context.getResources()
                .getDimension(R.dimen.item_padding_spaceTB),
                context.getResources().getColor(R.color.block_border_top_color), 1);
    }

    public static ZoneLineItemDecoration createZoneLineDecoration(Context context) {
        // Uses border = true.
        return createZoneLineDecoration(context, true);
    }

    public static ZoneLineItemDecoration createZoneLineDecoration(Context context, boolean border) {
        if (context == null) {
            return null;
        }
        ZoneLineItemDecoration decoration = new ZoneLineItemDecoration();
        decoration.setTopLineColor(context.getResources().getColor(R.color.block_border_top_color));
        decoration.setBottomLineColor(context.getResources().getColor(R.color.block_border_bottom_color));
        // Uses the same spacing dimension as the first-item margin, with the border flag passed
        // along.
        decoration.setZoneSpace((int) context.getResources()
                .getDimension(R.dimen.item_padding_spaceTB), border);
        return decoration;
    }

}
