/*
 * Holds the process-wide analytics state: stream name, config, user id, weak app context, the
 * backlog of events waiting for a recorder, and the lazily built Firehose recorder. getRecorder
 * builds the recorder on first use once config and context are set; writeEvent turns a
 * PendingEvent into a JSON-style string and saves it to the recorder; FlushTask later submits what
 * was saved.
 */
package com.brinetia.common.model.singleton.analytics

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import java.lang.ref.WeakReference
import com.brinetia.common.util.logger.Logger

object AnalyticsStore {


    /**
     * As a public field, reading it directly gives null until getRecorder has built the recorder.
     */
    @JvmField
    var recorder: KinesisFirehoseRecorder? = null

    var awsConfig: AWSConfiguration? = null
    lateinit var streamName: String
    var flushed: Boolean = false
    var userId: String? = null

    var region: Regions = Regions.US_WEST_2

    var pendingEvents: ArrayList<PendingEvent> = ArrayList()



    /**
     * Held weakly; while no recorder exists and this context is gone, getRecorder returns null.
     */
    var appContext = WeakReference<Context?>(null)

    @Synchronized
    fun getRecorder(): KinesisFirehoseRecorder? {
        if (recorder == null) {

            // Any failure while building is swallowed and leaves recorder null, so the next call
            // tries again; the method is synchronized, so concurrent callers build at most one
            // recorder.
            try {
                val context = appContext.get()
                if (context != null) {
                    val cfg = awsConfig
                    if (cfg != null) {
                        // Initialize the app credential provider
                        @Suppress("DEPRECATION") val credentialsProvider = CognitoCredentialsProvider(cfg)
                            .withSessionDuration(3600)

                        recorder = BrinetiaKinesisFirehoseRecorder(
                            context.cacheDir, region,
                            credentialsProvider
                        )
                    }
                }
            } catch (ignored: Throwable) {}
        }
        return recorder
    }

    fun writeEvent(recorder: KinesisFirehoseRecorder, event: PendingEvent?) {
        if (event == null) return
        // A null bundle is written as the bare text empty, giving e.g. {"event": "menu_open",
        // "user": empty, "params": {...}}.
        val paramsStr = if (event.params != null) PendingEvent.formatBundle(event.params) else "empty"
        val userStr = if (event.userAttrs != null) PendingEvent.formatBundle(event.userAttrs) else "empty"
        val content = "{\"event\": \"" + event.eventName + "\", \"user\": " + userStr + ", \"params\": " + paramsStr + "}"
        // streamName is lateinit; a recorder exists only after initialize has set awsConfig, and
        // initialize sets streamName at the same time.
        recorder.saveRecord(content, streamName)
    }

    class PendingEvent(val params: Bundle?, val eventName: String, val userAttrs: Bundle?) {

        companion object {
            /**
             * For keys A=1 and B="x" the result is {"A": 1, "B": "x"}: numbers bare, other values
             * quoted with their inner quotes escaped.
             */
            fun formatBundle(bnd: Bundle): String {
                val keyStr = bnd.keySet().joinToString(
                    separator = ", ",
                    prefix = "{",
                    postfix = "}"
                ) { key ->
                    val value = bnd[key]
                    // Booleans are not Numbers, so true is written as "true"; a null value becomes
                    // "null" in quotes, and an empty bundle gives {}.
                    if (value is Number) "\"$key\": $value"
                    else "\"$key\": \"${"$value".replace("\"", "\\\"")}\""
                }
                return keyStr
            }
        }
    }

    /**
     * Calls the recorder's submitAllRecords() off the main thread. Exceptions are logged rather than rethrown,
     * and the result is always "Done".
     */
    class FlushTask : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg params: Void?): String {
            try {
                val recorder = getRecorder()
                recorder?.submitAllRecords()
            } catch (e: Exception) {
                Logger.e("SUBMIT_ALL_EXCEPTION", e)
            }
            return "Done"
        }
    }

}
