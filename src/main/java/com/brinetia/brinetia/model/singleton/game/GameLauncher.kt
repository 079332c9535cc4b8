/*
 * Builds and handles intents that launch a game through the app. getGameLaunchIntent targets
 * LaunchActivity with pid, uid, a launch flag and a type. handleGameLaunchRedirect reads those
 * extras back, logs an analytics event and forwards them to MainActivity after an 800 ms delay on
 * the main dispatcher.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GameLauncher {
    const val LAUNCH_GAME = "launch_game_through_brinetia"
    const val LAUNCH_TYPE = "launch_type"

    fun getGameLaunchIntent(context: Context, pid: String, type: String, uid: String? = null): Intent =
        Intent(Intent.ACTION_VIEW)
            .setClass(context, LaunchActivity::class.java)
            .putExtra("pid", pid)
            .putExtra("uid", uid)
            .putExtra(LAUNCH_GAME, true)
            .putExtra(LAUNCH_TYPE, type)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

    fun handleGameLaunchRedirect(context: Context, coroutineScope: CoroutineScope, intent: Intent?): Boolean {
        // Returns false without logging when pid or uid is absent; uid is optional in
        // getGameLaunchIntent but required here, so an intent built with a null uid is not
        // redirected.
        val pid = intent?.getStringExtra("pid") ?: return false
        val uid = intent.getStringExtra("uid") ?: return false
        val launchType = intent.getStringExtra(LAUNCH_TYPE)
        Bundle().apply {
            putString("PID", pid)
            putString("TYPE", launchType)
        }.also { Analytics.logEvent("EXTERNAL_GAME_LAUNCH", it) }

        val gameLaunch = Intent(context, MainActivity::class.java)
            .putExtra("pid", pid)
            .putExtra(LAUNCH_GAME, true)
            .putExtra(LAUNCH_TYPE, launchType)
            .putExtra("uid", uid)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        // The start runs inside the given scope, so cancelling that scope within the 800 ms drops
        // the launch even though true was already returned.
        coroutineScope.launch(Dispatchers.Main) {
            delay(800L)
            context.startActivity(gameLaunch)
        }

        return true
    }
}
