/*
 * Makes a pressable layout that shrinks to 0.97 while touched and grows back when released. It
 * intercepts every touch, so children never see one. On ACTION_DOWN it snapshots itself (or
 * shrinkView) into mImageView, hides the live children and posts a resize through mainHandler.
 * ShrinkRunnable then calls resize, which animates size through scaleTo, alpha through applyAlpha
 * and elevation all together. shrinkTriggered lets only one of release, cancel, move-off or long
 * press start the way back per touch.
 */
package com.brinetia.brinetia.component.layout.constraintLayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.ResourceIds
import androidx.annotation.Keep
import unnamed.ShrinkRunnable
import com.brinetia.brinetia.component.controller.interfaces.Shrinkable
import unnamed.ShrinkableOutlineProvider
import android.graphics.drawable.BitmapDrawable

@SuppressLint("ViewConstructor")
@Keep
open class ShrinkableConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), Shrinkable {

    companion object {
        const val defaultValue = 0
        @JvmField val STATE_FLAGS = 0

        /**
         * Every resize posted here comes through this method, except the long press, which builds
         * ShrinkRunnable itself with its fifth argument true.
         */
        @JvmStatic
        fun createResizeRunnable(layout: ShrinkableConstraintLayout, scaleTo: Float, animated: Boolean, touchUpMode: Boolean): ShrinkRunnable =
            ShrinkRunnable(layout, scaleTo, animated, touchUpMode, false, 1)
    }

    /**
     * These size and margin fields are captured on the first ACTION_DOWN while originalWidth is
     * still 0. scaleTo always scales from them, so later size changes are not picked up.
     */
    private var originalWidth = 0
    private var originalHeight = 0

    private var leftMargin = 0
    private var rightMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0

    private val touchListeners = ArrayList<OnTouchListener>()

    var unshrinkOnCancel = true
    var shrinkView: ViewGroup? = null

    @JvmField var resizeDelay = 0L

    var onCancelListener: (() -> Unit)? = null
    /**
     * Holds the layout's top-left corner on screen at ACTION_DOWN, not the finger's position.
     * ACTION_MOVE compares raw touch coordinates against it.
     */
    private var touchStartX = 0
    private var touchStartY = 0
    /**
     * Set once release, cancel, move-off or long press has started the way back, so the other
     * triggers do nothing for the rest of the touch.
     */
    @JvmField var shrinkTriggered = false
    var movedOff = false
    var dimOff = false
    var removeImageOnCancel = false
    var neverRemoveImage = false
    private var cacheCaptured = false
    var onNoClickListener: (() -> Unit)? = null
    var onAnimationEndListener: (() -> Unit)? = null
    var onAnimationStartListener: (() -> Unit)? = null

    var layoutListener: (() -> Unit)? = null

    /**
     * All resizes and the long-press timer are posted here, so removeCallbacksAndMessages(null)
     * drops all of them at once.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    var mImageView: ImageView = ImageView(context)

    var shrinkAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var restoreAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var scaleAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    var originalElevation = 0f
    var cornerRadius = 0f

    init {
        if (attrs != null) {
            // Index 1 is a boolean; when true, the XML elevation is kept as originalElevation so
            // that resize animates the shadow. Index 0 is a corner radius whose -1 default means
            // none, and then no outline provider is set.
            context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.eighthAttrs, defaultValue, defaultValue).apply {
                try {
                    getBoolean(1, false).apply {
                        if (this) originalElevation = this@ShrinkableConstraintLayout.elevation
                    }
                    cornerRadius = getDimension(0, -1f)
                    if (cornerRadius >= 0) outlineProvider = ShrinkableOutlineProvider(this@ShrinkableConstraintLayout)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Holds the current scale written by scaleTo. resize starts its size animation from here, so
     * reversing mid-animation causes no jump.
     */
    var shrinkAlpha = 1f

    /**
     * The last value applied while dimming is on; alpha animations start from here.
     */
    var currentAlpha = 1f

    var restoreScale = 1f

    open fun applyAlpha(value: Float) {
        if (!dimOff) {
            currentAlpha = value
            // Maps scale to opacity: value 1 gives alpha 1, and 0.97 gives 0.03 / 0.06 = 0.5.
            alpha = (value + 1 - 1.94f) / (0.059999943f)
        }
    }

    /** Drops the snapshot shown while shrinking, so the next touch takes a fresh one. */
    fun removeImage() {
        mImageView.setImageDrawable(null)
        cacheCaptured = false
    }

    /** Cancels the pending resizes and brings back only the full alpha, leaving the size as it is. */
    fun forceUndim() {
        // Clearing the handler also drops a queued shrink and the long-press timer.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post {
            restoreAnimator.cancel()
            restoreAnimator = ValueAnimator.ofFloat(currentAlpha, 1f).apply {
                duration = 100L
                addUpdateListener { applyAlpha(it.animatedValue as Float) }
                start()
            }
        }
    }

    final override fun forceCancel() = restore()

    fun restore() {
        // Clearing first stops the long-press timer and any queued resize, then queues the grow
        // back either immediately or after resizeDelay.
        mainHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) mainHandler.post(createResizeRunnable(this, 1f, true, false))
        else mainHandler.postDelayed(createResizeRunnable(this, 1f, true, false), resizeDelay)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutListener?.invoke()
    }

    /**
     * Children never receive touches; this layout handles every one itself.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (this.isEnabled) {
            // A non-clickable layout declines the touch before any listener is told; a disabled
            // one declines it in the else branch.
            if (!this.isClickable) return false

            // Extra listeners see each event before the layout acts on it, and their return values
            // are ignored.
            touchListeners.forEach { listener -> listener.onTouch(this, event) }

            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {

                    val location = IntArray(2)
                    this.getLocationOnScreen(location)
                    touchStartX = location[0]
                    touchStartY = location[1]

                    movedOff = false
                    shrinkTriggered = false

                    // If the layout is not yet measured, measuredWidth 0 leaves originalWidth at
                    // 0, so the next touch tries again.
                    if (originalWidth == 0) {
                        val params = layoutParams
                        originalWidth = measuredWidth
                        originalHeight = measuredHeight

                        if (params is MarginLayoutParams) params.let {
                            leftMargin = it.leftMargin
                            rightMargin = it.rightMargin
                            topMargin = it.topMargin
                            bottomMargin = it.bottomMargin
                        }
                    }

                    if (removeImageOnCancel) mImageView.visibility = VISIBLE

                    // The snapshot view is attached only once, fills its parent, and is made
                    // non-clickable so it takes no touches.
                    if (mImageView.parent == null) {
                        (shrinkView ?: this).addView(mImageView)

                        mImageView.layoutParams = (mImageView.layoutParams as MarginLayoutParams).apply {
                            height = LayoutParams.MATCH_PARENT
                            width = LayoutParams.MATCH_PARENT
                        }

                        mImageView.isClickable = false
                        mImageView.isFocusable = false
                    }

                    // Recaptures on every touch unless neverRemoveImage is set and a capture
                    // exists. If the cache throws, cacheCaptured stays false and the next touch
                    // retries.
                    if (!cacheCaptured || !neverRemoveImage) {
                        try {
                            (shrinkView ?: this).apply {
                                isDrawingCacheEnabled = true
                                drawingCache?.let {
                                    mImageView.setImageDrawable(BitmapDrawable(resources, it))
                                }
                            }
                            cacheCaptured = true
                        } catch (e: IllegalStateException) {
                            println(e.toString())
                        }
                    }

                    // Without shrinkView, the visible children are hidden so that only the
                    // snapshot is seen while the size changes. The end of the grow-back animation
                    // shows them again.
                    if (shrinkView == null) {
                        (0 until childCount)
                                .map { getChildAt(it) }
                                .filter { it != mImageView && it != null && it.visibility == VISIBLE }
                                .forEach { it.visibility = INVISIBLE }
                    }

                    mainHandler.post(createResizeRunnable(this, 0.97f, true, false))

                    // With resizeDelay 0, this fires 500 ms after the down: it marks the touch
                    // handled, clears queued work and grows back. A release before then removes
                    // this timer along with the other callbacks.
                    if (this.isLongClickable) mainHandler.postDelayed({ shrinkTriggered = true; mainHandler.removeCallbacksAndMessages(null); mainHandler.postDelayed(ShrinkRunnable(this, 1f, true, false, true, 1), resizeDelay) }, resizeDelay + 500L)
                }
                MotionEvent.ACTION_MOVE -> {

                    // The finger is still inside the layout's on-screen rectangle, edges included,
                    // so nothing changes.
                    if (event.rawX >= touchStartX && event.rawX <= (touchStartX + measuredWidth) && event.rawY >= touchStartY && event.rawY <= (touchStartY + measuredHeight))
                        return false

                    if (movedOff || shrinkTriggered) return false

                    movedOff = true
                    shrinkTriggered = true
                    onCancelListener?.invoke()

                    restore()
                }
                MotionEvent.ACTION_CANCEL -> {
                    // With unshrinkOnCancel false, a cancelled touch stays shrunk until something
                    // else restores it.
                    if (unshrinkOnCancel) {
                        if (!shrinkTriggered) {
                            shrinkTriggered = true
                            onCancelListener?.invoke()
                            restore()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!shrinkTriggered) {
                        shrinkTriggered = true
                        mainHandler.removeCallbacksAndMessages(null)
                        // Differs from restore only by passing touchUpMode true, and runs only if
                        // no move-off, cancel or long press came first.
                        if (resizeDelay == 0L) mainHandler.post(createResizeRunnable(this, 1f, true, true))
                        else mainHandler.postDelayed(createResizeRunnable(this, 1f, true, true), resizeDelay)
                    }
                }
            }
        } else return false
        return true
    }

    fun setShadow(@DimenRes resId: Int) {
        // Resource id 0 sets both values to 0, which turns off the elevation animation in resize.
        originalElevation = if (resId == 0) 0f else resources.getDimension(resId)
        elevation = if (resId != 0) resources.getDimension(resId) else 0f
    }

    fun resetState() {
        // Resets only the touch listeners, resizeDelay and unshrinkOnCancel; the other flags and
        // the captured size stay.
        touchListeners.clear()
        resizeDelay = 0L
        unshrinkOnCancel = true
    }

    fun addTouchListener(listener: OnTouchListener) {
        touchListeners.add(listener)
    }

    /**
     * The resize that ShrinkRunnable runs: animates size, alpha and elevation from where they are
     * toward [end] over 100 ms. Back at full size it shows the hidden children, drops the snapshot
     * and fires the click, the long click or the no-click listener.
     */
    internal fun resize(end: Float, animate: Boolean, click: Boolean, longClick: Boolean) {
        // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
        // would otherwise fire the old click callback.
        shrinkAnimator.removeAllListeners()
        shrinkAnimator.cancel()
        shrinkAnimator = ValueAnimator.ofFloat(shrinkAlpha, end).apply {
            duration = 100L
            addUpdateListener { scaleTo(it.animatedValue as Float) }
        }
        // Only a grow back to full size gets this end work; a shrink to 0.97 ends silently.
        if (end == 1f) shrinkAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onAnimationStartListener?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEndListener?.invoke()
                if (shrinkView == null) {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        if (child != mImageView && child.visibility == INVISIBLE) child.visibility = VISIBLE
                    }
                }
                if (removeImageOnCancel) mImageView.visibility = GONE
                if (!neverRemoveImage) {
                    mImageView.setImageDrawable(null)
                    cacheCaptured = false
                    (shrinkView ?: this@ShrinkableConstraintLayout).destroyDrawingCache()
                }
                when {
                    click -> performClick()
                    longClick -> performLongClick()
                    else -> onNoClickListener?.invoke()
                }
            }
        })
        // With animate false none of the animators start, so nothing changes and no callback
        // fires.
        if (animate) shrinkAnimator.start()

        restoreAnimator.cancel()
        restoreAnimator = ValueAnimator.ofFloat(currentAlpha, end).apply {
            duration = 100L
            addUpdateListener { applyAlpha(it.animatedValue as Float) }
        }
        if (animate) restoreAnimator.start()

        // The shadow flattens while pressed; only a layout with an elevation animates it.
        if (originalElevation > 0f) {
            scaleAnimator.cancel()
            scaleAnimator = ValueAnimator.ofFloat(restoreScale, end).apply {
                duration = 100L
                addUpdateListener {
                    restoreScale = it.animatedValue as Float
                    // At scale 1 translationZ is 0.01. At 0.97 it is 0.01 minus originalElevation,
                    // so an elevation of 8 sinks to a net height of about 0.01.
                    translationZ = (restoreScale - 1f) / (1f - 0.97f) * originalElevation + 0.01f
                }
                if (animate) start()
            }
        }
    }

    private fun scaleTo(percentage: Float) {
        shrinkAlpha = percentage
        val params = layoutParams
        // Example: width 200 at 0.97 becomes 194, and each side margin grows by (200 - 194) / 2 =
        // 3, keeping the layout centered. Integer division drops an odd pixel.
        params.width = (originalWidth * percentage).toInt()
        params.height = (originalHeight * percentage).toInt()
        if (params is MarginLayoutParams) {
            params.leftMargin = leftMargin + (originalWidth - params.width) / 2
            params.rightMargin = rightMargin + (originalWidth - params.width) / 2
            params.topMargin = topMargin + (originalHeight - params.height) / 2
            params.bottomMargin = bottomMargin + (originalHeight - params.height) / 2
        }
        // Reassigning layoutParams triggers a new layout, which runs onLayout and layoutListener
        // on every animation frame.
        layoutParams = params
    }
}
