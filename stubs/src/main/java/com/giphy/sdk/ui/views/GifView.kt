// Stand-in for the Giphy UI SDK's GifView (com.giphy.sdk.ui.views.GifView), which the registry does
// not serve (only giphy core is). Only what the app calls: a plain image view that holds the media
// or id it was given; it has no GIF renderer, so a load reports failure to the callback.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.ImageView
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.core.models.Media

open class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    interface GifCallback {
        fun onImageSet(imageInfo: ImageInfo?, anim: Animatable?, loopDuration: Long, loopCount: Int)
        fun onFailure(ex: Throwable?)
    }

    var media: Media? = null
        private set
    var mediaId: String? = null
        private set
    private var gifCallback: GifCallback? = null

    fun setGifCallback(callback: GifCallback?) {
        gifCallback = callback
    }

    fun setMedia(media: Media?, bgColor: Int? = null) {
        this.media = media
        mediaId = media?.id
        bgColor?.let { setBackgroundColor(it) }
        if (media != null) gifCallback?.onFailure(UnsupportedOperationException("no GIF renderer in this build"))
    }

    fun setMediaWithId(id: String) {
        mediaId = id
        media = null
        gifCallback?.onFailure(UnsupportedOperationException("no GIF renderer in this build"))
    }
}
