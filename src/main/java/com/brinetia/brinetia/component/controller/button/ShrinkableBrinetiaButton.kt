/*
 * A text button that shrinks to 97% on touch and springs back. It hides itself behind a bitmap
 * snapshot placed in the same parent and resizes its layout params around the centre. The first
 * ACTION_DOWN records the original size and margins and adds a spinner view to the parent. Each
 * DOWN shows the snapshot and posts a ShrinkableButtonScaleAnimation toward 0.97; UP, CANCEL or
 * forceCancel post one toward 1. Returning to full size restores the button, clicks if the release
 * was inside, then shows the spinner if addLoad armed it. removeLoad puts the text back.
 */
package com.brinetia.brinetia.component.controller.button

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.screen.ScreenUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.brinetia.brinetia.component.controller.interfaces.Shrinkable
import com.brinetia.brinetia.io.ContextlessCallback
import unnamed.ShrinkableButtonScaleAnimation
import android.graphics.drawable.BitmapDrawable
import unnamed.SpinnerDrawableFactory
import androidx.annotation.AttrRes
import androidx.annotation.Keep

@Keep
open class ShrinkableBrinetiaButton(
        context: Context,
        attrs: AttributeSet?
) : BrinetiaBoldTextView(context, attrs), Shrinkable {

    var callback: ContextlessCallback? = null
    /**
     * The wrapped click listener forwards only while this is false; stopLoading resets it.
     */
    private var pressed = false
    /**
     * Set by computeOffsets; 0 means the density * 10 default. Read only at the first press, where
     * it becomes the spinner's top margin.
     */
    private var offsetX = 0f
    var mAddLoad = false
    /**
     * The property setter is renamed because its default JVM signature would clash with the
     * setSpinnerSize(Int) function below; each assignment rebuilds the drawable with the current
     * colour.
     */
    @set:JvmName("assignSpinnerSize") var spinnerSize = 30
        set(value) {
            field = value
            spinnerDrawable = SpinnerDrawableFactory.create(context, spinnerColor, value)
        }
    private var offsetY = 0f
    private var spinnerColor = R.attr.drawableBackgroundBlack
    /**
     * Stays 0 until the first ACTION_DOWN and doubles as the not-yet-captured flag; stopLoading
     * checks originalHeight for the same reason.
     */
    private var originalWidth = 0
    private var originalHeight = 0
    /**
     * Declared layout-param sizes, which may be WRAP_CONTENT or MATCH_PARENT; they are restored at
     * the end of a release so the button returns to its declared sizing, not fixed pixels.
     */
    private var originalParamWidth = 0
    private var originalParamHeight = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var marginTop = 0
    private var marginBottom = 0
    /**
     * The setter writes through to text; stopLoading restores the text from here after loading
     * blanked it.
     */
    var mainString = ""
        set(value) {
            field = value
            text = field
        }
    private var spinnerDrawable: Drawable = SpinnerDrawableFactory.create(context, R.attr.drawableBackgroundBlack, 30)
    val mSpinAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
    val mSpinView = ImageView(context)
    private val onTouchList: ArrayList<View.OnTouchListener> = ArrayList()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fraction the last scale step reached; each new step starts from it, so an interrupted press
     * continues without a jump.
     */
    private var scale = 1f
    private var animator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * Same role as scale, for the dim animation.
     */
    private var releaseAnimatorScale = 1f
    private var releaseAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var imageView = ImageView(context)

    init {
        mSpinAnimation.duration = 1000
        mSpinAnimation.interpolator = LinearInterpolator()
        mSpinView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Part of Shrinkable: a forced cancel is a release without a click.
     */
    final override fun forceCancel() = animateRelease()

    fun animateRelease() {
        handler.removeCallbacksAndMessages(null)
        // Clears all queued steps first, so a pending press step cannot run after the release.
        handler.post(ShrinkableButtonScaleAnimation(this, 1f, false, 0))
    }

    fun stopLoading(drawBackground: Boolean) {
        mAddLoad = false
        // Nothing is posted before the first press has recorded a size.
        if (originalHeight > 0) animateRelease()
        pressed = false
        text = mainString
        mSpinAnimation.cancel()
        mSpinView.clearAnimation()
        mSpinView.setImageDrawable(null)
        isClickable = true
    }

    fun updateSpinner(color: Int, size: Int) {
        // Color 0 and sizes of 0 or below keep the current values. Assigning spinnerSize already
        // rebuilds the drawable through its setter, and the next line builds it again with the
        // final colour.
        if (spinnerColor == color && spinnerSize == size) return
        if (color != 0)
            spinnerColor = color
        if (size > 0)
            spinnerSize = size
        spinnerDrawable = SpinnerDrawableFactory.create(context, spinnerColor, spinnerSize)
    }

    fun computeOffsets(offsetX: Int, offsetY: Int) {
        // At density 2, an offsetX of 4 becomes 24. Only the first ACTION_DOWN reads these, so
        // call this before the first press.
        this.offsetX = ScreenUtils.getDensity(context) * 10f + offsetX
        this.offsetY = ScreenUtils.getDensity(context) * 10f + offsetY
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled || !isClickable)
            return false

        for (handler in onTouchList)
            handler.onTouch(this, event)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Runs once per view, so later size changes are not picked up.
                if (originalWidth == 0) {
                    val layoutParams = layoutParams
                    originalWidth = measuredWidth
                    originalHeight = measuredHeight
                    originalParamWidth = layoutParams?.width ?: 0
                    originalParamHeight = layoutParams?.height ?: 0
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        marginLeft = layoutParams.leftMargin
                        marginRight = layoutParams.rightMargin
                        marginTop = layoutParams.topMargin
                        marginBottom = layoutParams.bottomMargin
                    }
                    // The spinner is placed in the button's parent, so it can sit over the button.
                    if (mSpinView.parent == null) {
                        val parent = parent
                        if (parent is ViewGroup)
                            parent.addView(mSpinView)
                    }
                    val xOffset = (if (offsetX == 0f) ScreenUtils.getDensity(context) * 10f else offsetX).toInt()
                    val yOffset = (if (offsetY == 0f) ScreenUtils.getDensity(context) * 10f else offsetY).toInt()
                    val spinnerLayoutParams = mSpinView.layoutParams
                    // With originalHeight 100 at density 2 and default offsets of 20, the spinner
                    // is 60 x 60; in a RelativeLayout a 200 px wide button gives it a left margin
                    // of (200 - 60) / 2 = 70.
                    spinnerLayoutParams?.height = originalHeight - xOffset - yOffset
                    if (spinnerLayoutParams != null)
                        spinnerLayoutParams.width = spinnerLayoutParams.height
                    when (spinnerLayoutParams) {
                        is RelativeLayout.LayoutParams -> {
                            // These rules point at the button's id.
                            spinnerLayoutParams.addRule(RelativeLayout.ALIGN_TOP, id)
                            spinnerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, id)
                            spinnerLayoutParams.leftMargin = (originalWidth - spinnerLayoutParams.width) / 2
                        }
                        is ConstraintLayout.LayoutParams -> {
                            spinnerLayoutParams.topToTop = id
                            spinnerLayoutParams.bottomToBottom = id
                            spinnerLayoutParams.leftToLeft = id
                            spinnerLayoutParams.rightToRight = id
                        }
                    }
                    when (spinnerLayoutParams) {
                        is ViewGroup.MarginLayoutParams -> {
                            // offsetY becomes the bottom margin and offsetX the top margin.
                            spinnerLayoutParams.bottomMargin = yOffset
                            spinnerLayoutParams.topMargin = xOffset
                        }
                    }
                    if (spinnerLayoutParams != null)
                        mSpinView.layoutParams = spinnerLayoutParams
                }
                // Overlay view that shows a snapshot of the button while it is pressed
                if (imageView.parent == null) {
                    val parent = parent
                    (parent as ViewGroup).addView(imageView)
                    // The snapshot gets the button's own LayoutParams object, the same one
                    // scaleView resizes.
                    imageView.layoutParams = layoutParams
                    imageView.isClickable = false
                    imageView.isFocusable = false
                }
                visibility = View.INVISIBLE
                try {
                    buildDrawingCache()
                    imageView.setImageDrawable(BitmapDrawable(resources, drawingCache))
                } catch (exception: IllegalStateException) { }
                handler.post(ShrinkableButtonScaleAnimation(this, .97f, false, 0))
            }

            MotionEvent.ACTION_UP -> {
                handler.removeCallbacksAndMessages(null)
                // Local coordinates: on a 200 px wide button, x of -1 or 200 counts as outside,
                // and the button returns to size without clicking.
                val inside = event.x >= 0f && event.x < width && event.y >= 0f && event.y < height
                handler.post(ShrinkableButtonScaleAnimation(this, 1f, inside, 0))
            }
            MotionEvent.ACTION_CANCEL -> animateRelease()
        }

        return true
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // The listener is skipped while pressed is true. Passing null still installs a non-null
        // wrapper, so the view stays clickable and a click does nothing.
        super.setOnClickListener { view -> if (!pressed && l != null) l.onClick(view) }
    }

    fun setSpinnerColor(@AttrRes spinnerColor: Int) {
        updateSpinner(spinnerColor, spinnerSize)
    }

    fun setSpinnerSize(spinnerSize: Int) {
        updateSpinner(spinnerColor, spinnerSize)
    }

    companion object {
        const val UNSET = 0
    }

    // The load calls of the earlier ShrinkableBrinetiaButton: addLoad arms the spinner that the
    // next click shows; removeLoad puts the text back.
    private var waiting = false

    val isWaiting: Boolean
        @JvmName("getIsWaiting") get() = waiting

    fun isWaiting(): Boolean = waiting

    fun addLoad() {
        waiting = true
        // Arms showLoad for the end of the next full release; waiting only feeds isWaiting.
        mAddLoad = true
    }

    fun onPause() {
        // Clears only waiting; mAddLoad stays armed.
        waiting = false
    }

    fun removeLoad(activateButton: Boolean) {
        waiting = false
        stopLoading(activateButton)
        // stopLoading always re-enables clicks, so they are turned back off here when not wanted.
        if (!activateButton) isClickable = false
    }

    fun setSpinnerMargins(top: Int, bottom: Int) = computeOffsets(top, bottom)

    fun showLoad() {
        // Consumes the armed flag, so the spinner starts at most once per addLoad; this runs at
        // the end of every release to full size, after the click.
        if (!mAddLoad) return
        mAddLoad = false
        text = ""
        mSpinView.setImageDrawable(spinnerDrawable)
        mSpinView.startAnimation(mSpinAnimation)
        isClickable = false
    }

    /**
     * One press or release step, run by ShrinkableButtonScaleAnimation: scales and dims the
     * snapshot from where it is toward [end]; back at full size it shows the button again, drops
     * the snapshot, then clicks (when [withClick]) and shows an armed spinner.
     */
    internal fun animateScale(end: Float, withClick: Boolean) {
        // cancel() on a ValueAnimator also calls onAnimationEnd, so listeners are removed first;
        // otherwise an interrupted release would restore, click and show the spinner midway.
        animator.removeAllListeners()
        animator.cancel()
        // Starts from the reached fraction: a release interrupted at 0.985 resumes from 0.985
        // toward the new end over 100 ms.
        animator = ValueAnimator.ofFloat(scale, end).apply {
            duration = 100L
            addUpdateListener { scaleView(it.animatedValue as Float) }
            // Only a step toward full size finishes by restoring the button.
            if (end == 1f) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.VISIBLE
                    layoutParams?.let {
                        it.width = originalParamWidth
                        it.height = originalParamHeight
                        layoutParams = it
                    }
                    imageView.setImageDrawable(null)
                    destroyDrawingCache()
                    if (withClick) performClick()
                    showLoad()
                }
            })
        }
        // releaseAnimator has no end listener, so a plain cancel is enough.
        releaseAnimator.cancel()
        releaseAnimator = ValueAnimator.ofFloat(releaseAnimatorScale, end).apply {
            duration = 100L
            addUpdateListener { dimView(it.animatedValue as Float) }
        }
        animator.start()
        releaseAnimator.start()
    }

    private fun scaleView(percentage: Float) {
        scale = percentage
        val params = layoutParams ?: return
        // Shrinks around the centre: the lost size is split between opposite margins.
        params.width = (originalWidth * percentage).toInt()
        params.height = (originalHeight * percentage).toInt()
        val xTransform = originalWidth - params.width
        val yTransform = originalHeight - params.height
        if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin = marginLeft + xTransform / 2
            params.rightMargin = marginRight + xTransform / 2
            params.topMargin = marginTop + yTransform / 2
            params.bottomMargin = marginBottom + yTransform / 2
        }
        layoutParams = params
    }

    private fun dimView(percentage: Float) {
        releaseAnimatorScale = percentage
        // Maps 0.97..1 onto grey 128..255 over the snapshot.
        val value = Math.round(255 * (percentage + 1f - 1.94f) / 0.059999943f).coerceIn(0, 255)
        imageView.colorFilter = PorterDuffColorFilter(Color.argb(255, value, value, value), PorterDuff.Mode.MULTIPLY)
    }
}
