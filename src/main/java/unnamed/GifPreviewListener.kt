/*
 * Implements the media-tracking callbacks. trackMedia does nothing unless the reported percent is
 * exactly 1f, so partial visibility is ignored.
 */
package unnamed

import android.view.View
import com.giphy.sdk.core.models.Media

class GifPreviewListener : MediaTracker {
    override fun trackMedia(media: Media, view: View, percent: Float) {
        if (percent == 1f) {
            media.id
            throw NullPointerException()
        }
    }

    override fun reset() {
        throw NullPointerException()
    }
}
