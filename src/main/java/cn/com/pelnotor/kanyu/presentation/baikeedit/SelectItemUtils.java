package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.app.Activity;
import android.content.Intent;

public class SelectItemUtils {
    private Activity activity = null;
    private PhotoInter photoInter;
    private int position;

    public SelectItemUtils(Activity context, PhotoInter photoInter, int position) {
        this.activity = context;
        this.photoInter = photoInter;
        this.position = position;
    }

    /**
     * Every pick is forwarded with the position fixed at construction. The request code is passed
     * through unchanged.
     */
    public void startPhotoPick(Intent intent, int requestCode) {
        photoInter.launchPhotoPicker(intent, requestCode, position);
    }

    public interface PhotoInter {
        void launchPhotoPicker(Intent intent, int requestCode, int position);
        void onPhotoCountChanged(int size);
    }
}
