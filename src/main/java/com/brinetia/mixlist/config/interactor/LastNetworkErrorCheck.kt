/*
 * Throttles network error reports. It reads the stored time of the last report from DataStore. It
 * forwards the error to the global NetworkErrorNotifier listener only if that time is missing or
 * old enough, then saves the current time. The repository is used only for its context.
 */
package com.brinetia.mixlist.config.interactor

import androidx.datastore.preferences.core.longPreferencesKey
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.library.network.model.ErrorModel
import unnamed.NetworkErrorInteractorImpl
import unnamed.NetworkErrorNotifier
import unnamed.TimeUtils

internal class LastNetworkErrorCheck(
    private val repository: NetworkErrorInteractorImpl
) {
    // Reports the error only when none was reported within the interval, then stores the time.
    suspend operator fun invoke(errorModel: ErrorModel) {
        // The null default makes a missing key read as null, so the first error is always
        // reported.
        val lastNetworkErrorTimestamp = DataStorePrefs.readPrefSuspend(
            repository.context,
            longPreferencesKey("last_network_error_timestamp"),
            null
        )
        if (lastNetworkErrorTimestamp == null ||
            System.currentTimeMillis() - lastNetworkErrorTimestamp > TimeUtils.toMillis(1)
        ) {
            NetworkErrorNotifier.listener.onError(errorModel)
            // This key string must match the name used for the read above. The time is written
            // only after onError returns.
            DataStorePrefs.setLongSuspend(
                repository.context,
                "last_network_error_timestamp",
                System.currentTimeMillis()
            )
        }
    }
}
