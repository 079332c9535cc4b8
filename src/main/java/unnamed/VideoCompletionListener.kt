package unnamed

import android.media.MediaPlayer
import com.brinetia.brinetia.view.activity.user.VideoActivity

/** The video screen closes when its video has played to the end. */
class VideoCompletionListener(private val activity: VideoActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        activity.finish()
    }
}
