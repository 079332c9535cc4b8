/*
 * Gives a text view press feedback: on touch down it shrinks the view, its margins and its text
 * toward 0.97 of their size and fades it, and on release it grows back, firing the click after the
 * grow-back ends if the finger stayed inside. Each frame scales from sizes captured from the
 * measured view at full size. If addLoad was called, the end of the click blanks the label, spins
 * a drawable in a sibling ImageView laid over the button and reports ON to the callback;
 * removeLoad restores the label and reports OFF. Animation starts are posted on one Handler, and
 * each start cancels the previous animators and resumes from the current scale and dim.
 */
package com.brinetia.shared.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.graphics.drawable.VectorDrawableCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.brinetia.shared.R
import com.brinetia.shared.fontviews.FuturaDemiTextView
import com.brinetia.shared.imageutils.LoadSpinner
import com.brinetia.shared.io.ContextlessCallback
import com.brinetia.shared.utils.ScreenUtils

open class ChunkyFuturaButton(context: Context, attrs: AttributeSet) : FuturaDemiTextView(context, attrs) {
    /**
     * removeLoad puts this value back as the text after a load.
     */
    var mainString : String = ""
        set(value) {
            field = value
            text = value
        }

    private val mSpinAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)

    private val mSpinView = ImageView(context)

    /**
     * True from addLoad until onPause or removeLoad; while set, wrapped click listeners are
     * skipped and a release does not restore the dim.
     */
    private var mWaiting = false

    /**
     * Set by addLoad and cleared by showLoad or removeLoad, so one addLoad shows the spinner at
     * most once.
     */
    private var mAddLoad = false

    private val mHandler= Handler()

    /**
     * Filled by initializeOriginals at full scale; every scale step multiplies these values, so
     * they must come from a measured, unshrunk view.
     */
    private var mOriginalWidth = 0

    private var mOriginalHeight = 0

    private var mOriginalText = 0f

    private var mOriginalLeftMargin = 0

    private var mOriginalRightMargin = 0

    private var mOriginalTopMargin = 0

    private var mOriginalBottomMargin = 0

    /**
     * Passed to LoadSpinner.getId to pick the spinner drawable; setSpinner rebuilds spinDrawable
     * when they change.
     */
    private var spinSize : Int = 30
    private var spinColor : String = "black"

    private var spinDrawable = VectorDrawableCompat.create(resources,
            LoadSpinner.getId(spinColor, spinSize),null)

    /**
     * Last scale applied; each new animation starts from here instead of from 1 or finalScale, so
     * an interrupted press does not jump.
     */
    private var mCurrentShrink = 1f

    private var mShrinker = ValueAnimator.ofFloat(0f, 1f)

    private var mCurrentDim = 1f

    private var mDimmer = ValueAnimator.ofFloat(0f, 1f)

    var callback: ContextlessCallback? = null
    var animationEndListener: (() -> Unit)? = null


    init {
        // Each pass of the rotation takes 1000 ms at a constant rate.
        mSpinAnimation.duration = 1000
        mSpinAnimation.interpolator = LinearInterpolator()

        mSpinView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Example: a percentage of 0.97 gives an alpha of 0.03 / 0.06 = 0.5, and 0.985 gives 0.75.
     */
    private fun dimView(percentage : Float){
        mCurrentDim = percentage

        // Maps the pressed range (0.97 to 1) onto an alpha of 0.5 to 1
        alpha = (percentage + 1f - 1.94f) / (2f - 1.94f)
    }

    /**
     * Drops any animation start still pending, then grows back to full size; when checkWait is
     * true and a load is pending, the dimmer is not started and the button stays faded.
     */
    private fun forceCancel(checkWait : Boolean){
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(1f, true, !mWaiting || !checkWait, false))
    }

    /**
     * Same as forceCancel, but the grow-back ends with performClick and showLoad.
     */
    private fun forceCancelWithClick(checkWait: Boolean){
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(1f, true, !mWaiting || !checkWait, true))
    }

    /**
     * The view must be measured first, because measuredWidth and measuredHeight are 0 before
     * layout and would scale the button to nothing.
     */
    private fun initializeOriginals(){
        val layoutParams = layoutParams
        mOriginalWidth = measuredWidth
        mOriginalHeight = measuredHeight
        mOriginalText = textSize

        if(layoutParams is ViewGroup.MarginLayoutParams){
            mOriginalLeftMargin = layoutParams.leftMargin
            mOriginalRightMargin = layoutParams.rightMargin
            mOriginalTopMargin = layoutParams.topMargin
            mOriginalBottomMargin = layoutParams.bottomMargin
        }
    }

    /**
     * Adds the spinner image to this button's parent once, then sizes it as a square that fits
     * inside the button, less MARGINS dp at the top and bottom.
     */
    private fun initizializeSpinView(){
        if(mSpinView.parent == null) {
            val parent = parent
            if (parent is ViewGroup) {
                (parent as? ViewGroup)?.addView(mSpinView)
            }
        }

        // The parent supplies these params on addView; if no parent took the view they are null
        // and the sizing below is skipped.
        val spinViewLayout = mSpinView.layoutParams

        // Example: a height of 120 px at density 2 gives 120 - 10 * 2 * 2 = 80 px.
        spinViewLayout?.height = (mOriginalHeight - MARGINS * 2f * ScreenUtils.getDensity(context)).toInt()

        spinViewLayout?.width = spinViewLayout?.height ?: 0

        when (spinViewLayout) {
            is RelativeLayout.LayoutParams -> {
                spinViewLayout.addRule(RelativeLayout.ALIGN_TOP, id)
                spinViewLayout.addRule(RelativeLayout.ALIGN_LEFT, id)

                spinViewLayout.topMargin = (MARGINS * ScreenUtils.getDensity(context)).toInt()

                // Centers the square horizontally: a width of 200 and a spinner of 80 give a left
                // margin of 60.
                spinViewLayout.leftMargin = (mOriginalWidth - spinViewLayout.width) / 2
            }
            is ConstraintLayout.LayoutParams -> {
                // Constraining all four sides to the button centers the spinner on it.
                spinViewLayout.topToTop = id
                spinViewLayout.bottomToBottom = id
                spinViewLayout.leftToLeft = id
                spinViewLayout.rightToRight = id

                spinViewLayout.topMargin = (MARGINS * ScreenUtils.getDensity(context)).toInt()
                spinViewLayout.bottomMargin = (MARGINS * ScreenUtils.getDensity(context)).toInt()
            }
        }

        spinViewLayout?.let {
            mSpinView.layoutParams = it
        }
    }

    /**
     * Keeps the spinner in step with the button by scaling its size and margins by the same factor
     * that scaleView uses.
     */
    private fun scaleSpinView(percentage : Float, density : Float){
        val spinViewLayout = mSpinView.layoutParams

        spinViewLayout?.height = ((mOriginalHeight - MARGINS * 2f * density) * percentage).toInt()

        spinViewLayout?.width = spinViewLayout?.height ?: 0

        when (spinViewLayout) {
            is RelativeLayout.LayoutParams -> {

                spinViewLayout.topMargin = (MARGINS * density * percentage).toInt()

                spinViewLayout.leftMargin = ((mOriginalWidth - spinViewLayout.width) * percentage / 2).toInt()
            }
            is ConstraintLayout.LayoutParams -> {

                spinViewLayout.topMargin = (MARGINS * density * percentage).toInt()
                spinViewLayout.bottomMargin = spinViewLayout.topMargin

            }
        }

        spinViewLayout?.let {
            mSpinView.layoutParams = it
        }
    }

    private fun scaleView(percentage : Float){
        mCurrentShrink = percentage

        val layoutParams = layoutParams

        layoutParams.width = (mOriginalWidth * percentage).toInt()
        layoutParams.height = (mOriginalHeight * percentage).toInt()

        // Half of the lost width and height is added to each margin so the view shrinks about its
        // center: a width of 200 at 0.97 becomes 194, adding 3 to the left and right margins.
        val widthDiff = mOriginalWidth - layoutParams.width
        val heightDiff = mOriginalHeight - layoutParams.height

        if(layoutParams is ViewGroup.MarginLayoutParams){
            layoutParams.leftMargin = mOriginalLeftMargin + (widthDiff / 2)
            layoutParams.rightMargin = mOriginalRightMargin + (widthDiff / 2)
            layoutParams.topMargin = mOriginalTopMargin + (heightDiff / 2)
            layoutParams.bottomMargin = mOriginalBottomMargin + (heightDiff / 2)
        }

        setLayoutParams(layoutParams)

        // Text size is set in pixels from the original size, so the label shrinks with the button.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalText * percentage)
    }

    /**
     * Runs at the end of a click's grow-back; it blanks the label, starts the spin and turns off
     * clicks until removeLoad turns them back on.
     */
    private fun showLoad(){
        if(!mAddLoad) return

        mAddLoad = false

        text = ""

        mSpinView.setImageDrawable(spinDrawable)
        mSpinView.startAnimation(mSpinAnimation)
        isClickable = false

        callback?.onSuccess(ON)
    }

    /**
     * Builds the Runnable posted on mHandler, which animates scale and dim from their current
     * values to target over SHRINK_TIME ms. The old animators are canceled first, so a release can
     * interrupt a press mid-shrink.
     */
    private fun shrinkAnimationFactory(target : Float, startShrinker : Boolean, startDimmer : Boolean, clickOnEnd: Boolean) : Runnable {
        return Runnable {

            // Density is read once for each animation and reused for every spinner frame.
            val density = ScreenUtils.getDensity(context)

            mShrinker.cancel()

            mShrinker = ValueAnimator.ofFloat(mCurrentShrink, target)

            mShrinker.duration = SHRINK_TIME
            mShrinker.repeatCount = 0

            mShrinker.addUpdateListener {
                val floatValue = it.animatedValue as Float
                scaleView(floatValue)
                scaleSpinView(floatValue, density)
            }

            mShrinker.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (!clickOnEnd) animationEndListener?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }
            })

            // The click is sent only after the grow-back ends, so performClick and the spinner
            // follow the release animation; animationEndListener then runs once, after them.
            if (clickOnEnd) {

                mShrinker.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        performClick()
                        showLoad()

                        animationEndListener?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }
                })

            }

            mDimmer.cancel()

            // The dim target equals the scale target, so a press toward 0.97 ends at alpha 0.5
            // through dimView.
            mDimmer = ValueAnimator.ofFloat(mCurrentDim, target)

            mDimmer.duration = SHRINK_TIME
            mDimmer.repeatCount = 0

            mDimmer.addUpdateListener {
                val floatValue = it.animatedValue as Float
                dimView(floatValue)
            }

            if (startShrinker)
                mShrinker.start()

            if (startDimmer)
                mDimmer.start()
        }
    }

    /**
     * The end of the click calls performClick before showLoad, so calling this from the click
     * listener shows the spinner right after that click.
     */
    fun addLoad() {
        mWaiting = true
        mAddLoad = true
    }

    /**
     * Captures the originals before any touch; removeLoad animates back only when mOriginalHeight
     * has been filled.
     */
    fun initialize() {
        initializeOriginals()
        initizializeSpinView()
    }

    fun isWaiting() : Boolean{
        return mWaiting
    }

    /**
     * Only clears the waiting flag, so clicks pass through again; the spinner and the label are
     * left as they are.
     */
    fun onPause(){
        mWaiting = false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled && isClickable) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Originals are read only at full size; reading them mid-shrink would make the
                    // shrunken size the new full size.
                    if (mCurrentShrink == 1f) {
                        initializeOriginals()

                        initizializeSpinView()
                    }
                    mHandler.post(shrinkAnimationFactory(finalScale, true, true, false))
                }
                MotionEvent.ACTION_UP -> {
                    // A release inside the view's bounds counts as a click; outside them the
                    // button only grows back.
                    if (event != null && event.x >= 0f && event.x <= width && event.y >= 0f && event.y <= height) {
                        forceCancelWithClick(true)
                    } else {
                        forceCancel(true)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    forceCancel(true)
                }
            }

            // Every event is consumed without calling super, so clicks come only from the end of
            // the release animation.
            return true
        }
        return false
    }

    fun removeLoad(activateButton: Boolean) {
        mAddLoad = false

        // Skips the grow-back when the originals were never captured, because scaling from a
        // height of 0 would collapse the view.
        if(mOriginalHeight > 0){
            forceCancel(false)
        }

        onPause()

        text = mainString

        mSpinView.setImageDrawable(null)
        mSpinAnimation.cancel()

        callback?.onSuccess(OFF)

        if (activateButton) {
            isClickable = true
        }
    }

    /**
     * The listener is wrapped so that mWaiting is checked each time a click arrives.
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        super.setOnClickListener {
            if (!mWaiting) {
                clickListener?.onClick(it)
            }
        }
    }

    /**
     * A null or empty color, or a size of 0 or less, keeps the current value; the new drawable
     * takes effect at the next showLoad.
     */
    fun setSpinner(color: String?, size: Int) {
        if(spinColor == color && spinSize == size) return

        if(!color.isNullOrEmpty()){
            spinColor = color
        }
        if(size > 0){
            spinSize = size
        }

        spinDrawable = VectorDrawableCompat.create(resources,
                LoadSpinner.getId(spinColor, spinSize),null)
    }

    fun setSpinnerColor(color: String) {
        setSpinner(color, spinSize)
    }

    fun setSpinnerSize(size: Int) {
        setSpinner(spinColor, size)
    }

    /**
     * MARGINS is in dp and is multiplied by the density wherever it is used; SHRINK_TIME is in
     * milliseconds; ON and OFF are the values sent to callback.onSuccess.
     */
    companion object {
        const val MARGINS = 10f
        const val FULL_SIZE = 1f
        const val finalScale = 0.97f
        const val SHRINK_TIME = 100L
        const val OFF = 0
        const val ON = 1
    }
}
