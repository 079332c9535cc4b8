package com.brinetia.brinetia.scheduler.service.notification

import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Background task that deletes the Firebase instance ID.
 * A failure is logged as an analytics event.
 */
internal class DeleteInstanceIdJob() {

    fun run() {
        try {
            // This is a blocking call, so it must run off the main thread.
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            // Only IOException is caught; the failure is logged and not rethrown.
            Analytics.logEvent("FIREBASE_DELETE_ERROR")
        }
    }
}
