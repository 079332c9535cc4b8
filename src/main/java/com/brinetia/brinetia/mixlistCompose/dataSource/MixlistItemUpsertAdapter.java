/*
 * Writes a MixlistItem into mixlistItems with INSERT OR REPLACE, binding the same ten columns in
 * the same order as the insert-ignore adapter. When the new row conflicts with an existing one on
 * a unique or primary-key constraint, SQLite deletes the old row and inserts this one, so every
 * column takes the new values.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class MixlistItemUpsertAdapter extends EntityInsertionAdapter<MixlistItem> {
    @Override
    public final void bind(SupportSQLiteStatement statement, MixlistItem mixlistItem) {
        String listName = mixlistItem.listName;
        if (listName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, listName);
        }
        String pid = mixlistItem.pid;
        if (pid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pid);
        }
        String mixlistItemId = mixlistItem.mixlistItemId;
        if (mixlistItemId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, mixlistItemId);
        }
        statement.bindLong(4, mixlistItem.rowIndex);
        statement.bindLong(5, mixlistItem.colIndex);
        String emoji = mixlistItem.emoji;
        if (emoji == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, emoji);
        }
        String type = mixlistItem.type;
        if (type == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, type);
        }
        // Booleans and counters have no null branch; for example, largeList true binds 1, and
        // unlock and dirty bind their integer values.
        statement.bindLong(8, mixlistItem.largeList ? 1L : 0L);
        statement.bindLong(9, mixlistItem.unlock);
        statement.bindLong(10, mixlistItem.dirty);
    }

    public MixlistItemUpsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // After a replace, the row id reported for this statement belongs to the newly inserted
        // row, not to the one that was deleted.
        return "INSERT OR REPLACE INTO `mixlistItems` (`listName`,`pid`,`mixlistItemId`,`rowIndex`,`colIndex`,`emoji`,`type`,`largeList`,`unlock`,`dirty`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
