/*
 * Stores the complete and incomplete easter egg dialogs from an event response through a dao,
 * writing both only when both are present and otherwise clearing both steps.
 */
package com.brinetia.brinetia.api.repository.dialog

import androidx.annotation.Keep
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.dialog.DialogDao
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse
import unnamed.EasterEggStep

@Keep
class DialogRepository {

    /**
     * Must be assigned before saveDialog or clear runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dao: DialogDao

    init {
        // Registration is skipped when the app's registry is null.
        App.notificationRegistry?.register(this)
    }

    suspend fun saveDialog(dialog: EasterEggEventResponse) {
        val first = dialog.getCompleteDialogOrNull()
        val second = dialog.getIncompleteDialogOrNull()
        when {
            first == null || second == null -> {
                // Either dialog is missing: dismiss both easter egg dialogs
                dao.clearDialog(EasterEggStep.CompleteEasterEgg)
                dao.clearDialog(EasterEggStep.IncompleteEasterEgg)
            }
            else -> {
                dao.insert(first)
                dao.insert(second)
            }
        }
    }

    suspend fun clear() = dao.clear()
}
