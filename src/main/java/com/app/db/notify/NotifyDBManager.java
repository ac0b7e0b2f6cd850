/*
 * Stores in notify.db rows pairing a key (the message column) with the notification id shown for
 * it. findByKey reads a key's row, getMaxNotifyId gives the highest id stored, and save inserts a
 * pair. removeNotification and setRead look the key up and cancel its notification through
 * NotificationManager, and removeNotification also deletes the key's rows. The helper is built
 * lazily behind a synchronized getDB, as in the media store.
 */
package com.app.db.notify;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.ui.activity.base.BaseApplication;

/**
 * Maps push keys to the notification ids InformManager posts them under.
 */
public class NotifyDBManager {

    private static final String DB_NAME = "notify.db";
    private static final String TABLE = "notify";
    private static final String COL_MESSAGE = "message";
    private static final String COL_CODE = "notify_code";

    private static DBHelper helper;

    private static synchronized SQLiteDatabase getDB() {
        if (helper == null) {
            helper = new DBHelper(BaseApplication.appContext);
        }
        return helper.getWritableDatabase();
    }

    /**
     * Returns null when nothing is stored for the key; a null key never matches.
     */
    public static NotifyBean findByKey(String key) {
        if (key == null) {
            return null;
        }
        // With limit "1", only one row is read even when the key was saved more than once.
        Cursor cursor = getDB().query(TABLE, new String[]{COL_MESSAGE, COL_CODE}, COL_MESSAGE + " = ?",
                new String[]{key}, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            NotifyBean bean = new NotifyBean();
            // Indexes 0 and 1 follow the projection order: message, then notify_code.
            bean.message = cursor.getString(0);
            bean.notifyCode = cursor.getInt(1);
            return bean;
        } finally {
            cursor.close();
        }
    }

    /**
     * The highest stored notification id, or 0 when none is stored.
     */
    public static int getMaxNotifyId() {
        // With ids 3 and 7 stored, this returns 7.
        Cursor cursor = getDB().rawQuery("SELECT MAX(" + COL_CODE + ") FROM " + TABLE, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static void save(NotifyBean bean) {
        ContentValues values = new ContentValues();
        values.put(COL_MESSAGE, bean.message);
        values.put(COL_CODE, bean.notifyCode);
        // Inserts a new row on every call, also for a key already stored.
        getDB().insert(TABLE, null, values);
    }

    /**
     * Clears the notification shown for the key and forgets the key.
     */
    public static void removeNotification(Context context, String key) {
        NotifyBean bean = findByKey(key);
        if (bean == null) {
            return;
        }
        // Cancelled before the delete; the delete removes every row of the key, not only the one
        // found.
        cancel(context, bean.notifyCode);
        getDB().delete(TABLE, COL_MESSAGE + " = ?", new String[]{key});
    }

    /**
     * Clears the notification shown for the key; the key keeps its id for later pushes.
     */
    public static void setRead(Context context, String key) {
        NotifyBean bean = findByKey(key);
        if (bean == null) {
            return;
        }
        cancel(context, bean.notifyCode);
    }

    private static void cancel(Context context, int notifyCode) {
        // getSystemService may return null, in which case nothing is cancelled.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notifyCode);
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // message carries no UNIQUE constraint, so the same key can be stored in several rows.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_MESSAGE + " TEXT, " + COL_CODE + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
