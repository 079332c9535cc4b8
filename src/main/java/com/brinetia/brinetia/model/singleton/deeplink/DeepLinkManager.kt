/*
 * Holds process-wide launch state on a main-looper handler. init does its work only while
 * initialized is false. It starts the walkthrough or the home screen, then runs and clears
 * pendingCallback. scheduleDeferredInit queues the same init 3000 ms later. checkExpiry sends the
 * stored deep-link flag, only while unexpired, with the previous update time, clearing the flag on
 * success.
 */
package com.brinetia.brinetia.model.singleton.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.AttributionFlagApi
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.signUp.WalkthroughActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.api.model.ResultWrapper
import androidx.annotation.Keep
import unnamed.TimeUtils
import com.brinetia.brinetia.model.singleton.user.WalkthroughManager

@Keep
object DeepLinkManager {

    var initialized = false
    var pendingCallback: (() -> Unit)? = null
    val handler = Handler(Looper.getMainLooper())
    val EXPIRY_MILLIS = TimeUtils.toMillis(7)

    fun init(context: Context, intent: Intent?) {
        if (initialized) return
        initialized = true
        // Clears every callback queued on this handler, including a delayed init posted by
        // scheduleDeferredInit.
        handler.removeCallbacksAndMessages(null)

        AppsFlyerLib.getInstance().isPreInstalledApp(context)

        // The walkthrough shows only when enabled, not yet seen and it has pages; otherwise home
        // starts without the foreground package check.
        if (WalkthroughManager.shouldShow(context)) {
            context.startActivity(Intent(context, WalkthroughActivity::class.java))
            (context as? Activity)?.overridePendingTransition(R.anim.fade_in_slowly, R.anim.fade_out_slowly)
        } else AppState.startHomeScreen(context, intent?.extras, skipPackageCheck = true)

        // Runs after the screen start is requested and is nulled so it runs at most once per init.
        pendingCallback?.invoke()
        pendingCallback = null
    }

    suspend fun checkExpiry(activity: MainActivity, now: Long) {
        val expiryFlag = DataStorePrefs.getLongSuspend(activity,"deep_link_expiry_flag")
        // An empty or expired flag becomes null. For example, expiry 1000 and now 1500 send null
        // instead of the stored text.
        val flag = DataStorePrefs.getStringSuspend(activity, "deep_link_flag")
            .takeIf { it.isNotEmpty() && now <= expiryFlag }
        val lastUpdateTimestamp = DataStorePrefs.getLongSuspend(activity,"deep_link_last_update_timestamp")
        // The timestamp is moved forward before the request; the else branch writes the earlier
        // value back, so a failed send doesn't advance it.
        DataStorePrefs.setLongSuspend(activity,"deep_link_last_update_timestamp", now)

        val result = AttributionFlagApi(activity).sendAttributionFlag(flag, lastUpdateTimestamp)

        if (result is ResultWrapper.Success) {
            DataStorePrefs.deleteSuspend(activity,"deep_link_flag")
            DataStorePrefs.deleteSuspend(activity,"deep_link_expiry_flag")
        } else {
            DataStorePrefs.setLongSuspend(activity,"deep_link_last_update_timestamp", lastUpdateTimestamp)
        }
    }

    fun scheduleDeferredInit(activity: Activity, intent: Intent?) {
        // Captures the activity and intent for 3000 ms; if init has run by then, the queued call
        // returns immediately.
        handler.postDelayed({ init(activity, intent) }, 3000)
    }
}
