/*
 * Adapts a service's cancelNotification into a plain () -> Unit callback.
 */
package com.brinetia.common.scheduler.service.abstracts

internal class CancelNotificationAction(private val service: NotificationService2) : () -> Unit {
    override fun invoke() {
        service.cancelNotification()
    }
}
