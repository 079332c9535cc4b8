/*
 * Builds Android CountDownTimer objects that rewrite a TextView with a colored remaining-time
 * string on each tick and then run some finishing step. Every public builder ends in the generic
 * timerFactory, which wraps an onTick and an onFinish lambda in an anonymous CountDownTimer. The
 * text overloads supply onTick lambdas that call StringHelper.insertColoredString with
 * TimeStrings.timeUntilFinished. Timers are returned unstarted, so callers must call start() and
 * should cancel them when the TextView goes away. TICK_TIME is both the default tick interval and
 * the threshold getEventTimer uses for an immediate first render.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.AttrRes
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.brinetia.R

object CountDownFactory {

    /**
     * Rebuilds the whole string from baseString on every tick rather than editing the old text, so
     * each call sets a fresh colored time for millisUntilFinished.
     */
    private fun updateTimerText(
        text: TextView,
        context: Context,
        baseString: String,
        shortTime: Boolean,
        color: Int,
        bold: Boolean,
        millisUntilFinished: Long,
    ) {
        val finalString =
            StringHelper.insertColoredString(
                context,
                baseString,
                TimeStrings.timeUntilFinished(context, millisUntilFinished, shortTime),
                color,
                bold
            )
        text.text = finalString
    }

    fun setPlainText(text: TextView, plainText: String) {
        text.text = plainText
    }

    /**
     * A null callback makes the finish a no-op, and the last tick's text stays in place.
     */
    private fun runOnFinish(onFinish: (() -> Unit)?) {
        onFinish?.invoke()
    }

    /**
     * startTime and interval are in milliseconds, and the default no-op lambdas make a timer that
     * only counts down.
     */
    fun timerFactory(
        startTime: Long,
        interval: Long = TICK_TIME,
        onTick: (millisUntilFinished: Long) -> Unit = {},
        onFinish: () -> Unit = {}
    ): CountDownTimer {
        // Inside these overrides, the names onTick and onFinish refer to the lambda parameters,
        // not to the overriding methods, so no recursion occurs.
        return object : CountDownTimer(startTime, interval) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
    }

    /**
     * Uses the gameAccent theme attribute, the long time format and no bold.
     */
    fun updateAccentTimerText(
        context: Context,
        baseString: String,
        timerText: TextView,
        millisUntilFinished: Long
    ) {
        val finalString =
            StringHelper.insertColoredString(
                context,
                baseString,
                TimeStrings.timeUntilFinished(context, millisUntilFinished, false),
                R.attr.gameAccent,
                false
            )
        timerText.text = finalString
    }

    /**
     * When the timer finishes, the colored text is replaced with plain finishedString.
     */
    fun timerFactory(
        context: Context,
        timerText: TextView,
        startTime: Long,
        baseString: String,
        finishedString: String
    ): CountDownTimer {
        return timerFactory(
            startTime = startTime,
            onTick = { millisLeft ->
                updateAccentTimerText(context, baseString, timerText, millisLeft)
            },
            onFinish = {
                setPlainText(timerText, finishedString)
            }
        )
    }

    /**
     * The Spannable overload keeps finishedString's spans on finish, and its tick body repeats
     * updateAccentTimerText inline.
     */
    fun timerFactory(
        context: Context,
        timerText: TextView,
        startTime: Long,
        baseString: String,
        finishedString: SpannableStringBuilder
    ): CountDownTimer {
        return timerFactory(
            startTime = startTime,
            onTick = { millisLeft ->
                val finalString =
                    StringHelper.insertColoredString(
                        context,
                        baseString,
                        TimeStrings.timeUntilFinished(context, millisLeft, false),
                        R.attr.gameAccent,
                        false
                    )
                timerText.text = finalString
            },
            onFinish = {
                timerText.text = finishedString
            }
        )
    }

    /**
     * Delegates with the long time format, gameAccent color and no bold.
     */
    fun getEventTimer(
        context: Context,
        timerText: TextView,
        startTime: Long,
        baseString: String,
        onFinish: (() -> Unit)?
    ): CountDownTimer {
        return getEventTimer(context, timerText, startTime, baseString, false, R.attr.gameAccent, false, onFinish)
    }

    /**
     * timeColor is a theme attribute, not a color value; because it has a default but bold does
     * not, callers skipping timeColor must pass bold and onFinish by name.
     */
    fun getEventTimer(
        context: Context,
        timerText: TextView,
        startTime: Long,
        baseString: String,
        lowerCaseTime: Boolean,
        @AttrRes timeColor: Int = R.attr.gameAccent,
        bold: Boolean,
        onFinish: (() -> Unit)?
    ): CountDownTimer {
        // Show the remaining time right away when it is shorter than a single tick
        if (startTime < TICK_TIME) {
            // Otherwise the view could show stale text until the timer's first callback.
            val finalString =
                StringHelper.insertColoredString(
                    context,
                    baseString,
                    TimeStrings.timeUntilFinished(context, startTime, lowerCaseTime),
                    timeColor,
                    bold
                )
            timerText.text = finalString
        }

        return timerFactory(
            startTime = startTime,
            onTick = { millisUntilFinished ->
                updateTimerText(
                    text = timerText,
                    context = context,
                    baseString = baseString,
                    shortTime = lowerCaseTime,
                    color = timeColor,
                    bold = bold,
                    millisUntilFinished = millisUntilFinished
                )
            },
            onFinish = {
                runOnFinish(onFinish)
            }
        )
    }

    /**
     * One second in milliseconds from the secondsInMillis extension.
     */
    val TICK_TIME = 1.secondsInMillis()
}
