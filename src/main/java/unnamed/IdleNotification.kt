package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.viewModel.viewModels.notification.BrinetiaNotificationStyleViewModel
import com.brinetia.common.view.notification.CustomNotification
import com.brinetia.common.viewModel.viewModels.notification.NotificationViewModel

/**
 * The notification for a user who has been idle: shown while the "idle_notification" feature is on,
 * with its title and body (or the bundled strings when they are empty); a tap opens the app.
 */
class IdleNotification : NotificationViewModel() {
    private val feature get() = FeatureManager.getFeature("idle_notification")

    override val type = "idle_notification"
    override val channelId = 1996
    override val analyticsBundle: Bundle = NotificationSender.getPushBundle(type)

    override fun canShowNotification(context: Context): Boolean = feature.enabled

    override fun getTitle(context: Context): String =
        feature.getStringParam("title").ifEmpty { context.getString(R.string.idle_notification_title) }

    override fun getBody(context: Context): String =
        feature.getStringParam("body").ifEmpty { context.getString(R.string.idle_notification_body) }

    override fun getIntent(context: Context): Intent = Intent(context, LaunchActivity::class.java)

    override fun getChannelName(context: Context): String = context.getString(R.string.brinetia_channel)

    companion object {
        fun showNotification(context: Context) =
            CustomNotification.Builder()
                .buildFromViewModel(context, IdleNotification(), BrinetiaNotificationStyleViewModel(context))
                .show(context)
    }
}
