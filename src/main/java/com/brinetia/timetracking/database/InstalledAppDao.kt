/*
 * Room access to installed-app rows, which are written with replace-on-conflict and read by pid
 * (optionally narrowed by state) or all at once.
 */
package com.brinetia.timetracking.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.timetracking.model.models.install.InstalledApp

@Dao
interface InstalledAppDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg installedApps: InstalledApp)

    /**
     * Without wildcards, SQLite LIKE matches while ignoring ASCII case, and when several rows
     * match only the first one is returned.
     */
    @Query("SELECT * FROM installed_app WHERE pid LIKE :pid AND state LIKE :state")
    suspend fun get(pid: String, state: InstalledApp.State): InstalledApp?

    @Query("SELECT * FROM installed_app WHERE pid LIKE :pid")
    suspend fun get(pid: String): InstalledApp?

    @Query("SELECT * FROM installed_app")
    suspend fun getAll(): List<InstalledApp>
}
