/*
 * Draws a two-layer pressable button: a top face holding a spinner, a label and an optional icon,
 * stacked over a bottom slab so a strip of the slab shows beneath it. All touches are taken by
 * this view. A press or release posts a Runnable on mHandler, and that Runnable runs a
 * ValueAnimator feeding a press fraction from 0 to 1 into pressView, which pushes the top face
 * down by up to mTopMargin pixels. A release that was not cancelled animates back to 0, then calls
 * performClick and showLoad, which swaps the label for a spinning loader if addLoad armed it
 * first. removeLoad undoes that state, and initialize must see a measured height before pressing
 * moves anything.
 */
package com.brinetia.brinetia.views.pressableviews

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.brinetia.imageutils.getLoadSpinner
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.utils.ScreenUtils

open class PressableButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Last id given to setImage; 0 means none, so removeLoad falls back to the image background
     * set from XML.
     */
    private var mImageId: Int = 0
    private var mImageView: ImageView
    /**
     * Pixel travel of the top face at full press; stays 0 until initialize measures, e.g. height
     * 80 px gives 80 * (1 - 0.875) = 10 px.
     */
    private var mTopMargin: Float = 0f
    private val mTopView: ConstraintLayout
    /**
     * Last press fraction applied, 0 to 1; each new animation starts from it, so reversing
     * mid-press does not jump.
     */
    private var mCurrentPress: Float = 0f
    /**
     * Screen position captured at ACTION_DOWN, compared with the screen-relative raw coordinates
     * of later move events.
     */
    private var mTopX: Int = 0
    private var mTopY: Int = 0
    /**
     * Replaced by every posted press or release Runnable; the animator created in init is never
     * started.
     */
    private var mPresser: ValueAnimator
    private lateinit var mTextView: TextView
    /**
     * Set once the current gesture is resolved (up, cancel or moved off) so later events of that
     * gesture start no further animation; cleared at ACTION_DOWN.
     */
    private var mIgnore: Boolean = false
    /**
     * Reported by isWaiting; set by both addLoad variants and cleared by onPause, which removeLoad
     * also calls.
     */
    private var mWaiting: Boolean = false
    /**
     * One-shot flag that showLoad consumes; while false, a click shows no spinner.
     */
    private var mAddLoad: Boolean = false
    private var mBottomView: View

    private var mMovedOff: Boolean = false
    private var mSpinSize: Int = 24
    /**
     * Holds an attribute resource id, not a resolved color; it is passed on to getLoadSpinner.
     */
    private var mSpinColor: Int = R.attr.drawableBackgroundBlack
    private var mSpinAnimation: Animation
    private var mSpinView: ImageView
    private var mSpinDrawable: Drawable? = null
    private var mMainString: String = ""
    /**
     * Every press, release and removeLoad is posted here, so they run in posting order;
     * removeCallbacksAndMessages(null) drops any still pending.
     */
    private var mHandler: Handler
    /**
     * Called at the end of every press and release animation, in both directions, before any
     * click.
     */
    var animationEndListener: (() -> Unit)? = null

    init {

        mMainString = ""
        // Built once with the defaults; setSpinner rebuilds it, and showLoad hands it to
        // mSpinView.
        mSpinDrawable = context.getLoadSpinner(mSpinColor, mSpinSize)
        mSpinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        mSpinView = ImageView(context)
        mTopView = ConstraintLayout(context)
        mBottomView = View(context)
        mTextView = BrinetiaBoldTextView(context)
        mImageView = ImageView(context)
        mHandler = Handler()
        mPresser = ValueAnimator.ofFloat(0f, FINAL_POSITION)

        mSpinAnimation.duration = 1000
        mSpinAnimation.interpolator = LinearInterpolator()
        mSpinView.scaleType = ImageView.ScaleType.CENTER_CROP


        // The bottom slab is added first so the top face is drawn over it.
        addView(mBottomView)
        addView(mTopView)
        // The spinner, text and icon live inside the top face, so they move with it when pressed.
        mTopView.addView(mSpinView)
        mTopView.addView(mTextView)
        mTopView.addView(mImageView)

        var mainTextString = ""
        var backgroundSize = 0
        // The default size is computed first and reused as the fallback when the attribute is
        // absent.
        var textSize = ScreenUtils.getPixels(context, TEXT_SIZE_DP)
        var textColor: ColorStateList? = null
        var topDrawable: Drawable? = null
        var bottomDrawable: Drawable? = null
        var imageDrawable: Drawable? = null
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PressableButton,
                0, 0)

        // The finally block recycles the typed array even if reading an attribute throws.
        try {
            mainTextString = a.getString(R.styleable.PressableButton_mainString) ?: ""
            backgroundSize = a.getDimensionPixelSize(R.styleable.PressableButton_backgroundSize, 0)
            textSize = a.getDimensionPixelSize(R.styleable.PressableButton_textSize, ScreenUtils.getPixels(context, TEXT_SIZE_DP))
            textColor = a.getColorStateList(R.styleable.PressableButton_textColor)
            topDrawable = a.getDrawable(R.styleable.PressableButton_topDrawable)
            bottomDrawable = a.getDrawable(R.styleable.PressableButton_bottomDrawable)
            imageDrawable = a.getDrawable(R.styleable.PressableButton_image)
        } finally {
            a.recycle()
        }

        // Stores the label in mMainString as well, which removeLoad restores after loading.
        setMainString(mainTextString)

        // Ids are generated before the layout params below reference them in the text/icon chain.
        mTextView.id = View.generateViewId()
        mTextView.gravity = Gravity.CENTER
        mTextView.ellipsize = TextUtils.TruncateAt.END
        mTextView.maxLines = 1
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        if (textColor != null) {
            mTextView.setTextColor(textColor)
        } else {
            mTextView.setTextColor(context.getAttrColor(R.attr.colorButtonText))
        }

        mTopView.id = View.generateViewId()
        // With backgroundSize set, the top face gets side padding and wraps its content; otherwise
        // its width 0 spans the parent between its start and end constraints.
        if (backgroundSize > 0) {
            mTopView.setPaddingRelative(backgroundSize, 0, backgroundSize, 0)
        }

        mImageView.id = View.generateViewId()

        if (imageDrawable != null) {
            // The XML image is set as the background, not the image source, which is what
            // removeLoad checks for.
            mImageView.background = (imageDrawable)
        } else {
            mImageView.visibility = View.GONE
        }

        mTopView.background = topDrawable ?: context.createDrawable(R.attr.rounded_button)
        mBottomView.background = bottomDrawable ?: context.createDrawable(R.attr.rounded_button_dark)

        //finalize layouts
        val topParams = mTopView.layoutParams as? LayoutParams
        // The as? cast skips the block when the params are not ConstraintLayout params. The top
        // face is pinned to the parent top with a height of 87.5% of the parent.
        topParams?.let {
            it.topToTop = PARENT_ID
            it.endToEnd = PARENT_ID
            it.startToStart = PARENT_ID
            it.matchConstraintPercentHeight = TOP_PERCENTAGE
            it.height = 0
            it.width = if (backgroundSize > 0) {
                LayoutParams.WRAP_CONTENT
            } else {
                0
            }
        }
        val bottomParams = mBottomView.layoutParams as? LayoutParams
        // Pinned to the bottom at 85% of the height, the slab overlaps the top face and only shows
        // below it.
        bottomParams?.let {
            it.bottomToBottom = PARENT_ID
            it.endToEnd = PARENT_ID
            it.startToStart = PARENT_ID
            it.matchConstraintPercentHeight = BOTTOM_PERCENTAGE
            it.height = 0
            it.width = 0
        }
        val textParams = mTextView.layoutParams as? LayoutParams
        // The text and icon form a horizontal chain between the parent edges; constrainedWidth
        // keeps long text inside the face so it ellipsizes.
        textParams?.let {
            it.topToTop = PARENT_ID
            it.endToEnd = PARENT_ID
            it.startToEnd = mImageView.id
            it.bottomToBottom = PARENT_ID
            it.height = 0
            it.width = LayoutParams.WRAP_CONTENT
            it.constrainedWidth = true
        }
        val imageParams = mImageView.layoutParams as? LayoutParams
        imageParams?.let {
            it.topToTop = PARENT_ID
            it.endToStart = mTextView.id
            it.startToStart = PARENT_ID
            it.bottomToBottom = PARENT_ID
            it.height = ScreenUtils.getPixels(context, IMAGE_SIZE_DP)
            it.width = ScreenUtils.getPixels(context, IMAGE_SIZE_DP)
            // The packed style on the chain head (the icon) centers icon and text together as one
            // group.
            it.horizontalChainStyle = CHAIN_PACKED
            // Without text, no margin is added, so a lone icon stays centered.
            it.marginEnd = if (mainTextString.isEmpty()) {
                0
            } else {
                ScreenUtils.getPixels(context, IMAGE_MARGIN_DP)
            }
        }
        val spinParams = mSpinView.layoutParams as? LayoutParams
        // The spinner is centered and kept square by the 1:1 ratio, with its height being the face
        // height minus two 10 dp margins.
        spinParams?.let { params ->
            params.topToTop = PARENT_ID
            params.endToEnd = PARENT_ID
            params.startToStart = PARENT_ID
            params.bottomToBottom = PARENT_ID
            params.topMargin = ScreenUtils.getPixels(context, MARGINS_DP)
            params.bottomMargin = ScreenUtils.getPixels(context, MARGINS_DP)
            params.height = 0
            params.width = 0
            params.dimensionRatio = "1:1"
        }

        // Setting the params again makes each child request a new layout with the changes.
        mTopView.layoutParams = topParams
        mBottomView.layoutParams = bottomParams
        mSpinView.layoutParams = spinParams
        mTextView.layoutParams = textParams
        mImageView.layoutParams = imageParams

    }

    private fun calculateTopCoordinates() {
        val location = IntArray(2)
        // getLocationOnScreen matches the screen-relative rawX/rawY that outsideBounds compares
        // against.
        getLocationOnScreen(location)
        mTopX = location[0]
        mTopY = location[1]
    }

    private fun forceCancelWithClick() {
        // Dropping pending posts first means a press not yet started cannot run after this
        // release.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(START_POSITION, true))
    }

    private fun outsideBounds(rx: Float, ry: Float): Boolean {
        // Points exactly on an edge count as inside; the bounds use the whole button's measured
        // size.
        if (rx < mTopX || rx > (mTopX + measuredWidth) || ry < mTopY || ry > (mTopY + measuredHeight)) {
            return true
        }
        return false
    }

    /**
     * Margin is travel times fraction, e.g. 10 px * 0.5 gives 5 px; setting the params each frame
     * relays out the face.
     */
    internal fun pressView(percentage: Float) {
        mCurrentPress = percentage
        val layoutParams = mTopView.layoutParams as? LayoutParams
        layoutParams?.let { params ->
            params.topMargin = (mTopMargin * percentage).toInt()
        }
        mTopView.layoutParams = layoutParams
    }

    private fun setSpinner(@AttrRes color: Int, size: Int) {
        // Unchanged values skip rebuilding. A color of 0 or a size of 0 or less keeps the current
        // value, and the new drawable only appears on the next showLoad.
        if (mSpinColor == color && mSpinSize == size) {
            return
        }
        if (color != 0) {
            mSpinColor = color
        }
        if (size > 0) {
            mSpinSize = size
        }
        mSpinDrawable = context.getLoadSpinner(mSpinColor, mSpinSize)
    }

    /**
     * Returns a Runnable that animates the press fraction from its current value to end, in either
     * direction, over PRESS_TIME.
     */
    private fun shrinkAnimationFactory(end: Float, withClick: Boolean): Runnable {
        return object : Runnable {
            override fun run() {
                // Cancelling a started animator also delivers its onAnimationEnd, so the listener
                // of the animator being replaced runs here.
                mPresser.cancel()
                // Starting from mCurrentPress, a release at 0.6 animates 0.6 to 0 over 50 ms.
                val it = ValueAnimator.ofFloat(mCurrentPress, end)
                it.duration = PRESS_TIME
                it.repeatCount = 0
                it.addUpdateListener { anim -> pressView(anim.animatedValue as Float) }
                it.start()
                mPresser = it

                mPresser.addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {}

                    override fun onAnimationEnd(p0: Animator?) {

                        animationEndListener?.invoke()

                        // performClick comes first, so a click handler that calls addLoad gets the
                        // spinner at once from showLoad.
                        if (end == START_POSITION && withClick) {
                            performClick()
                            showLoad()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator?) {}

                    override fun onAnimationStart(p0: Animator?) {}
                })
            }
        }
    }

    /**
     * Must be called before the release animation ends, for example from an earlier click, to
     * affect that click.
     */
    fun addLoad() {
        mWaiting = true
        mAddLoad = true
    }

    fun addLoadDisableOnTest() {
        mWaiting = true
        // In test runs only mWaiting is set, so no spinner appears.
        if (!CommunicationManager.isRunningTest()) {
            mAddLoad = true
        }
    }

    /**
     * Being final, no subclass override can run while the constructor adds children.
     */
    final override fun addView(view: View?) {
        super.addView(view)
    }

    //lock the sizes of the top button
    fun fixSize() {
        // Pins the top face to the current measured size in pixels; it is meaningless before
        // measurement.
        val layoutParams = mTopView.layoutParams as? LayoutParams
        layoutParams?.let { params ->
            params.width = measuredWidth
            params.height = (measuredHeight * TOP_PERCENTAGE).toInt()
        }
        mTopView.layoutParams = layoutParams
    }

    fun forceCancel() {
        // Same release path as touch-up but without a click.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(START_POSITION, false))
    }

    //Call after laid out
    fun initialize() {

        // Computed only once. If called before measure, measuredHeight 0 leaves it 0, and the next
        // touch retries.
        if (mTopMargin == 0f) {
            mTopMargin = measuredHeight * (1f - TOP_PERCENTAGE)
        }

    }

    fun isWaiting(): Boolean {
        return mWaiting
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Children never get touches; every event reaches onTouchEvent.
        return true
    }

    fun onPause() {
        mWaiting = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // showLoad clears clickable, so touches are ignored while loading until removeLoad(true).
        if (!isEnabled || !isClickable) {
            return false
        }

        initialize()
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mIgnore = false
                calculateTopCoordinates()
                mMovedOff = false
                // Posted rather than run inline, so a release posted right after still runs after
                // it.
                mHandler.post(shrinkAnimationFactory(FINAL_POSITION, false))
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!mIgnore) {
                    mIgnore = true
                    forceCancel()
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!mIgnore) {
                    mIgnore = true
                    forceCancelWithClick()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves inside the bounds, or moves after the gesture is resolved, are passed
                // over; the first move outside cancels without a click.
                if (!outsideBounds(event!!.rawX, event.rawY) || mMovedOff || mIgnore) {
                    return false
                } else {
                    mIgnore = true
                    mMovedOff = true
                    forceCancel()
                }
            }
        }

        return true
    }

    fun removeLoad(activateButton: Boolean) {
        // Posted, so it runs after any press or release already queued on mHandler.
        mHandler.post(object : Runnable {
            override fun run() {
                mAddLoad = false
                // Retracts the face only once initialize has measured a travel distance.
                if (mTopMargin > 0) {
                    forceCancel()
                }
                onPause()
                mTextView.text = mMainString
                // With no setImage id, the XML background image is shown again; otherwise setImage
                // reapplies the id, hiding the icon when it is 0.
                if (mImageId == 0 && mImageView.background != null) mImageView.visibility = View.VISIBLE else setImage(mImageId)
                mSpinAnimation.cancel()
                mSpinView.clearAnimation()
                mSpinView.setImageDrawable(null)
                // Passing false leaves the button unclickable, so touches stay ignored.
                if (activateButton) {
                    isClickable = true
                }
            }
        })
    }

    fun removeLoadDisableOnTest(activateButton: Boolean) {
        if (!CommunicationManager.isRunningTest()) {
            removeLoad(activateButton)
        }
    }

    fun setBottomDrawable(id: Int) {
        // Ids of 0 or less are ignored and the current background stays.
        if (id > 0) {
            mBottomView.background = (context.createDrawable(id))
        }
    }

    /**
     * Sets the image source, unlike the XML path, which sets the background; the end margin
     * follows whether the stored label is empty.
     */
    fun setImage(id: Int) {
        mImageId = id

        if (id > 0) {
            val layoutParams = mImageView.layoutParams as? LayoutParams
            layoutParams?.let { params ->
                params.marginEnd = if (mMainString.isEmpty()) {
                    0
                } else {
                    ScreenUtils.getPixels(context, IMAGE_MARGIN_DP)
                }
            }
            mImageView.layoutParams = layoutParams
            mImageView.setImageDrawable(context.createDrawable(id))
            mImageView.visibility = View.VISIBLE
        } else {
            mImageView.visibility = View.GONE
        }
    }

    fun setImageSize(sizeDp: Int) {
        val layoutParams = mImageView.layoutParams as? LayoutParams
        layoutParams?.let { params ->
            val pixels = ScreenUtils.getPixels(context, sizeDp)
            params.width = pixels
            params.height = pixels
        }
        mImageView.layoutParams = layoutParams
    }

    /**
     * mMainString is not updated here, so removeLoad restores the last setMainString text instead.
     */
    fun setMainCharSequence(charSequence: CharSequence) {
        mTextView.text = charSequence
    }

    fun setMainString(text: String) {
        mMainString = text
        mTextView.text = text
    }

    fun setSpinnerColor(@AttrRes color: Int) {
        setSpinner(color, mSpinSize)
    }

    fun setSpinnerSize(size: Int) {
        setSpinner(mSpinColor, size)
    }

    fun setTextColor(color: Int) {
        mTextView.setTextColor(color)
    }

    fun setTopDrawable(id: Int) {
        if (id > 0) {
            mTopView.background = (context.createDrawable(id))
        }
    }

    fun showLoad() {
        // The flag is consumed, so one addLoad shows the spinner for one click only.
        if (mAddLoad) {
            mAddLoad = false
            mTextView.text = ""
            mImageView.visibility = View.GONE
            mSpinView.setImageDrawable(mSpinDrawable)
            mSpinView.startAnimation(mSpinAnimation)
            isClickable = false
        }
    }

    companion object {

        /**
         * The slab covers the bottom 85% and the face the top 87.5%, so they overlap, and the face
         * travels the remaining 12.5% of the height.
         */
        private const val BOTTOM_PERCENTAGE = 0.85f
        private const val TOP_PERCENTAGE = 0.875f
        private const val START_POSITION = 0.0f
        private const val FINAL_POSITION = 1.0f
        /**
         * Duration in milliseconds of each press and each release animation.
         */
        private const val PRESS_TIME = 50L

        private const val MARGINS_DP = 10f
        private const val IMAGE_MARGIN_DP = 5f
        private const val IMAGE_SIZE_DP = 16f
        private const val TEXT_SIZE_DP = 17f

    }
}
