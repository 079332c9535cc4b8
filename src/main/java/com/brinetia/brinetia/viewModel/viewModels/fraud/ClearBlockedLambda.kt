/*
 * Clears a stored block by removing the persisted "blockedUntilKey" entry and then resetting the
 * view model's duration text to null and blockedUntil to 0.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs

internal class ClearBlockedLambda(private val viewModel: FraudViewModel, private val context: Context): () -> Unit {
    override fun invoke() {
        DataStorePrefs.remove(context, "blockedUntilKey")
        viewModel.durationText.value = null
        viewModel.blockedUntil = 0L
    }
}
