package com.brinetia.brinetia.component.layout.constraintLayout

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
import unnamed.DispatchRunnable
import androidx.annotation.Keep
import unnamed.ShrinkRunnable
import unnamed.Shrinkable
import unnamed.ShrinkableOutlineProvider
import unnamed.SnapshotDrawable
import unnamed.ViewUtils

@SuppressLint("ViewConstructor")
@Keep
open class ShrinkableConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), Shrinkable {

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun createResizeRunnable(layout: ShrinkableConstraintLayout, scaleTo: Float, animated: Boolean, touchUpMode: Boolean): ShrinkRunnable =
            ShrinkRunnable(layout, scaleTo, animated, touchUpMode, false, 1)
    }

    private var originalWidth = 0
    private var originalHeight = 0

    private var leftMargin = 0
    private var rightMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0

    private val touchListeners = ArrayList<OnTouchListener>()

    var unshrinkOnCancel = true
    var shrinkView: ViewGroup? = null

    var resizeDelay = 0L

    var onCancelListener: (() -> Unit)? = null
    private var touchStartX = 0
    private var touchStartY = 0
    private var shrinkTriggered = false
    var movedOff = false
    var dimOff = false
    var removeImageOnCancel = false
    var neverRemoveImage = false
    private var cacheCaptured = false
    var onNoClickListener: (() -> Unit)? = null
    var onAnimationEndListener: (() -> Unit)? = null
    var onAnimationStartListener: (() -> Unit)? = null

    var layoutListener: (() -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    var mImageView: ImageView = ImageView(context)

    var shrinkAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var restoreAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var scaleAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    var originalElevation = 0f
    var cornerRadius = 0f

    init {
        if (attrs != null) {
            // Index 0 is the corner radius and index 1 is the elevation flag. The typed array is
            // recycled even if a read throws.
            context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.shrinkableConstraintLayout, defaultValue, defaultValue).apply {
                try {
                    getBoolean(1, false).apply {
                        if (this) originalElevation = this@ShrinkableConstraintLayout.elevation
                    }
                    cornerRadius = getDimension(0, -1f)
                    // The default of -1 means no outline provider is set. A radius of 0 still
                    // installs one.
                    if (cornerRadius >= 0) outlineProvider = ShrinkableOutlineProvider(this@ShrinkableConstraintLayout)
                } finally {
                    recycle()
                }
            }
        }
    }

    var shrinkAlpha = 1f

    var currentAlpha = 1f

    var restoreScale = 1f

    open fun applyAlpha(value: Float) {
        if (!dimOff) {
            currentAlpha = value
            // Maps value 0.94..1 onto alpha 0..1. For example, 0.97 gives 0.5 and 1 gives about 1.
            alpha = (value + 1 - 1.94f) / (0.059999943f)
        }
    }

    final override fun restore() {
        // Drops every pending runnable from this handler, including the pending long-click
        // dispatch, before scaling back to 1.
        mainHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) mainHandler.post(createResizeRunnable(this, 1f, true, false))
        else mainHandler.postDelayed(createResizeRunnable(this, 1f, true, false), resizeDelay)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutListener?.invoke()
    }

    /**
     * All touches are always taken from the children, so only this layout handles them.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (this.isEnabled) {
            // Returning false on DOWN means no further events of this gesture arrive.
            if (!this.isClickable) return false

            touchListeners.forEach { listener -> listener.onTouch(this, event) }

            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {

                    // The screen position is stored so MOVE can compare it against rawX/rawY,
                    // which are also screen coordinates.
                    val location = IntArray(2)
                    this.getLocationOnScreen(location)
                    touchStartX = location[0]
                    touchStartY = location[1]

                    movedOff = false
                    shrinkTriggered = false

                    // Size and margins are recorded only on the first DOWN and never refreshed.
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

                    // The snapshot view is attached once, filling shrinkView or this layout.
                    if (mImageView.parent == null) {
                        (shrinkView ?: this).addView(mImageView)

                        mImageView.layoutParams = (mImageView.layoutParams as MarginLayoutParams).apply {
                            height = LayoutParams.MATCH_PARENT
                            width = LayoutParams.MATCH_PARENT
                        }

                        mImageView.isClickable = false
                        mImageView.isFocusable = false
                    }

                    // A new snapshot is taken on each DOWN unless neverRemoveImage is set and one
                    // was already captured. On IllegalStateException, cacheCaptured stays false,
                    // so the next DOWN retries.
                    if (!cacheCaptured || !neverRemoveImage) {
                        try {
                            (shrinkView ?: this).apply {
                                isDrawingCacheEnabled = true
                                drawingCache?.let {
                                    mImageView.setImageDrawable(SnapshotDrawable(resources, it))
                                }
                            }
                            cacheCaptured = true
                        } catch (e: IllegalStateException) {
                            println(e.toString())
                        }
                    }

                    // With no shrinkView, the real children are hidden so only the snapshot is
                    // visible while scaling.
                    if (shrinkView == null) {
                        (0 until childCount)
                                .map { getChildAt(it) }
                                .filter { it != mImageView && it != null && it.visibility == VISIBLE }
                                .forEach { ViewUtils.hide(it) }
                    }

                    mainHandler.post(createResizeRunnable(this, 0.97f, true, false))

                    // Fires after resizeDelay + 500 ms unless restore() or UP clears the handler
                    // first.
                    if (this.isLongClickable) mainHandler.postDelayed(DispatchRunnable(this, 22), resizeDelay + 500L)
                }
                MotionEvent.ACTION_MOVE -> {

                    // Moving inside the original bounds does nothing.
                    if (event.rawX >= touchStartX && event.rawX <= (touchStartX + measuredWidth) && event.rawY >= touchStartY && event.rawY <= (touchStartY + measuredHeight))
                        return false

                    // Only the first exit from the bounds cancels and restores.
                    if (movedOff || shrinkTriggered) return false

                    movedOff = true
                    shrinkTriggered = true
                    onCancelListener?.invoke()

                    restore()
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (unshrinkOnCancel) {
                        if (!shrinkTriggered) {
                            shrinkTriggered = true
                            onCancelListener?.invoke()
                            restore()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Skipped if a move-off or cancel already restored. Clearing the handler also
                    // cancels a pending long click.
                    if (!shrinkTriggered) {
                        shrinkTriggered = true
                        mainHandler.removeCallbacksAndMessages(null)
                        if (resizeDelay == 0L) mainHandler.post(createResizeRunnable(this, 1f, true, true))
                        else mainHandler.postDelayed(createResizeRunnable(this, 1f, true, true), resizeDelay)
                    }
                }
            }
        } else return false
        return true
    }

    fun setShadow(@DimenRes resId: Int) {
        // A resId of 0 means no shadow and avoids looking up resource 0.
        originalElevation = if (resId == 0) 0f else resources.getDimension(resId)
        elevation = if (resId != 0) resources.getDimension(resId) else 0f
    }

    /**
     * Only the listeners, delay and cancel behaviour are reset. The other flags keep their values.
     */
    fun resetState() {
        touchListeners.clear()
        resizeDelay = 0L
        unshrinkOnCancel = true
    }

    fun addTouchListener(listener: OnTouchListener) {
        touchListeners.add(listener)
    }
}
