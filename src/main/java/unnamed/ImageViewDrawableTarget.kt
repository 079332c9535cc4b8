package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget

/**
 * keyProvider is read when a load finishes, so results for an outdated requestKey are dropped.
 */
internal class ImageViewDrawableTarget(
    private val imageView: ImageView,
    private val requestKey: String,
    private val keyProvider: () -> String
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Only apply the image if this request is still the one the view expects.
        if (requestKey == keyProvider()) {
            imageView.setImageDrawable(resource)
        }
    }

    /**
     * The placeholder is ignored; the view is left empty.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Clear old state.
        imageView.setImageDrawable(null)
    }
}
