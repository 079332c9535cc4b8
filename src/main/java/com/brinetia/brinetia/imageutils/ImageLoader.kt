/*
 * Loads remote images into views through Glide and builds rows of rating-style icons. Each
 * recycler load first clears the view. When the image arrives, the loader compares a key or url
 * captured at call time with the one the caller reports now, and applies the image only if they
 * match, so a recycled view never shows a stale picture. Loads that would target a finishing or
 * destroyed Activity are not started. The icon helpers refill a LinearLayout with full, half or
 * empty icons according to a fractional count.
 */
package com.brinetia.brinetia.imageutils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ImageAware
import com.brinetia.brinetia.views.RoundCornerBitmapDrawable
import com.brinetia.brinetia.views.RoundCornerShrinkable
import org.apache.commons.lang3.math.NumberUtils
import kotlin.math.ceil

object ImageLoader {

    /**
     * Delay in milliseconds before onCancel runs after a best-fit load fails.
     */
    private const val IMAGE_RETRY_WAIT = 200L

    fun loadBestFitRecyclerImage(
        imageAware: RoundCornerShrinkable,
        urlList: List<String>,
        ratio: Float,
        fit: Int,
        preCheck: String,
        postCheck: () -> String,
        onComplete: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Cleared first, so a recycled view does not keep showing the previous item's image while
        // the new one loads.
        imageAware.setImageDrawable(null)
        // The first callback can receive a null url. In that case onComplete is skipped, but the
        // image is still set when the check passes.
        ImageHelper.insertBestFit(imageAware, urlList, ratio, fit, { imageUrl, image ->
            // Only apply the image if the view is still bound to the same item
            if (preCheck == postCheck()) {
                imageUrl?.let { onComplete(it) }
                imageAware.setImageBitmap(image)
            }
        }, {
            // onCancel is delayed by IMAGE_RETRY_WAIT, 200 ms. The Handler is created on the
            // calling thread's Looper, so this method must be called from a thread that has one.
            Handler().postDelayed(Runnable ({  onCancel() }), IMAGE_RETRY_WAIT)
        })
    }

    /**
     * Glide crops the image to a circle. Tying the request to the view lets a later load into the
     * same view replace this one.
     */
    fun loadCircularImage(url: String, imageView: ImageView) {
        Glide
            .with(imageView.context)
            .load(url)
            .apply(RequestOptions().circleCrop())
            .into(imageView)
    }

    @JvmOverloads
    fun loadImageInConstraintLayout(
        context: Context,
        shrinkable: ConstraintLayout,
        url: String,
        width: Int,
        height: Int,
        check: () -> Boolean,
        onComplete: (() -> Unit)? = null
    ) {
        // Glide cannot start a request against a finishing or destroyed Activity, so nothing is
        // loaded in that case.
        if ((context as? Activity)?.isFinishing == true
            || (context as? Activity)?.isDestroyed == true)
            return

        Glide.with(context)
            .load(url)
            .into(object: CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The image is used only if check() still returns true and the result is a
                    // BitmapDrawable. For any other drawable type nothing is drawn and onComplete
                    // is not called.
                    if (check()) {
                        (resource as? BitmapDrawable)?.bitmap?.let { bitmap ->

                            shrinkable.background = RoundCornerBitmapDrawable(context, bitmap, 10F).apply {
                                // The background drawable is sized to the requested width and
                                // height.
                                setSizeCrop(width, height)
                            }
                            onComplete?.let { it() }
                        }
                    }
                }
            })
    }

    @JvmOverloads
    fun loadRecyclerImage(
        context: Context,
        imageAware: ImageAware,
        url: String,
        urlCheck: (() -> String)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // The view is cleared before the lifecycle check, so it is left empty even when no load is
        // started.
        imageAware.setImageDrawable(null)
        if ((context as? Activity)?.isFinishing == true
            || (context as? Activity)?.isDestroyed == true)
            return
        Glide.with(context)
            .load(url)
            .into(object: CustomTarget<Drawable>() {
                // Glide calls this when it releases the drawable, so the view must drop it and not
                // keep drawing a resource Glide may reuse.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageAware.setImageDrawable(null)
                }
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Skip if the view has since been bound to a different url
                    urlCheck?.let { check ->
                        if (url != check()) {
                            return
                        }
                    }
                    // onComplete runs before the drawable is set on the view.
                    onComplete?.let { it() }
                    imageAware.setImageDrawable(resource)
                }
            })
    }

    /**
     * Variant for a plain ImageView. Here the url check is required and there is no completion
     * callback.
     */
    fun loadRecyclerImage(imageView: ImageView, url: String, urlCheck: () -> String) {
        imageView.setImageDrawable(null)
        if ((imageView.context as? Activity)?.isFinishing == true
            || (imageView.context as? Activity)?.isDestroyed == true)
            return
        Glide.with(imageView.context)
            .load(url)
            .into(object: CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(null)
                }
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (url == urlCheck()) {
                        imageView.setImageDrawable(resource)
                    }
                }
            })
    }

    /**
     * The icon count is ceil(max(count, total, 4)), so at least four icons are drawn. Example:
     * count 2.5 and total 3 give 4 icons. Indices 0 and 1 are full (2.5 ≥ 1 and 2.5 ≥ 2), index 2
     * is half (2.5 < 3 but 2.5 > 2), and index 3 is an outline.
     */
    fun setCircleCount(context: Context, linearLayout: LinearLayout, count: Double, total: Int, size: Float, spacing: Float) {
        linearLayout.removeAllViews()
        for (i in 0 until ceil(NumberUtils.max(count, total.toDouble(), 4.0)).toInt()) {
            val imageView = ImageView(context)
            linearLayout.addView(imageView)
            // The cast holds because addView without params gives the child
            // LinearLayout.LayoutParams, which extend MarginLayoutParams.
            val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
            val pixels = ScreenUtils.getPixels(context, size)
            params.height = pixels
            // Spacing is applied as end padding inside each view. The width therefore adds the
            // spacing, which keeps the icon itself at the given size.
            imageView.setPaddingRelative(0, 0, ScreenUtils.getPixels(context, spacing), 0)
            params.width = pixels + ScreenUtils.getPixels(context, spacing)
            imageView.layoutParams = params
            imageView.setImageResource(
                if (count >= i + 1) {
                    R.drawable.circle_green
                } else {
                    if (count > i) {
                        R.drawable.circle_half_green_half_empty_green
                    } else {
                        R.drawable.circle_outline_green
                    }

                }
            )
        }
    }

    /**
     * Uses the same layout and full, half or empty rule as setCircleCount. grey switches to the
     * grey icon set.
     */
    fun setUnitCount(context: Context, linearLayout: LinearLayout, count: Double, total: Int, size: Float, spacing: Float, grey: Boolean) {
        linearLayout.removeAllViews()
        for (i in 0 until ceil(NumberUtils.max(count, total.toDouble(), 4.0)).toInt()) {
            val imageView = ImageView(context)
            linearLayout.addView(imageView)
            val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
            val pixels = ScreenUtils.getPixels(context, size)
            params.height = pixels
            imageView.setPaddingRelative(0, 0, ScreenUtils.getPixels(context, spacing), 0)
            params.width = pixels + ScreenUtils.getPixels(context, spacing)
            imageView.layoutParams = params
            imageView.setImageResource(when {
                    grey -> {
                        when {
                            // The full grey icon is looked up from a theme attribute, while the
                            // half and empty grey icons are fixed drawables.
                            count >= i + 1 -> context.getResourceId(
                                R.attr.icon_units_grey
                            )
                            count > i -> R.drawable.icon_units_half_grey
                            else -> R.drawable.icon_units_empty_grey
                        }
                    }
                    count >= i + 1 -> {
                        R.drawable.icon_units
                    }
                    count > i -> {
                        R.drawable.icon_units_half
                    }
                    else -> R.drawable.icon_units_empty
                }
            )
        }
    }

    /**
     * Cancels any pending Glide request for the view and releases its resource. Nothing happens if
     * the view has no context or its Activity is finishing.
     */
    fun unloadImage(view: View) {
        view.context?.let { context ->
            if ((context as? Activity)?.isFinishing == true) return
            Glide.with(context).clear(view)
        }
    }

}
