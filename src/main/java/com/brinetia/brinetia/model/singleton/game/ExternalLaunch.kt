/*
 * Routes a game launch from outside into the app: createLaunchIntent packs pid, uid and type into
 * an intent for LaunchActivity, and handleExternalLaunch later reads them back, logs an analytics
 * event and schedules DelayedMainLaunch to open MainActivity.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope

@Keep
object ExternalLaunch {
    fun createLaunchIntent(context: Context, pid: String, type: String, uid: String?): Intent {
        val intent = Intent(Intent.ACTION_VIEW, null, context, LaunchActivity::class.java)
            .putExtra("pid", pid)
            .putExtra("uid", uid)
            .putExtra("launch_game_through_brinetia", true)
            .putExtra("launch_type", type)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun handleExternalLaunch(context: Context, coroutineScope: CoroutineScope, intent: Intent?): Boolean {
        intent?.let {
            // This return leaves handleExternalLaunch with false, so an intent built with a null
            // uid is not handled.
            val pid = intent.getStringExtra("pid") ?: return false
            val uid = intent.getStringExtra("uid") ?: return false
            // The launch type may be missing; null is passed on as is.
            val launchType = intent.getStringExtra("launch_type")

            val bundle = Bundle()
            bundle.putString("PID", pid)
            bundle.putString("TYPE", launchType)

            Analytics.logEvent("EXTERNAL_GAME_LAUNCH", bundle)
            // This launch is not awaited, so true is returned before the main screen opens.
            coroutineScope.launch(Dispatchers.Main) {
                DelayedMainLaunch(context, pid, launchType, uid).invoke(this)
            }
        } ?: return false

        return true
    }
}
