/*
 * Receives the SDK's initialization result, logs a success or failure event and resumes the
 * waiting coroutine with that flag.
 */
package com.brinetia.brinetia.scheduler.processor

import android.content.Context
import com.jalvolia.sdk.JalvoLiaSDK
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class JalvoLiaInitCallback constructor(
        val context: Context,
        val continuation: Continuation<Boolean>
): JalvoLiaSDK.InitializeCallback() {

    override fun onCompletion(isSuccess: Boolean) {
        Analytics.logEvent(if (isSuccess) "JALVOLIA_LAUNCH_SUCCESS" else "JALVOLIA_LAUNCH_FAIL", context)
        // A continuation can be resumed only once, so each instance tolerates a single completion
        // call.
        continuation.resume(isSuccess)
    }

}
