package com.brinetia.brinetia.notification.singleton.wake

import unnamed.WakeNotification

/**
 * Predicate for removeAll: true marks a notification for removal.
 */
internal class StaleNotificationFilter(val now: Long, val maxAgeMillis: Long) :
    (WakeNotification) -> Boolean {
    override fun invoke(notification: WakeNotification): Boolean {
        // Older than maxAgeMillis relative to now, whatever the notification's own flag says.
        val isExpired = (now - notification.timestamp) > maxAgeMillis
        // Removed when past the age limit or when its own isExpired flag is true; kept only when
        // it is within the age limit and not flagged.
        return isExpired || notification.isExpired
    }
}
