/*
 * Holds the ban appeal screen state: the user's email, observed from the user repository, and the
 * submit result, both as LiveData. submitAppeal reads the stored blocked reason from DataStore,
 * validates the input, then posts LOADING followed by the repository's result. showSubmittedTime
 * formats the current time as a localized string, stores it, writes a fixed blocked reason and
 * posts an event. The three lateinit properties must be assigned before the methods that use them
 * run, or the access throws.
 */
package com.brinetia.brinetia.viewModel.viewModels.appeal

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.view.activity.appeal.SubmitAppealActivity

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

import com.brinetia.brinetia.api.repository.submitAppeal.AppealRepository
import unnamed.LoadResult
import androidx.annotation.Keep
import unnamed.LiveDataEventType
import unnamed.LiveDataProvider
import unnamed.logAnalyticsEvent

@Keep
class AppealViewModel : ViewModel() {
    lateinit var liveDataProvider: LiveDataProvider

    lateinit var appealRepository: AppealRepository

    lateinit var userRepository: UserRepository

    /**
     * Zero counts as no reason stored, and submitAppeal rejects it.
     */
    private var blockedReason: Int = 0

    val userEmail: MutableLiveData<String?> = MutableLiveData(null)
    val submitState: MutableLiveData<LoadResult?> = MutableLiveData(null)

    init {
        // With a null registry the view model is not registered.
        App.notificationRegistry?.register(this)
    }

    /**
     * The field is overwritten on each submit, so it reflects the value stored at that moment.
     */
    private suspend fun fetchBlockedReason(context: Context) {
        blockedReason = DataStorePrefs.getIntSuspend(context, "blocked_reason_key")
    }

    fun loadUser() {
        viewModelScope.launch {
            // The collector runs until viewModelScope is cancelled. A null user leaves the last
            // email in place, and each call starts another collector.
            userRepository.getUserFlow().flow.collect { user ->
                if (user != null) {
                    userEmail.value = user.email
                }
            }
        }
    }

    fun submitAppeal(context: Context, appealDescription: String) {
        // This is the email at call time, read before the coroutine starts; it is empty if no user
        // has been loaded.
        val reason = userEmail.value ?: ""

        viewModelScope.launch {
            fetchBlockedReason(context)

            // Any empty input or a zero stored reason gives ERROR without calling the repository.
            if (reason.isEmpty() || appealDescription.isEmpty() || blockedReason == 0) {
                logAnalyticsEvent(context, "IN_APP_BAN_SUBMIT_FIELD_ERROR", null)
                submitState.value = LoadResult.ERROR
                return@launch
            }

            // LOADING is set first, so observers see it while fetchStatusFor suspends.
            submitState.value = LoadResult.LOADING
            submitState.value = appealRepository.fetchStatusFor(reason, appealDescription, blockedReason)
        }
    }

    fun resetResult() {
        // This restores the field's initial null.
        submitState.value = null
    }

    fun showSubmittedTime(activity: SubmitAppealActivity) {
        val calendar: Calendar = Calendar.getInstance()
        // The month name uses the default locale with its first letter titlecased, e.g. "march"
        // becomes "March".
        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            ?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        val day = calendar[Calendar.DAY_OF_MONTH].toString()
        // HOUR is the 12-hour field, 0 to 11, so 0 is shown as "12".
        val hour = (calendar[Calendar.HOUR].takeIf { it != 0 } ?: 12).toString()
        // Minutes are zero-padded, e.g. 5 becomes "05".
        val min = "%02d".format(calendar[Calendar.MINUTE])
        var tt = ""

        // An AM_PM value of 0 is AM, and 1 is PM.
        if (calendar[Calendar.AM_PM] == 0) {
            tt = activity.getString(R.string.am_placeholder)
        } else {
            tt = activity.getString(R.string.pm_placeholder)
        }

        // For example, March 5 at 14:07 gives "March", "5", "2", "07" and the PM placeholder.
        val submittedTime =
            activity.getString(
                R.string.review_appeal_dialog_content_submitted_time,
                month,
                day,
                hour,
                min,
                tt
            )
        viewModelScope.launch {
            DataStorePrefs.saveStringSuspend(
                activity,
                "formatted_time_sent_appeal_key",
                submittedTime
            )
            // This writes the key that fetchBlockedReason reads, so a later submitAppeal finds a
            // nonzero reason.
            DataStorePrefs.setIntSuspend(
                activity,
                "blocked_reason_key",
                569
            )
            // The event is posted only after both writes finish in this coroutine.
            liveDataProvider.postEvent(LiveDataEventType.DISPLAY_APPEAL)
        }
    }
}
