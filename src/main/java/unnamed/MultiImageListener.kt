package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * One image of ImageLoader.loadImages, the same best fit as ImageHelper.insertBestFit: each loaded
 * bitmap is kept at [index] of the shared arrays; once all have arrived, the one whose width to
 * height ratio is closest to [target] (ties to the widest, up to [bestFit] equal ones passed over)
 * goes to [onBitmapLoaded]. The first clear blanks the view and cancels the set once ([done]).
 */
internal class MultiImageListener(
    private val done: AtomicBoolean,
    private val widths: FloatArray,
    private val index: Int,
    private val heights: FloatArray,
    private val bitmaps: Array<Bitmap?>,
    private val target: Float,
    private val bestFit: Int,
    private val onBitmapLoaded: (String?, Bitmap) -> Unit,
    private val urls: List<String>,
    private val imageAware: RoundCornerShrinkable,
    private val onCancel: () -> Unit,
) : CustomTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (!done.get()) {
            done.set(true)
            onCancel.invoke()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageAware.applyBitmap(null)
        if (!done.get()) {
            done.set(true)
            onCancel.invoke()
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (done.get())
            return
        val bitmap = (resource as? BitmapDrawable)?.bitmap ?: return
        widths[index] = bitmap.width.toFloat()
        heights[index] = bitmap.height.toFloat()
        bitmaps[index] = bitmap
        if (widths.any { it == 0f })
            return
        val ratios = FloatArray(widths.size) { widths[it] / heights[it] }
        var best = 0
        var min = Float.MAX_VALUE
        var used = 0
        for (i in ratios.indices) {
            val difference = abs(target - ratios[i])
            if (difference !in 0f..min) continue
            if (difference != min) {
                min = difference
                best = i
                used = 0
            } else if (widths[i] > widths[best]) {
                best = i
                used = 0
            } else if (used < bestFit && widths[i] == widths[best]) {
                used++
                best = i
            }
        }
        onBitmapLoaded(urls[best], bitmaps[best]!!)
    }
}
