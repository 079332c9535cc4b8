/*
 * Builds countdown timers that rewrite a TextView with a label plus the formatted remaining time.
 * Every builder goes through buildTimer, which sets ONE_SECOND as the interval and takes a
 * per-tick callback and a finish callback. The variants differ only in formatting flags, accent
 * attribute and what is done on finish. No timer is started here; callers hold and control the
 * returned one.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.brinetia.brinetia.R
import unnamed.CallbackCountDownTimer
import androidx.annotation.Keep
import unnamed.TimeFormatter
import unnamed.TimeUtils

@Keep
object TimerFactory {
    /**
     * The tick interval for every timer, and the threshold below which createTimerWithOptions
     * writes text immediately.
     */
    val ONE_SECOND = TimeUtils.secondsToMillis(1)

    /**
     * Passes hideZeroes and hideTimerWhenDone as true and 0 as the accent, then runs finish at the
     * end.
     */
    @JvmStatic
    fun createTimer(
        context: Context?,
        timerText: TextView,
        time: Long,
        requestLabel: String?,
        finish: (() -> Unit)? = {},
    ): CallbackCountDownTimer {
        return createTimerWithOptions(
            context,
            timerText,
            time,
            requestLabel,
            true,
            0,
            true,
            finish
        )
    }

    /**
     * Same as createTimer, but with hideZeroes and hideTimerWhenDone false and the gameAccent
     * theme attribute as the accent.
     */
    fun createAccentTimer(
        context: Context?,
        timerText: TextView,
        time: Long,
        requestLabel: String?,
        finish: (() -> Unit)? = { },
    ): CallbackCountDownTimer {
        return createTimerWithOptions(
            context,
            timerText,
            time,
            requestLabel,
            false,
            R.attr.gameAccent,
            false,
            finish
        )
    }

    fun createTimerWithOptions(
        context: Context?,
        timerText: TextView,
        time: Long,
        requestLabel: String?,
        hideZeroes: Boolean,
        accentColor: Int,
        hideTimerWhenDone: Boolean,
        finish: (() -> Unit)? = null,
    ): CallbackCountDownTimer {
        // Show the label right away when less than one tick remains
        if (time < ONE_SECOND) {
            // Uses the same formatting arguments as the tick callback, so this early text matches
            // what a tick would show.
            timerText.text = SpannableTextUtils.colorPlaceholder(
                context, requestLabel, TimeFormatter.format(time, context, hideZeroes),
                accentColor,
                hideTimerWhenDone,
            )
        }
        // Each tick reformats the remaining milliseconds it receives; finish may be null here, so
        // it is invoked with a safe call.
        return buildTimer(time, {
            val text: SpannableString =
                SpannableTextUtils.colorPlaceholder(
                    context, requestLabel, TimeFormatter.format(
                        it,
                        context,
                        hideZeroes
                    ), accentColor, hideTimerWhenDone
                )
            timerText.text = text
        }, { finish?.invoke() })
    }

    /**
     * Ticks always use the accent and keep zeroes; on finish the view is set to
     * finalSpannableString, which may be null.
     */
    fun createSpannableTimer(
        context: Context?,
        timerText: TextView,
        time: Long,
        requestLabel: String?,
        finalSpannableString: SpannableStringBuilder?,
    ): CallbackCountDownTimer {
        return buildTimer(time, {
            val text: SpannableString =
                SpannableTextUtils.colorPlaceholder(
                    context, requestLabel, TimeFormatter.format(
                        it,
                        context,
                        false
                    ), R.attr.gameAccent, false
                )
            timerText.text = text
        }, {
            timerText.text = finalSpannableString
        })
    }

    /**
     * Like createSpannableTimer, but the finish text is a plain String.
     */
    fun createTimerWithFinishText(
        context: Context?,
        timerText: TextView,
        time: Long,
        requestLabel: String?,
        finishedString: String
    ): CallbackCountDownTimer {
        return buildTimer(time, {
            val text: SpannableString =
                SpannableTextUtils.colorPlaceholder(
                    context, requestLabel, TimeFormatter.format(
                        it,
                        context,
                        false
                    ), R.attr.gameAccent, false
                )
            timerText.text = text
        }, {
            timerText.text = finishedString
        })
    }

    /**
     * Forwards time and both callbacks unchanged and fixes the interval to ONE_SECOND.
     */
    fun buildTimer(
        time: Long,
        onTickTimer: (millisUntilFinished: Long) -> Unit,
        onFinish: () -> Unit,
    ) =
        CallbackCountDownTimer(
            time,
            ONE_SECOND,
            onTickTimer,
            onFinish
        )
}
