/*
 * A text button that shrinks and darkens while pressed, then shows a spinning load indicator in
 * place of its text. On touch-down it snapshots itself into a sibling ImageView, hides itself, and
 * posts a runnable from shrinkAnimationFactory that animates both scale (scaleView) and dim
 * (dimView) toward finalScale. Release or cancel posts a runnable that animates back to FULL_SIZE;
 * its end listener restores the layout, may perform the click, then calls showLoad. showLoad only
 * acts after addLoad or addLoadDisableOnTest has armed it, and removeLoad undoes it. While
 * mWaiting is set, wrapped click listeners are ignored.
 */
package com.brinetia.brinetia.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.brinetia.R
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.getLoadSpinner
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.ContextlessCallback
import com.brinetia.brinetia.utils.ScreenUtils

//TODO: migrate toward kotlin goodliness

/**
 * A shrinkable, customizable button that has a spinner load that can be added to itself
 */
open class ShrinkableBrinetiaButton constructor(context: Context,
                                                attrs: AttributeSet?) : BrinetiaBoldTextView(
        context,
        attrs), Shrinkable {
    protected val mSpinAnimation: Animation
    protected val mSpinView: ImageView
    /**
     * Armed by addLoad so the next showLoad swaps the text for the spinner; showLoad clears it so
     * the spinner shows once per arming.
     */
    protected var mAddLoad: Boolean = false
    /**
     * While true, the listener wrapped in setOnClickListener is skipped; only onPause, and so
     * removeLoad, clears it.
     */
    private var mWaiting: Boolean = false
    /**
     * Measured pixel size, used as the 100% base for scaling and spinner sizing; zero until
     * initialize has run, which other methods use as a not-yet-measured signal.
     */
    private var mOriginalHeight: Int = 0
    private var mOriginalWidth: Int = 0
    /**
     * Layout-param size, which may be a special value such as wrap_content rather than pixels;
     * restored when the grow-back animation ends.
     */
    private var mOriginalParamHeight: Int = 0
    private var mOriginalParamWidth: Int = 0

    /**
     * Zero means the default margin of MARGINS scaled by density is used in initizializeSpinView.
     */
    private var mSpinTop: Float = 0.toFloat()
    private var mSpinBottom: Float = 0.toFloat()

    /**
     * Margins before any shrink; scaleView adds half the size loss to each, so repeated scaling
     * never accumulates.
     */
    private var mOriginalLeftMargin: Int = 0
    private var mOriginalRightMargin: Int = 0
    private var mOriginalTopMargin: Int = 0
    private var mOriginalBottomMargin: Int = 0

    /**
     * Kept apart from the displayed text because showLoad blanks the text and removeLoad puts this
     * value back.
     */
    var mainString = ""
        set(mainText) {
            field = mainText
            setText(field)
        }
    private val mOnTouchListeners: MutableList<OnTouchListener>

    /**
     * Sibling view holding the pressed-state snapshot; this is the view that gets dimmed while the
     * real button is invisible.
     */
    internal var mImageView: ImageView
    /**
     * Touch handling posts animation runnables here so forceCancel can drop any not yet run before
     * posting its own.
     */
    private val mHandler: Handler

    /**
     * Last scale and dim values reached, so a new animation starts from wherever the previous one
     * stopped rather than jumping.
     */
    internal var mCurrentShrink: Float = 1f
    internal var mShrinker: ValueAnimator

    internal var mCurrentDim: Float = 1f
    internal var mDimmer: ValueAnimator

    //loaded default value
    private var spinColor = R.attr.drawableBackgroundBlack
    private var spinSize = 30
    private var spinDrawable: Drawable? = context.getLoadSpinner(spinColor, spinSize)

    var callback: ContextlessCallback? = null

    init {
        mSpinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        mSpinView = ImageView(context)

        mOnTouchListeners = ArrayList()

        mImageView = ImageView(context)
        mHandler = Handler()
        mCurrentShrink = FULL_SIZE
        mShrinker = ValueAnimator.ofFloat(0.0f, 1.0f)
        mCurrentDim = FULL_SIZE
        mDimmer = ValueAnimator.ofFloat(0.0f, 1.0f)
        mSpinAnimation.duration = 1000
        mSpinAnimation.interpolator = LinearInterpolator()

        mSpinView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Used after onTouchEvent to dim with the shrink animation, see shrinkAnimationFactory
     */
    internal fun dimView(percentage: Float) {
        // Maps percentage so FULL_SIZE gives gray 255 (no dimming) and finalScale gives gray 128:
        // with 0.97, 255 * (0.97 + 1 - 1.94) / 0.06 = 127.5, rounded to 128. MULTIPLY with that
        // gray roughly halves each colour channel of the snapshot.
        mCurrentDim = percentage //save the current dimness

        //map the passed in percentage to the min-max values for the color brightness interval
        var value = 255 * (percentage + FULL_SIZE - 1.94f) / 0.059999943f
        value = Math.round(value).toFloat()
        val color = Color.argb(255, value.toInt(), value.toInt(), value.toInt())
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)

        mImageView.colorFilter = filter
    }

    /**
     * Overridden to make the removeLoad condition standard
     */
    override fun forceCancel() {
        // Dropping queued runnables first means a shrink posted by ACTION_DOWN but not yet run
        // cannot start after this grow-back.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(FULL_SIZE, true, true, false))
    }

    /**
     * for use in repeated clicking
     */
    private fun forceCancelWithClick() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(FULL_SIZE, true, true, true))
    }

    /**
     * Attaches the spinner view to the parent and positions it over the button
     */
    open fun initizializeSpinView() {
        // Adds the spinner to the button's parent only once; repeated calls just recompute its
        // layout.
        if (mSpinView.parent == null) {
            (parent as? ViewGroup)?.addView(mSpinView)
        }
        val topMargin: Int
        val bottomMargin: Int
        if (mSpinTop == 0.0f) {
            topMargin = (MARGINS * ScreenUtils.getDensity(context)).toInt()
        } else {
            topMargin = mSpinTop.toInt()
        }
        if (mSpinBottom == 0.0f) {
            bottomMargin = (MARGINS * ScreenUtils.getDensity(context)).toInt()
        } else {
            bottomMargin = mSpinBottom.toInt()
        }
        // Spinner is a square whose side is the button's measured height minus both margins; with
        // a 48px button and 10px margins it is 28px.
        var inter = mSpinView.layoutParams
        inter?.height = mOriginalHeight - topMargin - bottomMargin
        if (inter != null) {
            inter.width = inter.height
        }
        // RelativeLayout has no centring constraint here, so the spinner is aligned to the
        // button's top-left and pushed right by half the leftover width.
        if (inter is RelativeLayout.LayoutParams) {
            inter.addRule(RelativeLayout.ALIGN_TOP, this.id)
            inter.addRule(RelativeLayout.ALIGN_LEFT, this.id)
            inter.leftMargin = (mOriginalWidth - inter.width) / 2
        } else if (inter is ConstraintLayout.LayoutParams) {
            inter.topToTop = id
            inter.bottomToBottom = id
            inter.leftToLeft = id
            inter.rightToRight = id
        }
        // Margins are only applied when the params support them; if the spinner has no layout
        // params yet, nothing is changed.
        if (inter is ViewGroup.MarginLayoutParams) {
            inter.bottomMargin = bottomMargin
            inter.topMargin = topMargin
        }
        if (inter != null) {
            mSpinView.layoutParams = inter
        }
    }

    /**
     * Sets all the original properties of the button
     */
    private fun setOriginalProperties() {
        // Must run after layout has measured the button, otherwise the measured width and height
        // are zero.
        val inter = layoutParams

        mOriginalWidth = measuredWidth
        mOriginalHeight = measuredHeight
        mOriginalParamWidth = inter.width
        mOriginalParamHeight = inter.height

        if (inter is ViewGroup.MarginLayoutParams) {
            mOriginalLeftMargin = inter.leftMargin
            mOriginalRightMargin = inter.rightMargin
            mOriginalTopMargin = inter.topMargin
            mOriginalBottomMargin = inter.bottomMargin
        }
    }

    /**
     * Sets up the spinner to whatever properties you are currently using.
     */
    private fun setSpinner(@AttrRes color: Int, size: Int) {
        // Rebuilds the drawable only when something changed; a zero colour or non-positive size
        // keeps the previous value.
        if (spinColor == color && spinSize == size) return

        if (color != 0) spinColor = color
        if (size > 0) spinSize = size

        spinDrawable = context.getLoadSpinner(spinColor, spinSize)
    }

    /**
     * Scales the view. Is only called within shrinkAnimationFactory
     */
    internal fun scaleView(percentage: Float) {
        // Width and height follow the measured originals, and half of the lost size is added to
        // each opposing margin so the button stays centred: 200px at 0.97 becomes 194px with 3px
        // more margin on each side.
        mCurrentShrink = percentage //save the current shrink

        val params = layoutParams

        params.width = (mOriginalWidth * percentage).toInt()
        params.height = (mOriginalHeight * percentage).toInt()

        val xTransform = mOriginalWidth - params.width
        val yTransform = mOriginalHeight - params.height

        val inter = params
        if (inter is ViewGroup.MarginLayoutParams) {
            inter.leftMargin = mOriginalLeftMargin + xTransform / 2
            inter.rightMargin = mOriginalRightMargin + xTransform / 2
            inter.topMargin = mOriginalTopMargin + yTransform / 2
            inter.bottomMargin = mOriginalBottomMargin + yTransform / 2
        }
        layoutParams = params
    }

    /**
     * Allows you to add animations and such if you need. Also, used to reset the view.
     */
    fun initialize() {
        setOriginalProperties()

        initizializeSpinView()
    }

    /**
     * Arms the spinner and blocks further clicks until removeLoad or onPause; it has visible
     * effect only when showLoad next runs.
     */
    fun addLoad() {
        mWaiting = true
        mAddLoad = true
    }

    fun isWaiting(): Boolean = mWaiting

    /**
     * Under tests clicks are still blocked but the spinner is never armed.
     */
    fun addLoadDisableOnTest() {
        mWaiting = true
        if (!CommunicationManager.isRunningTest()) {
            mAddLoad = true
        }
    }

    fun setSpinnerColor(@AttrRes color: Int) {
        setSpinner(color, spinSize)
    }

    fun setSpinnerMargins(top: Int, bottom: Int) {
        // Stored in pixels as the base margin plus the extra amount given, so both stay non-zero
        // and override the default in initizializeSpinView.
        mSpinTop = MARGINS * ScreenUtils.getDensity(context) + top.toFloat()
        mSpinBottom = MARGINS * ScreenUtils.getDensity(context) + bottom.toFloat()
    }

    fun setSpinnerSize(size: Int) {
        setSpinner(spinColor, size)
    }

    /**
     * Showing the load will occur once the button is clicked
     */
    fun showLoad() {
        // Does nothing unless armed, which lets the grow-back end listener call it after every
        // press.
        if (!mAddLoad) {
            return
        }
        mAddLoad = false

        setText("")
        mSpinView.setImageDrawable(spinDrawable)
        mSpinView.startAnimation(mSpinAnimation)
        // Makes the button unclickable so onTouchEvent ignores touches until removeLoad(true)
        // re-enables it.
        isClickable = false
        callback?.onSuccess(ON)
    }

    /**
     * Generates the necessary animations if the view was clicked or released (cancelled).
     * Doesn't execute them, because they may need to be instant
     */
    private fun shrinkAnimationFactory(end: Float, withShrink: Boolean, withDim: Boolean, withClick: Boolean): Runnable {
        // The shrinker and dimmer are rebuilt on each run from the current values, so reversing
        // mid-animation continues smoothly.
        return Runnable {
            // Listeners are removed before cancel because cancelling also calls onAnimationEnd,
            // which would otherwise run the restore, click and showLoad of an interrupted
            // grow-back.
            mShrinker.removeAllListeners()
            mShrinker.cancel()
            mShrinker = ValueAnimator.ofFloat(mCurrentShrink, end)
            mShrinker.duration = SHRINK_TIME
            mShrinker.repeatCount = 0
            mShrinker.addUpdateListener { animation -> scaleView(animation.animatedValue as Float) }
            // Only the grow-back to full size gets an end listener; shrinking leaves the snapshot
            // shown and the button hidden.
            if (end == FULL_SIZE) {
                mShrinker.addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        visibility = VISIBLE
                        // The scaled pixel size goes back to the layout's own (e.g. wrap_content).
                        layoutParams = layoutParams.apply { width = mOriginalParamWidth; height = mOriginalParamHeight }
                        // Only the snapshot made for this press is recycled, then detached from
                        // the image view.
                        ImageHelper.recycleBitmap(mImageView.drawable as? BitmapDrawable)
                        mImageView.setImageDrawable(null)
                        destroyDrawingCache()
                        //we do not recycle the original bitmap as that would attempt to
                        //recycle a locked piece of memory. It is then garbage collected
                        if (withClick) {
                            performClick()
                        }
                        showLoad()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            mDimmer.cancel()
            mDimmer = ValueAnimator.ofFloat(mCurrentDim, end)
            mDimmer.duration = SHRINK_TIME
            mDimmer.repeatCount = 0
            mDimmer.addUpdateListener { animation -> dimView(animation.animatedValue as Float) }
            //various push of animations
            if (withShrink) mShrinker.start()
            if (withDim) mDimmer.start()
        }
    }

    /**
     * Clears only the click block; it does not touch the spinner or the armed flag.
     */
    fun onPause() {
        mWaiting = false
    }

    /**
     * Starts the shrink animation on ACTION_DOWN and releases it on ACTION_UP or ACTION_CANCEL.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches are consumed only while enabled and clickable; once showLoad makes the button
        // unclickable, presses are not handled here.
        if (isEnabled && isClickable) {
            for (listener in mOnTouchListeners) {
                listener.onTouch(this, event)
            }

            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The first press measures and records the original layout if initialize was
                    // not called earlier.
                    if (mOriginalWidth == 0) {
                        initialize()
                    }
                    // The snapshot view is attached to the parent once with the button's layout
                    // params, and is made unclickable and unfocusable.
                    if (mImageView.parent == null) {
                        (parent as ViewGroup).addView(mImageView)

                        val theLayoutParams = layoutParams
                        mImageView.layoutParams = theLayoutParams

                        mImageView.isClickable = false
                        mImageView.isFocusable = false
                    }
                    // The button hides so only its snapshot shows while it shrinks and dims.
                    visibility = View.INVISIBLE
                    try {
                        buildDrawingCache()
                        mImageView.setImageDrawable(SafeBitmapDrawable(resources,
                                drawingCache))
                    } catch (e: IllegalStateException) {
                        //no image cache to do, don't crash the app for such a trivial reason
                    }

                    mHandler.post(shrinkAnimationFactory(finalScale, true, true, false))
                }
                MotionEvent.ACTION_CANCEL -> {
                    forceCancel()
                }
                MotionEvent.ACTION_UP -> {
                    // A release over the button resizes back and then clicks; a cancel or a
                    // release outside it only resizes back, so dragging off the button never
                    // clicks.
                    if (event.x >= 0f && event.x < width && event.y >= 0f && event.y < height) forceCancelWithClick()
                    else forceCancel()
                }
            }

            return true
        }
        return false
    }

    /**
     * forceCancel needs recorded original sizes, so it is skipped when the button was never
     * measured.
     */
    open fun removeLoad(activateButton: Boolean) {
        mAddLoad = false
        if (mOriginalHeight > 0) {
            forceCancel()
        }
        onPause()
        setText(mainString)
        mSpinAnimation.cancel()
        mSpinView.clearAnimation()
        mSpinView.setImageDrawable(null)
        callback?.onSuccess(OFF)
        // Passing false keeps the button unclickable even though the load has been removed.
        if (activateButton) {
            isClickable = true
        }
    }

    /**
     * Mirrors addLoadDisableOnTest: under tests the load state is left unchanged.
     */
    fun removeLoadDisableOnTest(activateButton: Boolean) {
        if (!CommunicationManager.isRunningTest()) {
            removeLoad(activateButton)
        }
    }

    override fun setOnClickListener(b: OnClickListener?) {
        // Every listener is wrapped, so the waiting check applies to listeners set from anywhere,
        // including the click from the grow-back end listener.
        super.setOnClickListener { view ->
            //clicks are ignored while waiting (i.e. load going)
            if (!mWaiting) {
                b?.onClick(view)
            }
        }
    }

    companion object {

        /**
         * Pressed scale and dim level; at FULL_SIZE the view is unscaled and undimmed.
         */
        internal const val finalScale = 0.97f
        internal const val FULL_SIZE = 1.0f
        internal const val SHRINK_TIME: Long = 100
        /**
         * Values passed to callback.onSuccess when the spinner is shown (ON) or removed (OFF).
         */
        internal const val ON = 1
        internal const val OFF = 0
        /**
         * Default spinner margin in density-independent units, multiplied by screen density where
         * used.
         */
        internal var MARGINS = 10.0f
    }

}
