/*
 * Turns a Contest's numeric state fields into display text for the UI. getContestCountdown
 * switches on contestState. The first two values start a timer from CountDownFactory that writes
 * into the given TextView and runs the callback when it finishes. Other values set fixed text and
 * return null, so callers must handle a null timer and should cancel any timer that is returned.
 * getContestDescription switches on userState and returns a SpannableString in every case.
 */
package com.brinetia.brinetia.model.singleton.contest

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.TimeStrings

object ContestHelper {
    /**
     * States 0 and 1 differ only in duration and label: 0 counts down contest.timeRemaining(), and
     * 1 counts down timeToReveal(). The returned timer belongs to the caller, who keeps and
     * cancels it.
     */
    fun getContestCountdown(contest: Contest, textView: TextView, callback: () -> Unit): CountDownTimer? {
        return when (contest.contestState) {
            0 -> {
                CountDownFactory.getEventTimer(textView.context, textView, contest.timeRemaining(), textView.context.getString(R.string.ends_in)) {
                    callback()
                }
            }
            1 -> {
                CountDownFactory.getEventTimer(textView.context, textView, contest.timeToReveal(), textView.context.getString(R.string.contest_winner_countdown)) {
                    callback()
                }
            }
            // This state starts no timer, so any earlier text in the view is replaced and null is
            // returned.
            2 -> {
                textView.text = textView.context.getString(R.string.contest_ended_countdown)
                null
            }
            else -> {
                textView.text = StringHelper.insertColoredString(
                    textView.context, textView.context.getString(R.string.contest_winner_tba_countdown),
                    textView.context.getString(R.string.contest_tba_countdown),
                    R.attr.gameAccent, false)
                null
            }
        }
    }

    fun getContestDescription(context: android.content.Context, contest: Contest): SpannableString {
        // userState 7 has no branch of its own, so it gets the else text, like any other unlisted
        // value.
        val  description: CharSequence = when (contest.userState) {
            0 -> {
                context.getString(R.string.contest_default_description)
            }
            1 -> {
                StringHelper.insertString(context.getString(R.string.contest_fee_description), contest.cost.toString())
            }
            2 -> {
                context.getString(R.string.contest_complete_criteria_description)
            }
            3 -> {
                // Below API 24 (Android N), a variant of the string without emoji is used;
                // userState 8 makes the same choice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.getString(R.string.contest_be_sure_to_finish_description)
                } else {
                    context.getString(R.string.contest_be_sure_to_finish_description_no_emoji)
                }
            }
            4 -> {
                // The remaining minutes are formatted as hours and minutes and inserted into the
                // template as colored text.
                StringHelper.insertColoredString(context, context.getString(R.string.contest_entered_description),
                        TimeStrings.getHoursMinutes(context, contest.timeRemainingInMinutes()), 0, true)
            }
            5 -> {
                context.getString(R.string.contest_stay_tuned_description)
            }
            6 -> {
                context.getString(R.string.contest_missed_out_description)
            }
            8 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.getString(R.string.contest_you_are_winner_description)
                } else {
                    context.getString(R.string.contest_you_are_winner_description_no_emoji)
                }

            }
            else -> context.getString(R.string.contest_thanks_participating_description)
        }

        // The colored text is already spannable; plain strings get wrapped
        return description as? SpannableString ?: SpannableString(description)
    }
}
