/*
 * Subclass of the imagegrid picker that adds only a launcher: start puts the chosen mode into the
 * intent under EXTRA_MODE and starts the screen for a result under the given request code.
 */
package cn.com.pelnotor.kanyu.presentation.chooseimage;

import android.app.Activity;
import android.content.Intent;

/**
 * The gallery picker as the discern screens open it: the same screen as
 * imagegrid.ChooseImageActivity, started for a result under the caller's request code.
 */
public class ChooseImageActivityV2 extends cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity {

    public static void start(Activity activity, int requestCode, MODE_TYPE mode) {
        Intent intent = new Intent(activity, ChooseImageActivityV2.class);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(intent, requestCode);
    }
}
