package com.brinetia.brinetia.api.repository.dialog

import androidx.annotation.Keep
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.dialog.DialogDao
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse as DialogEvent
import unnamed.EasterEggStep as DialogType

@Keep
class DialogRepository {

    lateinit var dao: DialogDao

    init {
        App.notificationRegistry?.register(this)
    }

    /**
     * Saves both dialogs only when both are present; if either is null, nothing is saved and both
     * easter egg dialog types are dismissed instead.
     */
    suspend fun saveDialog(dialog: DialogEvent) {
        val first = dialog.getCompleteDialogOrNull()
        val second = dialog.getIncompleteDialogOrNull()
        when {
            first == null || second == null -> {
                // Either dialog is missing: dismiss both easter egg dialogs
                dao.clearDialog(DialogType.CompleteEasterEgg)
                dao.clearDialog(DialogType.IncompleteEasterEgg)
            }
            else -> {
                dao.insert(first)
                dao.insert(second)
            }
        }
    }

    suspend fun clear() = dao.clear()
}
