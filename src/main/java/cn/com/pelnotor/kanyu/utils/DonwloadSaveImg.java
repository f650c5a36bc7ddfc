/*
 * Downloads an image from a URL on a background thread, saves it as a PNG in the public
 * DCIM/Camera folder, and reports success or failure to a listener through a Handler. save stores
 * its context, URL and listener in static fields and starts a thread running downloadTask. That
 * task decodes the stream, calls saveToGallery, and posts a message whose arg1 is 1 on success and
 * 0 otherwise. The handler turns that flag into the listener's boolean.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.MainApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class DonwloadSaveImg {
    private static Context context;
    private static String url;
    private static Bitmap bitmap;
    private static final String TAG = "PictureActivity";
    private static SaveListner listener;
    /**
     * saved stays false when url is empty, so the listener still hears false; any exception from
     * opening, decoding or saving also ends with false.
     */
    private static Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            boolean saved = false;
            try {
                if (!TextUtils.isEmpty(url)) {
                    InputStream in = new URL(url).openStream();
                    // decodeStream returns null for data it cannot decode; the compress call in
                    // saveToGallery then throws, and the generic catch handles it.
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    saveToGallery(bitmap);
                    saved = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs after success and after a caught exception alike; arg1 tells which.
            handler.sendMessage(handler.obtainMessage(0, saved ? 1 : 0, 0));

        }
    };
    /**
     * Built during class initialization with the no-argument constructor, so messages are handled
     * on the looper of the thread that first loaded this class.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            listener.onSaved(msg.arg1 == 1);
        }
    };

    /**
     * The fields are assigned before the thread starts so the task reads this call's values; the
     * method returns at once, and the result arrives only through the listener.
     */
    public static void save(Context mcontext, String murl, SaveListner mlistener) {
        context = mcontext;
        url = murl;
        listener = mlistener;
        new Thread(downloadTask).start();
    }

    public static void saveToGallery(Bitmap bitmap) throws IOException {

        File filecontent = new File(MainApplication.getInstance().getExternalFilesDir("").getParent());
        if (!filecontent.exists()) {
            filecontent.mkdir();

        }

        String imageName = UUID.randomUUID().toString() + ".png";

        String fileAbsolutePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath()
                + "/Camera/" + imageName;

        File saveFile = new File(fileAbsolutePath);
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdirs();
        }
        FileOutputStream saveImgOut = new FileOutputStream(saveFile);

        BufferedOutputStream bos = new BufferedOutputStream(saveImgOut);
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
        bos.flush();
        bos.close();

        // Ask the media scanner to index the new image
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri uri = Uri.fromFile(saveFile);
        intent.setData(uri);
        // Uses the context stored by save; if this method is called on its own before any save,
        // context is still null.
        context.sendBroadcast(intent);

    }


    public interface SaveListner {
        void onSaved(boolean saved);
    }

}
