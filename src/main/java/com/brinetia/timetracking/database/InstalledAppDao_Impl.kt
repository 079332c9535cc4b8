/*
 * Implements InstalledAppDao over the given RoomDatabase. Each read builds a RoomSQLiteQuery,
 * binds its arguments and passes it, with a new CancellationSignal and a callable that maps rows,
 * to CoroutinesRoom.execute with the transaction flag false. Inserts go through one shared insert
 * adapter with the flag true. The companion converts State to and from the text kept in the state
 * column.
 */
package com.brinetia.timetracking.database

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.models.install.InstalledApp.State
import unnamed.InstalledAppDao
import androidx.room.RoomSQLiteQuery

class InstalledAppDao_Impl(
    @JvmField val __db: RoomDatabase
) : InstalledAppDao {
    /**
     * Built once per DAO and reused by every insertAll call.
     */
    @JvmField val __insertAdapterOfInstalledApp = InstalledAppInsertAdapter(this, __db)

    /**
     * The true flag runs the whole vararg batch in one transaction, so the apps are written
     * together or not at all.
     */
    override suspend fun insertAll(vararg apps: InstalledApp) = CoroutinesRoom.execute(__db, true, InsertInstalledAppsCallable(this, apps))

    override suspend fun findByPackage(pid: String?): InstalledApp? {
      val _statement = RoomSQLiteQuery.acquire("SELECT * FROM installed_app WHERE pid LIKE ?", 1)
      run {
        // A null pid binds SQL NULL, and NULL LIKE anything is never true, so the query then
        // returns no row.
        if (pid == null) {
          _statement.bindNull(1)
        } else {
          _statement.bindString(1, pid)
        }
      }
      val _cancellationSignal = CancellationSignal()
      return CoroutinesRoom.execute(__db, false,
          _cancellationSignal, InstalledAppFirstQuery(this, _statement))
    }

    override suspend fun getAll(): List<InstalledApp> {
      // Lists each column explicitly and has zero bind arguments, so nothing is bound before
      // execution.
      val _statement = RoomSQLiteQuery.acquire("SELECT `installed_app`.`pid` AS `pid`, `installed_app`.`state` AS `state`, `installed_app`.`last_state_update` AS `last_state_update`, `installed_app`.`when_installed` AS `when_installed`, `installed_app`.`day_one` AS `day_one`, `installed_app`.`day_seven` AS `day_seven`, `installed_app`.`day_thirty` AS `day_thirty`, `installed_app`.`timestamp` AS `timestamp`, `installed_app`.`launch_count` AS `launch_count`, `installed_app`.`last_used` AS `last_used` FROM installed_app", 0)
      val _cancellationSignal = CancellationSignal()
      return CoroutinesRoom.execute(__db, false,
          _cancellationSignal, InstalledAppListQuery(this, _statement))
    }

    override suspend fun findByPackageAndState(pid: String, state: State?): InstalledApp? {
      val _statement = RoomSQLiteQuery.acquire("SELECT * FROM installed_app WHERE pid LIKE ? AND state LIKE ?", 2)
      run {
        _statement.bindString(1, pid)
      }
      run {
        if (state == null) {
          _statement.bindNull(2)
        } else {
          // The state is bound as its text name, which must match what parseState accepts so
          // stored rows read back.
          _statement.bindString(2, stateToString(state))
        }
      }
      val _cancellationSignal = CancellationSignal()
      return CoroutinesRoom.execute(__db, false,
          _cancellationSignal, InstalledAppSingleQuery(this, _statement))
    }

    companion object {
        @JvmStatic
        fun stateToString(_value: State?): String? {
            if (_value == null) return null
            return when (_value) {
                State.INSTALLED -> "INSTALLED"
                State.UNKNOWN -> "UNKNOWN"
                State.REMOVED -> "REMOVED"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
            }
        }

        @JvmStatic
        fun parseState(dao: InstalledAppDao_Impl, _value: String?): State? {
            if (_value == null) return null
            // Matching is exact and case-sensitive: "installed" in lower case throws
            // IllegalArgumentException rather than mapping to INSTALLED.
            return when (_value) {
                "INSTALLED" -> State.INSTALLED
                "UNKNOWN" -> State.UNKNOWN
                "REMOVED" -> State.REMOVED
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
            }
        }
    }
}
