/*
 * Creates a high-importance notification channel with vibration on Android 8.0 and later, and
 * builds the Bundle that carries a push type under the "TYPE" key. The two functions are
 * independent and keep no state.
 */
package com.brinetia.common.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle

object NotificationUtils {

    fun createBrinetiaChannel(context: Context, channelName: String) {
        // Channels exist only from API 26, so older devices need no setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The same string is both the channel id and its visible name.
        val channel =
            NotificationChannel(
                channelName,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    fun getPushBundle(type: String): Bundle {
        val bundle = Bundle()
        bundle.putString("TYPE", type)
        return bundle
    }
}
