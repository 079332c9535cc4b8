/*
 * Builds CountDownTimer objects that rewrite a TextView once per second. Each tick inserts
 * TimeStrings.timeUntilFinished into a base string, coloured with the game accent colour. The
 * builders differ only in what happens at the end: a callback runs, or a styled or plain finished
 * string replaces the text. Timers are returned unstarted, so the caller must call start().
 */
package com.brinetia.shared.stringutils

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.widget.TextView

import com.brinetia.shared.R

object CountDownFactory {

    fun getEventTimer(context: Context, timerText: TextView, startTime: Long, baseString: String, onFinish: () -> Unit): CountDownTimer {
        // The 1000 ms interval makes onTick fire about once per second with the remaining
        // milliseconds. startTime is the total length of the countdown, not a clock time.
        return object : CountDownTimer(startTime, 1000) {
            override fun onFinish() {
                onFinish.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                val spanString = StringHelper.insertColoredString(context,
                        baseString,
                        TimeStrings.timeUntilFinished(context, millisUntilFinished),
                        R.color.gameAccent, false)
                timerText.text = spanString
            }
        }
    }

    fun timerFactory(context: Context, timerText: TextView, startTime: Long, baseString: String,
                     finishedString: SpannableStringBuilder): CountDownTimer {
        return object : CountDownTimer(startTime, 1000) {
            override fun onFinish() {
                timerText.text = finishedString

            }

            override fun onTick(millisUntilFinished: Long) {
                val spanString = StringHelper.insertColoredString(context, baseString,
                        TimeStrings.timeUntilFinished(context, millisUntilFinished), R.color.gameAccent, false)
                timerText.text = spanString
            }
        }
    }

    /**
     * This overload takes a plain String as the finished text instead of a styled one.
     */
    fun timerFactory(context: Context, timerText: TextView, startTime: Long, baseString: String,
                     finishedString: String): CountDownTimer {
        return object : CountDownTimer(startTime, 1000) {
            override fun onFinish() {
                timerText.text = finishedString
            }

            override fun onTick(millisUntilFinished: Long) {
                val spanString = StringHelper.insertColoredString(context, baseString,
                        TimeStrings.timeUntilFinished(context, millisUntilFinished), R.color.gameAccent, false)
                timerText.text = spanString
            }
        }
    }

}
