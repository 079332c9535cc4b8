/*
 * Room DAO for the game_liveops_event table. It owns one insertion adapter and one shared DELETE
 * statement built on the given database, and each operation wraps a callable that reads those
 * fields back through the DAO. Both operations take a Continuation and return whatever
 * CoroutinesRoom.execute returns.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.EntityInsertionAdapter2;
import unnamed.GameLiveOpsEventRepository;
import androidx.room.SharedSQLiteStatement;
public final class GameLiveOpsEventDao implements GameLiveOpsEventRepository {
    public final EntityInsertionAdapter2 __insertionAdapterOfGameLiveOpsEventTable;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final RoomDatabase __db;

    public GameLiveOpsEventDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGameLiveOpsEventTable = new GameLiveOpsEventInsertAdapter(database);
        this.__preparedStmtOfDeleteAll = new GameLiveOpsEventDeleteAdapter(database);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Passing true asks Room to run the callable on its transaction dispatcher, and the
        // callable also opens its own transaction around the delete.
        return CoroutinesRoom.execute(this.__db, true, new DeleteLiveOpsEventsCallable(this), continuation);
    }

    @Override
    public final Object insertAll(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new BulkInsertLiveOpsEventsCallable(this, list), continuation);
    }
}
