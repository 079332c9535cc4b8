/*
 * Maps a MixlistItem onto the ten columns of mixlistItems for an INSERT OR IGNORE statement. bind
 * reads the item's fields directly and fills the placeholders in createQuery's column order. An
 * item that breaks a unique or primary-key constraint is skipped, and the row already stored stays
 * unchanged.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import unnamed.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class MixlistItemInsertIgnoreAdapter extends EntityInsertionAdapter<MixlistItem> {
    @Override
    public final void bind(SupportSQLiteStatement statement, MixlistItem mixlistItem) {
        // Each string field is read once into a local variable; a null binds SQL NULL, and any
        // other value is bound as text.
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
        // largeList is stored as 1 or 0. unlock and dirty are bound as plain integers with no null
        // branch, so these columns always get a number.
        statement.bindLong(8, mixlistItem.largeList ? 1L : 0L);
        statement.bindLong(9, mixlistItem.unlock);
        statement.bindLong(10, mixlistItem.dirty);
    }

    public MixlistItemInsertIgnoreAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The ten column names must stay in the same order as the bind indexes, one through ten,
        // or values will land in the wrong columns.
        return "INSERT OR IGNORE INTO `mixlistItems` (`listName`,`pid`,`mixlistItemId`,`rowIndex`,`colIndex`,`emoji`,`type`,`largeList`,`unlock`,`dirty`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
