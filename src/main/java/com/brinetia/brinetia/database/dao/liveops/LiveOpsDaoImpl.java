/*
 * Implements EasterEggDao on top of Room. Reads come back as flows that rerun their callable
 * whenever the easterEggs table is invalidated, and writes run as suspending calls inside
 * transactions. The insert adapter and the shared DELETE statement are created once in the
 * constructor and reused by every call. Each read acquires its own pooled query, which its
 * callable releases in finalize. stateToString maps EggState to stored text, both when eggs are
 * written and when counts are filtered.
 */
package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.brinetia.brinetia.model.models.liveops.EasterEgg;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import com.brinetia.brinetia.model.models.liveops.EggState;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import java.util.List;
import kotlin.Unit;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class LiveOpsDaoImpl implements EasterEggDao {
    /**
     * The callables in this package read __db directly to run their queries and transactions.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<EasterEgg> __insertAdapterOfEasterEgg;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllEasterEggs;

    @Override
    public final Flow<EasterEgg> getEgg(String id) {
        // LIKE matches the id case-insensitively for ASCII letters and treats % and _ in it as
        // wildcards; LIMIT 1 means only one egg is emitted even if several match.
        final RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT * FROM easterEggs WHERE easterEggId like ? LIMIT 1", 1);
        obtain.bindString(1, id);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"easterEggs"}, new EasterEggQueryCallable(this, obtain));
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.EasterEggDao
    public final Flow<EasterEgg> getAnyEgg() {
        // Columns are listed explicitly, in the order EasterEggQueryCallable reads them by
        // position.
        final RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT `easterEggs`.`easterEggId` AS `easterEggId`, `easterEggs`.`eventId` AS `eventId`, `easterEggs`.`state` AS `state`, `easterEggs`.`position` AS `position`, `easterEggs`.`goal` AS `goal`, `easterEggs`.`animation` AS `animation`, `easterEggs`.`imageUrl` AS `imageUrl`, `easterEggs`.`collectedImageUrl` AS `collectedImageUrl` FROM easterEggs LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"easterEggs"}, new EasterEggQueryCallable(this, obtain));
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.EasterEggDao
    public final Flow<Integer> getEggCount(EggState state) {
        final RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM easterEggs WHERE state like ?", 1);
        // Binding NULL makes state like NULL evaluate to NULL for every row, so the count emitted
        // is 0.
        if (state == null) {
            obtain.bindNull(1);
        } else {
            obtain.bindString(1, stateToString(state));
        }
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"easterEggs"}, new CountByStateCallable(this, obtain));
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.EasterEggDao
    public final Object clear(Continuation<? super Unit> frame) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteAllEasterEggsCallable(this), frame);
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.EasterEggDao
    public final Object update(EasterEgg easterEgg, Continuation<? super Long> frame) {
        return CoroutinesRoom.execute(this.__db, true, new InsertEasterEggCallable(this, easterEgg), frame);
    }

    @Override // com.brinetia.brinetia.database.dao.liveops.EasterEggDao
    public final Object updateAll(List<EasterEgg> list, Continuation<? super Unit> frame) {
        // The interface's default updateAll runs inside one withTransaction block, so the eggs in
        // the list are saved together or not at all.
        return RoomDatabaseKt.withTransaction(this.__db, cont -> EasterEggDao.DefaultImpls.updateAll(this, list, cont), frame);
    }

    public LiveOpsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The adapter and the delete statement are built once here, so their compiled statements
        // are shared by all later calls.
        this.__insertAdapterOfEasterEgg = new EasterEggInsertionAdapter(this, roomDatabase);
        this.__preparedStmtOfDeleteAllEasterEggs = new EasterEggDeleteAllQuery(roomDatabase);
    }

    /**
     * Returns null for a null state, which callers bind as SQL NULL. The four names returned are
     * exactly the ones EasterEggQueryCallable turns back into constants.
     */
    public static String stateToString(EggState state) {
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
