/*
 * Fetches a live icon event, then either stores its icon and explanation dialog or clears them,
 * and exposes the stored pair as LiveData. loadIcon runs the fetch in viewModelScope and passes
 * the response to processIcon, which writes through the icon repository and the dialog DAO.
 * observeIconDialog reads those same stores through lazily built flows, so it reflects those
 * writes. Both repositories are lateinit and must be assigned before either public method runs.
 */
package com.brinetia.brinetia.viewModel.viewModels.liveops

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brinetia.brinetia.api.repository.dialog.DialogRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.models.liveops.LiveIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.EasterEggStep
import unnamed.IconDialog
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import androidx.annotation.Keep

@Keep
class LiveOpsDialogViewModel : ViewModel() {

    lateinit var dialogRepository: DialogRepository

    lateinit var iconRepository: LiveIconRepository

    init {
        App.notificationRegistry?.register(instance = this)
    }

    private val explanationDialog: Flow<Dialog?> by lazy {
        dialogRepository.dao.getDialog(
            id = EasterEggStep.ExplanationDialog
        )
    }

    private val gemBoostIcon: Flow<LiveIcon?> by lazy {
        iconRepository.getIconFlow(
            type = LiveIconType.GemBoost
        )
    }

    fun loadIcon() {
        viewModelScope.launch {
            iconRepository.fetchIcon().also { icon ->
                processIcon(icon)
            }
        }
    }

    // A valid icon is stored along with its dialog; otherwise the icon and dialog are cleared.
    private suspend fun processIcon(icon: EasterEggEventResponse?) {
        // A null response returns without touching storage, so the earlier icon and dialog stay;
        // only a response that lacks an icon clears them.
        icon ?: return
        icon.takeIf { it.getIconOrNull() != null }
            ?.also {
                iconRepository.saveIcon(
                    holder = it
                )
                // A response without a dialog removes the stored explanation dialog, so
                // observeIconDialog emits null even though the icon was saved.
                it.getDialog().also { dialog ->
                    if (dialog == null) {
                        dialogRepository.dao.clearDialog(
                            id = EasterEggStep.ExplanationDialog
                        )
                    } else {
                        dialogRepository.dao.insert(dialog)
                    }
                }
            } ?: kotlin.run {
                iconRepository.clearIconsOfType(
                    type = LiveIconType.GemBoost
                )
                dialogRepository.dao.clearDialog(EasterEggStep.ExplanationDialog)
            }
    }

    fun observeIconDialog(): LiveData<IconDialog?> {
        // Emits an IconDialog only while both the icon flow and the dialog flow hold a value; if
        // either is null, the combined value is null. Conflation keeps only the latest pair when
        // the observer falls behind.
        return combine(
            flow = gemBoostIcon,
            flow2 = explanationDialog,
            transform = { icon, dialog ->
                icon ?: return@combine null
                dialog ?: return@combine null

                IconDialog(
                    icon = icon,
                    dialog = dialog,
                    isReady = true
                )
            }
        )
            .flowOn(Dispatchers.IO)
            .buffer(Channel.CONFLATED)
            .asLiveData()
    }
}
