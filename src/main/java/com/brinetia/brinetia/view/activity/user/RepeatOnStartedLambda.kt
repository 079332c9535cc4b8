package com.brinetia.brinetia.view.activity.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the activity's collection work each time its lifecycle reaches STARTED.
 */
internal class RepeatOnStartedLambda(
    private val activity: MainActivity
) {
    /**
     * repeatOnLifecycle suspends until the lifecycle is destroyed; collection is cancelled below
     * STARTED and restarted on each return to STARTED.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.userViewModel().dataProvider.collect(ErrorDialogCollector(activity))
        }
    }
}
