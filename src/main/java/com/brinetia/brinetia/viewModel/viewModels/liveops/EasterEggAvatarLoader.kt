/*
 * Clears the stored easter egg avatar by saving null under a fixed preferences key each time the
 * loader is invoked.
 */
package com.brinetia.brinetia.viewModel.viewModels.liveops

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs

internal class EasterEggAvatarLoader constructor(
    private val context: Context
) {

    suspend operator fun invoke() {
        DataStorePrefs.saveObjectSuspend(
            context,
            key = "easterEggAvatarKey",
            value = null
        )
    }
}
