/*
 * Reads, inserts and clears welcome bonuses through Room, with every method taking a Kotlin
 * Continuation so callers suspend until the database work is done. insert and clear run their
 * callables through CoroutinesRoom.execute with the in-transaction flag set to true. insertAll
 * wraps its callable in withTransaction. The helper objects are each given this DAO, and its
 * fields are public.
 */
package com.brinetia.brinetia.database.dao.bonus;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import unnamed.InsertAllCallable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class WelcomeBonusDaoImpl implements BonusDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    /**
     * The adapter and the clear statement are built on the same database passed in, so every
     * operation here works against one Room instance.
     */
    public WelcomeBonusDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new WelcomeBonusInsertAdapter(roomDatabase);
        this.clearStatement = new DeleteWelcomeBonusStatement(roomDatabase);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // The query has 0 bind arguments, and each column is aliased to its own name so a reader
        // can look columns up by those names.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `welcomeBonus`.`hostApp` AS `hostApp`, `welcomeBonus`.`hostAppTitle` AS `hostAppTitle`, `welcomeBonus`.`credits` AS `credits`, `welcomeBonus`.`imageUrl` AS `imageUrl`, `welcomeBonus`.`type` AS `type`, `welcomeBonus`.`id` AS `id` FROM welcomeBonus", 0);
        return l.c(this.database, false, new CancellationSignal(), new WelcomeBonusListQuery(this, acquire), continuation);
    }

    public final Object clear(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteWelcomeBonusCallable(this), continuation);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        // The list is written inside one withTransaction call, so an error partway through rolls
        // back the rows already written in that call.
        return RoomDatabaseKt.withTransaction(this.database, new InsertAllCallable(this, arrayList, 0), continuation);
    }

    @Override
    public final Object insert(WelcomeBonus welcomeBonus, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertWelcomeBonusCallable(this, welcomeBonus), continuation);
    }
}
