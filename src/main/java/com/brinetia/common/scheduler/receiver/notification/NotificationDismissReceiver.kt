package com.brinetia.common.scheduler.receiver.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinetia.common.extension.logEvent
import com.brinetia.common.model.singleton.analytics.AnalyticsEvents

/**
 * Receives the delete intent of a posted notification and logs the dismissal under the push's
 * analytics bundle.
 */
class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.getBundleExtra("analytics_bundle")?.let { bundle ->
            context.logEvent(AnalyticsEvents.BRINETIA_PUSH_DISMISSED, bundle)
        }
    }
}
