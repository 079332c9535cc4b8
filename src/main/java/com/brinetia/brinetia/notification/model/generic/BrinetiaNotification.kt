package com.brinetia.brinetia.notification.model.generic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Calendar

/**
 * A class representing a notification that Brinetia itself sends, built from a data [Bundle].
 * A BrinetiaNotification does not necessarily become a notification immediately, or even within the
 * current user session.  It may be set to trigger only when the user reaches a certain level,
 * or at a certain time, for example.
 */
class BrinetiaNotification(data: Bundle) {
    /**
     * The notification ID used for tracking - also used to prevent the same notification from being shown twice.
     */
    val notificationId = data.getString("noti_id") ?: ""
    /**
     * If this notification depends on a feature, the feature ID will be provided for this value.
     * This notification will not be valid/to be displayed until this feature has been enabled.
     */
    private val featureId = data.getString("feature_id") ?: ""
    /**
     * The title of the notification.
     * The title may include segments of the form "::feature_param_key rest" to indicate that the key
     * should be replaced by the appropriate string parameter in the enabled feature identified by featureId.
     */
    val title = resolveTemplate(data.getString("title") ?: "")
    /**
     * The message body of the notification.
     * As with the title, segments of the form "::feature_param_key rest" can be used
     * to indicate that the key should be replaced by a string parameter of the enabled
     * feature identified by featureId.
     */
    val body = resolveTemplate(data.getString("noti_message") ?: "")
    /**
     * The time, in milliseconds, at which this notification was received.
     */
    val timeReceived = System.currentTimeMillis()
    /**
     * The page to which the notification will navigate. The notification is invalid if negative.
     */
    private val page = readIntParam(data, "page")
    /**
     * The activity that will be passed along when the user clicks on the notification.
     */
    private val activity = data.getString("activity") ?: ""
    /**
     * Whether this notification is able to be triggered while the user is not in the app/current user session.
     */
    private val wake = readBooleanParam(data, "wake")
    /**
     * The earliest time to trigger the notification, in milliseconds since the epoch.
     * The notification will be completely invalid before this moment!
     */
    private val startTime = readLongParam(data, "startTime")
    /**
     * The latest time at which the notification can be triggered, in milliseconds since the epoch.
     * After this moment, the notification will be invalid. Not restricted if not positive.
     */
    private val endTime = readLongParam(data, "endTime")
    /**
     * The minimum time of the day, in milliseconds since midnight, during which the message may be triggered.
     */
    private val minTimeOfDay = readLongParam(data, "minTimeOfDay")
    /**
     * The maximum time of the day, in milliseconds since midnight, by which the message should be triggered.
     * Defaults to -1, which means the notification can be triggered at any point during the day if within other time constraints.
     */
    private val maxTimeOfDay = readLongParam(data, "maxTimeOfDay")
    /**
     * The minimum level a user must be to be eligible to receive the notification.
     * If -1, the notification is not restricted by the user's level.
     */
    private val minGameLevel = readIntParam(data, "minGameLevel")
    /**
     * The max referrals that a user can have redeemed for the notification to be triggered.
     * Defaults to -1, meaning that the notification is not restricted by this value.
     */
    private val maxReferralCount = readIntParam(data, "maxReferralCount")

    companion object {
        /**
         * Whether the input [Bundle] represents a notification that the Brinetia backend itself is supposed to send.
         * @param data A [Bundle] holding the notification's data.
         * @return True if the [Bundle] contains a valid page and a feature ID, false otherwise.
         */
        fun isBrinetiaNotification(data: Bundle): Boolean {
            // Builds a full instance only to reuse the field parsing; the constructor resolves the
            // title and body templates, so this also queries the feature manager.
            val notification = BrinetiaNotification(data)
            // A missing or unparseable "page" reads as -1, so bundles without a numeric page are
            // never treated as Brinetia notifications.
            return notification.page >= 0 && notification.featureId.isNotEmpty()
        }

        private val oneHourMillis = hoursInMillis(1)
        private val oneMinuteMillis = minutesInMillis(1)
    }

    /**
     * Whether we could display the notification right now, according to its time and user level restrictions.
     * If false, the notification could be triggered in the future if/when conditions are met.
     */
    fun isCurrentlyValid(): Boolean {
        // Minutes past midnight in milliseconds, seconds ignored; for example 14:30 gives 14 *
        // 3600000 + 30 * 60000 = 52200000.
        val currentTimeOfDay = Calendar.getInstance().let { cal -> cal.get(Calendar.HOUR_OF_DAY) * oneHourMillis + cal.get(Calendar.MINUTE) * oneMinuteMillis }
        // A missing minTimeOfDay reads as -1, so the lower bound always passes; a maxTimeOfDay of
        // zero or less means no upper bound.
        return isEverValid() && currentTimeOfDay >= minTimeOfDay && (maxTimeOfDay <= 0 || currentTimeOfDay <= maxTimeOfDay)
    }

    /**
     * Whether the user could receive the notification, not including the time-of-day conditions.
     */
    fun isEverValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With no local user, a default User is checked instead, so level and referral limits are
        // judged against its values.
        val user = UserManager.localUser() ?: User()
        // A missing startTime reads as -1, so it never blocks; a missing endTime of -1 means no
        // expiry.
        return page >= 0 &&
               isFeatureEnabled()  &&
               !hasBeenShown() &&
               currentTime >= startTime &&
               (endTime <= 0 || currentTime <= endTime) &&
               (minGameLevel < 0 || user.highestLevel >= minGameLevel) &&
               (maxReferralCount < 0 || user.referralsRedeemed <= maxReferralCount)
    }

    /**
     * Whether the notification is valid and can be shown in the current user session.
     */
    fun isImmediatelyValid() = isCurrentlyValid() && !wake

    /**
     * Marks the notification as shown and sends it, opening [MainActivity] with the page
     * and activity as extras when clicked.
     */
    fun show(context: Context) {
        // The shown flag is written before sending, so a failed send still counts as shown and is
        // not retried.
        markShown()
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("page_extra", page)
        intent.putExtra("activityNotificationExtra", activity)
        val channelId = context.getString(R.string.brinetia_channel)
        // The fixed 124 is passed alongside every notification sent from this class.
        NotificationSenderImpl().sendBrinetiaNotification(
            context,
            title,
            body,
            channelId,
            124,
            intent,
            pushBundle = buildPushBundle()
        )
    }

    private fun isFeatureEnabled(): Boolean {
        // An empty feature ID means no feature dependency, so the notification is not blocked on a
        // feature.
        return featureId.isEmpty() || FeatureManager.checkEnabled(featureId)
    }

    /**
     * Only the exact string "true" enables a flag; "True", "1" or a missing key all read as false.
     */
    private fun readBooleanParam(bundle: Bundle, key: String) = (bundle.getString(key) ?: "") == "true"
    private fun buildPushBundle(): Bundle {
        // The bundle starts from the shared "backend" push bundle; empty fields are left out
        // rather than stored as empty strings.
        val pushBundle = NotificationSender.getPushBundle("backend")
        if (featureId.isNotEmpty()) {
            pushBundle.putString("FEATURE_ID", featureId)
        }
        if (title.isNotEmpty()) {
            pushBundle.putString("TITLE", title)
        }
        if (notificationId.isNotEmpty()) {
            pushBundle.putString("NOTI_ID", notificationId)
        }
        return pushBundle
    }

    /**
     * Missing, empty or non-numeric values all become -1, which the checks above treat as
     * "unrestricted" or, for page, invalid.
     */
    private fun readIntParam(bundle: Bundle, key: String): Int {
        val string = bundle.getString(key) ?: ""
        return if (string.isNotEmpty()) {
            try {
                string.toInt()
            } catch (_: NumberFormatException) {
                -1
            }
        } else {
            -1
        }
    }

    private fun readLongParam(bundle: Bundle, key: String): Long {
        val string = bundle.getString(key) ?: ""
        return if (string.isNotEmpty()) {
            try {
                string.toLong()
            } catch (_: NumberFormatException) {
                -1L
            }
        } else {
            -1L
        }
    }

    /**
     * Returns null when there is no feature ID, the feature is unknown, or it is disabled, so
     * templates fall back to their raw keys.
     */
    private fun getEnabledFeature() = if (featureId.isNotEmpty()) FeatureManager.getFeature(featureId)?.run { if (enabled) this else null } else null
    /**
     * The key is built from the notification ID; all notifications with an empty ID would share
     * one key, so those are never read or marked.
     */
    private fun getPrefKey() = "NOTI_BIT_$notificationId"
    /**
     * Only notifications with an ID can be deduplicated; without one this always returns false.
     */
    private fun hasBeenShown() = notificationId.isNotEmpty() && PrefUtils.getInt(getPrefKey()) > 0
    /**
     * This is called from property initializers, so featureId must be declared above title and
     * body or it would still be null here.
     */
    private fun resolveTemplate(s: String): String {
        // Text before the first "::" is kept as is; each later segment begins with a key running
        // up to its first space.
        val segments = s.split("::").toMutableList()
        val enabledFeature = getEnabledFeature()
        return segments.removeAt(0) + segments.joinToString("") { segment ->
            val split = segment.split(" ").toMutableList()
            val key = split.removeAt(0)
            val modification = enabledFeature?.getStringParam(key) ?: ""
            // For example "Earn ::coins now" with coins = "500" gives "Earn 500 now"; with no such
            // parameter the key text "coins" is kept.
            val keyReplacement = if (modification.isNotEmpty()) modification else key
            "$keyReplacement ${split.joinToString(" ")}"
        }
    }

    private fun markShown() {
        if (notificationId.isNotEmpty()) {
            // Any positive value marks the notification as shown; 1 is enough for the check in
            // hasBeenShown.
            PrefUtils.saveInt(getPrefKey(), 1)
        }
    }
}
