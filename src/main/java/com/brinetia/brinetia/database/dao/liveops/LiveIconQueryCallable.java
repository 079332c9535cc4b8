/*
 * Builds a LiveIcon from the first row of a liveIcons query, or returns null when there are no
 * rows. Unlike the easter egg reader, it looks columns up by name, so it does not depend on the
 * column order of the SELECT. The pooled query is kept for repeated calls and released only in
 * finalize.
 */
package com.brinetia.brinetia.database.dao.liveops;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.liveops.LiveIcon;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import com.brinetia.brinetia.model.models.liveops.LiveIconPosition;
import com.brinetia.brinetia.model.models.liveops.LiveIconType;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class LiveIconQueryCallable implements Callable {
    public final LiveOpsEventDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LiveIconQueryCallable(LiveOpsEventDaoImpl liveOpsEventDaoImpl, RoomSQLiteQuery pooledStatementBindings) {
        this.dao = liveOpsEventDaoImpl;
        this.statement = pooledStatementBindings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Indices are resolved by name on each call, so reordering the SELECT list does not
            // change which values are read.
            int columnIndex = CursorUtil.getColumnIndex(query, "iconId");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "type");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "position");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "start");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "end");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "imageUrl");
            Object result = null;
            if (query.moveToFirst()) {
                String iconId = null;
                if (!query.isNull(columnIndex)) {
                    iconId = query.getString(columnIndex);
                }
                LiveIconType type = LiveOpsEventDaoImpl.toType(this.dao, query.getString(columnIndex2));
                String positionText = query.getString(columnIndex3);
                LiveIconPosition position;
                if (positionText == null) {
                    position = null;
                } else {
                    // Mixlist is the only position name accepted, matching what
                    // LiveIconInsertionAdapter writes; other text throws, and the cursor is still
                    // closed.
                    if (!positionText.equals("Mixlist")) {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + positionText);
                    }
                    position = LiveIconPosition.Mixlist;
                }
                // start and end are read as longs, the same width the adapter binds them with.
                result = new LiveIcon(iconId, type, position, query.getLong(columnIndex4), query.getLong(columnIndex5), query.isNull(columnIndex6) ? null : query.getString(columnIndex6));
            }
            return result;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
