/*
 * Plays a video whose URL comes in the intent, in a VideoView with a MediaController anchored to
 * it. A SweetLoader dialog is shown from the start of loading and dismissed in onPause, and the
 * prepared and completion listeners are given this activity.
 */
package com.brinetia.brinetia.view.activity.user

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import java.util.Locale
import unnamed.ActivityFinisher
import androidx.annotation.Keep
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import unnamed.VideoCompletionListener
import unnamed.VideoPreparedListener

@Keep
class VideoActivity : BaseActivity() {
    /**
     * Lazy, so the dialog is built on first use inside onCreate, once the activity can serve as
     * its context.
     */
    val playerDialog by lazy { SweetLoader(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videoview_details)
        // Without the URL extra nothing is wired, not even the back button.
        val url = intent.getStringExtra("video_url_extra_message") ?: return
        val video = findViewById<View>(R.id.videoview_details) as VideoView
        findViewById<View>(R.id.back_button).setOnClickListener(
            ActivityFinisher(
                this,
                4
            )
        )
        val title = intent.getStringExtra("video_url_extra_title")
        if (title != null) (findViewById<View>(R.id.action_title) as TextView).text =
            title.uppercase(Locale.US)
        playerDialog.show()
        // The prepared listener is set before setVideoURI so it is already in place when
        // preparation begins.
        video.setOnPreparedListener(VideoPreparedListener(this, video))
        video.setVideoURI(Uri.parse(url))
        video.setOnCompletionListener(VideoCompletionListener(this))
        val controller = MediaController(this)
        controller.setAnchorView(video)
        video.setMediaController(controller)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        playerDialog.dismiss()
    }
}
