/*
 * Runs the alarm handler for a received intent using its alarm_type extra. Any exception is caught
 * and sent to analytics with its message and stack trace, so it does not propagate.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.PrintWriter
import java.io.StringWriter
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal suspend fun Intent.alarmReceiveJob(alarmReceiver: AlarmReceiver, context: Context) {
    try {
        // When the extra is missing, the value is -1, and handleAlarm is still called with it.
        val alarmType = getIntExtra("alarm_type", -1)
        AlarmReceiver.handleAlarm(context, this, alarmType)
    } catch (e: Exception) {
        // log error
        val bundle = Bundle().apply {
            putString("MESSAGE", e.message)
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer, true))
            putString("STACK_TRACE", writer.buffer.toString())
        }
        Analytics.logEvent("ON_RECEIVE_ERROR", bundle)
    }
}
