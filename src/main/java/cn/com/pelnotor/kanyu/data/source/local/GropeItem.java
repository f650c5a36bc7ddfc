/*
 * Immutable holder pairing a drawable resource id with a name and an int position, all fixed at
 * construction.
 */
package cn.com.pelnotor.kanyu.data.source.local;

import androidx.annotation.DrawableRes;

public class GropeItem {

    public  final int imageRes;

    public  final String name;

    public  final int position;

    public GropeItem(@DrawableRes int imageRes, String name, int position) {
        this.imageRes = imageRes;
        this.name = name;
        this.position = position;
    }

}
