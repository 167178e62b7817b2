/*
 * Reads and writes the date_sign table. Saving inserts a sign date with its deadline only if that
 * exact date string is not already stored. Reading returns every row sorted ascending by the date
 * parsed as an integer. Deleting empties the table and resets its id counter.
 */
package com.quasanex.app.huov9.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quasanex.app.huov9.model.SignDateModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DateSignDao {

    //数据库表名
    public static final String TABLE_NAME = "date_sign";

    //字段
    public static final String DATE_ID = "id";

    //签到日期
    public static final String DATE_SIGN = "date_sign";

    //截止日期
    public static final String DATE_DEADLINE = "deadline";

    /**
     * The shared helper from getInstance, also used by ReceiveDateDao.
     */
    private final DBOpenHelper sqliteHelper;

    public DateSignDao(Context context) {
        sqliteHelper = DBOpenHelper.getInstance(context);
    }

    /**
     * 保存数据
     * @param date
     * @param deadline
     */
    public void saveSignDate(String date, String deadline){

        SQLiteDatabase db = sqliteHelper.getWritableDatabase();
        // Looks up the exact date string first, so the same date is stored only once.
        Cursor cursor = db.query(TABLE_NAME, new String[]{DATE_SIGN}, DATE_SIGN + " = ?", new String[]{date}, null, null, null);

        // Inserts only when no row matched; otherwise it just logs. The cursor is closed on both
        // paths.
        if (db.isOpen() && cursor.getCount() == 0) {
            Log.d("saveRecordData", "加入" + date + "到数据库中");
            ContentValues values = new ContentValues();
            values.put(DATE_SIGN, date);
            values.put(DATE_DEADLINE, deadline);
            Log.w("saveRecordData", "values:" + values.toString() + ", sign:" + date + ", deadline:" + deadline);
            db.insert(TABLE_NAME, null, values);

        } else {
            Log.d("saveRecordData", "数据库中已存在" + date);
        }
        cursor.close();

    }


    public List<SignDateModel> getSignDate(){
        //查询获得只读数据库对象
        SQLiteDatabase db = sqliteHelper.getReadableDatabase();

        List<SignDateModel> models = new ArrayList<>();
        if (db.isOpen()) {
            // Reads every row, taking id, date_sign and deadline by column name into a model each.
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);

            while (cursor.moveToNext()){
                int id = cursor.getInt(cursor.getColumnIndex(DATE_ID));
                String sign = cursor.getString(cursor.getColumnIndex(DATE_SIGN));
                String deadline = cursor.getString(cursor.getColumnIndex(DATE_DEADLINE));
                Log.w("获取数据", "getSignDate: id>>>" + id +", date>>>" + sign + ", deadline>>>" + deadline );
                SignDateModel model = new SignDateModel();
                model.setId(id);
                model.setDate(sign);
                model.setDeadline(deadline);
                models.add(model);
            }
            cursor.close();
        }

        //排序
        Collections.sort(models, new Comparator<SignDateModel>() {
            @Override
            public int compare(SignDateModel t1, SignDateModel t2) {
                // When the first model's date is null the comparison returns -1, placing it before
                // the other.
                if (t1.getDate() == null || t2 == null){
                    return -1;
                }
                if (Integer.parseInt(t1.getDate()) > Integer.parseInt(t2.getDate())){
                    return 1;
                } else if (Integer.parseInt(t1.getDate()) < Integer.parseInt(t2.getDate())){
                    return -1;
                } else if (Integer.parseInt(t1.getDate()) == Integer.parseInt(t2.getDate())){
                    return 0;
                }
                return 0;
            }
        });

        Log.w("排序后", "models>>>" + new Gson().toJson(models));
        return models;
    }

    public void deleteData(){
        //查询获得写入数据库对象
        SQLiteDatabase db = sqliteHelper.getReadableDatabase();
        db.delete(TABLE_NAME,null,null);
        // After all rows are deleted, resetting seq to 0 makes the next insert get id 1 again.
        db.execSQL("update sqlite_sequence set seq=0 where name='" + TABLE_NAME + "'");
    }
}
