/*
 * Sends an engagement notification to fairly new users and schedules an alarm tied to how long ago
 * they first played. The text, the notification id and the hours threshold all come from an
 * EarlyAttractionNotification built from the early_attraction_push feature.
 * setEarlyAttractionCheckAlarm arms an AlarmReceiver alarm of type 15 for the end of that window,
 * while checkForNotification sends only when a local user exists and isNewishUser holds.
 */
package com.brinetia.brinetia.notification.singleton.game

import android.content.Context
import android.content.Intent
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.model.game.EarlyAttractionNotification
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.user.MainActivity

object EarlyAttractionNotificationManager {

    /**
     * With no local user this returns without sending anything.
     */
    fun checkForNotification(context: Context) {
        val user: User = UserManager.localUser() ?: return
        if (user.isNewishUser()) {
            sendNotification(context)
        }
    }

    fun sendNotification(context: Context) {
        val feature: Feature = FeatureManager.getFeature("early_attraction_push")
        val notification = EarlyAttractionNotification(context, feature)
        val post = NotificationSender.getPushBundle("early_attraction")
        // NID carries the notification's own id in the push bundle, while the id passed to the
        // sender below is the fixed 142 on every send.
        post.putString("NID", notification.notificationId)
        val intent: Intent = Intent(context, MainActivity::class.java)
        NotificationSenderImpl().sendBrinetiaNotification(context, notification.title
                , notification.body, context.getString(R.string.brinetia_channel), 142, intent, post)


    }

    fun setEarlyAttractionCheckAlarm(context: Context) {
        val feature: Feature = FeatureManager.getFeature("early_attraction_push")
        val notification = EarlyAttractionNotification(context, feature)
        val user: BaseUser = UserManager.localUser() ?: return
        // Users already past the threshold get no alarm; for example, a threshold of 24 with 30
        // hours since first play returns here.
        if (user.hoursSinceFirstPlayed() > notification.hoursSinceSignUp)
            return
        // The threshold is multiplied by 3600 before the call, so 24 becomes 86400; a negative
        // result means that moment has already passed, and no alarm is set.
        val delta = user.remainingMillisAfterFirstPlayed(notification.hoursSinceSignUp * 3600)
        if (delta < 0)
            return
        val intent = Intent(context, AlarmReceiver::class.java)
        // The same type, 15, goes both into the intent extra and into setAlarm.
        intent.putExtra("alarm_type", 15)
        val alarmReceiver =  AlarmReceiver()
        alarmReceiver.setAlarm(context, intent, 15, delta)
    }
}
