/*
 * Turns a contest's numeric states into on-screen text. getContestCountdown reads contestState and
 * either builds a live countdown for the given TextView or writes fixed text into it.
 * getContestDescription reads userState and picks the matching description string. Neither keeps
 * any state; each reads only the Contest and the app's resources.
 */
package com.brinetia.brinetia.contests

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings

object ContestHelper {

    /**
     * Only states 0 and 1 produce a timer. For every other state the text is written straight into
     * the view and null is returned, so callers must handle a null timer. The caller's callback is
     * passed on to the timer wrapped in a lambda.
     */
    fun getContestCountdown(
        contest: Contest,
        textView: TextView,
        callback: () -> Unit,
    ): CountDownTimer? {
        return when (contest.contestState) {
            // State 0 counts down timeRemaining under the "ends in" label.
            0 ->
                CountDownFactory.getEventTimer(
                    textView.context,
                    textView,
                    contest.timeRemaining(),
                    textView.context.getString(R.string.ends_in),
                    { callback() },
                )
            // State 1 counts down timeToReveal, the time left until the winner is revealed.
            1 ->
                CountDownFactory.getEventTimer(
                    textView.context,
                    textView,
                    contest.timeToReveal(),
                    textView.context.getString(R.string.contest_winner_countdown),
                    { callback() },
                )
            2 -> {
                textView.text = textView.context.getString(R.string.contest_ended_countdown)
                null
            }
            else -> {
                // Any contestState above 2 or below 0 lands here and shows the TBA text. Part of
                // that text is coloured with the theme's gameAccent attribute.
                textView.text = StringHelper.insertColoredString(
                    textView.context,
                    textView.context.getString(R.string.contest_winner_tba_countdown),
                    textView.context.getString(R.string.contest_tba_countdown),
                    R.attr.gameAccent,
                    false
                )
                null
            }
        }
    }

    /**
     * Values of userState that are not listed, such as 7, fall through to the
     * thanks-for-participating text.
     */
    fun getContestDescription(context: Context, contest: Contest): SpannableString {
        return when (contest.userState) {
            0 ->
                SpannableString(context.getString(R.string.contest_default_description))
            1 ->
                SpannableString(
                    StringHelper.insertString(
                        context.getString(R.string.contest_fee_description),
                        contest.cost.toString()
                    )
                )
            2 ->
                SpannableString(context.getString(R.string.contest_complete_criteria_description))
            // Devices below Android N (API 24) get the no-emoji version of this string.
            3 ->
                SpannableString(
                    context.getString(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.string.contest_be_sure_to_finish_description
                        else R.string.contest_be_sure_to_finish_description_no_emoji
                    )
                )
            // State 4 puts the remaining time, formatted as hours and minutes from
            // timeRemainingInMinutes, into the entered description.
            4 ->
                StringHelper.insertColoredString(
                    context,
                    context.getString(R.string.contest_entered_description),
                    TimeStrings.getHoursMinutes(context, contest.timeRemainingInMinutes()),
                    0,
                    true,
                )
            5 ->
                SpannableString(context.getString(R.string.contest_stay_tuned_description))
            6 ->
                SpannableString(context.getString(R.string.contest_missed_out_description))
            8 ->
                SpannableString(
                    context.getString(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.string.contest_you_are_winner_description
                        else R.string.contest_you_are_winner_description_no_emoji
                    )
                )
            else ->
                SpannableString(context.getString(R.string.contest_thanks_participating_description))
        }
    }
}
