/*
 * Waits 800 ms inside the calling coroutine, then starts MainActivity with the pid, uid and launch
 * type extras and a flag marking a launch through brinetia.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits briefly, then opens the main screen with the external launch extras.
 */
internal class DelayedMainLaunch(
    private val context: Context,
    private val pid: String,
    private val launchType: String?,
    private val uid: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, the activity is never started.
        delay(800)
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TOP drops screens above an
        // existing MainActivity.
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .putExtra("pid", pid)
                .putExtra("launch_game_through_brinetia", true)
                .putExtra("launch_type", launchType)
                .putExtra("uid", uid)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
