/*
 * Logs an analytics event and plays a fixed video in VideoActivity, titled from a string resource.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.user.VideoActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class PlayFaceVideoOnClick(private val activity: Activity): (View) -> Unit {
    override fun invoke(p1: View) {
        Analytics.logEvent("JALVOLIA_VIDEO_PLAYED", activity)
        val videoIntent = Intent(activity, VideoActivity::class.java)
            .putExtra("video_url_extra_message", "https://static.example/test/JalvoLia+-+02+L.mp4")
            .putExtra("video_url_extra_title", activity.getString(R.string.face_video_header))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Starts the video from the application context, so FLAG_ACTIVITY_NEW_TASK is added; if
        // AppState returns no context, the call is skipped and nothing opens.
        AppState.getAppContext()?.startActivity(videoIntent)
    }
}
