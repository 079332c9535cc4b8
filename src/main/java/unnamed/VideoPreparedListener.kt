package unnamed

import android.media.MediaPlayer
import android.widget.VideoView
import com.brinetia.brinetia.view.activity.user.VideoActivity

/** Once the video is ready, the loading dialog of [activity] goes away and playback starts. */
class VideoPreparedListener(
    private val activity: VideoActivity,
    private val video: VideoView
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        activity.playerDialog.dismiss()
        video.start()
    }
}
