/*
 * Opens the app's SQLite database file and owns the schema of its single flower table. A fresh
 * install runs onCreate, which builds the table with every column of the current version. An
 * existing file at a lower version runs onUpgrade, which walks each version step in turn and adds
 * that step's columns with ALTER TABLE. Column names come from FlowersPersistenceContract, so the
 * create statement and each ALTER must stay in step with it and with the column lists read in
 * FlowersLocalDataSource.
 */
package cn.com.pelnotor.kanyu.data.source.local;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.com.pelnotor.kanyu.MainApplication;

/**
 * <p>
 * 数据库帮助类
 */
class FlowersDbHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. Raising it runs
     * onUpgrade with every step from the stored version up to one below this value, so each bump
     * needs a matching case there and the new column in SQL_CREATE_ENTRIES.
     */
    private static final int DATABASE_VERSION = 6;

    private static final String DATABASE_NAME = "flower.db";

    private static final String TEXT_TYPE = " TEXT";
    private static final String INTEGER_TYPE = " INTEGER ";
    private static final String REAL_TYPE = " DOUBLE";
    private static final String COMMA_SEP = ",";

    /**
     * Holds the full current schema, so a new database never passes through onUpgrade. _ID is a
     * TEXT primary key, not an integer rowid alias.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME + " ("
                    + FlowersPersistenceContract.FlowerEntry._ID + " TEXT PRIMARY KEY" + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_ENTRY_ID + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_CROP_PATH + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_TITLE + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_ALIAS + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_LOCATION + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_SAVED_TIME + INTEGER_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_URL + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_PIC_PATH + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_SMALL_PIC_URL + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_SCORE + REAL_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_HTML_V + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID + INTEGER_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO + TEXT_TYPE + COMMA_SEP
                    + FlowersPersistenceContract.FlowerEntry.COLUMN_UUID + TEXT_TYPE
                    +" )";

    private final static String TAG = FlowersDbHelper.class.getSimpleName();

    /**
     * Passes the application instance as the context, so callers need no Context. The file itself
     * is opened on the first getReadableDatabase or getWritableDatabase call.
     */
    FlowersDbHelper() {
        super(MainApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dropping first means onCreate leaves exactly this schema even if a table of that name is
        // already present.
        db.execSQL("DROP TABLE IF EXISTS "+ FlowersPersistenceContract.FlowerEntry.TABLE_NAME);
        db.execSQL(SQL_CREATE_ENTRIES);
        Log.d("dbHelper_onCreate",SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("dbHelper_onUpgrade","oldVersion" + oldVersion + "--newVersion = "+newVersion);
        // Step i upgrades version i to i + 1. For example, old 3 and new 6 runs i = 3 (family,
        // genus), then i = 4 (shortDes, then the pinyin group by fall-through), then i = 5 (the
        // pinyin group again).
        for (int i = oldVersion; i<newVersion; i++){
            switch (i){
                case 1:
                    addFlowerIdColumn(db);
                    break;
                case 2:
                    addLatinColumn(db);
                    break;
                case 3:
                    addFamilyAndGenusColumns(db);
                    break;
                case 4:
                    addShortDesColumn(db);
                    // falls through
                case 5:
                    addPinyinAndProtectColumns(db);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each helper issues one ALTER TABLE ADD COLUMN per new column. Unlike
     * addPinyinAndProtectColumns, these let an SQL failure propagate out of onUpgrade.
     */
    private void addFlowerIdColumn(SQLiteDatabase db){
        String addColumn1 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_FLOWER_ID
                +INTEGER_TYPE;
        db.execSQL(addColumn1);
    }
    private void addLatinColumn(SQLiteDatabase db){
        String addColumn1 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_LATIN
                +TEXT_TYPE;
        db.execSQL(addColumn1);

    }
    private void addFamilyAndGenusColumns(SQLiteDatabase db){
        String addColumn1 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_FAMILY
                +TEXT_TYPE;
        String addColumn2 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_GENUS
                +TEXT_TYPE;
        db.execSQL(addColumn1);
        db.execSQL(addColumn2);

    }
    private void addShortDesColumn(SQLiteDatabase db){
        String addColumn1 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_SHORT_DES
                +TEXT_TYPE;

        db.execSQL(addColumn1);

    }
    /**
     * Adds four columns in order. Any failure, such as a column already existing when this runs a
     * second time in one upgrade, is caught and printed. The ALTERs after the failing one are then
     * skipped in that call, and the upgrade goes on.
     */
    private void addPinyinAndProtectColumns(SQLiteDatabase db){
        try {
            String addColumn1 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                    + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_PINYIN
                    +TEXT_TYPE;

            String addColumn2 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                    + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_PROTECT_LEVEL
                    +TEXT_TYPE;
            String addColumn3 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                    + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_TOXICITY_INFO
                    +TEXT_TYPE;
            String addColumn4 = "ALTER TABLE " + FlowersPersistenceContract.FlowerEntry.TABLE_NAME
                    + " ADD COLUMN " + FlowersPersistenceContract.FlowerEntry.COLUMN_UUID
                    +TEXT_TYPE;
            db.execSQL(addColumn1);
            db.execSQL(addColumn2);
            db.execSQL(addColumn3);
            db.execSQL(addColumn4);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
