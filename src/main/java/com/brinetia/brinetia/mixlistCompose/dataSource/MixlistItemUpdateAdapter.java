/*
 * Rewrites a stored mixlistItems row from a MixlistItem. bind fills the ten SET placeholders in
 * column order and an eleventh with mixlistItemId, which selects the row in the WHERE clause.
 * Because the same field feeds both SET and WHERE, an update keeps the item's id and changes only
 * its other columns.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class MixlistItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<MixlistItem> {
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
        // largeList true writes 1 and false writes 0; unlock and dirty go in unchanged as
        // integers.
        statement.bindLong(8, mixlistItem.largeList ? 1L : 0L);
        statement.bindLong(9, mixlistItem.unlock);
        statement.bindLong(10, mixlistItem.dirty);
        // mixlistItemId for the WHERE clause
        String whereMixlistItemId = mixlistItem.mixlistItemId;
        // A null mixlistItemId binds NULL, and WHERE mixlistItemId = NULL matches no row in SQL,
        // so nothing is updated and no error is raised.
        if (whereMixlistItemId == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, whereMixlistItemId);
        }
    }

    public MixlistItemUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes only this statement and raises the error when the new values break a
        // constraint of the table.
        return "UPDATE OR ABORT `mixlistItems` SET `listName` = ?,`pid` = ?,`mixlistItemId` = ?,`rowIndex` = ?,`colIndex` = ?,`emoji` = ?,`type` = ?,`largeList` = ?,`unlock` = ?,`dirty` = ? WHERE `mixlistItemId` = ?";
    }
}
