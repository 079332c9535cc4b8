/*
 * Dispatches a captured pair of values to one of 29 actions chosen by the integer kind, with 28
 * numbered cases and a catch-all. Each branch casts target and argument to the types that case
 * expects, so a kind paired with the wrong values fails with ClassCastException when run()
 * executes, not when the object is built. Most library-facing branches follow one pattern: they
 * skip the work when CrashShieldHandler.b returns true for a class and hand any Throwable to
 * CrashShieldHandler.a instead of letting it escape. The remaining branches forward to listeners,
 * swap resources, initialise preferences or probe connectivity, and the catch-all starts deep link
 * handling.
 */
package unnamed

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.View
import android.widget.EditText

import androidx.profileinstaller.ProfileInstallerInitializer

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.internal.InternalCallback
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.SyncHttpClient
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkManager

import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject
import com.brinetia.brinetia.model.singleton.analytics.Analytics

// Runs one of several deferred actions, selected by kind, on the two captured values.
class TaskRunnable(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Any kind not matched below, including 0 and negative values, reaches the else branch,
        // which treats target as an Activity.
        when (kind) {
            1 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            2 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = argument as Violation
                policy.listener.onViolation()
            }
            3 -> {
                val message = target as String
                val violation = argument as Violation
                // The log entry is written first, and then the violation escapes run() to whatever
                // thread executes this runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                throw violation
            }
            4 -> {
                val queue = target as RunnableQueue
                val runnable = argument as Runnable
                // The queue is drained only after a successful offer; if offer returns false the
                // runnable is not dropped silently but reported with an exception.
                if (queue.tasks.offer(runnable)) {
                    queue.drain()
                } else {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
            }
            // Kinds 5 to 7 only unwrap the two values and make a single call on target with the
            // argument.
            5 -> ProfileInstallerInitializer.c(target as ProfileInstallerInitializer, argument as Context)
            6 -> (target as AWSMobileClient).b(argument as InternalCallback)
            7 -> {
                val manager = target as AccessTokenManager
                val callback = argument as AccessToken.AccessTokenRefreshCallback
                manager.a(callback)
            }
            8 -> {
                val context = target as Context
                val applicationId = argument as String
                val sdk = FacebookSdk.a_10
                // The whole install-ping routine is skipped when the crash shield reports true for
                // the SDK class.
                if (!CrashShieldHandler.b(sdk)) {
                    try {
                        try {
                            val identifiers = AttributionIdentifiers.Companion.a(context)
                            val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The preference key is per application id, so id "123" reads and
                            // writes "ping123"; a missing key yields 0, meaning no ping was
                            // recorded yet.
                            val pingKey = "ping$applicationId"
                            val lastPing = sharedPreferences.getLong(pingKey, 0L)
                            var body: JSONObject
                            try {
                                val map = AppEventsLoggerUtility.a
                                val type: AppEventsLoggerUtility.GraphAPIActivityType = AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT
                                val attributionIdentifiers = identifiers
                                val anonymousAppDeviceGUID = AppEventsLogger.Companion.a(context)
                                val limitEnabled = FacebookSdk.h(context)
                                body = AppEventsLoggerUtility.a(type, attributionIdentifiers, anonymousAppDeviceGUID, limitEnabled, context)
                            } catch (e: JSONException) {
                                // This FacebookException is an Exception, so it lands in the catch
                                // further down rather than in the Throwable handler.
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            // With application id "123" the Graph path becomes "123/activities".
                            val activitiesUrl = String.format("%s/activities", *arrayOf<Any?>(applicationId))
                            val request = GraphRequest.Companion.h(null, activitiesUrl, body, null)
                            // Because && short-circuits, c() runs only when no ping time is
                            // stored, so once a timestamp exists the request is never sent again;
                            // the timestamp is stored only when a_8 on c()'s result is null.
                            if (lastPing == 0L && request.c().a_8 == null) {
                                val editor = sharedPreferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                // apply() writes the preference asynchronously, so the timestamp
                                // may not be on disk when this branch returns.
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            Utility.a_4
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(sdk, e)
                    }
                }
            }
            9 -> {
                val callbacks = target as ArrayList<Pair<*, *>>
                val requests = argument as GraphRequestBatch
                // Per-request callbacks receive their own responses first; only then does each
                // batch-level callback receive the whole batch.
                for (pair in callbacks) {
                    (pair.first as GraphRequest.Callback).b(pair.second as GraphResponse)
                }
                for (callback in requests.b) {
                    callback.b(requests)
                }
            }
            10 -> {
                val callback = target as GraphRequestBatch.Callback
                val stream = argument as ProgressOutputStream
                (callback as GraphRequestBatch.OnProgressCallback).a()
            }
            11 -> {
                val key = target as AccessTokenAppIdPair
                val event = argument as AppEvent
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        val collection = AppEventQueue.a_7
                        // Lookup and append happen under one lock on the shared collection; when
                        // no state exists for the key, the event is not stored.
                        synchronized(collection) {
                            val eventsState = collection.c(key)
                            if (eventsState != null) {
                                eventsState.a(event)
                            }
                        }
                        // When flush behaviour is not EXPLICIT_ONLY and a_7.b() exceeds a_6, an
                        // immediate flush runs; otherwise a 15-second task is scheduled only if
                        // AppEventQueue.a is null, and storing it there keeps later events in that
                        // window from scheduling a second one.
                        if (AppEventsLoggerImpl.Companion.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && AppEventQueue.a_7.b() > AppEventQueue.a_6) {
                            AppEventQueue.d(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.a == null) {
                            AppEventQueue.a = AppEventQueue.a_8.schedule(AppEventQueue.a_9, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            12 -> {
                val key = target as AccessTokenAppIdPair
                val appEvents = argument as SessionEventsState
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        // The same crash-shield guard wraps handing the key and its session state
                        // to the event store.
                        AppEventStore.a(key, appEvents)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            13 -> {
                val context = target as Context
                val logger = argument as AppEventsLoggerImpl
                val bundle = Bundle()
                // The two arrays are parallel with 11 entries each, so index i of one names the
                // flag for index i of the other.
                val classNames = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                val flagNames = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                var index = 0
                var bitmask = 0
                // One bit per class that can be loaded
                while (true) {
                    val next = index + 1
                    val className = classNames[index]
                    val flagName = flagNames[index]
                    try {
                        Class.forName(className)
                        bundle.putInt(flagName, 1)
                        // For example, if only the entries at indices 0 and 9 load, the bitmask is
                        // 1 | 512 = 513 and the bundle holds just those two flags.
                        bitmask = bitmask or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {}
                    // The loop exits after handling index 10, so all 11 entries are tried exactly
                    // once.
                    if (next > 10) {
                        break
                    }
                    index = next
                }
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the bitmask differs from the stored one; the
                // stored default is 0, so a first run where no class loads logs nothing.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.g("fb_sdk_initialize", bundle)
                }
            }
            14 -> {
                val view = target as View
                val observer = argument as MetadataViewObserver
                MetadataViewObserver.a
                if (!CrashShieldHandler.b(MetadataViewObserver::class.java)) {
                    try {
                        // Views that are not EditText are ignored.
                        if (view is EditText) {
                            observer.b(view)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(MetadataViewObserver::class.java, e)
                    }
                }
            }
            15 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                CodelessLoggingEventListener.a
                if (!CrashShieldHandler.b(CodelessLoggingEventListener::class.java)) {
                    try {
                        // A new AppEventsLogger is built from FacebookSdk.a() on each run instead
                        // of being reused.
                        AppEventsLogger(FacebookSdk.a()).a_4.e(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessLoggingEventListener::class.java, e)
                    }
                }
            }
            16 -> {
                val tree = target as String
                val observer = argument as ViewIndexer
                ViewIndexer.a
                if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
                    try {
                        // The hash is MD5 over the UTF-8 bytes of the tree string.
                        val hash = Utility.t("MD5", tree.toByteArray(TextCharsets.UTF_8))
                        val token = AccessToken.Companion.b()
                        // A tree whose hash equals observer.a_7 is skipped; a null hash never
                        // matches, so it always proceeds. Kind 17 clears a_7, so the first tree
                        // after rescheduling is never skipped.
                        if (hash != null && hash == observer.a_7) {
                            return
                        }
                        val applicationId = FacebookSdk.b()
                        observer.b(ViewIndexer.Companion.a(tree, token, applicationId), hash)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewIndexer::class.java, e)
                    }
                }
            }
            17 -> {
                val indexer = target as ViewIndexer
                val task = argument as TimerTask
                ViewIndexer.a
                if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
                    try {
                        try {
                            val existing = indexer.a_4
                            // Cancelling the previous timer first ensures only one timer drives
                            // this indexer.
                            existing?.cancel()
                            indexer.a_7 = null
                            val timer = Timer()
                            // The task runs immediately and then every 1000 ms on the new Timer's
                            // own thread.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            indexer.a_4 = timer
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.b, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewIndexer::class.java, e)
                    }
                }
            }
            18 -> {
                val wrapper = target as InAppPurchaseBillingClientWrapper
                val runnable = argument as Runnable
                InAppPurchaseBillingClientWrapper.a_4
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapper::class.java)) {
                    try {
                        // A new ArrayList copy is passed, so later changes to wrapper.a_13 do not
                        // alter the list d receives.
                        wrapper.d(ArrayList(wrapper.a_13), runnable)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapper::class.java, e)
                    }
                }
            }
            19 -> {
                val applicationId = target as String
                val event = argument as AppEvent
                OnDeviceProcessingManager.a
                if (!CrashShieldHandler.b(OnDeviceProcessingManager::class.java)) {
                    try {
                        // The inner guard reports RemoteServiceWrapper failures under its own
                        // class, so they don't reach the OnDeviceProcessingManager handler.
                        val events = listOf(event)
                        if (!CrashShieldHandler.b(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.a_4.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(RemoteServiceWrapper::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(OnDeviceProcessingManager::class.java, e)
                    }
                }
            }
            20 -> {
                val service: JobService = target as JobInfoSchedulerService
                val params = argument as JobParameters
                JobInfoSchedulerService.a
                // Passing false tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false)
            }
            // Kinds 21 to 25 read the holder's a_4 and forward the argument to one method on that
            // object.
            21 -> {
                val holder: com.google.android.exoplayer2.audio.h.a = target as com.google.android.exoplayer2.audio.h.a
                val value = argument as String
                val outer: com.google.android.exoplayer2.audio.h = holder.a_4
                outer.q(value)
            }
            22 -> {
                val holder: com.google.android.exoplayer2.util.l = target as com.google.android.exoplayer2.util.l
                val listener: com.google.android.exoplayer2.util.l.c = argument as com.google.android.exoplayer2.util.l.c
                // The value is read while holding holder.a_7, but the listener is called after the
                // lock is released.
                val current = synchronized(holder.a_7) {
                    holder.a_8
                }
                listener.a(current)
            }
            23 -> {
                val holder: com.google.android.exoplayer2.video.g.a = target as com.google.android.exoplayer2.video.g.a
                val value = argument as String
                val outer: com.google.android.exoplayer2.video.g = holder.a_4
                outer.p(value)
            }
            24 -> {
                val holder: com.google.android.exoplayer2.video.g.a = target as com.google.android.exoplayer2.video.g.a
                val frame = argument as VideoInfo
                val outer: com.google.android.exoplayer2.video.g = holder.a_4
                outer.g(frame)
            }
            25 -> {
                val holder: com.google.android.exoplayer2.video.g.a = target as com.google.android.exoplayer2.video.g.a
                val error = argument as Exception
                val outer: com.google.android.exoplayer2.video.g = holder.a_4
                outer.k(error)
            }
            26 -> {
                val holder: com.google.android.exoplayer2.video.spherical.h = target as com.google.android.exoplayer2.video.spherical.h
                val texture = argument as SurfaceTexture
                val oldTexture = holder.a_5
                val oldSurface = holder.a_4
                // Fields are replaced before notifying listeners, so a listener that reads the
                // holder sees the new texture and surface.
                val surface = Surface(texture)
                holder.a_5 = texture
                holder.a_4 = surface
                for (listener in holder.a_6) {
                    listener.B(surface)
                }
                // Old resources are released only after every listener has the new surface; on the
                // first run both are null and nothing is released.
                oldTexture?.release()
                oldSurface?.release()
            }
            27 -> {
                val prefsWriter = target as PrefsWriter
                val context = argument as Context?
                if (prefsWriter.prefs == null && context != null) {
                    prefsWriter.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            28 -> {
                val context = target as Context
                val callback = argument as InternetCheckCallback
                val bundle = Bundle()
                // Connectivity check: plain HTTP request first, then ping, then a synchronous client
                var connection: HttpURLConnection? = null
                try {
                    connection = FirebasePerfUrlConnection.instrument(URL("https://www.google.com").openConnection()) as HttpURLConnection
                    connection.setRequestProperty("User-Agent", "Android")
                    connection.setRequestProperty("Connection", "close")
                    // Connect and read timeouts are 500 ms each, so a slow network is treated as a
                    // failed attempt and falls through to the ping.
                    connection.setConnectTimeout(500)
                    connection.setReadTimeout(500)
                    connection.connect()
                    // Only status 200 counts; any other code falls through without writing
                    // anything to the bundle. The finally block disconnects even on the early
                    // return.
                    if (connection.getResponseCode() == 200) {
                        Analytics.logEvent("INTERNET_CHECK_2_SUCCESS", context)
                        callback.onConnected()
                        return
                    }
                } catch (e: Exception) {
                    bundle.putString("HTTP_EXCEPTION", e.message)
                } finally {
                    connection?.disconnect()
                }
                val runtime = Runtime.getRuntime()
                try {
                    // waitFor blocks until the single ping exits; its exit code goes into the
                    // bundle, and only 0 counts as connected.
                    val waitFor = runtime.exec("/system/bin/ping -c 1 8.8.8.8").waitFor()
                    bundle.putInt("PROCESS_EXIT_VALUE", waitFor)
                    if (waitFor == 0) {
                        // Unlike the HTTP success event, this one carries the bundle, which may
                        // include the earlier HTTP exception message.
                        Analytics.logEvent("INTERNET_CHECK_3_SUCCESS", bundle, context)
                        callback.onConnected()
                        return
                    }
                } catch (e: Exception) {
                    bundle.putString("PROCESS_EXCEPTION", e.message)
                }
                // SyncHttpClient performs the request on the calling thread, so run() does not
                // return until the response handler has been invoked with the bundle gathered so
                // far.
                val client: AsyncHttpClient = SyncHttpClient()
                client.addHeader("user-agent", "Android")
                client.addHeader("Connection", "close")
                client.setConnectTimeout(500)
                client.setTimeout(500)
                client.setResponseTimeout(500)
                client.get("https://www.google.com", RequestParams2(), InternetCheckResponseHandler(bundle, context, callback))
            }
            else -> {
                val activity = target as Activity
                val intent = argument as Intent
                // Deep link handling starts before the timeout event is logged.
                DeepLinkManager.init(activity, intent)
                Analytics.logEvent("LAUNCH_REDIRECT_TIMEOUT", activity)
            }
        }
    }
}
