/*
 * Reads and writes download task rows in mine_game through one writable database opened at
 * construction. values maps every model field to its column for inserts and updates, getAllTasks
 * maps rows back by column name in id order, and updates and deletes find a row by its id column,
 * the FileDownloader id that TasksManager.start assigns.
 */
package com.quasanex.app.huov7.down;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quasanex.app.huov7.base.AileApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The download tasks kept in the mine_game table of DBOpenHelper, one row per game: what
 * TasksManager downloads, and whether the game has been installed.
 */
public class TasksManagerDBController {
    private static final String TABLE = "mine_game";

    /**
     * Opened once in the constructor and reused by every call.
     */
    private final SQLiteDatabase db;

    public TasksManagerDBController() {
        db = DBOpenHelper.getInstance(AileApplication.getContext()).getWritableDatabase();
    }

    /**
     * 1 once the game of this id has been installed through a download task, else 0.
     */
    public int getTaskModel(String gameId) {
        // A game with no row reads as 0, the same as not installed.
        try (Cursor c = db.query(TABLE, new String[]{"installed"}, "gameId = ?", new String[]{gameId}, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public List<TasksManagerModel> getAllTasks() {
        List<TasksManagerModel> list = new ArrayList<>();
        // A null projection fetches every column; fields are read by name, so the table's column
        // order does not matter, but a missing column throws IllegalArgumentException.
        try (Cursor c = db.query(TABLE, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                TasksManagerModel model = new TasksManagerModel();
                model.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                model.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                model.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                model.setGameId(c.getString(c.getColumnIndexOrThrow("gameId")));
                model.setGameName(c.getString(c.getColumnIndexOrThrow("gameName")));
                model.setGameIcon(c.getString(c.getColumnIndexOrThrow("gameIcon")));
                model.setGameSize(c.getString(c.getColumnIndexOrThrow("gameSize")));
                model.setPackageName(c.getString(c.getColumnIndexOrThrow("packageName")));
                model.setOnlyWifi(c.getInt(c.getColumnIndexOrThrow("onlyWifi")));
                model.setInstalled(c.getInt(c.getColumnIndexOrThrow("installed")));
                model.setGameType(c.getString(c.getColumnIndexOrThrow("gameType")));
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Keeps the task; a row of the same game (or package) is replaced, as the UNIQUE columns allow
     * one row per game.
     */
    public void addTask(TasksManagerModel model) {
        // CONFLICT_REPLACE deletes the clashing row and inserts this one, so every column,
        // installed included, is rewritten from the model.
        db.insertWithOnConflict(TABLE, null, values(model), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateTask(TasksManagerModel model) {
        // Matches on id alone; a model whose id differs from its stored row changes nothing.
        db.update(TABLE, values(model), "id = ?", new String[]{String.valueOf(model.getId())});
    }

    public void deleteTask(int id) {
        // An id with no row deletes nothing.
        db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    private static ContentValues values(TasksManagerModel model) {
        ContentValues v = new ContentValues();
        // Every column is written, so an update overwrites the whole row with the model's current
        // values.
        v.put("id", model.getId());
        v.put("url", model.getUrl());
        v.put("path", model.getPath());
        v.put("gameId", model.getGameId());
        v.put("gameName", model.getGameName());
        v.put("gameIcon", model.getGameIcon());
        v.put("gameSize", model.getGameSize());
        v.put("packageName", model.getPackageName());
        v.put("onlyWifi", model.getOnlyWifi());
        v.put("installed", model.getInstalled());
        v.put("gameType", model.getGameType());
        return v;
    }
}
