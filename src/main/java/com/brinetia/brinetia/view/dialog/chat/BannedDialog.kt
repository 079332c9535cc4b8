package com.brinetia.brinetia.view.dialog.chat

import android.content.Context
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import kotlin.math.roundToInt

/**
 * Dialog to inform the user of an existing ban
 */
object BannedDialog {
    private var banShown = false

    private fun formatRemainingTime(c: Context, time: Long): String {
        val addTime = time - System.currentTimeMillis()
        // Remaining time is measured in minutes first, then promoted to hours and days while it
        // still reaches one whole unit.
        var remaining = addTime.toDouble() / Time.ONE_MINUTE_IN_MS

        var periodIndex = 0
        val periodsPlural = intArrayOf(R.string.duration_minutes, R.string.duration_hours, R.string.duration_days)
        val periodsSingular = intArrayOf(R.string.duration_minute, R.string.duration_hour, R.string.duration_day)
        val nextPeriod = doubleArrayOf(Time.ONE_HOUR_IN_MIN.toDouble(), Time.ONE_DAY_IN_HOURS.toDouble())
        // Each step divides by the size of the next unit; for example 90 minutes gives 1.5 hours,
        // which is below one day, so it stops at hours with index 1.
        for (p in nextPeriod) {
            val inNextPeriod = remaining / p
            if (inNextPeriod >= 1) {
                periodIndex += 1
                remaining = inNextPeriod
            } else {
                break
            }
        }

        // A value such as 1.4 rounds to 1, so the singular string is used; 1.5 rounds to 2 and
        // takes the plural.
        val rounded = remaining.roundToInt()
        val timeString = if (rounded == 1) {
            c.getString(periodsSingular[periodIndex])
        } else {
            val durationString = c.getString(periodsPlural[periodIndex])
            StringHelper.insertString(durationString, rounded.toString())
        }
        return timeString
    }

    /**
     * Check if there is a ban existing for the user
     */
    fun shouldShow(context: Context, checkProfileBan: Boolean, generalInform: Boolean): Boolean {
        val user = UserManager.localUser() ?: return false

        // Once any ban dialog has been shown in this process, a general inform check stops
        // reporting the ban again.
        if (generalInform && banShown) {
            return false
        }

        val currentTime = System.currentTimeMillis()
        val banTime = if (checkProfileBan) user.profileBan else user.socialBan
        // The ban field holds the time the ban ends, so a negative difference means the ban is
        // still running; a past or zero end time never counts as banned.
        val timeRemaining = currentTime - banTime

        return timeRemaining < 0
    }

    /**
     * Shows a dialog explaining to the user what a social ban is and how long it will last
     */
    fun showChatBan(context: Context) {
        val user = UserManager.localUser() ?: return

        // This flag is set before the dialog is built, so later general inform checks return false
        // even if the dialog fails to appear.
        banShown = true

        val timeString = formatRemainingTime(context, user.socialBan)

        Analytics.logEvent("SOCIAL_BAN_MESSAGE_DISPLAYED")
        val (errorDomain, errorMessage, errCode) = ErrorResponses.SOCIAL_BAN_ERROR.getDataInserted(context, timeString)
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
    }

    /**
     * Shows a dialog explaining to the user what a profile ban is and how long it will last
     */
    fun showProfileBan(context: Context) {
        val user = UserManager.localUser() ?: return

        banShown = true

        val timeString = formatRemainingTime(context, user.profileBan)

        Analytics.logEvent("PROFILE_BAN_MESSAGE_DISPLAYED")
        val (errorDomain, errorMessage, errCode) = ErrorResponses.PROFILE_BAN_ERROR.getDataInserted(context, timeString)
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
    }
}

/**
 * Resolves the error's message and inserts [insertion] (here the remaining ban time) into it.
 */
private fun com.brinetia.common.api.model.ErrorResponse.getDataInserted(context: Context, insertion: String) =
    resolve(context).let { it.copy(message = StringHelper.insertString(it.message, insertion)) }
