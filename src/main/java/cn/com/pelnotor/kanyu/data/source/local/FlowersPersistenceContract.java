/*
 * Holds the table and column names shared by FlowersDbHelper, which creates and alters the table,
 * and FlowersLocalDataSource, which reads and writes rows by these names.
 */
package cn.com.pelnotor.kanyu.data.source.local;

import android.provider.BaseColumns;

/**
 * <p>
 * 数据库表结构定义类
 *
 */
final class FlowersPersistenceContract {

    /**
     * Inherits _ID from BaseColumns, which FlowersDbHelper makes the TEXT primary key. The other
     * constants are column identifiers stored in existing database files, so renaming one also
     * needs an upgrade step.
     */
    abstract static class FlowerEntry implements BaseColumns {
        static final String TABLE_NAME = "flower";

        static final String COLUMN_ENTRY_ID = "entryid";

        static final String COLUMN_CROP_PATH = "croppath";

        static final String COLUMN_TITLE = "title";

        static final String COLUMN_SAVED_TIME = "savedtime";

        static final String COLUMN_DESCRIPTION = "description";

        static final String COLUMN_ALIAS = "alias";

        static final String COLUMN_LOCATION = "location";

        static final String COLUMN_URL = "url";

        static final String COLUMN_PIC_PATH = "picpath";

        static final String COLUMN_SMALL_PIC_URL = "smallpicurl";

        static final String COLUMN_SCORE = "score";

        static final String COLUMN_HTML_V = "htmlv";

        static final String COLUMN_FLOWER_ID = "flowerid";

        static final String COLUMN_LATIN = "latin";

        static final String COLUMN_FAMILY = "family";

        static final String COLUMN_GENUS = "genus";

        /**
         * This and the columns below it were added by onUpgrade steps 4 and 5.
         */
        static final String COLUMN_SHORT_DES = "shortDes";

        static final String COLUMN_PINYIN = "pinyin";

        static final String COLUMN_PROTECT_LEVEL = "protectLevel";

        static final String COLUMN_TOXICITY_INFO = "toxicityInfo";

        static final String COLUMN_UUID = "uuid";

    }
}
