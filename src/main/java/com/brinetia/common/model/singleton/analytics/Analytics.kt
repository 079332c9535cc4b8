/*
 * Records analytics events. Each event gets the package name and version added, is stored as a
 * PendingEvent with the shared user attributes, and is written to the Firehose recorder in
 * AnalyticsStore before going to postLogEvent. Until AnalyticsStore can build a recorder, events
 * wait in its pendingEvents list. initialize must run first: it fills the store, adds a foreground
 * flush and schedules a repeating alarm.
 */
package com.brinetia.common.model.singleton.analytics

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amazonaws.mobile.config.AWSConfiguration
import com.brinetia.common.component.listener.AppLifecycleListener
import com.brinetia.common.scheduler.receiver.notification.AlarmReceiver
import java.lang.ref.WeakReference
import java.util.Calendar
import org.json.JSONObject
import com.brinetia.common.di.analytics.AnalyticsConfiguration
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.model.models.feature.Features

/**
 * Members not defined here, such as skipLogEvent, getPublishingVersion, postLogEvent and
 * getUserBundle, are forwarded to configuration.
 */
class Analytics(
    configuration: AnalyticsConfiguration
) : AnalyticsConfiguration by configuration
{
    // Only this overload passes a separate tag through to postLogEvent; the other overloads join
    // the tag onto the event name and pass an empty tag.
    fun logEvent(eventName: String, params: Bundle?, context: Context, isDynamic: Boolean = false, tag: String = "") =
        recordEvent(context, eventName, tag, params, isDynamic)

    fun logEvent(tag: String, eventName: String, params: Bundle?, context: Context) =
        recordEvent(context, tag + eventName, "", params, false)

    fun logEvent(tag: String, eventName: String, context: Context) = logTaggedEvent(context, tag, eventName)

    // A fresh empty Bundle keeps the event from being dropped by recordEvent's null check on
    // params.
    fun logEvent(context: Context, eventName: String?) =
        recordEvent(context, eventName, "", Bundle(), false)

    fun logTaggedEvent(context: Context, tag: String, eventName: String?) =
        recordEvent(context, tag + eventName, "", Bundle(), false)

    fun logEventWithBundle(context: Context, tag: String, eventName: String?, extra: Bundle?) =
        recordEvent(context, tag + eventName, "", extra, false)

    fun logFeatures(context: Context, eventName: String?, segments: Features) {
        val isEnabledBundle = Bundle()
        val paramsEmptyBundle = Bundle()
        val segmentNameBundle = Bundle()

        // For a feature key "X" the bundles gain X_ENABLED, X_IS_EMPTY and X_SEGMENT, so each
        // event carries one kind of value for every feature.
        segments.mFeatureMap.forEach { (key, value) ->

            isEnabledBundle.putBoolean("${key}_ENABLED", value.enabled)
            paramsEmptyBundle.putBoolean("${key}_IS_EMPTY", value.isEmpty)
            segmentNameBundle.putString("${key}_SEGMENT", value.getStringParam("segment"))

        }

        // each bundle is sent as its own event
        recordEvent(context, eventName, "", isEnabledBundle, false)
        recordEvent(context, eventName, "", paramsEmptyBundle, false)
        recordEvent(context, eventName, "", segmentNameBundle, false)

    }


    // Returns without recording when the name or params is null or skipLogEvent() is true; params
    // is the caller's bundle and is changed in place.
    fun recordEvent(context: Context, prefixedName: String?, tag: String, extra: Bundle?, sync: Boolean) {
        val name = prefixedName ?: return
        val params = extra ?: return
        if (skipLogEvent()) return

        params.putString("PACKAGE_NAME", context.getPackageName())
        params.putString("VERSION", getPublishingVersion())

        // Only the stored record uses the underscored name, e.g. "menu/open" becomes "menu_open";
        // postLogEvent below still gets the original name.
        val eventName = name.replace("/", "_")

        // common user attributes come from the shared analytics instance
        val analytics = AnalyticsContainer.instance
        // With no container instance commonParams is null, so no UID or TS is added and the
        // record's user part is written as empty.
        val commonParams = analytics?.getUserBundle(context)
        val userId = AnalyticsStore.userId
        if (userId != null && commonParams != null) {
            commonParams.putString("UID", userId)
        }
        commonParams?.putLong("TS", System.currentTimeMillis())

        // The params are copied, so later changes to the caller's bundle do not alter the stored
        // event.
        val record: AnalyticsStore.PendingEvent = AnalyticsStore.PendingEvent(Bundle(params), eventName, commonParams)

        /* write to the store */ run {
        val recorder = AnalyticsStore.getRecorder()
        if (recorder != null) {
            // flushed makes the backlog drain only once, on the first call that gets a recorder;
            // queued events go out before the current one to keep their order.
            if (!AnalyticsStore.flushed) {
                // put any pending events out too
                for (event in AnalyticsStore.pendingEvents) {
                    AnalyticsStore.writeEvent(recorder, event)
                }
                AnalyticsStore.pendingEvents.clear()
                AnalyticsStore.flushed = true
            }
            AnalyticsStore.writeEvent(recorder, record)
        } else AnalyticsStore.pendingEvents.add(record)
    }
        postLogEvent(context, name, params, sync, tag)
    }

    /**
     * Starts the recorder for [streamName]; see [initialize].
     */
    fun init(context: Context, config: JSONObject, streamName: String, userId: String?) {
        // initialize sets the default stream, so the assignment after it is what decides
        // streamName.
        initialize(context, config, userId)
        AnalyticsStore.streamName = streamName
    }

    companion object {

        fun forwardEvent(instance: Analytics, eventName: String?, params: Bundle?, context: Context) =
            instance.recordEvent(context, eventName, "", params,false)

        fun initialize(context: Context, config: JSONObject, userId: String?) {
            AnalyticsStore.awsConfig = AWSConfiguration(config)
            AnalyticsStore.appContext = WeakReference(context.applicationContext)
            AnalyticsStore.streamName = "brinetia_android"

            AnalyticsStore.userId = userId
            // Each move to the foreground runs FlushAllAction, which submits stored records in the
            // background.
            AppLifecycleListener.addOnForegroundCallback(FlushAllAction)

            // set up the monitor
            val app = context.applicationContext
            AlarmReceiver()
            val delay = 5.minutesInMillis()
            // FLAG_NO_CREATE makes this return null instead of creating an intent, so the alarm is
            // scheduled only when no matching broadcast with request code 1 exists yet.
            val noAlarm = PendingIntent.getBroadcast(app, 1,
                Intent(app, AlarmReceiver::class.java).putExtra("alarm_type", 1),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            ) == null
            if (noAlarm) {

                // set up the alarm
                val pendingIntent = PendingIntent.getBroadcast(app, 1,
                    Intent(app, AlarmReceiver::class.java).putExtra("alarm_type", 1),
                    PendingIntent.FLAG_IMMUTABLE
                )
                val am = app.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                // Fires AlarmReceiver right away and then every delay; if the service cannot be
                // cast to AlarmManager, nothing is scheduled.
                am?.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    Calendar.getInstance().timeInMillis,
                    delay,
                    pendingIntent
                )
            }

        }
    }
}
