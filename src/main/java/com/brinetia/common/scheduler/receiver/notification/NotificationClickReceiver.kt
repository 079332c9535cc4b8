/*
 * Starts the activity intent carried in EXTRA_INTENT of a notification-click broadcast and, when
 * an analytics bundle is attached, logs a push-opened event.
 */
package com.brinetia.common.scheduler.receiver.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import unnamed.LogException
import com.brinetia.common.util.logger.Logger
import com.brinetia.common.extension.logEvent

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Below API 33 the untyped read is cast, so an extra that is not an Intent becomes null.
        val activityIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_INTENT) as? Intent
        }
        if (activityIntent != null) {
            // A receiver context has no activity task, so NEW_TASK is required to start one.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(activityIntent)
            // Push opened
            intent.getBundleExtra("analytics_bundle")?.let { bundle ->
                context.logEvent("BRINETIA_PUSH_OPENED", bundle)
            }
        } else {
            Logger.e("NotificationClickReceiver activityIntent null", LogException())
        }
    }
}
