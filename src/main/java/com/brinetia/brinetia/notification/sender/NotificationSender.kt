/*
 * Declares the contract for posting app notifications, plus a companion of shared helpers. The
 * overloads differ in whether the channel name and id are passed explicitly. The helpers build
 * analytics Bundles keyed "TYPE", with optional "PID" and "CAMP_ID", and log push receipt through
 * Analytics. initialize first shows three contest notifications one after another, then fetches a
 * referral boost in the background and shows it if one is returned.
 */
package com.brinetia.brinetia.notification.sender

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.model.factory.notification.ReferralBoostNotifier
import kotlinx.coroutines.launch
import unnamed.AppCoroutineScope
import com.brinetia.brinetia.viewModel.viewModels.notification.BrinetiaNotificationStyleViewModel
import unnamed.CoroutineContexts
import kotlinx.coroutines.Dispatchers
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.notification.viewModel.contest.ContestProgressLowViewModel
import com.brinetia.brinetia.notification.viewModel.contest.ContestNotJoinedViewModel
import com.brinetia.brinetia.notification.viewModel.contest.ContestProgressAlmostDoneViewModel
import com.brinetia.common.view.notification.CustomNotification

@Keep
interface NotificationSender {

    fun createBrinetiaChannel(context: Context, channelName: String)

    fun sendBrinetiaNotification(context: Context, title: String?, body: String?, intent: Intent?, pushBundle: Bundle?)

    fun sendNotification(
        context: Context,
        title: String?,
        body: String?,
        channelName: String,
        channelID: Int,
        action: Intent?,
        pushBundle: Bundle?,
        persist: Boolean,
        onlyAlertOnce: Boolean
    )

    /**
     * ContestNotificationManager passes only the first seven arguments here, so persist and
     * onlyAlertOnce stay false.
     */
    fun sendBrinetiaNotification(
        context: Context,
        title: String?,
        body: String?,
        channelName: String,
        channelID: Int,
        intent: Intent?,
        pushBundle: Bundle?,
        persist: Boolean = false,
        onlyAlertOnce: Boolean = false
    )

    companion object {

    // The extra under which the target intent carries its push bundle, and the default notification id.
    const val MY_INTENT_ID = "brinetia_push"
    const val MY_CHANNEL_ID = 1
    const val ANALYTICS_BUNDLE = "analytics_bundle"

    @JvmStatic
    fun logPush(context: Context, bundle: Bundle?) = Analytics.logEvent("PUSH_RECEIVED_EVENT", bundle, context)

    @JvmStatic
    fun getPushBundle(type: String): Bundle = Bundle().apply { putString("TYPE", type) }

    @JvmStatic
    fun getPushBundle(pid: String, type: String): Bundle = Bundle().apply {
        putString("PID", pid)
        putString("TYPE", type)
    }

    @JvmStatic
    fun getCampaignPushBundle(campId: String, type: String): Bundle = getPushBundle(type).apply {
        putString("CAMP_ID", campId)
    }

    @JvmStatic
    fun getCampaignPushBundle(campId: String, pid: String, type: String): Bundle = getPushBundle(pid, type).apply {
        putString("CAMP_ID", campId)
    }

    // The three contest notifications are shown in call order: not-joined, then progress-low, then
    // almost-done. Each is built from its own new view model pair.
    fun initialize(context: Context) {
        // Build notification setups with context
        CustomNotification.Builder()
            .buildFromViewModel(context, ContestNotJoinedViewModel(), BrinetiaNotificationStyleViewModel(context))
            .show(context)

        // Each channel gets its own builder and BrinetiaNotificationStyleViewModel, and is shown in this order: B, A,
        // C.
        CustomNotification.Builder()
            .buildFromViewModel(context, ContestProgressLowViewModel(), BrinetiaNotificationStyleViewModel(context))
            .show(context)

        CustomNotification.Builder()
            .buildFromViewModel(context, ContestProgressAlmostDoneViewModel(), BrinetiaNotificationStyleViewModel(context))
            .show(context)

        val StaticCoroutineScope = AppCoroutineScope.scope
        val IO = Dispatchers.IO
        // The launch runs in AppCoroutineScope on CoroutineContexts.dispatcher, so initialize
        // returns before the boost fetch finishes. If fetchAndShowBoost returns null, nothing is
        // shown here.
        StaticCoroutineScope.launch(CoroutineContexts.dispatcher) {
            val config = ReferralBoostNotifier.fetchAndShowBoost(context)
            config?.show(context)
        }
    }
}
}
