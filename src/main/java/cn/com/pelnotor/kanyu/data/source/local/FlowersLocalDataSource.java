/*
 * Stores flower records in the SQLite table managed by FlowersDbHelper and answers every
 * FlowersDataSource call from it, except sync and loadFlowersInfo, which do nothing here. Reads
 * run a query, turn each cursor row into a FlowerInfo from the 21 contract columns in a fixed
 * order, close the cursor, and then report through the callback. They call onDataNotAvailable when
 * nothing was read. Writes go through insertFlower or a delete matched on entryid or croppath, and
 * update and replace are a delete followed by an insert. All work runs on the caller's thread, and
 * one shared instance holds the one helper.
 */
package cn.com.pelnotor.kanyu.data.source.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;

import common.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.post.ImageBody;

public class FlowersLocalDataSource implements FlowersDataSource {

    /**
     * Built lazily by getInstance, and every caller shares it and its helper.
     */
    private static FlowersLocalDataSource instance;
    private final static String TAG = FlowersLocalDataSource.class.getSimpleName();
    /**
     * Opens the database on first use, so constructing this class does no disk work.
     */
    private FlowersDbHelper dbHelper;

    // Prevent direct instantiation.
    private FlowersLocalDataSource() {
        dbHelper = new FlowersDbHelper();

    }

    /**
     * Does nothing locally; the repository sends sync to its remote source instead.
     */
    @Override
    public void sync() {

    }

    @Override
    public void loadFlowers(@NonNull LoadFlowersCallback callback) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Filters to rows whose title is the empty string, such as the placeholder rows
        // importFiles writes, and orders them newest savedtime first.
        String selection = FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE + " = ? ";
        String[] selectionArgs = {""};
        List<FlowerInfo> lis = new ArrayList<FlowerInfo>();

        Cursor c = db.query(
                FlowersPersistenceContract.FlowerEntry.TABLE_NAME, null, selection, selectionArgs, null, null, FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME + " desc");
        // A null or empty cursor skips the loop and leaves the list empty, so the callback below
        // gets onDataNotAvailable.
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                String entryId = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID));
                String cropUrl = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH));
                String title = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE));
                String alias = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_ALIAS));
                String desc = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_DESCRIPTION));
                String location = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_LOCATION));
                Long savedTime = c.getLong(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME));
                String refUrl = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_URL));
                String srcPath = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PIC_PATH));
                String smallPicUrl = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SMALL_PIC_URL));
                double score = c.getDouble(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SCORE));
                String htmlv = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_HTML_V));
                Long flowerId = c.getLong(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID));
                String latin = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN));
                String family = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY));
                String genus = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS));
                String shortDes = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES));
                String pinyin = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN));
                String protectLevel = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL));
                String toxicityInfo = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO));
                String uuid = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_UUID));
                // The arguments follow the table's column order after _ID. queryFlowers,
                // getFlowerById and importFiles build FlowerInfo in the same order, so a new
                // column must be added in all four places.
                FlowerInfo flower = new FlowerInfo(entryId, cropUrl, title, alias, desc, location, savedTime, refUrl, srcPath, smallPicUrl, score, htmlv, flowerId,
                        latin,family,genus,shortDes,pinyin,protectLevel,toxicityInfo,uuid);
                lis.add(flower);
            }
        }
        // The cursor is closed before the callback runs, so the callback never sees an open
        // cursor.
        if (c != null) {
            c.close();
        }
        if (lis.isEmpty()) {

            callback.onDataNotAvailable();
        } else {
            callback.onFlowersLoaded(lis);
        }

    }

    /**
     * Lazy singleton; the first call creates the helper.
     */
    public static FlowersLocalDataSource getInstance() {
        if (instance == null) {
            instance = new FlowersLocalDataSource();
        }
        return instance;
    }

    @Override
    public void updateFlower(@NonNull FlowerInfo flower) {
        // Replaces the record rather than editing it. Every row whose entryid matches the local id
        // is deleted, then the record is inserted again with all its current fields. Its savedTime
        // is kept, so its place in savedtime order follows that value.
        deleteFlower(flower.getLocalId());
        saveFlower(flower);
    }

    @Override
    public boolean hasFlowers() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Uses the same empty-title filter as loadFlowers, so this returns true only when at least
        // one row with an empty title exists.
        String selection = FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE + " = ? ";
        String[] selectionArgs = {""};

        Cursor c = db.query(
                FlowersPersistenceContract.FlowerEntry.TABLE_NAME, null, selection, selectionArgs, null, null, null);
        if (c != null) {
            boolean empty = true;
            // moveToFirst is false on an empty result, which is all the answer needs.
            if (c.moveToFirst()) {
                empty = false;
            }
            c.close();
            return !empty;
        }
        return false;
    }

    @Override
    public void clearFlowers() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause deletes every row, while the table and its schema remain.
        db.delete(FlowersPersistenceContract.FlowerEntry.TABLE_NAME, null, null);
    }

    /**
     * Reads up to pageSize rows starting at the row offset passed as page, newest savedtime first.
     * It returns an empty list, never null, when the cursor is null or has no rows.
     */
    private List<FlowerInfo> queryFlowers(SQLiteDatabase db, int page, int pageSize) {
        List<FlowerInfo> results = new ArrayList<>();
        // The limit string "offset,count" becomes SQLite LIMIT offset,count; for example, offset 0
        // and pageSize 5 give "0,5", the five newest rows.
        Cursor c = db.query(
                FlowersPersistenceContract.FlowerEntry.TABLE_NAME,
                new String[]{FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH, FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE, FlowersPersistenceContract.FlowerEntry.COLUMN_ALIAS,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_DESCRIPTION, FlowersPersistenceContract.FlowerEntry.COLUMN_LOCATION,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME, FlowersPersistenceContract.FlowerEntry.COLUMN_URL,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_PIC_PATH, FlowersPersistenceContract.FlowerEntry.COLUMN_SMALL_PIC_URL, FlowersPersistenceContract.FlowerEntry.COLUMN_SCORE,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_HTML_V, FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID ,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN,FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY,FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES,FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN,FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL,
                        FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO,FlowersPersistenceContract.FlowerEntry.COLUMN_UUID},
                null, null, null, null, FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME + " desc", page + "," + pageSize);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                String entryId = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID));
                String cropPath = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH));
                String title = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE));
                String alias = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_ALIAS));
                String desc = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_DESCRIPTION));
                String location = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_LOCATION));
                Long savedTime = c.getLong(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME));
                String refUrl = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_URL));
                String srcPath = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PIC_PATH));
                String smallPicUrl = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SMALL_PIC_URL));
                double score = c.getDouble(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SCORE));
                String htmlv = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_HTML_V));
                Long flowerId = c.getLong(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID));
                String latin = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN));
                String family = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY));
                String genus = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS));
                String shortDes = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES));
                String pinyin = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN));
                String protectLevel = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL));
                String toxicityInfo = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO));
                String uuid = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_UUID));
                FlowerInfo flower = new FlowerInfo(entryId, cropPath, title, alias, desc, location, savedTime,
                        refUrl, srcPath, smallPicUrl, score, htmlv, flowerId,latin,family,genus,shortDes,pinyin
                ,                         protectLevel,toxicityInfo,uuid);
                results.add(flower);
            }
        }
        if (c != null) {
            c.close();
        }

        return results;
    }

    @Override
    public void loadFlowersPage(int page, int pageSize, LoadFlowersCallback callback) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The zero-based page number becomes a row offset: page 2 with pageSize 10 asks for offset
        // 20, so rows 21 to 30 come back. A page past the end yields an empty list and
        // onDataNotAvailable.
        List<FlowerInfo> results = queryFlowers(db, page * pageSize, pageSize);
        if (results.isEmpty()) {
            // Unlike the other loaders, this one allows a null callback, and the result is then
            // dropped.
            if (null != callback) {
                callback.onDataNotAvailable();
            }
        } else {
            if (null != callback) {
                callback.onFlowersLoaded(results);
            }
        }

    }

    @Override
    public void loadAllFlowers(@NonNull LoadFlowersCallback callback) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Counting first gives queryFlowers a limit that covers every row in savedtime order. With
        // an empty table the count is 0, so "0,0" selects nothing and onDataNotAvailable follows.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME, null);
        List<FlowerInfo> results = null;
        if (cursor != null) {
            // COUNT(*) always returns exactly one row, so moveToFirst puts the cursor on the
            // count.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            results = queryFlowers(db, 0, count);
            cursor.close();
        }
        if (results == null || results.isEmpty()) {
            callback.onDataNotAvailable();
        } else {
            callback.onFlowersLoaded(results);
        }
    }

    /**
     * Does nothing locally; the repository sends this call to its remote source, so the callback
     * here is never invoked.
     */
    @Override
    public void loadFlowersInfo(@NonNull ImageBody body, LoadFlowersInfoCallback callback) {

    }

    @Override
    public void replaceFlowerByCropPath(String cropUrl, @NonNull FlowerInfo flower) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // LIKE ignores ASCII case and treats % and _ in cropUrl as wildcards. Every row matching
        // that pattern is removed before flower is inserted, so when flower.cropUrl equals
        // cropUrl, only flower's row holds that path.
        String where = FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH + " LIKE ?";
        String[] whereArgs = {cropUrl};
        db.delete(FlowersPersistenceContract.FlowerEntry.TABLE_NAME, where, whereArgs);
        insertFlower(db, flower);
    }

    @Override
    public void saveFlower(@NonNull FlowerInfo flower) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        insertFlower(db, flower);

        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so this log
        // line runs either way.
        LogUtil.log(TAG, "save: " + flower.title + ": " + flower.cropUrl + " ==> " + flower.flowerId);
    }

    /**
     * Writes one new row from flower's fields with no duplicate check, so saving the same record
     * twice stores two rows. Callers that need replacement delete first (updateFlower,
     * replaceFlowerByCropPath) or check first (importFiles).
     */
    private void insertFlower(SQLiteDatabase db, FlowerInfo flower) {
        // The passed handle is replaced by the helper's writable database, so the row always goes
        // there whatever handle the caller passed.
        db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // entryid takes getLocalId, the key that deleteFlower, updateFlower and getFlowerById
        // match on.
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID, flower.getLocalId());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH, flower.cropUrl);
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE, flower.title);
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_ALIAS, flower.getAlias());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_DESCRIPTION, flower.getDescription());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_LOCATION, flower.location);
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME, flower.savedTime);
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_URL, flower.getReferenceUrl());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_PIC_PATH, flower.srcPath);
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_SMALL_PIC_URL, flower.getSmallPicUrl());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_SCORE, flower.getScore());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_HTML_V, flower.htmlV);
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID, flower.flowerId);
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN, flower.getLatin());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY, flower.getFamily());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS, flower.getGenus());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES, flower.getShortDescription());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN, flower.getPinyin());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL, flower.getProtectLevel());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO, flower.getToxicityInfo());
        values.put(FlowersPersistenceContract.FlowerEntry.COLUMN_UUID, flower.getUuid());
        db.insert(FlowersPersistenceContract.FlowerEntry.TABLE_NAME, null, values);
    }

    /**
     * Looks up a record by entryid and hands back the first matching row, or calls
     * onDataNotAvailable when none match.
     */
    @Override
    public void getFlowerById(@NonNull String entryId, @NonNull GetFlowerCallback callback) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        FlowerInfo flower = null;

        // Prepare statement
        String[] projection = {
                FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID,
                FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH, FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE, FlowersPersistenceContract.FlowerEntry.COLUMN_ALIAS,
                FlowersPersistenceContract.FlowerEntry.COLUMN_DESCRIPTION, FlowersPersistenceContract.FlowerEntry.COLUMN_LOCATION,
                FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME, FlowersPersistenceContract.FlowerEntry.COLUMN_URL,
                FlowersPersistenceContract.FlowerEntry.COLUMN_PIC_PATH, FlowersPersistenceContract.FlowerEntry.COLUMN_SMALL_PIC_URL,
                FlowersPersistenceContract.FlowerEntry.COLUMN_SCORE,

                FlowersPersistenceContract.FlowerEntry.COLUMN_HTML_V,
                FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID ,
                FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN,FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY,FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS,
                FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES,FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN,FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL,
                FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO,FlowersPersistenceContract.FlowerEntry.COLUMN_UUID
        };
        // LIKE makes % and _ in entryId wildcards and ignores ASCII case, so more than one row can
        // match, and only the first is read.
        String selection = FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID + " LIKE ?";
        String[] selectionArgs = {entryId};

        Cursor c = db.query(
                FlowersPersistenceContract.FlowerEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, null);

        if (c != null && c.getCount() > 0) {
            // getCount() > 0 guarantees that moveToFirst lands on a row.
            c.moveToFirst();

            String id = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID));
            String cropPath = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH));
            String title = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE));
            String alias = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_ALIAS));
            String desc = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_DESCRIPTION));
            String location = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_LOCATION));
            Long savedTime = c.getLong(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME));
            String refUrl = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_URL));
            String srcPath = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PIC_PATH));
            String smallPicUrl = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SMALL_PIC_URL));
            double score = c.getDouble(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SCORE));
            String htmlv = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_HTML_V));
            Long flowerId = c.getLong(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID));
            String latin = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN));
            String family = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY));
            String genus = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS));
            String shortDes = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES));
            String pinyin = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN));
            String protectLevel = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL));
            String toxicityInfo = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO));
            String uuid = c.getString(c.getColumnIndexOrThrow(FlowersPersistenceContract.FlowerEntry.COLUMN_UUID));
            flower = new FlowerInfo(id, cropPath, title, alias, desc, location, savedTime, refUrl,
                    srcPath, smallPicUrl, score, htmlv,flowerId,latin,family,genus,shortDes,pinyin,protectLevel,toxicityInfo,uuid);
            // Both branches close the cursor before the callback runs.
            c.close();
        } else if (c != null) {
            c.close();
        }

        if (flower == null) {
            callback.onDataNotAvailable();
        } else {
            callback.onFlowerLoaded(flower);
        }
    }

    @Override
    public void deleteFlower(@NonNull String entryId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Uses the same LIKE match as getFlowerById, so every matching row is deleted, not just
        // one.
        String where = FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID + " LIKE ?";
        String[] whereArgs = {entryId};
        db.delete(FlowersPersistenceContract.FlowerEntry.TABLE_NAME, where, whereArgs);
    }

    /**
     * Finds the given file paths that no row lists as its crop path and inserts a placeholder row
     * for each. A placeholder has a random UUID as entryid, the path as crop path, the file's
     * lastModified time as savedtime, and 0 for score and flowerId. Every other field is an empty
     * string, including the title that loadFlowers filters on. The method always ends with
     * onFlowersLoaded(null), whether or not anything was inserted, so callback must be non-null
     * and must not read the list.
     */
    public void importFiles(@NonNull String[] absolutePaths, LoadFlowersCallback callback) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<String> unFindLs = new ArrayList<>();
        // All lookups run before any insert, so the missing list reflects the table as it was on
        // entry. A path listed twice in absolutePaths is inserted twice.
        for (String path : absolutePaths) {
            String selection = FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH + " LIKE ?";
            String[] selectionArgs = {path};
            Cursor c = db.query(
                    FlowersPersistenceContract.FlowerEntry.TABLE_NAME, null, selection, selectionArgs, null, null, null);

            // A null or empty cursor means no row has this crop path.
            if (c == null || c.getCount() <= 0) {
                unFindLs.add(path);
            }
            if (c != null) {
                c.close();
            }
        }
        for (String path : unFindLs) {
            File f = new File(path);
            // File.lastModified returns 0 when the file is missing or unreadable, which gives such
            // a row savedtime 0 and puts it last in newest-first order.
            FlowerInfo info = new FlowerInfo(UUID.randomUUID().toString(),
                    path, "", "", "", "",
                    f.lastModified(), "", "", "", 0d, "", 0L,"","","","","","","","");
            insertFlower(db, info);
        }

        callback.onFlowersLoaded(null);
    }
}
