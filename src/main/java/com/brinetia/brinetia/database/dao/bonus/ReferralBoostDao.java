/*
 * Room DAO for the referralBoost table that hands its work to Callable classes through
 * CoroutinesRoom. getFirst and observeFirst read the single first row, deleteAll clears the table,
 * and insert upserts a row. The database, insert adapter and shared delete statement are built
 * once in the constructor, and the callables read them through its public fields. The suspend
 * methods take a Continuation and return whatever CoroutinesRoom.execute returns.
 */
package com.brinetia.brinetia.database.dao.bonus;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.brinetia.common.model.models.bonus.ReferralBoost;

import kotlin.coroutines.Continuation;

import com.brinetia.brinetia.database.dao.bonus.BonusEntryDao;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class ReferralBoostDao implements BonusEntryDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ReferralBoost> insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    @Override
    public final Object getFirst(Continuation continuation) {
        // LIMIT 1 returns at most one row. The aliased column order matches the positional reads
        // in FirstReferralBoostQuery.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `referralBoost`.`eventId` AS `eventId`, `referralBoost`.`start` AS `start`, `referralBoost`.`end` AS `end`, `referralBoost`.`sortValue` AS `sortValue`, `referralBoost`.`inviterPayout` AS `inviterPayout`, `referralBoost`.`inviteePayout` AS `inviteePayout`, `referralBoost`.`inviteEventType` AS `inviteEventType`, `referralBoost`.`inviteEventValue` AS `inviteEventValue` FROM referralBoost LIMIT 1", 0);
        // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new FirstReferralBoostQuery(this, acquire), continuation);
    }

    @Override
    public final Flow observeFirst() {
        // A fresh query is acquired per call. The flow re-runs ReferralBoostFlowQuery whenever the
        // referralBoost table is invalidated, so that callable keeps the query until finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `referralBoost`.`eventId` AS `eventId`, `referralBoost`.`start` AS `start`, `referralBoost`.`end` AS `end`, `referralBoost`.`sortValue` AS `sortValue`, `referralBoost`.`inviterPayout` AS `inviterPayout`, `referralBoost`.`inviteePayout` AS `inviteePayout`, `referralBoost`.`inviteEventType` AS `inviteEventType`, `referralBoost`.`inviteEventValue` AS `inviteEventValue` FROM referralBoost LIMIT 1", 0);
        return CoroutinesRoom.createFlow(db, false, new String[]{"referralBoost"}, new ReferralBoostFlowQuery(this, acquire));
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Passing true runs the callable on Room's transaction dispatcher. The callable still
        // opens its own transaction.
        return CoroutinesRoom.execute(db, true, new DeleteReferralBoostsCallable(this), continuation);
    }

    @Override
    public final Object insert(ReferralBoost referralBoost, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, new InsertReferralBoostCallable(this, referralBoost), continuation);
    }

    public ReferralBoostDao(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new ReferralBoostInsertAdapter(database);
        this.deleteStatement = new DeleteReferralBoostsStatement(database);
    }
}
