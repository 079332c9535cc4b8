/*
 * Data access for the installed_app table, with suspending calls run through CoroutinesRoom on the
 * shared RoomDatabase. add writes an array of InstalledApp rows through one reusable insertion
 * adapter inside a single transaction, so a row whose key is already present is replaced. The
 * three reads build a query, run it off the caller's coroutine and map each cursor row back into
 * an InstalledApp with its constructor and setters. The State enum is stored as its constant name
 * in text form, and the two private converters translate it in each direction.
 */
package com.brinetia.timetracking.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements InstalledAppDao against a RoomDatabase supplied by the caller; every method returns
 * the suspend result object that CoroutinesRoom.execute hands back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InstalledAppDao_Impl implements InstalledAppDao {
  // Database that every query, the insertion adapter and the transaction in add all run against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each add call, so the INSERT statement text and
  // the bind mapping are defined in one place.
  private final EntityInsertionAdapter<InstalledApp> __insertionAdapterOfInstalledApp;

  public InstalledAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 10 follow the column order written in createQuery, so a column added or
    // reordered there must be matched in bind.
    this.__insertionAdapterOfInstalledApp = new EntityInsertionAdapter<InstalledApp>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a write with a conflicting key delete the old row and store the new
        // one, so a repeated add acts as an upsert rather than failing.
        return "INSERT OR REPLACE INTO `installed_app` (`pid`,`state`,`last_state_update`,`when_installed`,`day_one`,`day_seven`,`day_thirty`,`timestamp`,`launch_count`,`last_used`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledApp value) {
        // Name and state are the only reference values here, so they are the only ones that can be
        // bound as SQL NULL; the eight numeric fields are always bound as longs.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __Converters_stateToString(value.getState()));
        }
        stmt.bindLong(3, value.getLastStateUpdate());
        stmt.bindLong(4, value.getWhenInstalled());
        stmt.bindLong(5, value.getDayOne());
        stmt.bindLong(6, value.getDaySeven());
        stmt.bindLong(7, value.getDayThirty());
        stmt.bindLong(8, value.getTimestamp());
        stmt.bindLong(9, value.getLaunchCount());
        stmt.bindLong(10, value.getLastUsed());
      }
    };
  }

  // Returns an empty list because the State conversion is done by the private methods in this
  // class, not by a separate converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the enum constant's exact name, for example REMOVED becomes the text "REMOVED"; null
  // maps to null so a missing state is stored as SQL NULL.
  private String __Converters_stateToString(InstalledApp.State _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case INSTALLED: return "INSTALLED";
      case UNKNOWN: return "UNKNOWN";
      case REMOVED: return "REMOVED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above, matching case-sensitively: "REMOVED" gives REMOVED, while
  // "removed" or any other unlisted text throws IllegalArgumentException and fails the whole read.
  private InstalledApp.State __Converters_stringToState(String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "INSTALLED": return InstalledApp.State.INSTALLED;
      case "UNKNOWN": return InstalledApp.State.UNKNOWN;
      case "REMOVED": return InstalledApp.State.REMOVED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inserts every element of apps; the true flag tells CoroutinesRoom that the work is a
  // transaction.
  @Override
  public Object add(final InstalledApp[] apps, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so either all of apps is stored or none is; an empty array commits with no change.
        try {
          __insertionAdapterOfInstalledApp.insert(apps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one app whose pid matches name and resumes with it, or with null when no row matches.
  @Override
  public Object get(String name, Continuation<? super InstalledApp> $completion) {
    // LIKE treats % and _ in name as wildcards and ignores ASCII case, so "com.a%" can match
    // several rows; a null name makes the comparison NULL and so matches nothing.
    final String _sql = "SELECT * FROM installed_app WHERE pid LIKE ?";
    // The pooled statement is taken here, before the callable runs, and given back in the finally
    // block below once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InstalledApp>() {
      @Override
      public InstalledApp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * gives no fixed order; getColumnIndexOrThrow
          // throws if the table lacks any listed column.
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastStateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_state_update");
          final int _cursorIndexOfWhenInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "when_installed");
          final int _cursorIndexOfDayOne = CursorUtil.getColumnIndexOrThrow(_cursor, "day_one");
          final int _cursorIndexOfDaySeven = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seven");
          final int _cursorIndexOfDayThirty = CursorUtil.getColumnIndexOrThrow(_cursor, "day_thirty");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_count");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used");
          final InstalledApp _result;
          // Only the first row is mapped; with several matches and no ORDER BY, which row comes
          // first is left to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfPid);
            }
            final InstalledApp.State _tmpState;
            _tmpState = __Converters_stringToState(_cursor.getString(_cursorIndexOfState));
            // Name and state go through the constructor, and the remaining eight columns are
            // copied in afterwards through setters.
            _result = new InstalledApp(_tmpName,_tmpState);
            final long _tmpLastStateUpdate;
            _tmpLastStateUpdate = _cursor.getLong(_cursorIndexOfLastStateUpdate);
            _result.setLastStateUpdate(_tmpLastStateUpdate);
            final long _tmpWhenInstalled;
            _tmpWhenInstalled = _cursor.getLong(_cursorIndexOfWhenInstalled);
            _result.setWhenInstalled(_tmpWhenInstalled);
            final long _tmpDayOne;
            _tmpDayOne = _cursor.getLong(_cursorIndexOfDayOne);
            _result.setDayOne(_tmpDayOne);
            final long _tmpDaySeven;
            _tmpDaySeven = _cursor.getLong(_cursorIndexOfDaySeven);
            _result.setDaySeven(_tmpDaySeven);
            final long _tmpDayThirty;
            _tmpDayThirty = _cursor.getLong(_cursorIndexOfDayThirty);
            _result.setDayThirty(_tmpDayThirty);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
            final int _tmpLaunchCount;
            _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount);
            _result.setLaunchCount(_tmpLaunchCount);
            final long _tmpLastUsed;
            _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
            _result.setLastUsed(_tmpLastUsed);
          } else {
            // No match leaves the result null, which the caller receives as the resumed value.
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success and on any exception, closing the cursor and returning the statement
          // to the pool exactly once per call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every row of installed_app into a list, in whatever order SQLite returns them; an empty
  // table gives an empty list, not null.
  @Override
  @SuppressWarnings("unchecked")
  public Object getAll(Continuation<? super List<InstalledApp>> $completion) {
    // The select list names each column, so its position is fixed: pid is 0 and last_used is 9,
    // and the mapping below reads by these indices instead of looking up names.
    final String _sql = "SELECT `installed_app`.`pid` AS `pid`, `installed_app`.`state` AS `state`, `installed_app`.`last_state_update` AS `last_state_update`, `installed_app`.`when_installed` AS `when_installed`, `installed_app`.`day_one` AS `day_one`, `installed_app`.`day_seven` AS `day_seven`, `installed_app`.`day_thirty` AS `day_thirty`, `installed_app`.`timestamp` AS `timestamp`, `installed_app`.`launch_count` AS `launch_count`, `installed_app`.`last_used` AS `last_used` FROM installed_app";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InstalledApp>>() {
      @Override
      public List<InstalledApp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizing the list to the cursor's row count avoids regrowing it while rows are added.
          final List<InstalledApp> _result = new ArrayList<InstalledApp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstalledApp _item;
            final String _tmpName;
            // The index passed to each getter here must match the column's place in the SELECT
            // above; moving a column there without changing these numbers would read the wrong
            // field.
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final InstalledApp.State _tmpState;
            _tmpState = __Converters_stringToState(_cursor.getString(1));
            _item = new InstalledApp(_tmpName,_tmpState);
            final long _tmpLastStateUpdate;
            _tmpLastStateUpdate = _cursor.getLong(2);
            _item.setLastStateUpdate(_tmpLastStateUpdate);
            final long _tmpWhenInstalled;
            _tmpWhenInstalled = _cursor.getLong(3);
            _item.setWhenInstalled(_tmpWhenInstalled);
            final long _tmpDayOne;
            _tmpDayOne = _cursor.getLong(4);
            _item.setDayOne(_tmpDayOne);
            final long _tmpDaySeven;
            _tmpDaySeven = _cursor.getLong(5);
            _item.setDaySeven(_tmpDaySeven);
            final long _tmpDayThirty;
            _tmpDayThirty = _cursor.getLong(6);
            _item.setDayThirty(_tmpDayThirty);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(7);
            _item.setTimestamp(_tmpTimestamp);
            final int _tmpLaunchCount;
            _tmpLaunchCount = _cursor.getInt(8);
            _item.setLaunchCount(_tmpLaunchCount);
            final long _tmpLastUsed;
            _tmpLastUsed = _cursor.getLong(9);
            _item.setLastUsed(_tmpLastUsed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like the single-argument lookup but also requires the state column to match, resuming with the
  // first matching row or null.
  @Override
  public Object get(String name, InstalledApp.State installedAppState,
      Continuation<? super InstalledApp> $completion) {
    final String _sql = "SELECT * FROM installed_app WHERE pid LIKE ? AND state LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The state is bound as its enum name, so passing INSTALLED binds the text "INSTALLED" to the
    // second placeholder.
    _argIndex = 2;
    // A null state makes the state LIKE test NULL, so the query matches no row and null is
    // returned.
    if (installedAppState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __Converters_stateToString(installedAppState));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InstalledApp>() {
      @Override
      public InstalledApp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as the single-argument get, because this query also uses
          // SELECT *.
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastStateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_state_update");
          final int _cursorIndexOfWhenInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "when_installed");
          final int _cursorIndexOfDayOne = CursorUtil.getColumnIndexOrThrow(_cursor, "day_one");
          final int _cursorIndexOfDaySeven = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seven");
          final int _cursorIndexOfDayThirty = CursorUtil.getColumnIndexOrThrow(_cursor, "day_thirty");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_count");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used");
          final InstalledApp _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfPid);
            }
            final InstalledApp.State _tmpState;
            // A stored state outside the three known names throws here even though the row passed
            // the LIKE filter.
            _tmpState = __Converters_stringToState(_cursor.getString(_cursorIndexOfState));
            _result = new InstalledApp(_tmpName,_tmpState);
            final long _tmpLastStateUpdate;
            _tmpLastStateUpdate = _cursor.getLong(_cursorIndexOfLastStateUpdate);
            _result.setLastStateUpdate(_tmpLastStateUpdate);
            final long _tmpWhenInstalled;
            _tmpWhenInstalled = _cursor.getLong(_cursorIndexOfWhenInstalled);
            _result.setWhenInstalled(_tmpWhenInstalled);
            final long _tmpDayOne;
            _tmpDayOne = _cursor.getLong(_cursorIndexOfDayOne);
            _result.setDayOne(_tmpDayOne);
            final long _tmpDaySeven;
            _tmpDaySeven = _cursor.getLong(_cursorIndexOfDaySeven);
            _result.setDaySeven(_tmpDaySeven);
            final long _tmpDayThirty;
            _tmpDayThirty = _cursor.getLong(_cursorIndexOfDayThirty);
            _result.setDayThirty(_tmpDayThirty);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
            final int _tmpLaunchCount;
            _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount);
            _result.setLaunchCount(_tmpLaunchCount);
            final long _tmpLastUsed;
            _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
            _result.setLastUsed(_tmpLastUsed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and releases the pooled statement whether mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
