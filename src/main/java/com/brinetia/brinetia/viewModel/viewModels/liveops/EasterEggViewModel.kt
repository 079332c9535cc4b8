package com.brinetia.brinetia.viewModel.viewModels.liveops

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.repository.dialog.DialogRepository
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.EasterEggStep
import unnamed.DispatcherHolder
import com.brinetia.brinetia.model.models.liveops.EggState
import unnamed.IconDialogState
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse
import com.brinetia.brinetia.model.models.liveops.LiveIconType

@Keep
class EasterEggViewModel : ViewModel() {

    // ---------------------------------- Fields ---------------------------------- //

    lateinit var dialogRepository: DialogRepository
    lateinit var iconRepository: LiveIconRepository
    lateinit var easterEggRepository: EasterEggRepository

    /**
     * The lazy delegates postpone touching the lateinit repositories until the first combine,
     * after they are assigned.
     */
    val incompleteEggDialog by lazy {
        dialogRepository.dao.getDialog(EasterEggStep.IncompleteEasterEgg)
    }

    private val completeEggDialog by lazy {
        dialogRepository.dao.getDialog(EasterEggStep.CompleteEasterEgg)
    }

    private val eggIcon by lazy {
        iconRepository.getIconFlow(LiveIconType.EasterEgg)
    }

    // ---------------------------------- Initialization ---------------------------------- //

    init {
        App.notificationRegistry?.subscribe(this)
    }

    // ---------------------------------- Functions ---------------------------------- //

    /** Combines all the flows that determine the state
     * of the Easter Egg. */
    fun getEasterEggLiveData(): LiveData<IconDialogState?> {
        // Emits only after every one of the five flows has produced a value, then again whenever
        // any of them changes.
        return combine(
            eggIcon, incompleteEggDialog, completeEggDialog,
            easterEggRepository.getCollectedEggCount(),
            easterEggRepository.getAnyEgg()
        ) { icon, incompleteDialog, completeDialog, progress, easterEgg ->
            if ((icon == null) || (incompleteDialog == null) || (completeDialog == null) ||
                (progress == null) || (easterEgg == null)
            ) return@combine null
            // The complete dialog is shown once collected progress reaches the maximum, so with a
            // max of 5, a progress of 5 or 6 counts as complete.
            if (progress >= easterEgg.goal) IconDialogState(icon, completeDialog, true)
            else IconDialogState(icon, incompleteDialog, false)
        }.flowOn(DispatcherHolder.ioDispatcher).conflate().asLiveData()
    }

    /** Fetches the current Easter Egg icon and updates
     * the local Easter Egg state with it. */
    fun loadEasterEgg(context: Context) {
        // The work runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the fetch returns.
        viewModelScope.launch {
            val icon = easterEggRepository.fetchEasterEggHunt()
            loadEasterEggState(context, icon)
        }
    }

    /** Marks the Easter Egg as collected, saves it, then fetches
     * and applies the updated Easter Egg state. */
    fun collectEasterEgg(context: Context, easterEgg: EasterEgg) {
        viewModelScope.launch {
            // The status is set before saving so the stored egg counts toward Collected progress.
            easterEgg.state = EggState.Collected
            easterEggRepository.updateEgg(easterEgg)
            val icon = easterEggRepository.sendClick(easterEgg)
            loadEasterEggState(context, icon)
        }
    }

    private suspend fun loadEasterEggState(
        context: Context,
        eggIcon: EasterEggEventResponse?
    ) {
        // Stores the parts of a response with an event; a response without one clears them.
        if ((eggIcon == null) || eggIcon.easterEventExists()) {
            // A null response stores nothing and returns, while one with an event persists its
            // avatar, icon, dialog and events.
            if (eggIcon != null) {
                eggIcon.avatar?.let { saveAvatar ->
                    viewModelScope.launch {
                        // The avatar is saved in its own coroutine, so the icon, dialog and events
                        // saves below do not wait for it.
                        DataStorePrefs.saveObjectSuspend(context, "easterEggAvatarKey", saveAvatar)
                    }
                }
                iconRepository.saveIcon(eggIcon)
                dialogRepository.saveDialog(eggIcon)
                eggIcon.getEasterEggsOrNull()?.let { sqLiteEvents ->
                    easterEggRepository.updateAllEggs(sqLiteEvents)
                }
            }

            return
        }

        // No event: the stored easter egg icon and eggs are cleared instead.
        iconRepository.clearIconsOfType(LiveIconType.EasterEgg)
        easterEggRepository.clear()

        // The avatar is cleared only after both clears above complete.
        viewModelScope.launch(
            block = { EasterEggAvatarLoader(context)() }
        )
    }
}
