package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Hands a loaded drawable to a DrawableFilter, but only while [keyProvider] (when given) still
 * returns [url], so a view rebound to another item ignores late results; then runs [onLoaded].
 */
internal class DrawableFilterTarget(
    private val keyProvider: (() -> String)?,
    private val url: String,
    private val onLoaded: (() -> Unit)?,
    private val imageAware: DrawableFilter,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (keyProvider != null && keyProvider.invoke() != url) return
        if (imageAware.accepts(resource)) onLoaded?.invoke()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageAware.accepts(null)
    }
}
