/*
 * Loads MixlistItem rows from the MixlistDaoImpl's database: call opens a cursor for the stored
 * statement, finds each column's position by name, builds one item per row in cursor order and
 * returns them as a List. Both the cursor and the statement are released in finally, so an
 * instance serves a single run.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class MixlistItemListQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final MixlistDaoImpl dao;

    public MixlistItemListQuery(MixlistDaoImpl outer, RoomSQLiteQuery statement) {
        this.dao = outer;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Looking columns up by name lets the query return them in any order or alongside
            // extra columns; a missing column makes CursorUtil throw before any row is read.
            int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfMixlistItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixlistItemId");
            int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rowIndex");
            int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "colIndex");
            int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfLargeList = CursorUtil.getColumnIndexOrThrow(_cursor, "largeList");
            int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            List<MixlistItem> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Constructor arguments follow the order listName, pid, mixlistItemId, rowIndex,
                // colIndex, emoji, type, largeList, unlock, dirty; largeList becomes true for any
                // non-zero int and unlock is read as a long.
                MixlistItem _item = new MixlistItem((_cursor.isNull(_cursorIndexOfListName) ? null : _cursor.getString(_cursorIndexOfListName)), (_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid)), (_cursor.isNull(_cursorIndexOfMixlistItemId) ? null : _cursor.getString(_cursorIndexOfMixlistItemId)), _cursor.getInt(_cursorIndexOfRowIndex), _cursor.getInt(_cursorIndexOfColIndex), (_cursor.isNull(_cursorIndexOfEmoji) ? null : _cursor.getString(_cursorIndexOfEmoji)), (_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)), _cursor.getInt(_cursorIndexOfLargeList) != 0, _cursor.getLong(_cursorIndexOfUnlock), _cursor.getInt(_cursorIndexOfDirty));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing here, after the cursor is closed, hands the statement back to Room's pool,
            // so the instance is meant for one call.
            this.statement.release();
        }
    }
}
