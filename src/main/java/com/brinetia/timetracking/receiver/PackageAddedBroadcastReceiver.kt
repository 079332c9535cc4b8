/*
 * On devices before Android O, handles package-added broadcasts by storing the package as
 * INSTALLED off the main thread.
 */
package com.brinetia.timetracking.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.model.models.install.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppScope

/* The purpose of this receiver is to send additions to our database from the receiver when appropriate. */
class PackageAddedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart
        // On O and later this receiver does nothing, and an intent with no package name in its
        // data skips the write.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && intent.action == Intent.ACTION_PACKAGE_ADDED && packageName != null) {
            // The launch returns at once, so onReceive finishes before the database write
            // completes.
            AppScope.launch(Dispatchers.Default) {
                val repository = InstalledAppRepository.RepositoryFactory.create(context)
                val installedApp = InstalledApp(packageName, InstalledApp.State.INSTALLED)
                repository.upsert(installedApp)
            }
        }
    }
}
