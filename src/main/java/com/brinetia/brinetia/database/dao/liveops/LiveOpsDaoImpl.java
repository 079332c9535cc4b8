package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.f0;
import androidx.room.n0;

import com.brinetia.brinetia.model.models.liveops.EasterEgg;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.EasterEggState;
import unnamed.EntityInsertionAdapter2;
import unnamed.Flow;
import unnamed.InsertAllTransaction;
import unnamed.PooledStatementBindings;
import unnamed.SharedSQLiteStatement;

/**
 * Room-style DAO for easterEggs. The statements and adapter are built once and shared by all
 * calls.
 */
public final class LiveOpsDaoImpl implements LiveOpsDao {
    public final f0 __db;
    public final EntityInsertionAdapter2 __insertAdapterOfEasterEgg;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllEasterEggs;

    @Override // com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
    public final Flow observeEggs() {
        // LIMIT 1 without ORDER BY. When several rows exist, SQLite decides which one is returned.
        final PooledStatementBindings obtain = PooledStatementBindings.obtain(0, "SELECT `easterEggs`.`easterEggId` AS `easterEggId`, `easterEggs`.`eventId` AS `eventId`, `easterEggs`.`state` AS `state`, `easterEggs`.`position` AS `position`, `easterEggs`.`goal` AS `goal`, `easterEggs`.`animation` AS `animation`, `easterEggs`.`imageUrl` AS `imageUrl`, `easterEggs`.`collectedImageUrl` AS `collectedImageUrl` FROM easterEggs LIMIT 1");
        return androidx.room.l.a(this.__db, false, new String[]{"easterEggs"}, new EasterEggQueryCallable(this, obtain));
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
    public final Flow observeByQuery(EasterEggState state) {
        // LIKE compares ASCII letters without regard to case, so "Collected" also matches a stored
        // "collected".
        final PooledStatementBindings obtain = PooledStatementBindings.obtain(1, "SELECT COUNT(*) FROM easterEggs WHERE state like ?");
        if (state == null) {
            // Comparing with NULL is never true, so a null state counts 0 rows.
            obtain.bindNull(1);
        } else {
            obtain.bindString(1, stateToString(state));
        }
        return androidx.room.l.a(this.__db, false, new String[]{"easterEggs"}, new CountByStateCallable(this, obtain));
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
    public final Object clear(Continuation frame) {
        return androidx.room.l.b(this.__db, new DeleteAllEasterEggsCallable(this), frame);
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
    public final Object insert(EasterEgg easterEgg, Continuation frame) {
        return androidx.room.l.b(this.__db, new InsertEasterEggCallable(this, easterEgg), frame);
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
    public final Object insertAll(ArrayList list, Continuation frame) {
        return n0.b(this.__db, new InsertAllTransaction(this, list, 1), frame);
    }

    /**
     * Both the insert adapter and the delete statement use the same database as the DAO.
     */
    public LiveOpsDaoImpl(f0 f0Var) {
        this.__db = f0Var;
        this.__insertAdapterOfEasterEgg = new EasterEggInsertionAdapter(this, f0Var);
        this.__preparedStmtOfDeleteAllEasterEggs = new EasterEggDeleteAllQuery(f0Var);
    }

    /**
     * Gives the stored form of a state, and null for null. These strings are the ones
     * EasterEggQueryCallable accepts when reading.
     */
    public static String stateToString(EasterEggState state) {
        if (state == null) {
            return null;
        }
        switch (state) {
            case Uncollected:
                return "Uncollected";
            case Clicked:
                return "Clicked";
            case Animating:
                return "Animating";
            case Collected:
                return "Collected";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
        }
    }
}
