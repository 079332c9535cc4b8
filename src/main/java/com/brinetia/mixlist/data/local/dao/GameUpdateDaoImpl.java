/*
 * Implements GameUpdateDao on a RoomDatabase. The constructor builds one adapter or shared
 * statement per kind of write. Each suspend method wraps a small Callable that reaches back into
 * this object's public fields. CoroutinesRoom.execute runs that callable on a Room dispatcher and
 * resumes the caller's Continuation with its result.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.GameBadgeUpdate;
import com.brinetia.mixlist.data.local.entity.data.GameXpUpdate;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import unnamed.EntityInsertionAdapter2;
import unnamed.GameUpdateDao;
import androidx.room.SharedSQLiteStatement;

public final class GameUpdateDaoImpl implements GameUpdateDao {
    /**
     * Shared by every task created here; each task calls beginTransaction and endTransaction on it
     * directly.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter2 itemListInsertAdapter;
    public final EntityDeletionOrUpdateAdapter badgeUpdateInsertAdapter;
    public final EntityDeletionOrUpdateAdapter xpUpdateInsertAdapter;
    /**
     * Compiled once and reused by GameUpdateDeleteTask through acquire and release.
     */
    public final SharedSQLiteStatement deleteStatement;

    public GameUpdateDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.itemListInsertAdapter = new GameInsertAdapter(database);
        this.xpUpdateInsertAdapter = new GameXpUpdateAdapter(database);
        this.badgeUpdateInsertAdapter = new GameBadgeUpdateAdapter(database);
        this.deleteStatement = new GameDeleteStatement(database);
    }

    @Override
    public final Object insertBadgeUpdate(GameBadgeUpdate update, Continuation continuation) {
        // The true argument selects Room's transaction dispatcher. The transaction itself is
        // opened inside the task, not by execute.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new GameBadgeUpdateInsertTask(this, update), continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new GameUpdateDeleteTask(this), continuation);
    }

    @Override
    public final Object insertXpUpdate(GameXpUpdate update, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new GameXpUpdateInsertTask(this, update), continuation);
    }

    @Override
    public final Object insertAllUpdates(ArrayList list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new GameListInsertCallable(this, list), continuation);
    }
}
