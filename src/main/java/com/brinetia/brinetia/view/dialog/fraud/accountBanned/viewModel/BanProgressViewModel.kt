/*
 * Reads the stored appeal-sent time once and publishes it as an AnnotatedString for the ban
 * progress view. state stays null until loadBanProgress finds a non-empty value. An empty read is
 * logged as an analytics event instead and leaves state unchanged.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.launch
import unnamed.logAnalyticsEvent

@Keep
internal class BanProgressViewModel : ViewModel() {

    var state: MutableLiveData<AnnotatedString?> = MutableLiveData(null)

    fun loadBanProgress(context: Context) {
        viewModelScope.launch {
            val formattedTimeSent = DataStorePrefs.getString(
                context,
                "formatted_time_sent_appeal_key",
                ""
            )
            // A missing key returns the empty default, so it takes the logging branch.
            if (formattedTimeSent.isNotEmpty()) {
                state.value = AnnotatedString(formattedTimeSent)
            } else {
                context.logAnalyticsEvent(
                    "IN_APP_BAN_PROGRESS_EMPTY_DATA",
                    null
                )
            }
        }
    }

}
