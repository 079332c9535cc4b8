/*
 * Sends installed-apps data only when the stored expiry has passed, then records the send through
 * the local data source; otherwise it logs the current expiry and reports a skip event. A mutex
 * makes any call that overlaps a running one fail at once instead of waiting.
 */
package com.brinetia.mixlistload.data.repository

import kotlinx.coroutines.sync.Mutex
import unnamed.Analytics2
import unnamed.ExpiryChecker
import unnamed.ExpiryTime
import unnamed.LocalDataSource
import unnamed.Logger
import unnamed.SuspendAction
import unnamed.SuspendTask

class InstalledAppsRepository(
    private val sender: SuspendTask,
    private val dataSource: LocalDataSource,
    private val expiryChecker: ExpiryChecker,
    private val analytics: Analytics2
) : SuspendAction {

    // Guards against running more than one send at a time
    private val mutex = Mutex()

    override suspend fun run(): Result<Unit> {
        // A second caller gets a failure Result rather than queuing behind the lock.
        if (mutex.isLocked) {
            Logger.info("Request to send Installed Apps data already executing - ignoring", null)
            return Result.failure(IllegalStateException("Request already executing"))
        }

        mutex.lock()
        try {

        if (isDataExpired()) {
            Logger.info("Installed Apps data expired - send new data to server", null)
            sender.run()
            // Runs only after sender.run returns normally; if it throws, markSent is skipped and
            // finally still releases the lock.
            dataSource.markSent()
        } else {
            Logger.info("Installed Apps data valid until ${ExpiryTime.format(dataSource.getExpiry())} - not sending new data", null)
            analytics.logEvent("INSTALLED_APPS_DATA_SKIP")
        }

        } finally {
        mutex.unlock()
        }

        // Both the send and the skip paths report success.
        return Result.success(Unit)
    }

    private suspend fun isDataExpired() = expiryChecker.isExpired(dataSource.getExpiry())
}
