/*
 * Loads remote images into views through Glide and builds rating rows of circle and star icons. A
 * single url is shown at full size. For a list of urls, every url is loaded and each result's
 * width, height and bitmap go into arrays made for that call; once all have arrived, the image
 * whose width-to-height ratio lies nearest a target is chosen. An AtomicBoolean made for each call
 * makes later results be ignored once a failure or clear has been handled. Each loader first
 * returns when the view's context is an Activity that is finishing or destroyed, and the icon
 * builders clear a LinearLayout before adding one ImageView per icon.
 */
package com.brinetia.brinetia.util.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.util.screen.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean
import jp.wasabeef.blurry.Blurry
import kotlin.math.abs

object ImageHelper {
    /**
     * Bit flags for the options argument of insertBestFit; they can be combined, so 3 asks for
     * both blur and dimming.
     */
    const val OPTIONS_NONE = 0
    const val OPTIONS_BLURRY = 1
    const val OPTIONS_DIM = 2
    /**
     * Colour codes for setCircles; any value other than GREEN or RED, GRAY included, falls through
     * to the gray drawables.
     */
    const val GREEN = 1
    const val RED = 2
    const val GRAY = 0

    /**
     * Java callers also get an overload without onComplete.
     */
    @JvmOverloads
    fun displayImageFromUrl(imageUrl: String, imageView: ImageView, onComplete: (() -> Unit)? = null) {
        // Clearing first means a reused view does not keep showing its old picture while the new
        // one loads, and stays blank if loading stops early.
        imageView.setImageDrawable(null)
        // Glide.with throws for a destroyed activity, so loading stops here for a finishing or
        // destroyed one.
        if (imageView.context is Activity && (imageView.context as Activity).isFinishing)
            return
        if (imageView.context is Activity && (imageView.context as Activity).isDestroyed)
            return
        // Loaded at full size as before, without waiting for the view's layout: some callers show
        // the view only once the image is ready.
        Glide.with(imageView.context).load(imageUrl).override(Target.SIZE_ORIGINAL)
            .into(object: CustomViewTarget<ImageView, Drawable>(imageView) {
                // On failure the view stays blank and onComplete is not called.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                // Runs when Glide releases the drawable, so the view stops referring to it.
                override fun onResourceCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(null)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    imageView.setImageDrawable(resource)
                    // onComplete runs after the drawable is set, so a caller that reveals the view
                    // here finds the picture already in place.
                    onComplete?.invoke()
                }
            })
    }

    /**
     * Loads every url, then hands the url and bitmap whose aspect ratio best matches target to
     * onComplete, or calls onCancel once if any load fails or is cleared first. bestFit limits how
     * many later equal-width ties may replace the current choice; with 0 the first of them stays.
     */
    fun insertBestFit(
        imageAware: RoundCornerShrinkable,
        urls: List<String>,
        target: Float,
        bestFit: Int,
        onComplete: (url: String, bitmap: Bitmap) -> Unit,
        onCancel: () -> Unit
    ) {
        // Slots are indexed like urls; a width of 0 marks an image that has not loaded yet.
        val widths = FloatArray(urls.size)
        val heights = FloatArray(urls.size)
        val bitmaps = arrayOfNulls<Bitmap>(urls.size)
        // Shared by all targets of this call and set on the first failure or clear, so onCancel
        // fires at most once and later results are dropped.
        val done = AtomicBoolean(false)
        if (imageAware.context is Activity && (imageAware.context as Activity).isFinishing)
            return
        if (imageAware.context is Activity && (imageAware.context as Activity).isDestroyed)
            return
        // Each url gets its own target and results may arrive in any order; index ties each result
        // to its slot.
        for (index in urls.indices) {
            Glide.with(imageAware.context).load(urls[index])
                .into(object: CustomTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!done.get()) {
                            done.set(true)
                            onCancel.invoke()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Releases the bitmap from the view whenever Glide clears this target.
                        imageAware.applyBitmap(null)
                        if (!done.get()) {
                            done.set(true)
                            onCancel.invoke()
                        }
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (done.get())
                            return
                        // Only bitmap-backed drawables are measured; any other kind leaves its
                        // slot at 0.
                        val bitmap = (resource as? BitmapDrawable)?.bitmap ?: return
                        widths[index] = bitmap.width.toFloat()
                        heights[index] = bitmap.height.toFloat()
                        bitmaps[index] = bitmap
                        // Wait until every image has loaded
                        if (widths.any { it == 0f })
                            return
                        // Ratio is width over height, so a 1600x900 image gives about 1.78.
                        val ratios = FloatArray(widths.size) { widths[it] / heights[it] }
                        var best = 0
                        // Starting min above any finite distance lets the closest ratio win however
                        // far it is; with target 1.5, a ratio of 4.0 (distance 2.5) can still win.
                        var min = Float.MAX_VALUE
                        var used = 0

                        // Pick the image whose aspect ratio is closest to the target, preferring wider ones on ties
                        for (i in ratios.indices) {
                            // Example with target 1.5: ratios 1.0, 2.0 and 1.6 give distances 0.5,
                            // 0.5 and 0.1; the second replaces the first only if it is wider, and
                            // the third wins outright through the else branch.
                            when (val difference = abs(target - ratios[i])) {
                                in (0f..min) -> {
                                    when (difference) {
                                        min -> {
                                            when {
                                                // A wider image at the same distance takes over and
                                                // restarts the tie count.
                                                widths[i] > widths[best] -> {
                                                    min = difference
                                                    best = i
                                                    used = 0
                                                }
                                                // Equal width and distance: a later index takes over
                                                // only while used stays below bestFit, so with
                                                // bestFit 1 the second of three equal images is
                                                // chosen and the third is not.
                                                used < bestFit && difference == min -> {
                                                    if (widths[i] == widths[best]) {
                                                        used++
                                                        best = i
                                                    }
                                                }
                                            }
                                        }
                                        else -> {
                                            // A strictly smaller distance wins and resets the tie
                                            // count.
                                            min = difference
                                            best = i
                                            used = 0
                                        }
                                    }
                                }
                            }
                        }

                        // The bitmap is non-null here because a slot's width becomes non-zero only
                        // in the same step that stores its bitmap.
                        onComplete.invoke(urls[best], bitmaps[best]!!)
                    }
                })
        }
    }

    /**
     * Same choice as the overload above, but the result goes into imageView: blurred, passed to
     * onComplete or set directly, then optionally dimmed. A failed url leads to a retry over the
     * remaining urls instead of a cancel.
     */
    internal fun insertBestFit(imageView: ImageView, urls: List<String>, target: Float, bestFit: Int = 0, options: Int = 0, onComplete: ((bitmap: Bitmap) -> Unit)? = null) {
        val widths = FloatArray(urls.size)
        val heights = FloatArray(urls.size)
        val bitmaps = arrayOfNulls<Bitmap>(urls.size)
        val done = AtomicBoolean(false)
        if (imageView.context is Activity && (imageView.context as Activity).isFinishing)
            return
        if (imageView.context is Activity && (imageView.context as Activity).isDestroyed)
            return
        for (index in urls.indices) {
            Glide.with(imageView.context).load(urls[index])
                .into(object: CustomTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The choice runs again over the other urls; posted, since Glide refuses
                        // loads started inside its callbacks.
                        if (!done.getAndSet(true) && urls.size > 1)
                            // urls - urls[index] drops only the first equal entry; the new call
                            // has its own arrays and done flag, while this call's remaining
                            // targets see done set and ignore their results.
                            imageView.post { insertBestFit(imageView, urls - urls[index], target, bestFit, options, onComplete) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(null)
                        // A clear ends this call without a callback or retry.
                        if (!done.get())
                            done.set(true)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (done.get())
                            return
                        val bitmap = (resource as? BitmapDrawable)?.bitmap ?: return
                        widths[index] = bitmap.width.toFloat()
                        heights[index] = bitmap.height.toFloat()
                        bitmaps[index] = bitmap
                        // Wait until every image has loaded
                        if (widths.any { it == 0f })
                            return
                        val ratios = FloatArray(widths.size) { widths[it] / heights[it] }
                        var best = 0
                        var min = Float.MAX_VALUE
                        var used = 0

                        // Pick the image whose aspect ratio is closest to the target, preferring wider ones on ties
                        for (i in ratios.indices) {
                            when (val difference = abs(target - ratios[i])) {
                                in (0f..min) -> {
                                    when (difference) {
                                        min -> {
                                            when {
                                                widths[i] > widths[best] -> {
                                                    min = difference
                                                    best = i
                                                    used = 0
                                                }
                                                used < bestFit && difference == min -> {
                                                    if (widths[i] == widths[best]) {
                                                        used++
                                                        best = i
                                                    }
                                                }
                                            }
                                        }
                                        else -> {
                                            min = difference
                                            best = i
                                            used = 0
                                        }
                                    }
                                }
                            }
                        }

                        // The infix and binds tighter than >, so this tests the blur bit alone.
                        // The blurred image with radius 10 is drawn straight into the view and
                        // onComplete is not called.
                        if (options and OPTIONS_BLURRY > 0)
                            Blurry.with(imageView.context).radius(10).from(bitmaps[best]!!).into(imageView)
                        else
                            onComplete?.invoke(bitmaps[best]!!) ?: imageView.setImageBitmap(bitmaps[best]!!)
                        if (options and OPTIONS_DIM > 0)
                            // Dimming lowers the alpha of the whole view, whichever of the paths
                            // above drew it.
                            imageView.alpha = 0.5f
                    }
                })
        }
    }

    /**
     * Does nothing for a null drawable or bitmap, and skips a bitmap that is already recycled.
     */
    fun recycleBitmap(drawable: BitmapDrawable?) {
        drawable?.bitmap?.let {
            if (!it.isRecycled)
                it.recycle()
        }
    }

    /**
     * Fills linearLayout with one circle per position: full while position + 1 <= count, half when
     * count falls inside the position, outline after that.
     */
    fun setCircles(context: Context, linearLayout: LinearLayout, count: Double, total: Int, color: Int, size: Float, spacing: Float) {
        var circle: ImageView
        linearLayout.removeAllViews()
        // At least four circles, more if total or count is larger. With count 4.5 and total 3 the
        // limit is 4.5, so the loop runs for i from 0 to 4 and draws five circles.
        val circles = maxOf(count, maxOf(total.toDouble(), 4.0))

        var i = 0
        while (i < circles) {
            circle = ImageView(context)

            // The view is added before its layoutParams are read, since a new ImageView has none
            // until a parent assigns them; the cast relies on LinearLayout giving margin-capable
            // params.
            linearLayout.addView(circle)
            (circle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = ScreenUtils.getPixels(context, size)
                // Every circle but the last carries the spacing as end padding inside a view
                // widened by the same amount, so the gaps come from the circles themselves.
                if (i < circles - 1) {
                    circle.setPaddingRelative(0, 0, ScreenUtils.getPixels(context, spacing), 0)
                    width = ScreenUtils.getPixels(context, size + spacing)
                }
                else {
                    width = ScreenUtils.getPixels(context, size)
                }
                circle.layoutParams = this
            }

            circle.setImageResource(
                when {
                    // Example with count 2.5: i 0 and 1 are full, i 2 is half because 2 < 2.5 < 3,
                    // and the rest are outlines. Red full circles use a drawable directly, while
                    // the others resolve a theme attribute.
                    i + 1 <= count && color == GREEN -> context.getResourceId(R.attr.circle_green)
                    i + 1 <= count && color == RED -> R.drawable.circle_red
                    i + 1 <= count -> context.getResourceId(R.attr.circle_gray)
                    i < count -> context.getResourceId(when {
                        // Half and outline drawables come in three sizes, split at size 6 and 8.
                        size <= 6f && color == GREEN -> R.attr.circle_half_green
                        size <= 6f && color == RED -> R.attr.circle_half_red
                        size <= 6f -> R.attr.circle_half_gray
                        size <= 8f && color == GREEN -> R.attr.circle_half_green_med
                        size <= 8f && color == RED -> R.attr.circle_half_red_med
                        size <= 8f -> R.attr.circle_half_gray_med
                        color == GREEN -> R.attr.circle_half_green_large
                        color == RED -> R.attr.circle_half_red_large
                        else -> R.attr.circle_half_gray_large
                    })
                    else -> context.getResourceId(when {
                        size <= 6f -> R.attr.circle_outline_gray
                        size <= 8f -> R.attr.circle_outline_gray_med
                        else -> R.attr.circle_outline_gray_large
                    })
                }
            )
            i++
        }
    }

    fun setStars(context: Context, linearLayout: LinearLayout, count: Double) {
        var star: ImageView
        linearLayout.removeAllViews()

        // Always five stars; count 3.5 gives three full, one half and one empty, and any count of
        // 5 or more shows all full.
        for (i in 0..4) {
            star = ImageView(context)
            linearLayout.addView(star)
            if (i < 4)
                // End padding separates the stars, and the last one gets none.
                star.setPaddingRelative(0, 0, ScreenUtils.getPixels(context, 3), 0)
            star.setImageResource(
                context.getResourceId(when {
                    i + 1 <= count -> R.attr.icon_star_full
                    i < count -> R.attr.icon_star_half
                    else -> R.attr.icon_star_empty
                })
            )
        }
    }
}
