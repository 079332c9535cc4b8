/*
 * Foreground callback that starts a FlushTask to submit stored analytics records.
 */
package com.brinetia.common.model.singleton.analytics

internal object FlushAllAction : () -> Unit {
    override operator fun invoke() {
        AnalyticsStore.FlushTask().execute()
    }
}
