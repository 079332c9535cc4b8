package com.brinetia.timetracking.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinetia.timetracking.database.InstalledAppRepository
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppScope

/* The purpose of this receiver is to get removals and process the delta to ensure ChangedPackage
   is in a consistent state. Then update the package as removed in our database. */
class PackageRemovedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart
        // A fully removed event carries the package name; other actions are ignored.
        if (intent.action == Intent.ACTION_PACKAGE_FULLY_REMOVED && packageName != null) {
            AppScope.launch(Dispatchers.Default) {
                // Pending changes are processed first so the removal is not overwritten.
                InstalledAppManager.processChangedPackages(context)
                val repository = InstalledAppRepository.RepositoryFactory.create(context)
                repository.markRemoved(packageName)
            }
        }
    }
}
