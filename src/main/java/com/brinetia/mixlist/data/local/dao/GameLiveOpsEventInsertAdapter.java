/*
 * Insert adapter that maps one GameLiveOpsEventTable to a game_liveops_event row holding a game id
 * and a live-ops event id.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.GameLiveOpsEventTable;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
class GameLiveOpsEventInsertAdapter extends EntityInsertionAdapter2<GameLiveOpsEventTable> {
    public GameLiveOpsEventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        GameLiveOpsEventTable gameLiveOpsEventTable = (GameLiveOpsEventTable) entity;
        String gameId = gameLiveOpsEventTable.gameId;
        // Each id is bound as SQL NULL when it is missing, so the bind does not fail.
        if (gameId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, gameId);
        }
        String liveOpsEventId = gameLiveOpsEventTable.liveOpsEventId;
        if (liveOpsEventId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, liveOpsEventId);
        }
    }

    @Override
    public final String createQuery() {
        // The placeholder order must match bind: index 1 is game_id and index 2 is
        // liveops_event_id. With OR REPLACE, a row that collides on a unique key is replaced
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `game_liveops_event` (`game_id`,`liveops_event_id`) VALUES (?,?)";
    }
}
