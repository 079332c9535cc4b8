package com.brinetia.common.scheduler.receiver.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.brinetia.common.model.singleton.analytics.AnalyticsStore
import com.brinetia.common.extension.logEvent

open class AlarmReceiver : BroadcastReceiver() {
    final override fun onReceive(context: Context, intent: Intent) {
        val alarmType = intent.getIntExtra("alarm_type", -1)
        when (alarmType) {
            1 -> {
                try {
                    AnalyticsStore.FlushTask().execute()
                } catch (err: Exception) {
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

    companion object
}
