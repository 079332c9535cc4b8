/*
 * Persists welcome bonus rows in the SQLite table welcomeBonus through Room, exposing suspending
 * insert, delete-all, read-all and batch-replace calls. update inserts a single bonus and returns
 * its new row id, clear empties the table with a shared DELETE statement, and getAllBonuses maps
 * every row into a list. updateAll runs the interface's default implementation inside one Room
 * transaction, so the work done in that body commits or fails together.
 */
package com.brinetia.brinetia.database.dao.bonus;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WelcomeBonusDao_Impl implements WelcomeBonusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WelcomeBonus> __insertionAdapterOfWelcomeBonus;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public WelcomeBonusDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWelcomeBonus = new EntityInsertionAdapter<WelcomeBonus>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a conflicting row fail the statement with an exception instead of
        // overwriting; nullif turns an id of 0 into NULL, so a bonus whose id is still 0 is not
        // stored with the literal key 0.
        return "INSERT OR ABORT INTO `welcomeBonus` (`hostApp`,`hostAppTitle`,`credits`,`imageUrl`,`type`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WelcomeBonus value) {
        if (value.getHostApp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHostApp());
        }
        if (value.getHostAppTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHostAppTitle());
        }
        stmt.bindLong(3, value.getCredits());
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The id is always bound as a number; the nullif in the SQL, not this code, decides
        // whether 0 becomes NULL.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM welcomeBonus";
        return _query;
      }
    };
  }

  @Override
  public Object update(final WelcomeBonus bonus, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite rowid of the inserted row, which the coroutine
          // receives as the Long result.
          final Long _result = __insertionAdapterOfWelcomeBonus.insertAndReturnId(bonus);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If the insert aborted, setTransactionSuccessful was skipped, so ending the transaction
          // rolls it back and the exception reaches the caller.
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
        // Acquired before and released after the transaction, so the shared DELETE statement
        // returns for reuse even if the delete throws.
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
  public Object getAllBonuses(final Continuation<? super List<WelcomeBonus>> arg0) {
    final String _sql = "SELECT `welcomeBonus`.`hostApp` AS `hostApp`, `welcomeBonus`.`hostAppTitle` AS `hostAppTitle`, `welcomeBonus`.`credits` AS `credits`, `welcomeBonus`.`imageUrl` AS `imageUrl`, `welcomeBonus`.`type` AS `type`, `welcomeBonus`.`id` AS `id` FROM welcomeBonus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WelcomeBonus>>() {
      @Override
      public List<WelcomeBonus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the cursor's row count up front; an empty table gives an empty
          // list, never null.
          final List<WelcomeBonus> _result = new ArrayList<WelcomeBonus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpHostApp;
            if (_cursor.isNull(0)) {
              _tmpHostApp = null;
            } else {
              _tmpHostApp = _cursor.getString(0);
            }
            final String _tmpHostAppTitle;
            if (_cursor.isNull(1)) {
              _tmpHostAppTitle = null;
            } else {
              _tmpHostAppTitle = _cursor.getString(1);
            }
            final int _tmpCredits;
            _tmpCredits = _cursor.getInt(2);
            final String _tmpImageUrl;
            if (_cursor.isNull(3)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(3);
            }
            final String _tmpType;
            if (_cursor.isNull(4)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(4);
            }
            final WelcomeBonus _item;
            // The constructor takes the five data columns only; the id from column 5 is applied
            // afterwards with setId, so each returned bonus carries its stored key.
            _item = new WelcomeBonus(_tmpHostApp,_tmpHostAppTitle,_tmpCredits,_tmpImageUrl,_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(5);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object updateAll(final List<WelcomeBonus> bonuses, final Continuation<? super Unit> arg1) {
    // withTransaction keeps this DAO's calls made inside the default body on one transaction, so
    // an exception partway through leaves the table as it was before updateAll.
    return RoomDatabaseKt.withTransaction(__db,
            new Function1<Continuation<? super Unit>, Object>() {
              @Override
              public Object invoke(final Continuation<? super Unit> __cont) {
                return WelcomeBonusDao.DefaultImpls.updateAll(WelcomeBonusDao_Impl.this, bonuses, __cont);
              }
            }, arg1);
  }

  // No type converters are required because every welcomeBonus column is a String or an int.
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
