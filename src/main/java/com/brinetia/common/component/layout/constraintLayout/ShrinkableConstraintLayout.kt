/*
 * Makes a constraint layout shrink while pressed and spring back when the gesture ends, by showing
 * a drawing-cache snapshot in an overlay image and posting resize tasks to a main-thread handler.
 * Touch down records screen position, size and margins, captures the snapshot, hides the live
 * children and posts a shrink to 0.97. Moving off, a cancel, a release or a long press then posts
 * a return to full size. The shared cancelled flag lets only the first of these endings schedule
 * the return.
 */
package com.brinetia.common.component.layout.constraintLayout

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.annotation.DimenRes
import com.brinetia.brinetia.R
import unnamed.RoundedOutlineProvider
import unnamed.SafeBitmapDrawable
import unnamed.ShrinkRunnable
import com.brinetia.common.component.controller.interfaces.Shrinkable

/**
 * Converts this layout to one that can shrink when held and return to normal when released.
 */
open class ShrinkableConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), Shrinkable {

    companion object {
        /**
         * Wraps the layout, target scale and reversed flag in a ShrinkRunnable with fixed
         * remaining arguments; the long-press path builds one directly with different ones.
         */
        fun createResizeTask(
            layout: ShrinkableConstraintLayout,
            scale: Float,
            isReversed: Boolean
        ) = ShrinkRunnable(
            layout,
            scale,
            true,
            isReversed,
            false,
            0
        )
    }

    var movedOff = false

    var onCancelListener: (() -> Unit)? = null

    var onAnimationStartListener: (() -> Unit)? = null

    var onAnimationEndListener: (() -> Unit)? = null

    var onNoClickListener: (() -> Unit)? = null
    var shrinkView: ViewGroup? = null

    var bottomMargin: Int = 0
    var topMargin: Int = 0
    var rightMargin: Int = 0
    var leftMargin: Int = 0
    var originalHeight: Int = 0
    var originalWidth: Int = 0
    /**
     * With neverRemoveImage set, the snapshot is captured once and reused on later presses;
     * otherwise every press recaptures it.
     */
    var imageCaptured = false

    var layoutListener: (() -> Unit)? = null
    var originalElevation: Float = 0f

    /** Screen X of this view when the touch started*/
    private var touchStartX: Int = 0

    /** Screen Y of this view when the touch started*/
    private var touchStartY: Int = 0

    var cornerRadius: Float = 0f

    /**
     * Overlay holding the snapshot while the live children are hidden; it is attached on the first
     * touch down.
     */
    var mImageView: ImageView = ImageView(context)

    /** Delay before returning to full size*/
    var resizeDelay: Long = 0

    var unshrinkOnCancel: Boolean = true
    var shrinkAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var touchScale: Float = 1f
    var dimAlpha: Float = 1f

    val touchListeners: ArrayList<View.OnTouchListener> = arrayListOf()
    var neverRemoveImage: Boolean = false
    var removeImageOnCancel: Boolean = false
    var unshrinkAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var resetScale: Float = 1f
    var resetAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var dimOff: Boolean = false

    /**
     * True once the current gesture has ended by moving off, cancel, release or long press; reset
     * on touch down and checked so the return is scheduled only once.
     */
    var cancelled: Boolean = false
    /**
     * All resize tasks are posted here, so removeCallbacksAndMessages(null) drops this view's
     * pending shrinks, delayed returns and long-press task together.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun forceCancel() = scheduleResize()

    fun scheduleResize() {
        mainHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) mainHandler.post(createResizeTask(this, 1f, isReversed = false))
        else mainHandler.postDelayed(
            createResizeTask(this, 1f, isReversed = false),
            resizeDelay
        )
    }

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.ShrinkableConstraintLayout, 0, 0
            )
            try {
                // Attribute index 1 set to true keeps the elevation already applied as the one to
                // restore; otherwise the restore elevation is zero.
                originalElevation = if (typedArray.getBoolean(1, false)) {
                    elevation
                } else 0f
                // The default of -1 marks the radius as unset, so only an explicit radius, zero
                // included, installs the rounded outline.
                cornerRadius = typedArray.getDimension(0, -1f)
                if (cornerRadius >= 0f) {
                    outlineProvider = RoundedOutlineProvider(this)
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        layoutListener?.invoke()
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Disabled or non-clickable views leave events unconsumed; the extra listeners see every
        // other event, but their return values are ignored.
        if (!isEnabled || !isClickable) return false
        touchListeners.forEach {
            it.onTouch(this, event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Screen coordinates are stored because ACTION_MOVE compares them with raw,
                // screen-based finger positions.
                IntArray(2).let { location ->
                    this.getLocationOnScreen(location)
                    touchStartX = location[0]

                    touchStartY = location[1]
                }
                movedOff = false
                cancelled = false
                // Zero means not yet recorded, so size and margins are taken on the first press
                // after measuring and then kept.
                if (originalWidth == 0) {
                    val lParams = layoutParams
                    originalWidth = measuredWidth
                    originalHeight = measuredHeight
                    if (lParams is ViewGroup.MarginLayoutParams) {
                        leftMargin = lParams.leftMargin
                        rightMargin = lParams.rightMargin
                        topMargin = lParams.topMargin
                        bottomMargin = lParams.bottomMargin
                    }
                }

                if (removeImageOnCancel) mImageView.visibility = View.VISIBLE

                // Counted before the overlay is added, so a newly added overlay lies beyond the
                // hiding loop.
                val length = childCount

                val myParent = mImageView.parent
                if (myParent == null) {
                    (shrinkView ?: this).addView(mImageView)
                    val params = (mImageView.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    mImageView.layoutParams = params
                    mImageView.isClickable = false
                    mImageView.isFocusable = false
                }

                // Captures unless a snapshot exists and neverRemoveImage is set; an
                // IllegalStateException is printed and the press continues without a new image.
                if (!imageCaptured || !neverRemoveImage)
                    try {
                        (shrinkView ?: this).apply {
                            isDrawingCacheEnabled = true
                            mImageView.setImageDrawable(
                                SafeBitmapDrawable(
                                    resources,
                                    drawingCache
                                )
                            )
                        }
                        imageCaptured = true
                    } catch (e: IllegalStateException) {
                        println(e.toString())
                    }
                // Without shrinkView the overlay sits among the children, so visible children are
                // hidden to leave only the snapshot showing.
                if (shrinkView == null) {
                    var k = 0
                    while (k < length) {
                        val child: View? = getChildAt(k)
                        if (child != mImageView && null != child && child.visibility == View.VISIBLE)
                            child.visibility = View.INVISIBLE
                        k++
                    }
                }
                // Shrink to 97% while pressed
                mainHandler.post(createResizeTask(this, 0.97f, isReversed = false))
                if (isLongClickable)
                    // Runs 500 ms after resizeDelay if the finger is still down; a release before
                    // then removes it, and setting cancelled keeps a later ACTION_UP from posting
                    // its own return.
                    mainHandler.postDelayed({
                        // The long press ends the gesture: unshrink, then perform the long click.
                        cancelled = true
                        mainHandler.removeCallbacksAndMessages(null)
                        mainHandler.postDelayed(ShrinkRunnable(this, 1f, true, false, true, 0), resizeDelay)
                    }, resizeDelay + 500)
            }
            MotionEvent.ACTION_MOVE -> {

                val rX = event.rawX
                val rY = event.rawY
                // Example: a view at screen x 100 with measured width 200 keeps rawX 100 to 300
                // inside; rawX 301 counts as moving off.
                if (rX < touchStartX || rX > touchStartX + measuredWidth || rY < touchStartY || rY > touchStartY + measuredHeight) {
                    // Only the first exit fires onCancelListener and schedules the return; later
                    // exits and moves within bounds return false.
                    if (movedOff || cancelled) return false
                    movedOff = true
                    cancelled = true
                    onCancelListener?.invoke()
                    scheduleResize()
                } else return false
            }
            MotionEvent.ACTION_CANCEL -> {
                // With unshrinkOnCancel false, a system cancel leaves the view shrunk and the
                // gesture open.
                if (unshrinkOnCancel && !cancelled) {
                    cancelled = true
                    onCancelListener?.invoke()
                    scheduleResize()
                }
            }
            MotionEvent.ACTION_UP -> if (!cancelled) {
                cancelled = true
                mainHandler.removeCallbacksAndMessages(null)
                // Unlike scheduleResize, a release posts its task with isReversed true.
                if (resizeDelay == 0L) mainHandler.post(createResizeTask(
                    this,
                    1f,
                    isReversed = true
                ))
                else mainHandler.postDelayed(
                    createResizeTask(this, 1f, isReversed = true),
                    resizeDelay
                )
            }
        }
        return true
    }

    fun setShadow(@DimenRes resId: Int) {
        // A zero resource id sets both the restored and the current elevation to zero; otherwise
        // both take the dimension's value.
        originalElevation = if (resId == 0) 0f
        else resources.getDimension(resId)
        elevation = if (resId != 0) {
            resources.getDimension(resId)
        } else 0f
    }

    /** Maps values from 0.94 to 1 onto alpha 0 to 1, unless dimming is off. */
    open fun updateDimAlpha(value: Float) {
        if (dimOff) return
        dimAlpha = value
        // Example: value 0.97 gives (0.97 - 0.94) / 0.06, an alpha of about 0.5, and value 1 gives
        // about 1.
        setAlpha((value + 1f - 1.94f) / 0.059999943f)
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting every event routes all touches to this layout's onTouchEvent instead of its
        // children.
        return true
    }
}
