/*
 * Polls every 500 ms until overlay permission is granted. It then logs the acceptance, sends the
 * user to the appropriate screen if the app is not in the foreground, and stops itself.
 */
package com.brinetia.brinetia.services

import android.app.Activity
import android.content.ContextWrapper
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.timeplay.TimeHelper

class OverlayService : LoopService() {

    init {
        this.delay = 500L
        this.task = {
            this.checkOverlayPermission()
        }
    }

    private fun checkOverlayPermission() {
        if (TimeHelper.isOverlayAllowed(this)) {
            Analytics.logEvent("OVERLAY_ACCEPTED", this)

            // Falls back to the service as the context when the app has none; the slide transition
            // is applied only when that context is an Activity.
            val context: ContextWrapper = AppManager.getContext() ?: this

            if (!AppManager.getForeground()) {
                AppManager.goToAppropriateScreen(context, true)
                (context as? Activity)?.overridePendingTransition(
                    R.anim.right_slide_in, R.anim.left_slide_out
                )
            }
            this.stopSelf()
        }
    }
}
