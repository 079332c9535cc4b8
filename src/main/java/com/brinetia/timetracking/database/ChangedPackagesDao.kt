/*
 * Room access to stored changed-package records: the companion gets this DAO from the shared
 * AppDatabase, add writes rows and getLatest reads back the newest one.
 */
package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.timetracking.model.models.install.ChangedPackages

@Dao
interface ChangedPackagesDao {

    companion object {

        fun getInstance(context: Context): ChangedPackagesDao {
            val db = AppDatabase.getInstance(context)
            return db.changedPackagesDao()
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg changedPackages: ChangedPackages)

    /**
     * Sorting by request_time descending and keeping one row means null comes back only when the
     * table is empty.
     */
    @Query("SELECT * FROM changed_packages ORDER BY request_time DESC LIMIT 1")
    suspend fun getLatest() : ChangedPackages?

}
