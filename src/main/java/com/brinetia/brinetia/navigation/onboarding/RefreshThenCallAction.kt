/*
 * Callback that asks for a mixlist refresh by storing a flag, then runs the given callback.
 */
package com.brinetia.brinetia.navigation.onboarding

import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshThenCallAction(private val scope: CoroutineScope,
                            private val callback : (() -> Unit),
                            private val navigator: OnboardingNavigator
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            DataStorePrefs.saveBoolean(navigator.context, "REFRESH_MIXLIST", true)
        }
        // Runs at once, without waiting for the launched save to complete.
        callback.invoke()
    }
}
