package com.brinetia.brinetia.view.activity.user

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the user view model's results and shows their errors as dialogs.
 */
internal class ErrorFlowCollectLambda(
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This collect suspends for as long as the flow runs, with no lifecycle gating, unlike the
        // STARTED-bound variant.
        activity.userViewModel().dataProvider.collect(ErrorDialogCollector(activity))
    }
}
