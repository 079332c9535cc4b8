package com.brinetia.timetracking.receiver

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.timetracking.database.AppDatabase
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.model.models.install.InstalledApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Android's package broadcasts reach the time tracking receivers through their manifest filters:
 * an added game is left to the changed packages (Android O and later), which the next removal
 * takes in before it marks the removed game.
 */
class PackageReceiversTest : AppTest() {

    @Test
    fun anInstalledAndARemovedGameReachTheReceiversAndTheDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // the app's start, whose Room invalidation service the time tracking database binds
        StartSupport.follow(LaunchActivity::class.java, maxScreens = 0)
        val packages = shadowOf(app.packageManager)
        // names of this run: the database outlives a test in this JVM
        val installed = "com.example.games.installed${System.nanoTime()}"
        val removed = "com.example.games.removed${System.nanoTime()}"
        val repository = InstalledAppRepository.RepositoryFactory.create(app)
        val changes = AppDatabase.getInstance(app).changedPackagesDao()
        val last = runBlocking { changes.getLatest() }?.sequenceNumber ?: 0

        // the game the user clicked to install is installed
        packages.installPackage(game(installed))
        packages.addChangedPackage(last, installed)
        deliver(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", installed, null)), PackageAddedBroadcastReceiver::class.java.name)
        StartSupport.settle(500)
        assertEquals(null, runBlocking { repository.get(installed) })

        // another game is removed
        packages.addChangedPackage(last, removed)
        deliver(Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.fromParts("package", removed, null)), PackageRemovedBroadcastReceiver::class.java.name)
        StartSupport.settleUntil { runBlocking { repository.get(removed) } != null }
        assertEquals(InstalledApp.State.INSTALLED, runBlocking { repository.get(installed) }?.state)
        assertEquals(InstalledApp.State.REMOVED, runBlocking { repository.get(removed) }?.state)
        assertEquals(last + 1, runBlocking { changes.getLatest() }?.sequenceNumber)
    }

    /** Sends [intent] to the receivers the package manager finds for it, as Android does; that must be [receiver] alone. */
    private fun deliver(intent: Intent, receiver: String) {
        val app = RuntimeEnvironment.getApplication()
        val found = app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name }
        assertEquals(listOf(receiver), found)
        app.sendBroadcast(Intent(intent).setComponent(ComponentName(app, receiver)))
    }

    private fun game(pid: String) = PackageInfo().apply {
        packageName = pid
        applicationInfo = ApplicationInfo().apply { packageName = pid }
    }
}
