package com.brinetia.brinetia.viewModel.viewModels.liveops

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.repository.dialog.DialogRepository
import com.brinetia.brinetia.api.repository.liveops.LiveOpsRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.DialogId
import unnamed.DispatcherHolder
import unnamed.EasterEggStatus
import unnamed.IconDialogState
import unnamed.IconRepository
import unnamed.IconResponse
import com.brinetia.brinetia.model.models.liveops.LiveIconType as IconType

@Keep
class EasterEggViewModel : ViewModel() {

    // ---------------------------------- Fields ---------------------------------- //

    lateinit var dialogRepository: DialogRepository
    lateinit var iconRepository: IconRepository
    lateinit var easterEggRepository: LiveOpsRepository

    /**
     * The lazy delegates postpone touching the lateinit repositories until the first combine,
     * after they are assigned.
     */
    val incompleteEggDialog by lazy {
        dialogRepository.dao.observeDialogs(DialogId.IncompleteEasterEgg)
    }

    private val completeEggDialog by lazy {
        dialogRepository.dao.observeDialogs(DialogId.CompleteEasterEgg)
    }

    private val eggIcon by lazy {
        iconRepository.iconFlow(IconType.EasterEgg)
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
            easterEggRepository.eventDao.observeProgress(EasterEggStatus.Collected),
            easterEggRepository.eventDao.observeEasterEgg()
        ) { icon, incompleteDialog, completeDialog, progress, easterEgg ->
            if ((icon == null) || (incompleteDialog == null) || (completeDialog == null) ||
                (progress == null) || (easterEgg == null)
            ) return@combine null
            // The complete dialog is shown once collected progress reaches the maximum, so with a
            // max of 5, a progress of 5 or 6 counts as complete.
            if (progress >= easterEgg.maxProgress) IconDialogState(icon, completeDialog, true)
            else IconDialogState(icon, incompleteDialog, false)
        }.flowOn(DispatcherHolder.ioDispatcher).conflate().asLiveData()
    }

    /** Fetches the current Easter Egg icon and updates
     * the local Easter Egg state with it. */
    fun loadEasterEgg(context: Context) {
        // The work runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the fetch returns.
        viewModelScope.launch {
            val icon = easterEggRepository.fetchIcon()
            loadEasterEggState(context, icon)
        }
    }

    /** Marks the Easter Egg as collected, saves it, then fetches
     * and applies the updated Easter Egg state. */
    fun collectEasterEgg(context: Context, easterEgg: EasterEgg) {
        viewModelScope.launch {
            // The status is set before saving so the stored egg counts toward Collected progress.
            easterEgg.setStatus(EasterEggStatus.Collected)
            easterEggRepository.eventDao.saveEasterEgg(easterEgg)
            val icon = easterEggRepository.fetchEasterEgg(easterEgg)
            loadEasterEggState(context, icon)
        }
    }

    private suspend fun loadEasterEggState(
        context: Context,
        eggIcon: IconResponse?
    ) {
        // Stores the parts of an empty response; otherwise fetches the icon and events again.
        if ((eggIcon == null) || eggIcon.isEmpty()) {
            // A null response stores nothing and returns, while a non-null empty one persists its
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
                eggIcon.iconList?.let { sqLiteEvents ->
                    easterEggRepository.eventDao.saveEvents(sqLiteEvents)
                }
            }

            return
        }

        // A non-empty response is not stored here, and the icon and events are refetched instead.
        iconRepository.fetchIcon(IconType.EasterEgg)
        easterEggRepository.eventDao.fetchEvents()

        // The avatar loader starts only after both fetches above complete.
        viewModelScope.launch(
            block = EasterEggAvatarLoader(context)
        )
    }
}
