package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.app.Activity;
import android.content.Intent;

public class SelectItemUtils {
    private Activity activity = null;
    private PhotoInter photoInter;
    private int requestCode;

    public SelectItemUtils(Activity context, PhotoInter photoInter, int requestCode) {
        this.activity = context;
        this.photoInter = photoInter;
        this.requestCode = requestCode;
    }

    /**
     * Every pick is forwarded with the request code fixed at construction. The source is passed
     * through unchanged.
     */
    public void startPhotoPick(Intent intent, int source) {
        photoInter.launchPhotoPicker(intent, source, requestCode);
    }

    public interface PhotoInter {
        void launchPhotoPicker(Intent intent, int source, int requestCode);
        void onPhotoCountChanged(int size);
    }
}
