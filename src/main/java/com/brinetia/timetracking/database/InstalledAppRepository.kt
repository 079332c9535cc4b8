package com.brinetia.timetracking.database

import android.content.Context
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.models.install.InstalledApp.State
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import unnamed.CachePolicy

/**
 * Repository for accessing the installed app database
 *
 * @property installedAppDao The Data Access Object for the installed apps
 */
class InstalledAppRepository(
    private val installedAppDao: InstalledAppDao
) : InstalledAppDao by installedAppDao {

    /**
     * Inserts or updates a given installed app entry that matches the package name of the given app.
     * This is similar to a room @Upsert
     *
     * @param item       The item to insert or update in the database
     */
    suspend fun upsert(item: InstalledApp) {
        // The package name is the lookup key, so an app stored under another name keeps its own
        // stats.
        val original = get(item.name)
        if (original != null) {
            // The item exists in the database, we have to pull
            // in the metrics and update them so they're not lost.
            item.copyStatsFrom(original)
        }

        // Use the default auto-generated Dao add method
        // to perform the insertion.
        add(item)
    }

    /**
     * Attempts to refresh the list of installed apps that's stored in Room.
     * If the database already contains results or the list of installed
     * apps couldn't be fetched, the cache is not updated.
     *
     * @param context   The context for fetching system resources
     */
    suspend fun refreshInstalledApps(context: Context): List<InstalledApp> {
        // If the database shouldn't be used, return the freshly fetched
        // installed apps without touching the cache.
        if (!CachePolicy.useDatabase(context)) {
            // With the cache off, a null fetch becomes an empty list, so callers never receive
            // null.
            return InstalledAppManager
                .getInstalledApps(context)
                ?: emptyList()
        }

        // If saved apps aren't cached or only contain this app,
        // refresh the list of installed apps.
        val original: List<InstalledApp> = getAll()
        if (original.isEmpty() || (original.size == 1 && original[0].name == context.packageName)) {
            val items = InstalledAppManager.getInstalledApps(context)
            // A null fetch falls through to the final read, which returns the stored rows. These
            // may be empty or hold only this app.
            if (items != null) {
                add(*items.toTypedArray())
                // The fetched list is returned as fetched, without reading the table back.
                return items
            }
        }

        // If all else fails, simply return whatever values
        // are in Room.
        return getAll()
    }

    /**
     * @param pid                 The package name of the installed app
     * @param includeUnknown      If unknown status should be treated as true
     * @return Boolean Whether the installed app is considered as installed
     */
    suspend fun isInstalled(pid: String, includeUnknown: Boolean): Boolean {
        // A package with no stored row counts as not installed, whatever includeUnknown says.
        // REMOVED is never installed.
        val savedApp = get(pid)
        val state = savedApp?.state
        return (state == State.INSTALLED)
                || (state == State.UNKNOWN
                && includeUnknown)
    }


    /**
     * Marks a given package as uninstalled
     *
     * @param pid         The name of the package that was removed
     */
    suspend fun markRemoved(pid: String) {
        val newItem = InstalledApp(pid, State.REMOVED)
        val savedApp = get(pid)
        if (savedApp != null) {
            newItem.copyStatsFrom(savedApp)
        }

        // A row is inserted even when nothing was stored before. Later lookups then find the
        // package as REMOVED rather than absent.
        add(newItem)
    }

    /**
     * Factory used to create a repository for installed apps
     */
    object RepositoryFactory {
        fun create(context: Context): InstalledAppRepository {
            // Every repository shares the one database from the holder. Only the wrapper is new on
            // each call.
            val localDb = AppDatabase.holder.obtain(context)
            return InstalledAppRepository(localDb.installedAppDao())
        }
    }
}
