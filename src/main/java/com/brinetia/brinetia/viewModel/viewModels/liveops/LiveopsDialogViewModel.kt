/*
 * Fetches a live-ops dialog through an injected repository, publishes a complete result as
 * observable state, and sends the user's answer through the repository's api. loadLiveDialog runs
 * in viewModelScope and either posts the mapped dialog or logs LIVE_DIALOG_ERROR with a bundle
 * from ErrorExtras. handleDialogAction runs in its own Default-dispatcher scope: it clears the
 * last-checked preference, sends the confirmation, may refresh the mixlist, and then saves a
 * completion flag. Both methods read liveDialogRepository, so it must be assigned before either is
 * called. A separate deque and LiveData hold queued dialogs for the main screen.
 */
package com.brinetia.brinetia.viewModel.viewModels.liveops

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.repository.liveops.DialogRepository
import com.brinetia.brinetia.api.model.liveops.DialogInteractionType
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.view.activity.liveops.LiveopsDialogActivity
import com.brinetia.brinetia.api.model.liveops.DialogResponse
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistRefresher
import unnamed.logAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class LiveopsDialogViewModel: ViewModel() {

    object ErrorExtras {
        /**
         * Null arguments are stored as null entries under their keys, so every error event carries
         * all three keys.
         */
        fun buildErrorBundle(errorCode: Int?, errorDomain: String?, errorMessage: String?): Bundle {
            return bundleOf(
                "errorDomain" to errorDomain,
                "errorMessage" to errorMessage,
                "errorCode" to errorCode
            )
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * fail both loadLiveDialog and handleDialogAction.
     */
    lateinit var liveDialogRepository: DialogRepository
    /**
     * Starts as null and is set to null again whenever a fetch succeeds without a complete dialog.
     */
    val dialogState = androidx.lifecycle.MutableLiveData<com.brinetia.brinetia.api.model.liveops.DialogData?>(null)

    /** Dialogs waiting for the main screen, shown one at a time through [getDialogs]. */
    private val dialogQueue = ArrayDeque<Any>()
    private val dialogs = androidx.lifecycle.MutableLiveData<Any?>()
    /**
     * Returns the same mutable deque, not a copy, so callers change the shared queue directly.
     */
    fun getDialogQueue(): ArrayDeque<Any> = dialogQueue
    fun getDialogs(): androidx.lifecycle.LiveData<Any?> = dialogs

    init {
        // The safe call skips the inject step entirely when notificationRegistry is null.
        App.notificationRegistry?.inject(this)
    }

    // function to fetch a live dialog
    fun loadLiveDialog(context: Context) {
        viewModelScope.launch {
            // On success, a null response posts null, and so does a response missing any of id,
            // type, title or body, because return@run makes the whole run block yield null. For
            // example, a response with a title but no body posts null, so observers never receive
            // a partial dialog.
            when (val result = liveDialogRepository.fetchDialog()) {

                is ResultWrapper.Success -> {
                    // add this data to our dialog state to listen for changes
                    dialogState.postValue((result.data as DialogResponse?)?.run { getNonNullData(id ?: return@run null, type ?: return@run null, title ?: return@run null, body ?: return@run null) })
                }

                is ResultWrapper.Error -> {
                    // Failures are only logged, and dialogState keeps whatever value it already
                    // had.
                    context.logAnalyticsEvent(
                        "LIVE_DIALOG_ERROR",
                        ErrorExtras.buildErrorBundle(
                            result.code,
                            result.domain,
                            result.message
                        )
                    )
                }
            }
        }
    }

    // function to handle the user action
    fun handleDialogAction(activity: LiveopsDialogActivity, dialogId: String, action: DialogInteractionType) {

        // This scope is not tied to viewModelScope, so the work keeps running after the ViewModel
        // is cleared.
        CoroutineScope(Dispatchers.Default).launch {

            // clear the last checked marker
            DataStorePrefs.deleteSuspend(activity, "LIVE_OPS_LAST_CHECKED")

            // send the request
            when (val result = liveDialogRepository.api.requestDialogConfirmation(dialogId, action.name)) {

                is ResultWrapper.Error -> {
                    // The last-checked marker is already deleted by this point, but the return
                    // below skips both the mixlist refresh and the completion flag.
                    activity.logAnalyticsEvent(
                        "LIVE_DIALOG_ERROR",
                        ErrorExtras.buildErrorBundle(
                            result.code,
                            result.domain,
                            result.message
                        )
                    )
                    return@launch

                }

                else -> {
                    // do nothing
                }
            }

            // The refresh runs only for a POSITIVE answer while the mixlist feature is enabled;
            // any other action goes straight to the completion flag.
            if (action == DialogInteractionType.POSITIVE && FeatureManager.checkEnabled(activity, "mixlist")) {
                // refresh the mixlist data
                val refresher = AppKoin.getKoin().get<MixlistRefresher>()
                refresher.refresh(true)
            }

            // mark the dialog as complete
            DataStorePrefs.saveBooleanSuspend(activity, "LIVEOPS_DIALOG_COMPLETE", true)
        }
    }

}
