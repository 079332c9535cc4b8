/*
 * Glide helpers that first blank their target, then return early when the owning activity is
 * finishing or destroyed, and otherwise hand the load to a target object that receives the key
 * provider. loadImages fans one request out per URL into listeners sharing arrays and callbacks. A
 * second group of methods rebuilds a row of loyalty unit icons. In that row, slots from index 4 on
 * can be Lottie sparkle animations.
 */
package com.brinetia.brinetia.util.image

import com.brinetia.brinetia.util.screen.ScreenUtils
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DisplayUtils
import unnamed.DrawableFilter
import unnamed.DrawableFilterTarget
import unnamed.ImageViewDrawableTarget
import androidx.annotation.Keep
import unnamed.MultiImageListener

@Keep
object ImageLoader {

    /**
     * Every MultiImageListener shares the same width, height and bitmap arrays, each at its own
     * index i, plus the one done flag and the callbacks defined below.
     */
    fun loadImages(imageAware: RoundCornerShrinkable, urlList: List<String>, radius: Float, maxCount: Int, preCheck: String, keyProvider: () -> String, onLoaded: (String) -> Unit, onCanceled: () -> Unit) {
        // Clearing before any check means the previous bitmap never stays visible, even when no
        // request is started.
        imageAware.applyBitmap(null)

        // A bitmap is applied only while keyProvider still returns preCheck, so a view rebound to
        // other content ignores late results; onLoaded is skipped when url is null.
        val onBitmapLoaded: (String?, Bitmap) -> Unit = { url, bitmap ->
            val key = keyProvider()
            if (preCheck == key) {
                url?.let { onLoaded(url) }
                imageAware.applyBitmap(bitmap)
            }
        }

        // onCanceled runs on the main thread 200 ms (100 * 2L) after a listener calls this.
        val delayedCancel: () -> Unit = {
            Handler(Looper.getMainLooper()).postDelayed({
                onCanceled()
            }, 100 * 2L)
        }

        val widths = FloatArray(urlList.size)
        val heights = FloatArray(urlList.size)
        val bitmaps = arrayOfNulls<Bitmap>(urlList.size)
        val done = AtomicBoolean(false)

        val activity = imageAware.context as? Activity
        // The bitmap was already cleared above, so a finishing or destroyed activity is left blank
        // and starts no requests.
        if(activity != null && activity.isFinishing) return
        if(activity != null && activity.isDestroyed) return
        // An empty urlList starts no request, so the view just stays cleared and neither callback
        // fires from here.
        for (i in 0 until urlList.size) {
            val glideRequest = imageAware.context.let {
                Glide.with(it)
                    .load(urlList[i])
            }
            glideRequest.into(MultiImageListener(done, widths, i, heights, bitmaps, radius, maxCount, onBitmapLoaded, urlList, imageAware, delayedCancel))
        }
    }

    /**
     * Blanks the filter target, then loads url into a DrawableFilterTarget; keyProvider and
     * onLoaded are passed on even when null.
     */
    fun loadImage(context: Context, imageAware: DrawableFilter, url: String, keyProvider: (() -> String)?, onLoaded: (() -> Unit)?) {
        imageAware.accepts(null)

        val activity = context as? Activity
        if(activity != null && activity.isFinishing) return
        if(activity != null && activity.isDestroyed) return

        val glideRequest = context.let {
            Glide.with(it)
                .load(url)
        }

        glideRequest.into(DrawableFilterTarget(keyProvider, url, onLoaded, imageAware))
    }

    /**
     * Same flow as loadImage, but it drives an ImageView directly, and a key provider is required.
     */
    fun loadImageInto(imageView: ImageView, url: String, keyProvider: () -> String) {
        imageView.setImageDrawable(null)

        val activity = imageView.context as? Activity
        if(activity != null && activity.isFinishing) return
        if(activity != null && activity.isDestroyed) return

        val glideRequest = imageView.context.let {
            Glide.with(it)
                .load(url)
        }

        glideRequest.into(ImageViewDrawableTarget(imageView, url, keyProvider))
    }

    /** Loads [url] into [imageView]; with a [keyProvider], a finished load is applied only while it still answers [url]. */
    fun load(imageView: ImageView, url: String?, keyProvider: ((String?) -> String?)?) {
        // A null url becomes an empty string. When keyProvider is absent or returns null, the key
        // provider yields that same string.
        val key = url.orEmpty()
        loadImageInto(imageView, key) { keyProvider?.invoke(key) ?: key }
    }

    /**
     * Passes null as the key provider, so only url and the optional onLoaded reach the target.
     */
    fun loadImageOrDefault(context: Context, imageAware: DrawableFilter, url: String, onLoaded: (() -> Unit)? = null) {
        loadImage(context, imageAware, url, null, onLoaded)
    }

    /**
     * Rebuilds the row from scratch, one slot per index i. Each slot is full, half or empty
     * depending on how loyaltyUnits compares with i.
     */
    fun fillUnitIcons(context: Context, linearLayout: LinearLayout, loyaltyUnits: Double, unitsNeeded: Int, width: Float, rightMargin: Float, color: String, spark: Boolean) {
        linearLayout.removeAllViews()

        // maxUnits is the largest of loyaltyUnits, unitsNeeded and 4. For example, 2.5 units with
        // 3 needed gives 4 slots, while 5.5 units gives 6 slots (i = 0..5), since the loop runs
        // while i < 5.5.
        val maxUnits = loyaltyUnits.coerceAtLeast(unitsNeeded.toDouble().coerceAtLeast(4.0))
        var i = 0
        while (i < maxUnits) {
            // Sparkle animations appear only for the default colour with spark on; every other
            // slot is a static image.
            if (i >= 4 && color == "unit_color_default" && spark) {
                val lottieAnimation = LottieAnimationView(context)
                linearLayout.addView(lottieAnimation)

                // addView gives the child LinearLayout params, which extend MarginLayoutParams, so
                // this cast holds.
                val lp = lottieAnimation.layoutParams as ViewGroup.MarginLayoutParams
                lp.height = DisplayUtils.dpToPx(
                    context,
                    width
                )
                lottieAnimation.setPaddingRelative(0, 0,
                    DisplayUtils.dpToPx(
                        context,
                        rightMargin
                    ), 0)
                // The width adds the right padding to the icon size, so the padding sits inside
                // the slot instead of shrinking the icon.
                lp.width = ScreenUtils.getPixels(context, width) + DisplayUtils.dpToPx(
                    context,
                    rightMargin
                )
                lottieAnimation.layoutParams = lp

                lottieAnimation.setAnimation(
                    when {
                        // For 5.5 units, slot 4 is full (5.5 ≥ 5) and slot 5 is half (5 < 5.5 <
                        // 6); any later slot shows sparkles only.
                        loyaltyUnits >= i + 1 -> R.raw.sparkle_full_unit
                        loyaltyUnits > i -> R.raw.sparkle_half_unit
                        else -> R.raw.sparkle_only
                    }
                )
                // A random start frame from 0 to 99 keeps neighbouring sparkles out of step.
                lottieAnimation.setFrame((Math.random() * 100).toInt())
                lottieAnimation.repeatCount = 1000000
                lottieAnimation.playAnimation()

            } else {
                val imageView = ImageView(context)

                linearLayout.addView(imageView)
                val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
                lp.height = DisplayUtils.dpToPx(
                    context,
                    width
                )
                imageView.setPaddingRelative(0, 0,
                    DisplayUtils.dpToPx(
                        context,
                        rightMargin
                    ), 0)
                lp.width = ScreenUtils.getPixels(context, width) + DisplayUtils.dpToPx(
                    context,
                    rightMargin
                )
                imageView.layoutParams = lp

                // Any colour other than red or grey, including the default, uses the plain icon
                // set, with the same full, half and empty thresholds.
                val iconId = when (color) {
                    "unit_color_red" -> {
                        when {
                            loyaltyUnits >= i + 1 -> R.drawable.icon_units_red
                            loyaltyUnits > i -> R.drawable.icon_units_half_red
                            else -> R.drawable.icon_units_empty_red
                        }
                    }
                    "unit_color_grey" -> {
                        when {
                            loyaltyUnits >= i + 1 -> R.drawable.icon_units_grey
                            loyaltyUnits > i -> R.drawable.icon_units_half_grey
                            else -> R.drawable.icon_units_empty_grey
                        }
                    }
                    else -> {
                        when {
                            loyaltyUnits >= i + 1 -> R.drawable.icon_units
                            loyaltyUnits > i -> R.drawable.icon_units_half
                            else -> R.drawable.icon_units_empty
                        }
                    }
                }

                imageView.setImageResource(iconId)
            }
            i++
        }
    }

    fun clearImage(view: View) {
        view.context ?: return
        // Nothing is cleared while the owning activity is finishing or destroyed.
        if((view.context as? Activity)?.isFinishing == true) return
        if((view.context as? Activity)?.isDestroyed == true) return
        // Cancels any pending Glide request for this view and releases what it loaded.
        Glide.with(view.context).clear(view)
    }

    /**
     * Defaults to the default colour with sparkles on, so slots from index 4 animate unless the
     * caller says otherwise.
     */
    fun fillUnitIconsOrDefault(context: Context, linearLayout: LinearLayout, loyaltyUnits: Double, unitsNeeded: Int, width: Float, rightMargin: Float, color: String = "unit_color_default", spark: Boolean = true) {
        fillUnitIcons(context, linearLayout, loyaltyUnits, unitsNeeded, width, rightMargin, color, spark)
    }
}
