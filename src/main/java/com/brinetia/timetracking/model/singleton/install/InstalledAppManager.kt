package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.timetracking.database.AppDatabase
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.di.TimePlayContainer
import com.brinetia.timetracking.model.models.install.ChangedPackages
import com.brinetia.timetracking.model.models.install.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AppScope

/**
 * What is installed on the device: the package manager's view, the time tracking database's
 * record of it, and the list the backend was last sent.
 */
object InstalledAppManager {

    /** DataStore key of the installed-app keys the backend last received. */
    private const val STORED_APPS_KEY = "installedApps"

    val instance: InstalledAppManager
        get() = this

    /**
     * The apps installed on the device, newest install first; system apps are left out unless
     * [excludeSystemApps] is false. With [forceRefresh] the database's record is updated too.
     * Null when the package manager cannot be read.
     */
    suspend fun getInstalledApps(
        context: Context,
        forceRefresh: Boolean = false,
        excludeSystemApps: Boolean = true
    ): List<InstalledApp>? = withContext(Dispatchers.IO) {
        val apps = queryInstalledApps(context, excludeSystemApps)
        if (forceRefresh && apps != null) {
            val repository = InstalledAppRepository.RepositoryFactory.create(context)
            apps.forEach { repository.upsert(it) }
        }
        apps
    }

    fun getInstalledAppsSync(context: Context): List<InstalledApp>? = queryInstalledApps(context, true)

    fun getInstalledAppsBlocking(context: Context): List<InstalledApp>? = queryInstalledApps(context, true)

    /**
     * Index 0: the installed apps as the JSON body the backend takes, keyed by package; index 1:
     * the package keys to store once the backend has them. Both are null when nothing changed
     * since the stored keys, or when the apps cannot be read.
     */
    suspend fun buildAppsPayload(context: Context): Array<String?> {
        val apps = getInstalledApps(context) ?: return arrayOf(null, null)
        val keys = apps.map { it.name }.sorted().joinToString(",")
        if (keys == DataStorePrefs.getStringSuspend(context, STORED_APPS_KEY)) return arrayOf(null, null)
        val body = JSONObject()
        apps.forEach { body.put(it.name, it.toJson() ?: JSONObject()) }
        return arrayOf(body.toString(), keys)
    }

    /**
     * Sends the installed apps to the backend when they changed, and stores their keys once it
     * took them.
     */
    suspend fun uploadAppsBatch(context: Context, surveyQuestions: Boolean) {
        val (body, keys) = buildAppsPayload(context)
        if (body == null || keys == null) return
        val timePlay = TimePlayContainer.instance ?: return
        val result = timePlay.batchAddApps(context, body, 0L)
        if (result is ResultWrapper.Success) {
            DataStorePrefs.saveStringSuspend(context, STORED_APPS_KEY, keys)
        }
    }

    /** Stores the installed-app keys the backend reports it has. */
    fun saveStoredApps(context: Context, storedInstalls: String) {
        DataStorePrefs.saveString(context, STORED_APPS_KEY, storedInstalls)
    }

    /** Installed packages the backend has not been sent yet, newest install first. */
    suspend fun getAdditionalInstalls(context: Context): List<String> {
        val stored = DataStorePrefs.getStringSuspend(context, STORED_APPS_KEY).split(",").toSet()
        return (getInstalledApps(context) ?: emptyList()).map { it.name }.filterNot { it in stored }
    }

    /** Whether the package can be started from the launcher. */
    fun availableFromPackageManager(context: Context, packageName: String): Boolean =
        packageName.isNotEmpty() && context.packageManager.getLaunchIntentForPackage(packageName) != null

    /**
     * Whether the package is on the device; with [useLauncherIcon] it must also have a launcher
     * entry.
     */
    suspend fun isPackageInstalled(context: Context, packageName: String, useLauncherIcon: Boolean): Boolean =
        withContext(Dispatchers.IO) { isOnDevice(context, packageName, useLauncherIcon) }

    suspend fun isInstalled(context: Context, packageName: String): Boolean =
        isPackageInstalled(context, packageName, false)

    fun isInstalledBlocking(context: Context, packageName: String): Boolean =
        isOnDevice(context, packageName, false)

    fun isGameInstalledSync(context: Context, packageName: String): Boolean =
        isOnDevice(context, packageName, true)

    /** Whether the time tracking database records the package as installed. */
    suspend fun isTracked(context: Context, packageName: String): Boolean =
        InstalledAppRepository.RepositoryFactory.create(context).isInstalled(packageName, false)

    /** A game's play time can be tracked once it is installed. */
    suspend fun isGameTrackable(context: Context, game: Game, useLauncherIcon: Boolean): Boolean =
        isPackageInstalled(context, game.packageNumber, useLauncherIcon)

    suspend fun isGameNotTrackable(context: Context, game: Game, useLauncherIcon: Boolean): Boolean =
        !isGameTrackable(context, game, useLauncherIcon)

    fun isGameTrackableBlocking(context: Context, game: Game, useLauncherIcon: Boolean): Boolean =
        isOnDevice(context, game.packageNumber, useLauncherIcon)

    /** Whether the package installer has an install of the package going on. */
    fun hasInstallSession(context: Context, packageName: String): Boolean {
        if (packageName.isEmpty()) return false
        return try {
            context.packageManager.packageInstaller.allSessions.any { it.appPackageName == packageName }
        } catch (e: SecurityException) {
            false
        }
    }

    fun isGameInstalling(context: Context, packageName: String): Boolean = hasInstallSession(context, packageName)

    /**
     * Settles the packages the database holds as UNKNOWN: installed or removed, as the package
     * manager now says.
     */
    suspend fun syncUsageForUnknownApps(context: Context) {
        val repository = InstalledAppRepository.RepositoryFactory.create(context)
        repository.getAll().filter { it.state == InstalledApp.State.UNKNOWN }.forEach {
            if (isOnDevice(context, it.name, false)) {
                repository.upsert(InstalledApp(it.name, InstalledApp.State.INSTALLED))
            } else {
                repository.markRemoved(it.name)
            }
        }
    }

    suspend fun updateUnknownApps(context: Context) = syncUsageForUnknownApps(context)

    /**
     * Applies the packages the system reports changed since the last call (Android O and later)
     * to the database, and stores the new sequence number.
     */
    suspend fun processChangedPackages(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val dao = AppDatabase.getInstance(context).changedPackagesDao()
        val last = dao.getLatest()?.sequenceNumber ?: 0
        val changed = context.packageManager.getChangedPackages(last) ?: return
        val repository = InstalledAppRepository.RepositoryFactory.create(context)
        changed.packageNames.forEach { name ->
            if (isOnDevice(context, name, false)) {
                repository.upsert(InstalledApp(name, InstalledApp.State.INSTALLED))
            } else {
                repository.markRemoved(name)
            }
        }
        dao.add(ChangedPackages(changed.sequenceNumber, System.currentTimeMillis(), changed.packageNames))
    }

    /** Brings the database up to date with the device, in the background. */
    fun refresh(context: Context) {
        val appContext = context.applicationContext
        AppScope.launch(Dispatchers.IO) {
            processChangedPackages(appContext)
            InstalledAppRepository.RepositoryFactory.create(appContext).refreshInstalledApps(appContext)
        }
    }

    private fun isOnDevice(context: Context, packageName: String, useLauncherIcon: Boolean): Boolean {
        if (packageName.isEmpty()) return false
        if (useLauncherIcon) return availableFromPackageManager(context, packageName)
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun queryInstalledApps(context: Context, excludeSystemApps: Boolean): List<InstalledApp>? {
        val packages = try {
            context.packageManager.getInstalledPackages(0)
        } catch (e: RuntimeException) {
            return null
        }
        return packages
            .filter { it.packageName != context.packageName }
            .filter { info ->
                val flags = info.applicationInfo?.flags ?: 0
                !excludeSystemApps || flags and ApplicationInfo.FLAG_SYSTEM == 0 ||
                    flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
            }
            .sortedByDescending { it.firstInstallTime }
            .map { info ->
                InstalledApp(info.packageName, InstalledApp.State.INSTALLED).apply {
                    whenInstalled = info.firstInstallTime
                }
            }
    }
}
