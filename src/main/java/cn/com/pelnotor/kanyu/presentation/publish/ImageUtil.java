package cn.com.pelnotor.kanyu.presentation.publish;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ImageUtil {
    /**
     * 查询媒体文件对应的本地地址
     *
     * @param context       context
     * @param uri           媒体文件uri
     * @param selection     过滤条件
     * @param selectionArgs 过滤条件参数
     * @return 媒体文件的本地地址
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Returns null when the cursor is null, when there is no row, or when any exception
        // occurs. The cursor is closed in every case.
        Cursor cursor = null;
        final String columnString = MediaStore.Images.Media.DATA;
        final String[] columns = {columnString};
        try {
            cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(columns[0]));
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 根据媒体文件uri获取对应的本地地址
     *
     * @param context
     * @param uri     content uri
     * @return 媒体文件的本地地址
     */
    public static String getPath(Context context, Uri uri) {
        // DocumentsContract exists only from API 19, so older versions query the uri directly.
        if (Build.VERSION.SDK_INT >= 19) {
            // api >= 19
            return getPathKitKat(context, uri);

        } else {
            // api < 19
            return getPathLegacy(context, uri);
        }
    }

    /**
     * android版本 >= 19 获取文件地址
     *
     * @param context
     * @param uri
     * @return 文件地址
     */
    @SuppressLint("NewApi")
    private static String getPathKitKat(Context context, Uri uri) {

        String filePath = null;
        //uri是document类型
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String wholeID = DocumentsContract.getDocumentId(uri);

            if (isMediaDocument(uri)) {
                // 使用':'分割
                String[] ids = wholeID.split(":");
                String id = ids[1];

                String sel = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[]{id};

                // where id = '${id}'
                filePath = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // Only plain numeric downloads document IDs are looked up; other IDs make
                // Long.valueOf throw NumberFormatException, which leaves the path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(wholeID)
                    );
                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException ignored) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }
        // Stays null for document URIs from other providers and for schemes other than content and
        // file.
        return filePath;
    }

    /**
     * android版本 < 19
     *
     * @param context
     * @param uri
     * @return 文件地址
     */
    private static String getPathLegacy(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
