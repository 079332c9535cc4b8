/*
 * Exposes a Room-backed store through the SuspendStorage interface. Each call wraps a task object
 * in CoroutinesRoom.execute, so the work runs as a suspending call inside a transaction. The tasks
 * read the database, the insert adapter and the shared delete statement back from the public
 * fields that the constructor fills.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.EntityInsertionAdapter2;
import androidx.room.SharedSQLiteStatement;
import unnamed.SuspendStorage;

public final class DialogDao implements SuspendStorage {
    public final RoomDatabase database;
    public final EntityInsertionAdapter2 insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    @Override
    public final Object fetchItems(Continuation continuation) {
        // Runs DialogDeleteTask, which executes deleteAllStatement. Passing true asks Room for a
        // transaction, and the suspended result is Unit.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DialogDeleteTask(this), continuation);
    }

    @Override
    public final Object saveItems(ArrayList list, Continuation continuation) {
        // The list is handed to the task by reference and is inserted only when the coroutine
        // runs.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DialogInsertTask(this, list), continuation);
    }

    public DialogDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LiveOpsEventInsertAdapter(database);
        this.deleteAllStatement = new LiveOpsEventDeleteAllQuery(database);
    }
}
