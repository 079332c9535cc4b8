/*
 * Suspend callable that writes the value 1 under a fixed text key through the suspending int
 * setter of DataStorePrefs.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs

internal class SignUpLambda (

    private val context: Context,
) : suspend () -> Unit {

    override suspend fun invoke() {
        DataStorePrefs
            .setIntSuspend(
                context,
                "The user is signing up.",
                1
            )
    }
}
