/*
 * Carries deeplinks from a Branch session to the UI. A session's referring params become
 * DeeplinkData, which is saved in the repository. Later, the home screen or sign-up takes the
 * pending entry out under a mutex and resolves it. Each state emitted by the repository's resolve
 * flow is pushed into the shared state flow through StateCollector. Work is launched on AppScope,
 * and the public methods return before it finishes.
 */
package com.brinetia.deeplink.feature.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import io.branch.referral.BranchError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import unnamed.AppScope
import unnamed.DeeplinkData
import unnamed.DeeplinkHandler
import unnamed.DeeplinkRepository
import unnamed.DeeplinkState
import unnamed.EventLogger
import unnamed.JsonUtils
import unnamed.Logger

class DeeplinkViewModel(
    private val deeplinkHandler: DeeplinkHandler,
    private val deeplinkRepository: DeeplinkRepository,
    private val eventLogger: EventLogger
) : ViewModel() {

    /**
     * Public and mutable: StateCollector writes each resolved state here, and onDeeplinkReceived
     * and resetState also set it.
     */
    val state = MutableStateFlow<DeeplinkState>(DeeplinkState.Idle)

    val repository: DeeplinkRepository
        get() = deeplinkRepository

    private val pendingLock = Mutex()

    /**
     * Keeps the deeplink of a Branch session until the home screen handles it; a session error
     * is only logged.
     */
    fun handleBranchSession(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            val deeplinkData = DeeplinkData(
                JsonUtils.getStringOrEmpty(referringParams, "event_data"),
                JsonUtils.getStringOrEmpty(referringParams, "redirect_data"),
                JsonUtils.getStringOrEmpty(referringParams, "package_id")
            )
            Logger.info("Deeplink data received - $deeplinkData", null)
            // The save is launched and not awaited, so a pending lookup made right after may not
            // find it yet.
            AppScope.launch { deeplinkRepository.save(deeplinkData) }
        } else {
            Logger.error("BRANCH SDK: ${error.message}", null)
        }
    }

    /**
     * Handles the stored deeplink once the home screen shows; it is cleared before it runs, so it
     * runs once.
     */
    suspend fun handlePendingDeeplink(context: Context) = runPendingDeeplink()

    /**
     * After sign-up the stored deeplink is handled like on the home screen.
     */
    suspend fun signUpSync() = runPendingDeeplink()

    private suspend fun runPendingDeeplink() {
        // Reading and clearing happen under one lock, so two concurrent callers cannot both take
        // the same entry; the second sees null and returns.
        val pending = pendingLock.withLock {
            deeplinkRepository.pending()?.also { deeplinkRepository.clear() }
        } ?: return
        handleDeeplink(pending)
    }

    fun onDeeplinkReceived() {
        state.value = DeeplinkState.Loading
    }

    fun clear() {
        AppScope.launch { deeplinkRepository.clear() }
    }

    fun handleDeeplink(deeplinkData: DeeplinkData) {
        // Returns at once; results reach callers only through state.
        AppScope.launch {
            deeplinkRepository.resolve(deeplinkData)
                .collect(StateCollector(this@DeeplinkViewModel))
        }
    }

    fun resetState() {
        AppScope.launch {
            state.emit(DeeplinkState.Idle)
        }
    }

    fun processDeeplink(deeplinkData: DeeplinkData?) {
        AppScope.launch {
            deeplinkHandler.process(deeplinkData)
        }
    }
}
