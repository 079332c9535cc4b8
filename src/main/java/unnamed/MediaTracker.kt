package unnamed

import android.view.View
import com.giphy.sdk.core.models.Media

/**
 * Supertype of GifPreviewListener, with the members GifPreviewListener overrides.
 */
interface MediaTracker {
    fun trackMedia(media: Media, view: View, percent: Float): Unit
    fun reset(): Unit
}
