/*
 * Reads the installed games from the mine_game table as models that carry only id, name, icon,
 * size and type, ordered by the table's id column.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * My games: the games of the mine_game table that have been installed.
 */
public class MineGameDao {
    private final DBOpenHelper helper;

    public MineGameDao(Context context) {
        helper = DBOpenHelper.getInstance(context.getApplicationContext());
    }

    public List<TasksManagerModel> getGameData() {
        List<TasksManagerModel> list = new ArrayList<>();
        // The cursor is closed even if reading a row throws; the installed filter skips tasks
        // still downloading or waiting to be installed.
        try (Cursor c = helper.getReadableDatabase().query("mine_game",
                new String[]{"gameId", "gameName", "gameIcon", "gameSize", "gameType"},
                "installed = ?", new String[]{"1"}, null, null, "id")) {
            while (c.moveToNext()) {
                TasksManagerModel model = new TasksManagerModel();
                // Indexes follow the projection order above, so reordering that array means
                // renumbering these reads.
                model.setGameId(c.getString(0));
                model.setGameName(c.getString(1));
                model.setGameIcon(c.getString(2));
                model.setGameSize(c.getString(3));
                model.setGameType(c.getString(4));
                list.add(model);
            }
        }
        return list;
    }
}
