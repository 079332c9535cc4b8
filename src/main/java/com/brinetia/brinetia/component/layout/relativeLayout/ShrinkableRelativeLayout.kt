/*
 * Gives a RelativeLayout a press effect: on touch down it puts a snapshot of its content, or of
 * shrinkView, into an overlay ImageView and animates its size toward FINAL_SCALE and its opacity
 * toward half, and on release or cancel it animates both back. Each animation is posted on a
 * main-looper Handler and built by runAnimation, which replaces both animators and starts from
 * currentScale and currentAlpha. Scaling rewrites layoutParams from the size and margins captured
 * on the first press, so the view shrinks about its centre. A release clicks the view only when
 * the unshrink animation ends.
 */
package com.brinetia.brinetia.component.layout.relativeLayout

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.brinetia.brinetia.component.controller.interfaces.Shrinkable
import com.brinetia.brinetia.component.drawable.bitmap.SafeBitmapDrawable

class ShrinkableRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), Shrinkable {
    companion object {
        /**
         * Scale at full press, and also the target value of the alpha animation, which applyAlpha
         * maps to half opacity.
         */
        const val FINAL_SCALE = 0.97f

        /**
         * Duration in milliseconds of every scale and alpha animation.
         */
        const val SHRINK_TIME = 100L

        /**
         * Cancels and replaces both animators even when fromScale or fromAlpha is false, so an
         * animator that is not restarted stops at its current value.
         */
        private fun runAnimation(layout: ShrinkableRelativeLayout, finalScale: Float, fromScale: Boolean, fromAlpha: Boolean, click: Boolean) {
            // Animate the actual scale
            layout.scaleAnimator.cancel()
            // Starting from currentScale lets a release midway through the shrink reverse from
            // wherever the shrink had reached.
            layout.scaleAnimator = ValueAnimator.ofFloat(layout.currentScale, finalScale)
            layout.scaleAnimator.duration = SHRINK_TIME
            layout.scaleAnimator.repeatCount = 0
            
            layout.scaleAnimator.addUpdateListener { onScaleUpdate(layout, it) }
            // Only the unshrink to 1 gets an end listener, so the click and overlay removal wait
            // until the view is back to full size.
            if (finalScale == 1f) {
                layout.scaleAnimator.addListener(object: Animator.AnimatorListener {
                    // Android calls onAnimationEnd after onAnimationCancel, so this flag is what
                    // keeps a superseded unshrink from hiding the overlay.
                    private var cancelled = false

                    override fun onAnimationStart(animation: Animator?) {}
                    
                    override fun onAnimationEnd(animation: Animator?) {
                        if (click) layout.performClick()
                        if (layout.removeImageOnCancel && !cancelled) layout.removeImage()
                    }
                    
                    override fun onAnimationCancel(animation: Animator?) { cancelled = true }
                    override fun onAnimationRepeat(animation: Animator?) {}
                })
            } // Listen for completion of unshrink only

            // Animate the alpha
            layout.alphaAnimator.cancel()
            // The alpha animator runs over the same scale values; applyAlpha turns them into
            // opacity.
            layout.alphaAnimator = ValueAnimator.ofFloat(layout.currentAlpha, finalScale)
            layout.alphaAnimator.duration = SHRINK_TIME
            layout.alphaAnimator.repeatCount = 0

            layout.alphaAnimator.addUpdateListener { onAlphaUpdate(layout, it) }
            
            // Trigger animations
            if (fromScale) layout.scaleAnimator.start()
            if (fromAlpha) layout.alphaAnimator.start()
        }

        
        
        
        // ************************************************* ANIMATION ************************************************* //
        
        private fun onScaleUpdate(layout: ShrinkableRelativeLayout, animator: ValueAnimator) {
            // animatedValue is a Float because both animators are built with ofFloat.
            layout.applyScale(animator.animatedValue as Float)
        }

        private fun onAlphaUpdate(layout: ShrinkableRelativeLayout, animator: ValueAnimator) {
            layout.applyAlpha(animator.animatedValue as Float)
        }
    }
    
    
    
    // **************************************** COPY PARAMS ****************************************
    
    private var originalWidth = 0
    /**
     * Size and margins from the first press; applyScale computes every frame from these so
     * repeated presses do not compound the shrink.
     */
    private var originalHeight = 0
    
    private var originalLeftMargin = 0
    private var originalRightMargin = 0
    private var originalTopMargin = 0
    private var originalBottomMargin = 0

    /**
     * Extra listeners handed each touch event before the press handling; their return values are
     * ignored.
     */
    private val touchListeners: MutableList<OnTouchListener> = ArrayList()
    /**
     * Holds the snapshot drawn above the content while pressed; attached on the first press.
     */
    private val overlayImage: ImageView = ImageView(context)
    /**
     * Last scale applied by applyScale, and the starting point of the next scale animation.
     */
    private var currentScale = 1f
    /**
     * Placeholder that is never started, so the first runAnimation has an animator to cancel.
     */
    private var scaleAnimator = ValueAnimator.ofFloat(0f, 1f)
    
    private var currentAlpha = 1f
    private var alphaAnimator = ValueAnimator.ofFloat(0f, 1f)


    
    // **************************************** OPTIONAL VIEWS ****************************************
    
    var shrinkView: ViewGroup? = null

    /**
     * Milliseconds to wait after release or forced cancel before unshrinking; 0 posts without
     * delay.
     */
    var resizeDelay = 0L
    
    /**
     * When true, the overlay is hidden after each completed unshrink and shown again on the next
     * press; when false it stays visible once attached unless removeImage is called.
     */
    var removeImageOnCancel = false

    /**
     * When false, ACTION_CANCEL leaves the view shrunk and dimmed.
     */
    var unshrinkOnCancel = true
    
    
    // **************************************** ANIMATOR HANDLER ****************************************
    
    private val handler = Handler(Looper.getMainLooper())


    
    // **************************************** UTILITY ****************************************
    
    private fun captureOriginalLayout() {
        // On first touch event, capture original layout differences
        val params = layoutParams
        
        // Runs only while originalWidth is 0, so later resizes are not picked up, and a layout
        // measured at width 0 is captured again on every press.
        originalWidth = measuredWidth
        originalHeight = measuredHeight

        // Without MarginLayoutParams the stored margins stay 0 and applyScale leaves the margins
        // untouched.
        if (params is MarginLayoutParams){
            originalLeftMargin = params.leftMargin
            originalRightMargin = params.rightMargin
            originalTopMargin = params.topMargin
            originalBottomMargin = params.bottomMargin
        }
    }

    private fun scheduleUnshrink() {
        // Drops any pending shrink or unshrink so only this latest unshrink runs.
        handler.removeCallbacksAndMessages(null)
        
        when (resizeDelay) {
            0L ->       handler.post        (createAnimationRunnable(1f, true, true, true))
            else ->     handler.postDelayed (createAnimationRunnable(1f, true, true, true), resizeDelay)
        }
    }

    
    
    // **************************************** ANIMATION UTILITY ****************************************
    
    private fun createAnimationRunnable(finalScale: Float, fromScale: Boolean, fromAlpha: Boolean, click: Boolean): Runnable {
        // The animation is built when the handler runs it, so it reads currentScale and
        // currentAlpha at that moment.
        return Runnable { runAnimation(this, finalScale, fromScale, fromAlpha, click) }
    }

    /**
     * Each frame writes fixed pixel width and height, so after the first press the layout keeps
     * those pixel sizes instead of MATCH_PARENT or WRAP_CONTENT, even back at scale 1.
     */
    private fun applyScale(value: Float) {
        // Grab LayoutParams
        val params = layoutParams

        currentScale = value // Raw value
        
        // Calculate modified dimensions
        val newWidth = (originalWidth * value).toInt()
        val newHeight = (originalHeight * value).toInt()
        
        // Set modified dimensions
        params.width = newWidth
        params.height = newHeight

        // If subtractedWidth is 20px, this should shift the view half of that
        val subtractedWidth = originalWidth - newWidth
        val subtractedHeight = originalHeight - newHeight
        // If the params are MarginLayoutParams, center the view on the removed size
        if (params is MarginLayoutParams) {
            // Integer halving can drop a pixel: a 200 by 100 view at 0.97 becomes 194 by 97,
            // gaining 3 px of margin per side horizontally but only 1 px per side vertically for
            // the 3 px removed.
            params.leftMargin = originalLeftMargin + subtractedWidth / 2
            params.rightMargin = originalRightMargin + subtractedWidth / 2
            params.topMargin = originalTopMargin + subtractedHeight / 2
            params.bottomMargin = originalBottomMargin + subtractedHeight / 2
        }
        
        // Use LayoutParams
        layoutParams = params
    }

    private fun applyAlpha(value: Float) {
        // Maps FINAL_SCALE to half opacity and 1 to full opacity
        currentAlpha = value

        // With FINAL_SCALE 0.97 this is (value - 0.94) / 0.06, so 0.97 gives 0.5, 1 gives 1, and
        // values between are linear.
        alpha = (1 + value - (FINAL_SCALE * 2)) / (2 - FINAL_SCALE * 2)
    }


    
    // **************************************** PUBLIC METHODS ****************************************
    
    fun addOnTouchListener(listener: OnTouchListener) {
        touchListeners.add(listener)
    }
    
    fun removeImage() {
        overlayImage.visibility = GONE
    }
    
    fun addImage() {
        overlayImage.visibility = VISIBLE
    }
    
    /**
     * Leaves removeImageOnCancel and shrinkView as they were.
     */
    fun reset() {
        touchListeners.clear()
        
        // Reset parameters to default state
        resizeDelay = 0L
        unshrinkOnCancel = true
    }

    /**
     * Same unshrink as a release, honouring resizeDelay, but with no click at the end.
     */
    override fun forceCancel() {
        handler.removeCallbacksAndMessages(null)

        // Force a cancelation of the touch event
        when (resizeDelay) {
            0L ->       handler.post        (createAnimationRunnable(1f, true, true, false))
            else ->     handler.postDelayed (createAnimationRunnable(1f, true, true, false), resizeDelay)
        }
    }

    /**
     * Posts without delay, ignoring resizeDelay; because runAnimation still replaces the scale
     * animator, a running scale animation stops where it is.
     */
    fun forceUndim() {
        handler.removeCallbacksAndMessages(null)

        // Restore only the alpha
        handler.post        (createAnimationRunnable(1f, false, true, false))
    }

    
    
    // **************************************** OVERRIDE METHODS ****************************************
    
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered here.
        if (!isEnabled || !isClickable) return false // Don't even act on the touch event
        
        // Fire off whatever touch listeners needing to run off of the event
        touchListeners.forEach { it.onTouch(this, event) }
        
        // A null event maps to -1, which matches no branch.
        when (event?.action ?: -1) {
            MotionEvent.ACTION_DOWN -> {
                // Capture original dimensions
                if (originalWidth == 0) captureOriginalLayout()
                
                // Show the overlay image on top of the content
                if (removeImageOnCancel) overlayImage.visibility = VISIBLE
                // Attached into shrinkView when set, otherwise as the last child of this layout so
                // it draws above the content; the cast expects the parent to supply
                // MarginLayoutParams.
                if (overlayImage.parent == null) {
                    // Attach the overlay image view for rendering
                    if (shrinkView != null) shrinkView?.addView(overlayImage) else addView(overlayImage)
                    
                    (overlayImage.layoutParams as MarginLayoutParams).apply {
                        height = LayoutParams.MATCH_PARENT
                        width = LayoutParams.MATCH_PARENT
                    }.also { overlayImage.layoutParams = it }
                    
                    // Let touches pass through the overlay image
                    overlayImage.isClickable = false
                    overlayImage.isFocusable = false
                }

                // On an IllegalStateException the overlay keeps whatever image it already had.
                try {
                    // Snapshot the view into the overlay image
                    if (shrinkView != null) {
                        shrinkView?.isDrawingCacheEnabled = true
                        overlayImage.setImageDrawable(SafeBitmapDrawable(shrinkView!!.resources, shrinkView!!.drawingCache))
                    } else {
                        isDrawingCacheEnabled = true
                        overlayImage.setImageDrawable(SafeBitmapDrawable(resources, drawingCache))
                    }
                } catch (e: IllegalStateException) {
                    // Leave the overlay without a snapshot
                }
                // The shrink passes click false; only the release path asks for a click.
                handler.post(createAnimationRunnable(FINAL_SCALE, true, true, false))
            }
            MotionEvent.ACTION_UP -> {
                // The click comes from the unshrink's end listener, not from here.
                scheduleUnshrink()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Don't do this if it's set to false
                if (unshrinkOnCancel) forceCancel() // Force cancel
            }
        }
        // Consuming every event while enabled and clickable keeps the whole gesture coming to this
        // method.
        return true
    }
    
    /**
     * Child views therefore never receive touches; every event goes to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Handle all touches on this layout
        return true
    }
}
