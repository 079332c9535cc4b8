/*
 * Passes each broadcast it receives to the AppsFlyer install receiver. On the Play Store
 * install-referrer action it also schedules the intro alarm through AlarmReceiver, two hours out,
 * and that alarm later shows the English-only intro notification.
 */
package com.brinetia.brinetia.scheduler.receiver.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.appsflyer.SingleInstallBroadcastReceiver
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import androidx.annotation.Keep

@Keep
class ReferrerForwarder : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        SingleInstallBroadcastReceiver().onReceive(context, intent)
        if (intent.action == "com.android.vending.INSTALL_REFERRER") {
            AlarmReceiver.setAlarm(
                context,
                AlarmReceiver.Helper.ALARM_INTRO_ID,
                AlarmReceiver.twoHourIntervalMillis
            )
        }
    }
}
