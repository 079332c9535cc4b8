/*
 * Parses the live-ops event part of a deeplink. A blank string returns Success at once without
 * navigating. Any other string goes to the event resolver: a Failure is logged and wrapped with
 * its reason, name and code, and every other result maps to Success. After a non-blank string,
 * fallback navigation runs whether resolution succeeded or failed.
 */
package com.brinetia.deeplink.domain.usecase

import unnamed.DeeplinkNavigator
import unnamed.LiveOpsDeeplinkParser
import unnamed.LiveOpsError
import unnamed.LiveOpsEventResolver
import unnamed.LiveOpsEventResult
import unnamed.LiveOpsResult
import unnamed.Logger
import unnamed.Logger.log

class LiveOpsEventHandler(
    private val navigator: DeeplinkNavigator,
    private val eventResolver: LiveOpsEventResolver
) : LiveOpsDeeplinkParser {

    override suspend fun parse(deeplink: String): LiveOpsResult {
        val liveopsResult= when {
            // This return exits parse directly and skips navigateToFallback, so blank input never
            // reaches the resolver's own empty check.
            deeplink.isBlank() -> return LiveOpsResult.Success
            else -> {
                log("Liveops event found - $deeplink", null)
                eventResolver.resolve(deeplink).let {
                    when (it) {
                        is LiveOpsEventResult.Failure -> {
                            Logger.warn("Process event failed - ${it.eventName}")
                            LiveOpsResult.Failure(LiveOpsError(it.reason, it.eventName, it.code))
                        }
                        else -> LiveOpsResult.Success
                    }
                }
            }
        }
        // Navigation happens after resolution, so it follows both the Success and the Failure
        // paths.
        navigator.navigateToFallback()
        return liveopsResult
    }
}
