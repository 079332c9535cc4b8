/*
 * Turns incoming deeplink data into a single DeeplinkResult, emitted by a cold flow. execute emits
 * Empty when all three ids are empty or the gate is off. Otherwise processDeeplink runs the
 * live-ops parser on the event id, then the gated redirect, then the package mapper, and passes
 * the parse and map results to the router.
 */
package com.brinetia.deeplink.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.DeeplinkData
import unnamed.DeeplinkFeatureGate
import unnamed.DeeplinkHandler
import unnamed.DeeplinkNavigator
import unnamed.DeeplinkQueryMapper
import unnamed.DeeplinkResult
import unnamed.DeeplinkRouter
import unnamed.LiveOpsDeeplinkParser
import unnamed.RedirectSink
import unnamed.Logger.log

class DeeplinkUseCase(
    private val navigator: DeeplinkNavigator,
    private val deeplinkParser: LiveOpsDeeplinkParser,
    private val redirectSink: RedirectSink,
    private val gate: DeeplinkFeatureGate,
    private val mapper: DeeplinkQueryMapper,
    private val resolver: DeeplinkRouter,
) : DeeplinkHandler {

    private suspend fun processDeeplink(input: DeeplinkData) : DeeplinkResult {
        log("Processing deeplink data", null)
        val deeplinkResult = deeplinkParser.parse(input.eventId)
        // The redirect only causes side effects and does not feed into the returned result.
        handleRedirect(input.redirectId)
        val mapResult = mapper.map(input.packageId)
        return resolver.resolve(deeplinkResult, mapResult)
    }

    private suspend fun handleRedirect(url: String){
        // The gate is read again here, so a gate that changes after execute passed can skip the
        // redirect.
        if (url.isNotBlank() && gate.get() == true) {
            log("Redirect event found - $url", null)
            // The URL is sent to the sink before navigation starts.
            redirectSink.send(url)
            navigator.navigateToRedirect()
        }
    }

    /**
     * Nothing runs until the flow is collected, and each collection repeats the gate query and all
     * processing.
     */
    override fun execute(input: DeeplinkData): Flow<DeeplinkResult> = flow {
        // Example: eventId "", redirectId "" and packageId "p" still proceeds, since any non-empty
        // id is enough.
        val shouldExecute = input.eventId.isNotEmpty() || input.redirectId.isNotEmpty() || input.packageId.isNotEmpty()
        // The gate is queried even when there is no deeplink data
        val isEnabled = gate.get()
        if (!shouldExecute || !isEnabled) {
            emit(DeeplinkResult.Empty)
            return@flow
        }
        emit(processDeeplink(input))
    }
}
