/*
 * Exposes the stored, pre-formatted time the appeal was sent as an observable annotated string, or
 * null; nothing is filled in until getFirstReviewStepDescription is called.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brinetia.common.util.storage.PrefUtils

class AppealInProcessViewModel : ViewModel() {

    var firstReviewStepDescription: MutableLiveData<AnnotatedString?> =
        MutableLiveData(null)

    fun getFirstReviewStepDescription(context: Context) {
        val appealSentAt = PrefUtils.getStringNullable(context, "formatted_time_sent_appeal_key")
        // Both a missing and an empty stored value become null, so observers never receive a blank
        // string.
        firstReviewStepDescription.value = if (appealSentAt.isNullOrEmpty()) {
            null
        } else {
            AnnotatedString(text = appealSentAt)
        }
    }
}
