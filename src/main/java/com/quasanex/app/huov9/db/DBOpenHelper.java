/*
 * Opens the date_sign.db SQLite file at version 1. On first creation it builds two tables: sign
 * dates with a deadline, and received dates. Each table has an autoincrement integer id. The DAOs
 * share one helper through getInstance.
 */
package com.quasanex.app.huov9.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBOpenHelper extends SQLiteOpenHelper {

    public static final String TAG = DBOpenHelper.class.getSimpleName();

    /**
     * 数据库文件名字
     */
    private static final String DATABASE_NAME = "date_sign.db";

    /**
     * 数据库版本号
     */
    private static final int DATABASE_VERSION  = 1;

    /**
     * 创建签到日期的表
     */
    public static final String CREATE_DATE = "CREATE TABLE date_sign(date_sign text, deadline text, id INTEGER PRIMARY KEY AUTOINCREMENT);";

    /**
     * 创建已领取日期的表
     */
    public static final String RECEIVE_DATE = "CREATE TABLE receive_date(receive_date text, id INTEGER PRIMARY KEY AUTOINCREMENT);";

    private Context context;

    private static DBOpenHelper dbHelper;

    /**
     * synchronized so simultaneous first calls still create a single helper. Later calls return
     * that first instance and ignore their context argument.
     */
    public static synchronized DBOpenHelper getInstance(Context context){
        if(dbHelper == null){
            dbHelper = new DBOpenHelper(context);
        }
        return dbHelper;
    }

    /**
     * Public, so code can also build helpers outside the shared instance.
     */
    public DBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, creating both
     * tables in one pass.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.w(TAG, "onCreate: sqlite:" + CREATE_DATE);
        // AUTOINCREMENT makes SQLite track each table's last id in sqlite_sequence, which the DAOs
        // reset when clearing.
        sqLiteDatabase.execSQL(CREATE_DATE);//创建日期表
        sqLiteDatabase.execSQL(RECEIVE_DATE);//创建已领取日期表
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

}
