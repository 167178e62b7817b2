/*
 * Keeps the receive_date table of received dates. It stores each date string once, returns all
 * rows in query order with no sorting, and can clear the table while resetting its id counter.
 * Rows come back as SignDateModel with only id and date set.
 */
package com.quasanex.app.huov9.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quasanex.app.huov9.model.SignDateModel;

import java.util.ArrayList;
import java.util.List;

public class ReceiveDateDao {

    //数据库表名
    public static final String TABLE_NAME = "receive_date";

    //字段
    public static final String DATE_ID = "id";

    //领取日期
    public static final String RECEIVE_DATE = "receive_date";

    /**
     * The same shared helper as DateSignDao, so both work on one database connection.
     */
    private final DBOpenHelper sqliteHelper;

    public ReceiveDateDao(Context context) {
        sqliteHelper = DBOpenHelper.getInstance(context);
    }

    /**
     * 保存数据
     */
    public void saveReceiveDate(String date){

        SQLiteDatabase db = sqliteHelper.getWritableDatabase();
        // Matches the exact date string, so a date that is already stored is not inserted twice.
        Cursor cursor = db.query(TABLE_NAME, new String[]{RECEIVE_DATE}, RECEIVE_DATE + " = ?", new String[]{date}, null, null, null);

        // Inserts only when no row matched. The cursor is closed whether or not anything was
        // inserted.
        if (db.isOpen() && cursor.getCount() == 0) {
            Log.d("saveReceiveDate", "加入" + date + "到数据库中");
            ContentValues values = new ContentValues();
            values.put(RECEIVE_DATE, date);
            Log.w("saveReceiveDate", "values:" + values.toString() + ", receive:" + date);
            db.insert(TABLE_NAME, null, values);

        } else {
            Log.d("saveReceiveDate", "数据库中已存在" + date);
        }
        cursor.close();

    }


    public List<SignDateModel> getReceiveDate(){
        //查询获得只读数据库对象
        SQLiteDatabase db = sqliteHelper.getReadableDatabase();

        List<SignDateModel> models = new ArrayList<>();
        if (db.isOpen()) {
            // Each row's id and receive_date are read by column name. The deadline stays unset on
            // these models.
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);

            while (cursor.moveToNext()){
                int id = cursor.getInt(cursor.getColumnIndex(DATE_ID));
                String date = cursor.getString(cursor.getColumnIndex(RECEIVE_DATE));
                Log.w("获取数据", "getReceiveDate: id>>>" + id + ", date>>>" + date);
                SignDateModel model = new SignDateModel();
                model.setId(id);
                model.setDate(date);
                models.add(model);
            }
            cursor.close();
        }

        // Unlike getSignDate, the list is returned in the order the query yielded it, without
        // sorting.
        return models;
    }

    public void deleteData(){
        //查询获得写入数据库对象
        SQLiteDatabase db = sqliteHelper.getReadableDatabase();
        db.delete(TABLE_NAME,null,null);
        // Resets the table's sqlite_sequence entry so ids restart at 1 after clearing.
        db.execSQL("update sqlite_sequence set seq=0 where name='" + TABLE_NAME + "'");
    }
}
