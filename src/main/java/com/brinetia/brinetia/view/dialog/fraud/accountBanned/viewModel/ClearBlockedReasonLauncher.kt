/*
 * Writes a blocked reason id under the same preference key that
 * AccountBannedViewModel.refreshBanStatus removes.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Keep
internal object ClearBlockedReasonLauncher : ViewModel() {

    // Stores the block reason in the background.
    fun launch(reasonId: Int, context: Context) {
        // The call returns before the value is stored, and the write outlives any caller
        // lifecycle.
        GlobalScope.launch {
            DataStorePrefs.putInt(
                context,
                "blocked_reason_key",
                reasonId
            )
        }
    }

}
