/*
 * Loads images with Glide into views and draws rating rows of circles or stars from numeric
 * scores. The insertBestFit family fetches several candidate urls in parallel and records each
 * bitmap's size in per-index arrays that its callbacks share. Only once every slot is filled does
 * it pick the image whose width/height ratio is nearest the target, and an AtomicBoolean stops
 * further work after a failure or clear. The shorter overloads pass defaults to the six-argument
 * one. setCircles and setStars rebuild a LinearLayout on each call, choosing a full, half or empty
 * drawable per position by comparing the index with a fractional count.
 */
package com.brinetia.brinetia.imageutils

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
import com.bumptech.glide.request.transition.Transition
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.RoundCornerShrinkable
import jp.wasabeef.blurry.Blurry
import org.apache.commons.lang3.math.NumberUtils
import java.util.concurrent.atomic.AtomicBoolean

object ImageHelper {

    /**
     * Color codes for setCircles; any value other than GREEN or RED falls through to the gray
     * drawables.
     */
    const val GRAY = 0
    const val RED = 2
    const val GREEN = 1
    /**
     * Bit flags for insertBestFit's options, so they combine: 3 both blurs and dims.
     */
    const val OPTIONS_NONE = 0
    const val OPTIONS_BLURRY = 1
    const val OPTIONS_DIM = 2

    /**
     * Size cutoffs, in the same unit setCircles passes to ScreenUtils.getPixels, that choose the
     * small, medium or large half and outline drawables.
     */
    private const val MEDIUM_CIRCLE_THRESHOLD = 8.0f
    private const val SMALL_CIRCLE_THRESHOLD = 6.0f

    fun displayImageFromUrl( imageUrl: String, imageView: ImageView) {
        // Cleared first so the view never keeps its previous image, even when the load is skipped
        // below.
        imageView.setImageDrawable(null)
        if(imageView.context is Activity
            && (imageView.context as Activity).isFinishing
        )
            return

        Glide.with(imageView.context)
            .load(imageUrl)
            .into(imageView)
    }

    /**
     * The shorter overloads pass options 0 (OPTIONS_NONE), a null onComplete, or both, to the full
     * version.
     */
    fun insertBestFit(imageView: ImageView, urls: List<String>, target: Float, bestFit: Int) {
        insertBestFit(imageView, urls, target, bestFit, 0, null)
    }

    fun insertBestFit(imageView: ImageView, urls: List<String>, target: Float, bestFit: Int, options: Int) {
        insertBestFit(imageView, urls, target, bestFit, options, null)
    }

    fun insertBestFit(imageView: ImageView, urls: List<String>, target: Float, bestFit: Int, onComplete: ((Bitmap) -> Unit)?) {
        insertBestFit(imageView, urls, target, bestFit, 0, onComplete)
    }

    /**
     * Starts one Glide load per url at once; each callback writes its own slot in widths, heights
     * and bitmaps, and the callback that fills the last slot makes the choice and shows it. With
     * an empty list nothing is loaded and nothing is shown.
     */
    fun insertBestFit(imageView: ImageView, urls: List<String>, target: Float, bestFit: Int, options: Int, onComplete: ((Bitmap) -> Unit)?) {
        val widths = FloatArray(urls.size)
        val heights = FloatArray(urls.size)
        val bitmaps: Array<Bitmap?> = arrayOfNulls(urls.size)
        // Set by a failure or clear; after that, results still arriving for this call are ignored.
        val completed = AtomicBoolean(false)

        if(imageView.context is Activity
            && (imageView.context as Activity).isFinishing)
            return

        for (i in urls.indices) {
            Glide.with(imageView.context)
                .load(urls[i])
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The choice runs again over the other urls; posted, since Glide refuses
                        // loads started inside its callbacks.
                        if (!completed.getAndSet(true) && urls.size > 1)
                            // urls - urls[i] drops only the first element equal to the failed url;
                            // with a single url nothing retries and the view stays empty.
                            imageView.post { insertBestFit(imageView, urls - urls[i], target, bestFit, options, onComplete) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Glide calls this when the target's request is cleared, after which its
                        // resource must not be used, so the view is emptied.
                        imageView.setImageDrawable(null)
                        if (!completed.get()) {
                            completed.set(true)
                        }
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        if (completed.get()) return
                        // A drawable that is not a BitmapDrawable leaves its width at 0, so the
                        // wait below never ends and no image is picked.
                        val drawable = resource as? BitmapDrawable
                        drawable?.bitmap?.let {
                            widths[i] = it.width.toFloat()
                            heights[i] = it.height.toFloat()
                            bitmaps[i] = it
                            // Wait until every url has loaded
                            for (w in widths) {
                                if (w == 0f) return
                            }
                            val resolutions = FloatArray(widths.size)
                            for (j in resolutions.indices) {
                                // Ratio is width over height, e.g. a 600x400 bitmap gives 1.5.
                                resolutions[j] = widths[j] / heights[j]
                            }
                            // Closest aspect ratio wins, wider breaks ties; up to bestFit equal-width ties move the pick forward
                            var bestBitmapIndex = 0
                            // Starting above any finite diff lets the closest ratio win however far
                            // it is from target; with target 1.5, a 4.0 image (diff 2.5) can still win.
                            var bestBitmapDiff = Float.MAX_VALUE
                            var doubleFrequency = 0
                            // Example with target 1.5 and sizes 300x200, 600x400, 400x400: index 0
                            // wins with diff 0, index 1 ties at diff 0 but is wider so it takes
                            // over and resets the counter, and index 2 has diff 0.5 and loses.
                            for (j in resolutions.indices) {
                                val diff = Math.abs(target - resolutions[j])
                                if (diff < bestBitmapDiff
                                    || (diff == bestBitmapDiff && widths[j] > widths[bestBitmapIndex])
                                ) {
                                    bestBitmapDiff = diff
                                    bestBitmapIndex = j
                                    doubleFrequency = 0
                                } else if (doubleFrequency < bestFit && diff == bestBitmapDiff) {
                                    if (widths[j] == widths[bestBitmapIndex]) {
                                        bestBitmapDiff = diff
                                        bestBitmapIndex = j
                                        ++doubleFrequency
                                    }
                                }
                            }
                            // Blur takes precedence and draws straight into the view, so
                            // onComplete is not called in that case.
                            if (options and OPTIONS_BLURRY > 0) {
                                Blurry.with(imageView.context)
                                    .radius(10)
                                    .from(bitmaps[bestBitmapIndex])
                                    .into(imageView)
                            } else if (onComplete == null) {
                                imageView.setImageBitmap(bitmaps[bestBitmapIndex])
                            } else {
                                // The non-null assertion holds because every width was nonzero,
                                // meaning every slot received its bitmap.
                                onComplete(bitmaps[bestBitmapIndex]!!)
                            }
                            // Dimming combines with whichever branch above ran.
                            if (options and OPTIONS_DIM > 0) imageView.alpha = 0.5f
                        }
                    }
                })
        }

    }

    /**
     * Same parallel load and ratio choice as above, but reports the winning url and bitmap through
     * onComplete instead of touching the view. Any single failed or cleared load ends the whole
     * call through onCancel.
     */
    fun insertBestFit(imageAware: RoundCornerShrinkable, urls: List<String>, target: Float, bestFit: Int, onComplete: (String, Bitmap) -> Unit, onCancel: () -> Unit) {
        val widths = FloatArray(urls.size)
        val heights = FloatArray(urls.size)
        val bitmaps: Array<Bitmap?> = arrayOfNulls(urls.size)
        // Once set, onCancel is skipped and late results are ignored.
        val completed = AtomicBoolean(false)

        if(imageAware.context is Activity
            && (imageAware.context as Activity).isFinishing)
            return

        for (i in urls.indices) {
            Glide.with(imageAware.context)
                .load(urls[i])
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!completed.get()) {
                            completed.set(true)
                            onCancel()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageAware.setImageDrawable(null)
                        if (!completed.get()) {
                            completed.set(true)
                            onCancel()
                        }
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        if (completed.get()) return
                        val drawable = resource as? BitmapDrawable
                        drawable?.bitmap?.let{
                            widths[i] = it.width.toFloat()
                            heights[i] = it.height.toFloat()
                            bitmaps[i] = it
                            // Wait until every url has loaded
                            for (w in widths) {
                                if (w == 0f) return
                            }
                            val resolutions = FloatArray(widths.size)
                            for (j in resolutions.indices) {
                                resolutions[j] = widths[j] / heights[j]
                            }
                            // Closest aspect ratio wins, wider breaks ties; up to bestFit equal-width ties move the pick forward
                            var bestBitmapIndex = 0
                            var bestBitmapDiff = Float.MAX_VALUE
                            var doubleFrequency = 0
                            for (j in resolutions.indices) {
                                val diff = Math.abs(target - resolutions[j])
                                if (diff < bestBitmapDiff
                                    || (diff == bestBitmapDiff && widths[j] > widths[bestBitmapIndex])
                                ) {
                                    bestBitmapDiff = diff
                                    bestBitmapIndex = j
                                    doubleFrequency = 0
                                } else if (doubleFrequency < bestFit && diff == bestBitmapDiff) {
                                    if (widths[j] == widths[bestBitmapIndex]) {
                                        bestBitmapDiff = diff
                                        bestBitmapIndex = j
                                        ++doubleFrequency
                                    }
                                }
                            }
                            // urls and bitmaps share indices, so the url reported is the one whose
                            // bitmap was chosen.
                            onComplete(urls[bestBitmapIndex],         bitmaps[bestBitmapIndex]!!)
                        }
                    }
                })
        }
    }

    /**
     * Recycles only a bitmap that is still live; a null drawable or an already recycled bitmap is
     * left alone. No view may still draw the bitmap afterwards, since drawing a recycled bitmap
     * throws.
     */
    fun recycleBitmap(drawable: BitmapDrawable?) {
        if (drawable == null) return
        if (drawable.bitmap == null) return
        if (drawable.bitmap.isRecycled) return
        drawable.bitmap.recycle()
    }

    fun setCircles(context: Context, linearLayout: LinearLayout, count: Double, total: Int, color: Int, size: Float, spacing: Float) {
        linearLayout.removeAllViews()
        // At least four circles are drawn; a larger count or total extends the row.
        val max = NumberUtils.max(count, total.toDouble(), 4.0)
        var i = 0
        // Comparing the index with a Double means a fractional max adds one more circle: max 4.5
        // draws indices 0 to 4, five circles.
        while (i < max) {
            val imageView = ImageView(context)
            linearLayout.addView(imageView)
            val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = ScreenUtils.getPixels(context, size)
            // Every circle but the last is widened by spacing and padded at its end, so the gap
            // sits inside the view and the row ends flush.
            params.width =
                if (i < max - 1) {
                    imageView.setPaddingRelative(0, 0, ScreenUtils.getPixels(context, spacing), 0)
                    ScreenUtils.getPixels(context, size + spacing)
                } else {
                    ScreenUtils.getPixels(context, size)
                }
            imageView.layoutParams = params
            imageView.setImageResource(
                if (i + 1 <= count && color == GREEN) {
                    context.getResourceId(R.attr.circle_green)
                } else if (i + 1 <= count && color == RED) {
                    R.drawable.circle_red
                } else {
                    context.getResourceId(
                        if (i + 1 <= count) {
                            R.attr.circle_gray
                        } else if (count > i) {
                            if (size <= SMALL_CIRCLE_THRESHOLD && color == GREEN) {
                                R.attr.circle_half_green
                            } else if (size <= SMALL_CIRCLE_THRESHOLD && color == RED) {
                                R.attr.circle_half_red
                            } else if (size <= SMALL_CIRCLE_THRESHOLD) {
                                R.attr.circle_half_gray
                            } else if (size <= MEDIUM_CIRCLE_THRESHOLD && color == GREEN) {
                                R.attr.circle_half_green_med
                            } else if (size <= MEDIUM_CIRCLE_THRESHOLD && color == RED) {
                                R.attr.circle_half_red_med
                            } else if (size <= MEDIUM_CIRCLE_THRESHOLD) {
                                R.attr.circle_half_gray_med
                            } else if (color == GREEN) {
                                R.attr.circle_half_green_large
                            } else if (color == RED) {
                                R.attr.circle_half_red_large
                            } else {
                                R.attr.circle_half_gray_large
                            }
                        } else if (size <= SMALL_CIRCLE_THRESHOLD) {
                            R.attr.circle_outline_gray
                        } else if (size <= MEDIUM_CIRCLE_THRESHOLD) {
                            R.attr.circle_outline_gray_med
                        } else {
                            R.attr.circle_outline_gray_large
                        }
                    )
                }
            )
            i++
        }
    }

    /**
     * Always draws exactly five stars: count 3.5 gives three full, one half and one empty, and a
     * count above 5 still shows five full.
     */
    fun setStars(context: Context, linearLayout: LinearLayout, count: Double) {
        linearLayout.removeAllViews()
        for (i in 0..4) {
            val imageView = ImageView(context)
            linearLayout.addView(imageView)
            if (i < 4) {
                // The last star gets no end padding, so the row ends flush.
                imageView.setPaddingRelative(0, 0, ScreenUtils.getPixels(context, 3f), 0)
            }
            imageView.setImageResource(
                context.getResourceId(
                    if (count >= i + 1) R.attr.icon_star_full else if (count > i) R.attr.icon_star_half else R.attr.icon_star_empty
                )
            )
        }
    }
}
