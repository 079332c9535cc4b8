/*
 * Builds Android CountDownTimer objects that rewrite a TextView once per second. Each rewrite puts
 * the remaining time from TimeStrings.timeUntilFinished into a base string through
 * StringHelper.insertColoredString. The timers are returned unstarted, so the caller must call
 * start() and is responsible for cancelling them. getEventTimer passes completion to a caller
 * callback, while both timerFactory overloads write a fixed finished text into the view.
 */
package com.brinetia.brinetia.stringutils

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.brinetia.brinetia.R

object CountDownFactory {

    /**
     * Defaults to upper-case time text, the gameAccent color and no bold.
     */
    fun getEventTimer(context: Context, timerText: TextView, startTime: Long, baseString: String, onFinish: (() -> Unit)?): CountDownTimer {
        return getEventTimer(context, timerText, startTime, baseString, false, true, false, onFinish)
    }

    fun getEventTimer(context: Context, timerText: TextView, startTime: Long, baseString: String, lowerCaseTime: Boolean, colored: Boolean, bold: Boolean, onFinish: (() -> Unit)?): CountDownTimer {
        return object : CountDownTimer(startTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // When colored is false, 0 is passed in place of R.attr.gameAccent.
                val finishedString = StringHelper.insertColoredString(context, baseString, TimeStrings.timeUntilFinished(context, millisUntilFinished, lowerCaseTime), if (colored) R.attr.gameAccent else 0, bold)
                timerText.text = finishedString
            }
            override fun onFinish() {
                onFinish?.invoke()
            }
        }
    }

    fun timerFactory(context: Context, timerText: TextView, startTime: Long, baseString: String, finishedString: SpannableStringBuilder): CountDownTimer {
        return object : CountDownTimer(startTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // This local finishedString shadows the parameter, so onFinish below still writes
                // the caller's value.
                val finishedString = StringHelper.insertColoredString(context, baseString, TimeStrings.timeUntilFinished(context, millisUntilFinished, false), R.attr.gameAccent, false)
                timerText.text = finishedString
            }
            override fun onFinish() {
                timerText.text = finishedString
            }
        }
    }

    fun timerFactory(context: Context, timerText: TextView, startTime: Long, baseString: String, finishedString: String): CountDownTimer {
        return object : CountDownTimer(startTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val finishedString = StringHelper.insertColoredString(context, baseString, TimeStrings.timeUntilFinished(context, millisUntilFinished, false), R.attr.gameAccent, false)
                timerText.text = finishedString
            }
            override fun onFinish() {
                timerText.text = finishedString
            }
        }
    }
}
