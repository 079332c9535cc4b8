package com.brinetia.brinetia.database.dao.bonus;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.l;
import androidx.room.n0;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.EntityInsertionAdapter;
import unnamed.InsertAllCallable;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;

/**
 * Room DAO for the welcomeBonus table. Every operation returns an Object and takes a Continuation,
 * so each is a suspending call.
 */
public final class WelcomeBonusDaoImpl implements BonusDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public WelcomeBonusDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new WelcomeBonusInsertAdapter(roomDatabase);
        this.clearStatement = new DeleteWelcomeBonusStatement(roomDatabase);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // The query takes zero bind arguments. Columns are aliased to their own names so the
        // result cursor can look them up by name.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.d(0, "SELECT `welcomeBonus`.`hostApp` AS `hostApp`, `welcomeBonus`.`hostAppTitle` AS `hostAppTitle`, `welcomeBonus`.`credits` AS `credits`, `welcomeBonus`.`imageUrl` AS `imageUrl`, `welcomeBonus`.`type` AS `type`, `welcomeBonus`.`id` AS `id` FROM welcomeBonus");
        // A new CancellationSignal is created for each call, so cancelling one read never affects
        // another.
        return l.c(this.database, false, new CancellationSignal(), new WelcomeBonusListQuery(this, acquire), continuation);
    }

    public final Object clear(Continuation continuation) {
        return l.b(this.database, new DeleteWelcomeBonusCallable(this), continuation);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        // The trailing 0 is passed to InsertAllCallable unchanged. An empty list still goes
        // through the same call.
        return n0.b(this.database, new InsertAllCallable(this, arrayList, 0), continuation);
    }

    @Override
    public final Object insert(WelcomeBonus welcomeBonus, Continuation continuation) {
        return l.b(this.database, new InsertWelcomeBonusCallable(this, welcomeBonus), continuation);
    }
}
