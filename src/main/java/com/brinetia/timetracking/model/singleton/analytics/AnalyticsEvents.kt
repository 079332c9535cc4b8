/*
 * Holds the event name strings that the time-tracking code passes to AnalyticsContainer.logEvent,
 * grouped by the feature that logs them; each value is the same as its own name.
 */
package com.brinetia.timetracking.model.singleton.analytics

object AnalyticsEvents
{
    /*TimeService*/
    var TIME_SERVICE_TIME_TRACK_FAIL_NOTIFICATION = "TIME_SERVICE_TIME_TRACK_FAIL_NOTIFICATION"
    var TIME_SERVICE_IDLE_NOTIFICATION = "TIME_SERVICE_IDLE_NOTIFICATION"
    const val TIME_SERVICE_STICKY_NOTIFICATION_ON = "TIME_SERVICE_STICKY_NOTIFICATION_ON"
    const val TIME_SERVICE_STICKY_NOTIFICATION_OFF = "TIME_SERVICE_STICKY_NOTIFICATION_OFF"
    const val TIME_SERVICE_WELCOME_NOTIFICATION = "TIME_SERVICE_WELCOME_NOTIFICATION"
    const val TIME_SERVICE_GET_GAME_FAIL = "TIME_SERVICE_GET_GAME_FAIL"
    const val TIME_SERVICE_ADD_WINDOW_FAIL = "TIME_SERVICE_ADD_WINDOW_FAIL"
    const val TIME_SERVICE_NULL_SESSION = "TIME_SERVICE_NULL_SESSION"
    const val TIME_SERVICE_ILLEGAL_STATE = "TIME_SERVICE_ILLEGAL_STATE"
    const val TIME_SERVICE_SEND_NOTIFICATION = "TIME_SERVICE_SEND_NOTIFICATION"
    const val TIME_SERVICE_NOTIFICATION_ERR = "TIME_SERVICE_NOTIFICATION_ERR"
    const val TIME_SERVICE_END_SESSION = "TIME_SERVICE_END_SESSION"

    // PlayTimeManager.sendPlayTime logs this entry when resumed play time is sent and a time track
    // comes back; it logs the FAIL entry below when the returned time track is null.
    const val ADD_GAME_TIME_RESUME_SUCCESS = "ADD_GAME_TIME_RESUME_SUCCESS"
    const val ADD_GAME_TIME_RESUME_FAIL = "ADD_GAME_TIME_RESUME_FAIL"
}
