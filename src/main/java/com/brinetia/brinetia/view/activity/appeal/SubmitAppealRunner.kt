/*
 * Sends the flow's current appeal text, read once at call time, to the activity's view model.
 */
package com.brinetia.brinetia.view.activity.appeal

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

suspend fun SubmitAppealActivity.runSubmitAppeal(
    context: Context,
    appealFlow: StateFlow<String>
) {
    viewModel.submitAppeal(context, appealFlow.value)
}
