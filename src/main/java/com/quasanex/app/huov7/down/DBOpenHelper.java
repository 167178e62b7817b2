package com.quasanex.app.huov7.down;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * SQLite helper for the download table. Schema upgrades are read from SQL files under assets/sql.
 */
public class DBOpenHelper extends SQLiteOpenHelper {
    // 接受外界传入的context
    private Context context = null;
    private static final String TAG = "DBOpenHelper";

    private static DBOpenHelper dbHelper = null;

    public static final String SQL_FILE_PATH = "sql";

    private int oldVersion = -1;

    private static String DATABASE_NAME = "mine_game.db";

    private static final int DATABASE_VERSION = 1;

    public DBOpenHelper(Context context) {
        super(context, getUserDatabaseName(), null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Lazy singleton. The first caller's context is kept and later contexts are ignored.
     */
    public static synchronized DBOpenHelper getInstance(Context context) {
        if (null == dbHelper) {
            dbHelper = new DBOpenHelper(context);
        }
        return dbHelper;
    }

    // 创建数据库
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "db version: " + db.getVersion());
        initTable(db);
    }

    @SuppressLint("DefaultLocale")
    private void initTable(SQLiteDatabase db) {


        // 创建下载数据库表
        String downLoadTableSql = "CREATE TABLE IF NOT EXISTS " + "mine_game"
                + String.format("(%s INTEGER PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR UNIQUE, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR UNIQUE,%s INTEGER ,%s INTEGER ,%s INTEGER ,%s VARCHAR )",
                "id","url", "path", "gameId", "gameName", "gameIcon", "gameSize", "packageName", "onlyWifi","userPause","installed","gameType");
        // gameId and packageName are UNIQUE, so inserting a duplicate of either fails. id is an
        // INTEGER PRIMARY KEY and aliases the rowid.
        db.execSQL(downLoadTableSql);
    }

    // 更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "oldVersion: " + oldVersion + ",newVersion: " + newVersion);
        if(newVersion == oldVersion){
            return;
        }
        this.oldVersion = oldVersion;
        int updateCount = newVersion - oldVersion;
        for (int i = oldVersion; i < oldVersion + updateCount; ) {
            // (i++) is evaluated before i, so i=1 gives "update1_2.sql". Upgrading from 1 to 3
            // runs update1_2.sql, then update2_3.sql; from 2 to 3 only update2_3.sql.
            String fileName = "update" + (i++) + "_" + i + ".sql";
            executeAssetsSQL(db, fileName);
        }
    }

    /**
     * 执行assets里的sql文件
     *
     * @param db
     */
    private void executeAssetsSQL(SQLiteDatabase db, String schemaName) {
        BufferedReader buf = null;
        try {
            buf = new BufferedReader(new InputStreamReader(context.getAssets()
                    .open(SQL_FILE_PATH + "/" + schemaName)));
            Log.d(TAG, "sql file path : " + SQL_FILE_PATH + "/" + schemaName);
            String sql = "";
            String lineSQL;
            // Lines are joined with a line break until one ends in ';'. Every ';' is removed,
            // including those inside literals. Trailing text without ';' is never run.
            while ((lineSQL = buf.readLine()) != null) {
                sql += lineSQL + "\n";
                // 遇到;作为一段语句结束，去除;执行sql语句
                if (lineSQL.trim().endsWith(";")) {
                    db.execSQL(sql.replace(";", ""));
                    sql = "";
                }

            }
        } catch (IOException e) {
            // A missing or unreadable script fails the upgrade, as a SQL error from execSQL does,
            // so the version is not raised over the old schema.
            e.printStackTrace();
            Log.e("db-error", e.toString());
            throw new SQLException("upgrade script " + schemaName + " not read", e);
        } finally {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("db-error", e.toString());
                }
            }
        }
    }


    /**
     * 获取数据库名称
     *
     * @return
     */
    public static String getUserDatabaseName() {
        return DATABASE_NAME;
    }
}
