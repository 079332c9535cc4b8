/*
 * Stores and reads referral boost records in the SQLite table referralBoost through Room, with
 * every call suspending and running off the caller's thread. set writes one row inside a
 * transaction using the insertion adapter built in the constructor, and clear runs a shared DELETE
 * statement that empties the table. get returns one row once, while getFlow re-runs the same
 * single-row query each time Room reports the referralBoost table changed. Both readers map the
 * eight columns by position in the order the SELECT lists them.
 */
package com.brinetia.brinetia.database.dao.bonus;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.common.model.models.bonus.ReferralBoost;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReferralBoostDao_Impl implements ReferralBoostDao {
  // Room database that owns the connection, transactions and table invalidation tracking; every
  // statement in this DAO runs through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReferralBoost> __insertionAdapterOfReferralBoost;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ReferralBoostDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Adapter holding the INSERT OR REPLACE statement, so a row that conflicts with an existing
    // row on a unique or primary key replaces it instead of failing.
    this.__insertionAdapterOfReferralBoost = new EntityInsertionAdapter<ReferralBoost>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `referralBoost` (`eventId`,`start`,`end`,`sortValue`,`inviterPayout`,`inviteePayout`,`inviteEventType`,`inviteEventValue`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReferralBoost value) {
        // String fields are bound as SQL NULL when absent; the numeric fields are bound directly,
        // in the same order as the column list in the query.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        stmt.bindLong(2, value.getStart());
        stmt.bindLong(3, value.getEnd());
        // sortValue is bound as a double here but read back with getFloat, so it round-trips at
        // float precision.
        stmt.bindDouble(4, value.getSortValue());
        stmt.bindLong(5, value.getInviterPayout());
        stmt.bindLong(6, value.getInviteePayout());
        if (value.getInviteEventType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInviteEventType());
        }
        stmt.bindLong(8, value.getInviteEventValue());
      }
    };
    // One DELETE statement is compiled once and reused by every clear call through acquire and
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM referralBoost";
        return _query;
      }
    };
  }

  @Override
  public Object set(final ReferralBoost boost, final Continuation<? super Unit> arg1) {
    // The true flag marks this as a write, so Room runs the Callable on its transaction executor;
    // the coroutine resumes with Unit once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns, so an exception skips it
        // and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReferralBoost.insert(boost);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clear(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block after it ends, so a failed delete still returns it for the next clear.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object get(final Continuation<? super ReferralBoost> arg0) {
    // LIMIT 1 with no ORDER BY: if the table holds several rows, the one returned is whichever
    // SQLite yields first.
    final String _sql = "SELECT `referralBoost`.`eventId` AS `eventId`, `referralBoost`.`start` AS `start`, `referralBoost`.`end` AS `end`, `referralBoost`.`sortValue` AS `sortValue`, `referralBoost`.`inviterPayout` AS `inviterPayout`, `referralBoost`.`inviteePayout` AS `inviteePayout`, `referralBoost`.`inviteEventType` AS `inviteEventType`, `referralBoost`.`inviteEventValue` AS `inviteEventValue` FROM referralBoost LIMIT 1";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is tied to the coroutine, so cancelling the caller can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReferralBoost>() {
      @Override
      public ReferralBoost call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ReferralBoost _result;
          // An empty table leaves moveToFirst false, so the coroutine resumes with null rather
          // than a row.
          if (_cursor.moveToFirst()) {
            final String _tmpEventId;
            if (_cursor.isNull(0)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(0);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(1);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(2);
            final float _tmpSortValue;
            _tmpSortValue = _cursor.getFloat(3);
            final int _tmpInviterPayout;
            _tmpInviterPayout = _cursor.getInt(4);
            final int _tmpInviteePayout;
            _tmpInviteePayout = _cursor.getInt(5);
            final String _tmpInviteType;
            if (_cursor.isNull(6)) {
              _tmpInviteType = null;
            } else {
              _tmpInviteType = _cursor.getString(6);
            }
            final int _tmpInviteValue;
            _tmpInviteValue = _cursor.getInt(7);
            _result = new ReferralBoost(_tmpEventId,_tmpStart,_tmpEnd,_tmpSortValue,_tmpInviterPayout,_tmpInviteePayout,_tmpInviteType,_tmpInviteValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally frees both even when
          // mapping a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Flow<ReferralBoost> getFlow() {
    final String _sql = "SELECT `referralBoost`.`eventId` AS `eventId`, `referralBoost`.`start` AS `start`, `referralBoost`.`end` AS `end`, `referralBoost`.`sortValue` AS `sortValue`, `referralBoost`.`inviterPayout` AS `inviterPayout`, `referralBoost`.`inviteePayout` AS `inviteePayout`, `referralBoost`.`inviteEventType` AS `inviteEventType`, `referralBoost`.`inviteEventValue` AS `inviteEventValue` FROM referralBoost LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names referralBoost for invalidation, so each write to it, including set and
    // clear, makes the flow run call again and emit the new row or null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"referralBoost"}, new Callable<ReferralBoost>() {
      @Override
      public ReferralBoost call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ReferralBoost _result;
          if (_cursor.moveToFirst()) {
            final String _tmpEventId;
            if (_cursor.isNull(0)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(0);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(1);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(2);
            final float _tmpSortValue;
            _tmpSortValue = _cursor.getFloat(3);
            final int _tmpInviterPayout;
            _tmpInviterPayout = _cursor.getInt(4);
            final int _tmpInviteePayout;
            _tmpInviteePayout = _cursor.getInt(5);
            final String _tmpInviteType;
            if (_cursor.isNull(6)) {
              _tmpInviteType = null;
            } else {
              _tmpInviteType = _cursor.getString(6);
            }
            final int _tmpInviteValue;
            _tmpInviteValue = _cursor.getInt(7);
            _result = new ReferralBoost(_tmpEventId,_tmpStart,_tmpEnd,_tmpSortValue,_tmpInviterPayout,_tmpInviteePayout,_tmpInviteType,_tmpInviteValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike get, the statement is not released here because call runs again on every
          // emission and needs it each time.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An empty list means this DAO uses no type converters; every column maps to a primitive or a
  // String.
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
