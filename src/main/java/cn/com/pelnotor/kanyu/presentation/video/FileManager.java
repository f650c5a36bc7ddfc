package cn.com.pelnotor.kanyu.presentation.video;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos on the device, read from the media store for the video picker.
 */
public class FileManager {
    private static FileManager instance;
    private final ContentResolver resolver;

    private FileManager(Context context) {
        resolver = context.getApplicationContext().getContentResolver();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /**
     * Newest first. Each bean holds the file path as its image url (the grid loads its thumbnail
     * from it) and the duration in ms both as its end and as the time the grid shows. Empty when
     * the media store gives nothing.
     */
    public List<VideoBean> getAllVideos() {
        List<VideoBean> videos = new ArrayList<>();
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION
        };
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String path = cursor.getString(1);
                String name = cursor.getString(2);
                long duration = cursor.getLong(3);
                videos.add(new VideoBean(id, path, name, "", 0, duration, duration));
            }
        } finally {
            cursor.close();
        }
        return videos;
    }
}
