package com.brinetia.timetracking.receiver

import android.content.Context
import com.brinetia.timetracking.model.models.install.ChangedPackages
import unnamed.ChangedPackagesReporter

suspend fun syncChangedPackages(context: Context) {
    // Each call builds a fresh ChangedPackages(0) for the reporter from context.
    ChangedPackagesReporter.getInstance(context).report(ChangedPackages(0))
}
