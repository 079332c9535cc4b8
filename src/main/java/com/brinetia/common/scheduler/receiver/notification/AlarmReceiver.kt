/*
 * Schedules repeating broadcasts to this receiver and handles them when they fire.
 * setAlarmRepeating stores its request code in the intent as the alarm type, and onReceive reads
 * that type back. Only type 1 does any work, running the analytics flush task. A failure there is
 * reported as an ON_RECEIVE_ERROR analytics event instead of escaping the receiver.
 */
package com.brinetia.common.scheduler.receiver.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.brinetia.common.model.singleton.analytics.AnalyticsStore
import com.brinetia.common.extension.logEvent

open class AlarmReceiver : BroadcastReceiver() {
    final override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as -1, which matches no branch, so the broadcast is ignored.
        val alarmType = intent.getIntExtra("alarm_type", -1)
        when (alarmType) {
            1 -> {
                try {
                    AnalyticsStore.FlushTask().execute()
                } catch (err: Exception) {
                    // The stack trace is Base64-encoded with NO_WRAP so it fits in a single string
                    // value.
                    val firebaseEventBundle = Bundle().apply {
                        putInt("TYPE", alarmType)
                        putString("MESSAGE", err.message)
                        putString(
                            "STACK_TRACE",
                            Base64.encodeToString(
                                (err.stackTraceToString()).toByteArray(Charsets.UTF_8),
                                Base64.NO_WRAP
                            )
                        )
                    }
                    // Log the error event
                    context.logEvent(
                        "ON_RECEIVE_ERROR",
                        firebaseEventBundle
                    )
                }
            }
        }
    }

    /**
     * Sets a repeating alarm of the given type, starting now and firing every [time] ms. An alarm
     * of that type already set is kept as it is.
     */
    fun setAlarmRepeating(context: Context, requestCode: Int, time: Long) {
        // The request code also serves as the alarm type, so request code 1 schedules the flush.
        val intent = Intent(context, AlarmReceiver::class.java).putExtra("alarm_type", requestCode)
        val flags = PendingIntent.FLAG_IMMUTABLE
        // With FLAG_NO_CREATE, getBroadcast returns an existing matching PendingIntent or null
        // without creating one. A non-null result means the alarm is already set, so returning
        // here keeps its original schedule.
        if (PendingIntent.getBroadcast(context, requestCode, intent, flags or PendingIntent.FLAG_NO_CREATE) != null) return
        val alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
            ?.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), time, alarmIntent)
    }

    companion object
}
