/*
 * Keeps media records in one SQLite table of media.db, opened lazily through a single shared
 * helper. save inserts a record and writes the generated id back. The other public methods select
 * rows through Where, by thumbnail_path, except findListByPath, which selects by file_path. query
 * orders by media_id descending, so a limit of "1" yields the newest insert. Times are stored as
 * epoch milliseconds and turned back into Date by toMedia, and each update also stamps
 * update_time.
 */
package com.app.db.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.ui.activity.base.BaseApplication;
import com.app.ui.bean.MediaData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Local records of recorded audio and uploaded video. thumbnailPath holds the local file and
 * keys a record; filePath holds the owner (the doctor's mobile) for recordings.
 */
public class MediaDBManager {

    private static final String DB_NAME = "media.db";
    private static final String TABLE = "media";
    private static final String COL_ID = "media_id";
    private static final String COL_FILE_PATH = "file_path";
    private static final String COL_FILE_NAME = "file_name";
    private static final String COL_THUMBNAIL_PATH = "thumbnail_path";
    private static final String COL_URL = "url";
    private static final String COL_MEDIA_TYPE = "media_type";
    private static final String COL_CREATE_TIME = "create_time";
    private static final String COL_UPDATE_TIME = "update_time";
    private static final String COL_STATUS = "status";
    private static final String COL_REMARK = "remark";

    /**
     * Created on the first getDB call and kept for the life of the process; getDB is synchronized
     * so concurrent first calls cannot build two helpers.
     */
    private static DBHelper helper;

    private static synchronized SQLiteDatabase getDB() {
        if (helper == null) {
            helper = new DBHelper(BaseApplication.appContext);
        }
        // The first call creates the table through onCreate when the file is new; SQLiteOpenHelper
        // keeps the opened database, so later calls reuse it.
        return helper.getWritableDatabase();
    }

    /**
     * Inserts the record and sets its mediaId; missing times are set to now.
     */
    public static void save(MediaData data) {
        // One Date serves both fields, so a record saved with neither time gets equal create and
        // update times.
        Date now = new Date();
        if (data.createTime == null) {
            data.createTime = now;
        }
        if (data.updateTime == null) {
            data.updateTime = now;
        }
        ContentValues values = new ContentValues();
        values.put(COL_FILE_PATH, data.filePath);
        values.put(COL_FILE_NAME, data.fileName);
        values.put(COL_THUMBNAIL_PATH, data.thumbnailPath);
        values.put(COL_URL, data.url);
        values.put(COL_MEDIA_TYPE, data.mediaType);
        // Both times are non-null here because of the checks above; getTime() stores milliseconds,
        // which toMedia reads back with getLong.
        values.put(COL_CREATE_TIME, data.createTime.getTime());
        values.put(COL_UPDATE_TIME, data.updateTime.getTime());
        values.put(COL_STATUS, data.status);
        values.put(COL_REMARK, data.remark);
        // insert returns -1 when the row could not be written; mediaId is then left as it was.
        long id = getDB().insert(TABLE, null, values);
        if (id != -1) {
            data.mediaId = id;
        }
    }

    /**
     * Records owned by filePath, newest first.
     */
    public static List<MediaData> findListByPath(String filePath) {
        Where where = new Where().eq(COL_FILE_PATH, filePath);
        return query(where, null);
    }

    /**
     * The newest record of the local file with this duration (mediaType) and cover (remark), or null.
     */
    public static MediaData findByPathNameSize(String path, String size, String remark) {
        Where where = new Where().eq(COL_THUMBNAIL_PATH, path).eq(COL_MEDIA_TYPE, size).eq(COL_REMARK, remark);
        // With media_id DESC and limit "1", only the newest matching row comes back; no match
        // gives an empty list, hence null.
        List<MediaData> list = query(where, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Renames the records of the local file.
     */
    public static void updatePath(String path, String fileName) {
        ContentValues values = new ContentValues();
        values.put(COL_FILE_NAME, fileName);
        // Changes every row with this thumbnail_path, not just one; a path with no rows changes
        // nothing.
        update(path, values);
    }

    /**
     * Stores the uploaded url on the records of the local file and returns the newest of them, or null.
     */
    public static MediaData updateName(String path, String url) {
        ContentValues values = new ContentValues();
        values.put(COL_URL, url);
        update(path, values);
        // Read after the update so the returned record carries the new url and update_time; null
        // when no row has the path.
        List<MediaData> list = query(new Where().eq(COL_THUMBNAIL_PATH, path), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static void deleteByPath(String path) {
        Where where = new Where().eq(COL_THUMBNAIL_PATH, path);
        // Removes every record of the path in one statement.
        getDB().delete(TABLE, where.selection(), where.args());
    }

    private static void update(String path, ContentValues values) {
        // Added to the caller's values so the timestamp is written by the same UPDATE.
        values.put(COL_UPDATE_TIME, System.currentTimeMillis());
        Where where = new Where().eq(COL_THUMBNAIL_PATH, path);
        getDB().update(TABLE, values, where.selection(), where.args());
    }

    private static List<MediaData> query(Where where, String limit) {
        List<MediaData> list = new ArrayList<MediaData>();
        // A null column list returns all columns, which toMedia needs because it looks each one up
        // by name; AUTOINCREMENT ids only grow, so descending id order is newest first.
        Cursor cursor = getDB().query(TABLE, null, where.selection(), where.args(), null, null,
                COL_ID + " DESC", limit);
        try {
            while (cursor.moveToNext()) {
                list.add(toMedia(cursor));
            }
        } finally {
            // Closed in finally so a failure in toMedia does not leave the cursor open.
            cursor.close();
        }
        return list;
    }

    private static MediaData toMedia(Cursor c) {
        MediaData data = new MediaData();
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so a table
        // built without one of these columns fails here.
        data.mediaId = c.getLong(c.getColumnIndexOrThrow(COL_ID));
        data.filePath = c.getString(c.getColumnIndexOrThrow(COL_FILE_PATH));
        data.fileName = c.getString(c.getColumnIndexOrThrow(COL_FILE_NAME));
        data.thumbnailPath = c.getString(c.getColumnIndexOrThrow(COL_THUMBNAIL_PATH));
        data.url = c.getString(c.getColumnIndexOrThrow(COL_URL));
        data.mediaType = c.getInt(c.getColumnIndexOrThrow(COL_MEDIA_TYPE));
        data.createTime = new Date(c.getLong(c.getColumnIndexOrThrow(COL_CREATE_TIME)));
        data.updateTime = new Date(c.getLong(c.getColumnIndexOrThrow(COL_UPDATE_TIME)));
        data.status = c.getInt(c.getColumnIndexOrThrow(COL_STATUS));
        data.remark = c.getString(c.getColumnIndexOrThrow(COL_REMARK));
        return data;
    }

    /**
     * Builds "col = ?" conditions joined by AND; a null value becomes "col IS NULL", since null
     * cannot be bound.
     */
    private static class Where {
        private StringBuilder selection = new StringBuilder();
        private List<String> args = new ArrayList<String>();

        /**
         * For example eq("a", "x").eq("b", null) gives selection "a = ? AND b IS NULL" and args
         * ["x"]; an argument is added only together with its placeholder, so the two stay in the
         * same order.
         */
        Where eq(String column, String value) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            if (value == null) {
                selection.append(column).append(" IS NULL");
            } else {
                selection.append(column).append(" = ?");
                args.add(value);
            }
            return this;
        }

        String selection() {
            return selection.toString();
        }

        String[] args() {
            return args.toArray(new String[args.size()]);
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            // onCreate runs only when the database file does not exist yet, so a changed CREATE
            // statement reaches no device that already has media.db at version 1.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_FILE_PATH + " TEXT, "
                    + COL_FILE_NAME + " TEXT, "
                    + COL_THUMBNAIL_PATH + " TEXT, "
                    + COL_URL + " TEXT, "
                    + COL_MEDIA_TYPE + " INTEGER, "
                    + COL_CREATE_TIME + " INTEGER, "
                    + COL_UPDATE_TIME + " INTEGER, "
                    + COL_STATUS + " INTEGER, "
                    + COL_REMARK + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
