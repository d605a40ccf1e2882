/*
 * SQLite storage for two sets of skin ids, unlocked and liked, in the database file skins.db.
 * onCreate makes one table for each set, each with skin_id as its primary key. Adding goes through
 * insert and reading goes through ids, so both tables are handled the same way.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps the ids of the skins the user has unlocked and of those they like.
 */
public final class AppHelper extends SQLiteOpenHelper {

    public AppHelper(Context context) {
        // Schema version 1 with the default cursor factory; the file is created on first open, and
        // that is when onCreate runs.
        super(context, "skins.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because skin_id is the primary key, a table holds each id at most once.
        db.execSQL("CREATE TABLE unlocked_skins (skin_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE liked_skins (skin_id INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final void unlockSkin(int skinId) {
        insert("unlocked_skins", skinId);
    }

    public final ArrayList<Integer> getSkinIds() {
        return ids("unlocked_skins");
    }

    public final void addLikedSkin(int skinId) {
        insert("liked_skins", skinId);
    }

    public final void removeLikedSkin(int skinId) {
        // Deleting an id that is not stored removes nothing and throws nothing.
        getWritableDatabase().delete("liked_skins", "skin_id = ?", new String[]{String.valueOf(skinId)});
    }

    public final ArrayList<Integer> getLikedSkins() {
        return ids("liked_skins");
    }

    private void insert(String table, int skinId) {
        ContentValues values = new ContentValues();
        values.put("skin_id", skinId);
        // CONFLICT_IGNORE turns a duplicate id into a no-op, so unlocking skin 7 twice leaves one
        // row and raises no error.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private ArrayList<Integer> ids(String table) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Rows come back sorted by skin_id, so stored ids 9 and 3 come back as [3, 9]; an empty
        // table gives an empty list. try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"skin_id"}, null, null, null, null, "skin_id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }
}
