/*
 * SQLite helper for game.db at schema version 1, with game_table (ID, NILAI) and history_table
 * (ID, puzzle text and help counters). The constructor opens the database right away, so the
 * tables exist once an instance is built. The range queries bind both IDs as strings and include
 * both ends, and they return cursors that the caller must close.
 */
package app.ui.support;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class GameDbHelper extends SQLiteOpenHelper {
    public GameDbHelper(Context context) {
        super(context, "game.db", null, 1);
        getWritableDatabase();
    }

    public final Cursor queryGameRange(String startId, String endId) {
        // Example: startId "1" and endId "20" return every game_table row with an ID from 1 to 20.
        return getWritableDatabase().rawQuery("select * from game_table where (ID >= ?) and (ID <= ?)", new String[]{startId, endId});
    }

    public final void deleteHistoryEntry(String id) {
        // Removes at most one row, because ID is the primary key.
        getWritableDatabase().delete("history_table", "ID = ?", new String[]{id});
    }

    public final Cursor queryHistoryRange(String startId, String endId) {
        return getWritableDatabase().rawQuery("select ID from history_table where (ID >= ?) and (ID <= ?)", new String[]{startId, endId});
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table game_table (ID INTEGER PRIMARY KEY, NILAI INTEGER )");
        db.execSQL("create table history_table (ID INTEGER PRIMARY KEY, PUZZLEARRAY TEXT, HELPINT INTEGER, HELPINT_USED INTEGER,PUZZLEARRAYRIGHT TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
