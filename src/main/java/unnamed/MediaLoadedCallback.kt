package unnamed

import android.graphics.drawable.Animatable
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.ui.views.GifView
import com.brinetia.brinetia.view.views.chat.BrinetiaGifView

/**
 * Told when a gif set from its media (updateMedia) is shown: the view is sized to the image and its corners appear.
 * A failed load leaves the view as it is.
 */
class MediaLoadedCallback(private val view: BrinetiaGifView) : GifView.GifCallback {
    override fun onImageSet(imageInfo: ImageInfo?, anim: Animatable?, loopDuration: Long, loopCount: Int) {
        view.resizeToImage(imageInfo)
    }

    override fun onFailure(ex: Throwable?) = Unit
}
