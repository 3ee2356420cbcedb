/*
 * Stores search history in a local SQLite table named historyinfo, inside the database file
 * SearchHistory.db at version 1. The outer SQLiteOpenHelper only creates the table. The nested
 * SHistoryDbHelper is a process-wide singleton that owns one writable database handle and provides
 * insert, exact-match lookup, listing and deletion over it. Obtain it through getInstance, since
 * every operation goes through the handle opened by the first instance.
 */
package cn.com.jalrator.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.jalrator.bean.HistoryBean;
import cn.com.jalrator.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SHistoryOpenDbHelper extends SQLiteOpenHelper {

    public SHistoryOpenDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version) {
        super(context, name, factory, version);
    }

    /**
     * SQLiteOpenHelper runs this only when the database file does not yet exist, which here
     * happens during getWritableDatabase in the SHistoryDbHelper constructor.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sql = new StringBuffer(200);

        // Builds CREATE TABLE [historyinfo] ([_id] INTEGER NOT NULL PRIMARY KEY
        // AUTOINCREMENT,[history_id] INTEGER,[history]VARCHAR); there is no UNIQUE constraint, so
        // the same history text can be stored many times unless exists is checked first.
        sql.append("CREATE TABLE [").append("historyinfo").append("] (");
        sql.append("[").append("_id").append("] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sql.append("[").append("history_id").append("] INTEGER,")
                .append("[").append("history").append("]VARCHAR");
        sql.append(");");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 搜索历史
     */
    public static final class SHistoryDbHelper {
        /**
         * volatile makes a fully constructed instance visible to other threads under the
         * double-checked locking in getInstance.
         */
        protected static volatile SHistoryDbHelper instance = null;

        protected Context context;

        protected SHistoryOpenDbHelper openHelper = null;
        protected SQLiteDatabase database = null;

        /**
         * Opens the database at once, so the table is created on first use; getWritableDatabase
         * throws an SQLiteException if the file cannot be opened.
         */
        public SHistoryDbHelper(Context context) {

            this.context = context;
            openHelper = new SHistoryOpenDbHelper(context, "SearchHistory.db", null, 1);
            database = openHelper.getWritableDatabase();
        }


        /**
         * Only the context from the first successful call is kept; contexts passed to later calls
         * are ignored.
         */
        public static SHistoryDbHelper getInstance(Context context) {
            if (instance == null) {
                synchronized (SHistoryDbHelper.class) {
                    if (instance == null) {
                        instance = new SHistoryDbHelper(context);
                    }
                }
            }

            return instance;
        }


        /**
         * Returns the new row's _id, or -1 if SQLiteDatabase.insert fails; duplicate texts are not
         * rejected.
         */
        public long insertHistory(String history, int historyId) {
            SQLiteDatabase db = this.getDatabase();
            ContentValues cv = new ContentValues();
            cv.put("history", history);
            cv.put("history_id", historyId);
            return db.insert("historyinfo", null, cv);
        }

        /**
         * Reopens lazily if the handle is null; the constructor normally sets it already.
         */
        public SQLiteDatabase getDatabase() {

            if (database == null) {
                database = openHelper.getWritableDatabase();
            }
            return database;
        }

        /**
         * Scans every row in Java and compares with equals, so the match is exact and
         * case-sensitive. A null argument throws inside the loop, is caught and logged, and the
         * method returns false.
         */
        public boolean exists(String history) {
            Cursor c = null;
            try {
                c = this.getDatabase().query("historyinfo", null, null, null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    int histroyCol = c.getColumnIndex("history");
                    do {
                        String historyText = c.getString(histroyCol);
                        if(history.equals(historyText)){
                            return true;
                        }
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                LogUtil.logWarnStub("SHistoryOpenDbHelper", "SHistoryOpenDbHelper------->Exception : " + e.getMessage());
            } finally {
                // The finally block closes the cursor even when the loop returns early on a match.
                if (c != null)
                    c.close();
            }

            return false;
        }

        /**
         * Returns null, not an empty list, when the table is empty or the query throws, so callers
         * must null-check. There is no ORDER BY, so the row order is whatever SQLite returns.
         */
        public List<HistoryBean> queryAll() {
            Cursor c = null;
            try {
                c = this.getDatabase().query("historyinfo", null, null, null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    int histroyCol = c.getColumnIndex("history");
                    int idCol = c.getColumnIndex("history_id");
                    List<HistoryBean> historyList = new ArrayList<HistoryBean>();
                    do {
                        HistoryBean histroyBean = new HistoryBean();
                        // The bean's id comes from history_id, the caller-supplied value, not from
                        // the autoincrement _id.
                        histroyBean.setId(c.getInt(idCol));
                        histroyBean.setText(c.getString(histroyCol));
                        historyList.add(histroyBean);
                    } while (c.moveToNext());
                    LogUtil.logWarnStub("SHistoryOpenDbHelper", "SHistoryOpenDbHelper------->queryAll : " + historyList.size());
                    return historyList;
                }
            } catch (Exception e) {
                LogUtil.logWarnStub("SHistoryOpenDbHelper", "SHistoryOpenDbHelper------->Exception : " + e.getMessage());
            } finally {
                if (c != null)
                    c.close();
            }

            return null;
        }

        /**
         * Removes every row whose text equals history exactly, duplicates included, and reports
         * true if at least one row was deleted.
         */
        public boolean deleteHistory(String history) {
            int n = this.getDatabase().delete("historyinfo", "history=?", new String[]{history});
            return n > 0;
        }

        public boolean deleteAll() {
            // Returns false when the table was already empty.
            int n = this.getDatabase().delete("historyinfo", null, null);
            return n > 0;
        }
    }
}
