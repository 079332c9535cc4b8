/*
 * Suspends while the DAO singleton adds a ChangedPackages record built with 0.
 */
package com.brinetia.timetracking.receiver

import android.content.Context
import com.brinetia.timetracking.model.models.install.ChangedPackages
import com.brinetia.timetracking.database.ChangedPackagesDao

suspend fun syncChangedPackages(context: Context) {
    ChangedPackagesDao.getInstance(context).add(ChangedPackages(0))
}
