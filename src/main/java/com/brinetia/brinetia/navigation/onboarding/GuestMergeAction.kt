/*
 * Callback that stores true guest-merge and mixlist-refresh flags through the navigator's context
 * when invoked.
 */
package com.brinetia.brinetia.navigation.onboarding

import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GuestMergeAction(private val scope: CoroutineScope,
                       private val navigator: OnboardingNavigator
) : () -> Unit {
    override fun invoke() {
        // The saves run in the coroutine, so invoke returns before they finish.
        scope.launch {
            DataStorePrefs.saveBoolean(navigator.context, "GUEST_LOGIN_MERGE", true)
            DataStorePrefs.saveBoolean(navigator.context, "REFRESH_MIXLIST", true)
        }
    }
}
