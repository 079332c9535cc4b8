package com.brinetia.brinetia.notification.sender

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.model.factory.notification.ReferralBoostNotifier
import kotlinx.coroutines.launch
import unnamed.AppCoroutineScope
import unnamed.ContextProvider
import unnamed.CoroutineContexts
import kotlinx.coroutines.Dispatchers
import androidx.annotation.Keep
import unnamed.NotificationChannelA
import unnamed.NotificationChannelB
import unnamed.NotificationChannelC
import unnamed.NotificationSetup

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

    fun sendBrinetiaNotification(
        context: Context,
        title: String?,
        body: String?,
        channelName: String,
        channelID: Int,
        intent: Intent?,
        pushBundle: Bundle?,
        persist: Boolean,
        onlyAlertOnce: Boolean
    )

    companion object {

    @JvmStatic
    fun getPushBundle(type: String): Bundle = Bundle().apply { putString("TYPE", type) }

    @JvmStatic
    fun getPushBundle(pid: String, type: String): Bundle = Bundle().apply {
        putString("PID", pid)
        putString("TYPE", type)
    }

    fun initialize(context: Context) {
        // Build notification setups with context
        NotificationSetup.NotificationSetupBuilder()
            .configure(context, NotificationChannelB(), ContextProvider(context))
            .show(context)

        // Each channel gets its own builder and ContextProvider, and is shown in this order: B, A,
        // C.
        NotificationSetup.NotificationSetupBuilder()
            .configure(context, NotificationChannelA(), ContextProvider(context))
            .show(context)

        NotificationSetup.NotificationSetupBuilder()
            .configure(context, NotificationChannelC(), ContextProvider(context))
            .show(context)

        val StaticCoroutineScope = AppCoroutineScope.scope
        val IO = Dispatchers.IO
        // Fetching the referral boost may be slow, so it runs on the shared scope rather than
        // blocking initialize.
        StaticCoroutineScope.launch(CoroutineContexts.dispatcher) {
            val config = ReferralBoostNotifier.fetchAndShowBoost(context)
            // Nothing is shown when the fetch yields no config.
            config?.show(context)
        }
    }
}
}
