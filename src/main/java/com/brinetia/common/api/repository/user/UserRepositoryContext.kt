/*
 * Wraps a Context to store user preference values through DataStorePrefs. saveFeedbackTrigger
 * writes a trigger to one key. saveLevelUp writes the game key, level, units and pxp as four
 * sequential suspend writes.
 */
package com.brinetia.common.api.repository.user

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs

class UserRepositoryContext(
    val context: Context,
) {
    fun getStore() = DataStorePrefs.createHexCache(context)

    fun saveFeedbackTrigger(trigger: String) {
        // A non-blank trigger is saved only when none is stored yet. A blank trigger is always
        // written, so it replaces any stored value.
        if (trigger.isNotBlank() && DataStorePrefs.getString(context, "feedback_dialog_trigger_key", "").isNotBlank()) {
            return
        }
        DataStorePrefs.saveString(context, "feedback_dialog_trigger_key", trigger)
    }

    suspend fun saveLevelUp(gameKey: String, level: Int, units: Int, pxp: Int) {
        DataStorePrefs.saveStringSuspend(context, "game_level_up_game_key", gameKey)
        DataStorePrefs.setIntSuspend(context, "game_level_up_level_key", level)
        DataStorePrefs.setIntSuspend(context, "game_level_up_units_key", units)
        DataStorePrefs.setIntSuspend(context, "game_level_up_pxp_key", pxp)
    }
}
