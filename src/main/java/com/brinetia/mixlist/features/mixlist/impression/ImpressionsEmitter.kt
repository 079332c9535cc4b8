/*
 * Hands a list of impression indexes to the suspend callback and waits for it.
 */
package com.brinetia.mixlist.features.mixlist.impression

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitImpressions(onNewImpressions: suspend (impressions: List<Int>) -> Unit, impressions: List<Int>) {
    onNewImpressions.invoke(impressions)
}
