package com.brinetia.shared.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

open class ShrinkableConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), Shrinkable {
    private var mCurrentShrink: Float = ShrinkableConstraintLayout.FULL_SIZE
    private var mShrinker = ValueAnimator.ofFloat(0f, FULL_SIZE)

    private var mCurrentDim: Float = ShrinkableConstraintLayout.FULL_SIZE
    private var mDimmer: ValueAnimator = ValueAnimator.ofFloat(0f, FULL_SIZE)

    /** indicates the mShrinkable view is allowed to not be the one on the bottom (default {null} */
    var shrinkView: ViewGroup? = null

    protected var mImageView: ImageView = ImageView(context)

    private var originalWidth: Int = 0
    private var originalHeight: Int = 0
    private var originalTopMargin: Int = 0
    private var originalBottomMargin: Int = 0
    private var originalRightMargin: Int = 0
    private var originalLeftMargin: Int = 0

    private var topX: Int = 0
    private var topY: Int = 0
    var movedOff: Boolean = false

    private val mOnTouchListeners = mutableListOf<View.OnTouchListener>()

    /** the time before the view actually closes after un-pressing it */
    var resizeDelay: Long = 0

    /** Do we appear pressed or unpressed after being released not on the button */
    var unshrinkOnCancel: Boolean = true

    /** Do we remove the image on a cancel? (Default false) */
    var removeImageOnCancel: Boolean = false

    /**
     * posts the shrink and unshrink animations
     */
    private val mHandler: Handler = Handler()

    /**
     * Calculate the absolute vertex of the view
     */
    private fun calculateTopCordinates() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        topX = location[0]
        topY = location[1]
    }

    /**
     * Cancel the view but with a click
     */
    private fun forceCancelWithClick() {
        // Drops any pending shrink or delayed unshrink so only the latest request runs.
        mHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) {
            mHandler.post(shrinkAnimationFactory(ShrinkableConstraintLayout.FULL_SIZE, true, true, true))
        } else {
            mHandler.postDelayed(shrinkAnimationFactory(ShrinkableConstraintLayout.FULL_SIZE, true, true, true), resizeDelay)
        }
    }

    /**
     * Can the current coordinates be considered outside the original view
     */
    private fun outsideBounds(rx: Float, ry: Float): Boolean {
        // Bounds use raw screen coordinates against the top-left captured on ACTION_DOWN and the
        // current measured size, which shrinks during the animation.
        return rx < topX || rx > topX + this.measuredWidth || ry < topY || ry > topY + this.measuredHeight
    }

    /**
     * The most hacky way to keep centered while resizing :P
     */
    private fun scaleView(percentage: Float) {
        mCurrentShrink = percentage

        var l = this.layoutParams
        // Truncating to Int can lose up to one pixel per step; the margins below soak that up.
        l.width = (originalWidth * percentage).toInt()
        l.height = (originalHeight * percentage).toInt()

        val deltaW = originalWidth - l.width
        val deltaH = originalHeight - l.height

        if (l is ViewGroup.MarginLayoutParams) {
            val mc = l
            mc.leftMargin = originalLeftMargin + deltaW / 2
            // Right margin absorbs the rounding remainder so width plus both margins always equals
            // the original total; e.g. original 101 wide with margins 0 at 0.97 gives width 97,
            // left 2, right 2.
            mc.rightMargin = originalWidth + originalRightMargin + originalLeftMargin - l.width - mc.leftMargin
            mc.topMargin = originalTopMargin + deltaH / 2
            // Bottom margin takes the leftover in the same way, so the parent slot never changes
            // size and the view stays centred while it shrinks.
            mc.bottomMargin = originalHeight + originalBottomMargin + originalTopMargin - l.height - mc.topMargin
        }

        this.layoutParams = l

    }

    /**
     * Store the original size and margins
     */
    private fun setOriginalProperties() {
        val l = this.layoutParams
        originalWidth = this.measuredWidth
        originalHeight = this.measuredHeight
        if (l is ViewGroup.MarginLayoutParams) {
            val mc = l
            originalLeftMargin = mc.leftMargin
            originalRightMargin = mc.rightMargin
            originalTopMargin = mc.topMargin
            originalBottomMargin = mc.bottomMargin
        }
    }

    /**
     * There are so many conditions when we want a view to be masked we have to cover all cases
     */
    private fun shrinkAnimationFactory(target: Float, startShrink: Boolean, startDim: Boolean, clickAfter: Boolean): Runnable {
        return object : Runnable {
            override fun run() {
                if (startShrink) {
                mShrinker.removeAllListeners()
                mShrinker.cancel()
                // Starting from mCurrentShrink rather than 0 lets a new press or release take over
                // mid-animation without a jump in size.
                mShrinker = ValueAnimator.ofFloat(mCurrentShrink, target)
                mShrinker!!.setDuration(SHRINK_TIME)
                mShrinker!!.repeatCount = 0
                mShrinker!!.addUpdateListener { animation -> this@ShrinkableConstraintLayout.scaleView(animation.animatedValue as Float) }
                // Only the grow-back animation restores hidden children and may click; a shrink
                // toward FINAL_SCALE never fires performClick.
                if (target == FULL_SIZE) {
                    mShrinker!!.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator?) {

                        }

                        override fun onAnimationEnd(animator: Animator?) {
                            if (shrinkView == null) {
                                // Children hidden on ACTION_DOWN are made visible again only once
                                // the view is back at full size, so the snapshot image covers them
                                // for the whole animation.
                                for(child in (0 until childCount).map { getChildAt(it) }) {
                                    if (child != null && child != mImageView && child.getVisibility() == View.INVISIBLE) {
                                        child.visibility = View.VISIBLE
                                    }
                                }
                                mImageView.setImageDrawable(null)
                            }
                            if (removeImageOnCancel) {
                                removeImage()
                            }
                            mImageView.setImageDrawable(null)
                            this@ShrinkableConstraintLayout.destroyDrawingCache()
                            if (clickAfter) {
                                // The click fires after the animation ends, so it comes at least
                                // SHRINK_TIME plus resizeDelay after ACTION_UP.
                                this@ShrinkableConstraintLayout.performClick()
                            }
                        }

                        override fun onAnimationCancel(animator: Animator?) {

                        }

                        override fun onAnimationRepeat(animator: Animator?) {

                        }
                    })
                }
                }
                mDimmer.cancel()
                mDimmer = ValueAnimator.ofFloat(mCurrentDim, target)
                mDimmer!!.setDuration(SHRINK_TIME)
                mDimmer!!.repeatCount = 0
                mDimmer!!.addUpdateListener { animation -> applyDim(animation.animatedValue as Float) }
                // forceUndim passes false here, so the dimmer is rebuilt and run while the size
                // animation is left alone.
                if (startShrink) {
                    mShrinker!!.start()
                }
                if (startDim) {
                    mDimmer!!.start()
                }
            }
        }
    }

    /**
     * Concrete implementations can override this to make their own dim effect
     * @param percentage
     */
    protected open fun applyDim(percentage: Float) {
        mCurrentDim = percentage
        // maps a dim of 0.94..1 onto an alpha of 0..1
        setAlpha((percentage + 1 - 1.94f) / (2 - 1.94f))
    }

    /**
     * Add a img to mask this view while shrinked
     */
    fun addImage() {
        mImageView.visibility = View.VISIBLE
    }

    /**
     * Add any OnTouch listeners you would like as long as you don't mind if that function returns a false
     */
    fun addOnTouchListener(listener: View.OnTouchListener) {
        mOnTouchListeners.add(listener)
    }

    /**
     * it is permissible to call this from any thread
     */
    override fun forceCancel() {
        // Clearing pending runnables first stops an earlier queued shrink from running after this
        // unshrink.
        mHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) {
            // Posting to mHandler instead of running inline is what lets callers on other threads
            // use this method.
            mHandler.post(shrinkAnimationFactory(ShrinkableConstraintLayout.FULL_SIZE, true, true, false))
        } else {
            mHandler.postDelayed(shrinkAnimationFactory(ShrinkableConstraintLayout.FULL_SIZE, true, true, false), resizeDelay)
        }

    }

    /** only undims, without resizing */
    fun forceUndim() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(ShrinkableConstraintLayout.FULL_SIZE, false, true, false))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always intercepting sends every touch to this layout's onTouchEvent, so children never
        // receive touches directly.
        return true
    }

    /**
     * Handles the touch states (after calling all onTouchListeners):
     * - Touched down: shrink and dim
     * - Dragged off: unshrink
     * - Let go on the button: unshrink and click
     * - Cancelled: unshrink unless unshrinkOnCancel is off
     */
    override fun onTouchEvent(payload: MotionEvent?): Boolean {
        if (isEnabled && isClickable) {
            for (listener in mOnTouchListeners) {
                // Listener return values are ignored; the touch is still handled below whatever
                // they return.
                listener.onTouch(this, payload)
            }
            when (payload?.action) {
                MotionEvent.ACTION_DOWN -> {
                    calculateTopCordinates()
                    movedOff = false
                    // Size and margins are recorded only on the first press while originalWidth is
                    // still 0; scaleView measures from these values every time afterwards.
                    if (originalWidth == 0) {
                        setOriginalProperties()
                    }
                    if (removeImageOnCancel) {
                        mImageView.visibility = View.VISIBLE
                    }
                    // The mask image is added once, to shrinkView if set, otherwise to this
                    // layout, and then filled to MATCH_PARENT.
                    if (mImageView.parent == null) {
                        (shrinkView ?: this).addView(mImageView)
                        var params : MarginLayoutParams = mImageView.layoutParams as MarginLayoutParams
                        params.height = MarginLayoutParams.MATCH_PARENT
                        params.width = MarginLayoutParams.MATCH_PARENT
                        mImageView.layoutParams = params;
                        mImageView.isClickable = false
                        mImageView.isFocusable = false
                    }
                    try {
                        val vie = (shrinkView ?: this)
                        // The drawing cache snapshot lets the image stand in for the real children
                        // while they are hidden and the layout shrinks.
                        vie.isDrawingCacheEnabled = true
                        mImageView.setImageDrawable(SafeBitmapDrawable(vie.resources, vie.drawingCache))
                    } catch (e : IllegalStateException) { println(e.toString()) }
                    if (shrinkView == null) {
                        for(child in (0 until childCount).map { getChildAt(it) }) {
                            // Only visible children are hidden, so children that were already
                            // INVISIBLE or GONE are not the ones shown again later.
                            if (child != mImageView && child != null && child.getVisibility() == View.VISIBLE) {
                                child.setVisibility(View.INVISIBLE)
                            }
                        }
                    }
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.post(shrinkAnimationFactory(ShrinkableConstraintLayout.FINAL_SCALE, true, true, false))
                }
                // movedOff makes dragging outside the bounds cancel only once per press; every
                // other move is reported as not handled.
                MotionEvent.ACTION_MOVE -> if (outsideBounds(payload.rawX, payload.rawY) && !movedOff) {
                    movedOff = true
                    forceCancel()
                } else {
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    if (!movedOff) {
                        forceCancelWithClick()
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    // With unshrinkOnCancel off, a cancelled press stays shrunk and dimmed until
                    // something else unshrinks it.
                    if (!unshrinkOnCancel) {
                        return true
                    }
                    forceCancel()
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Hides the masking image
     * (mImageView must be added visible unless you want an easy multi-slice bug)
     */
    fun removeImage() {
        mImageView.visibility = View.GONE
    }

    /**
     * Clear any onTouch listeners and revert to defaults
     */
    fun reset() {
        mOnTouchListeners.clear()
        // reset leaves removeImageOnCancel and shrinkView as they are.
        resizeDelay = 0L
        unshrinkOnCancel = true
    }

    companion object {

        const val FULL_SIZE: Float = 1f
        const val SHRINK_TIME: Long = 100
        const val FINAL_SCALE: Float = 1 - 0.03f
    }

}
