/*
 * Implements ItemStore over Room. loadItems runs LiveOpsDeleteTask, which executes the shared
 * delete statement, and saveItems runs LiveOpsInsertTask, which inserts a list through the insert
 * adapter. Each runs inside a transaction via CoroutinesRoom.execute.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.EntityInsertionAdapter2;
import unnamed.ItemStore;
import androidx.room.SharedSQLiteStatement;
public final class LiveOpsEventDao implements ItemStore {
    public final RoomDatabase database;
    /**
     * The task classes read this field directly; it is set once in the constructor.
     */
    public final EntityInsertionAdapter2 insertAdapter;
    /**
     * LiveOpsDeleteTask acquires this statement and releases it after each run.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    @Override
    public final Object loadItems(Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiveOpsDeleteTask(this), continuation);
    }

    @Override
    public final Object saveItems(ArrayList list, Continuation continuation) {
        // The list is passed by reference and inserted only when the coroutine executes the task.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiveOpsInsertTask(this, list), continuation);
    }

    public LiveOpsEventDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CampaignInsertionAdapter(database);
        this.deleteAllStatement = new ClearCampaignsStatement(database);
    }
}
