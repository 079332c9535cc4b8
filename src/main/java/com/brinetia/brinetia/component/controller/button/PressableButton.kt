/*
 * A press button made of two layers: a bottom layer pinned to the lower 85% of the view and a top
 * layer pinned to the upper 87.5%, which holds an optional icon, a one-line label and a spinner.
 * The container takes every touch. ACTION_DOWN posts a PressableButtonScaleAnimation toward 1, and
 * UP, CANCEL or dragging out posts one back toward 0. pressView turns that fraction into a top
 * margin of up to 12.5% of the height, so the top layer sinks onto the bottom one. Loading shares
 * the loading and stopRequested flags: startLoading arms it, stopLoading swaps the label for the
 * spinning drawable and blocks clicks, and removeLoad posts the restore. The enabled look swaps
 * backgrounds and keeps the styled pair to put back.
 */
package com.brinetia.brinetia.component.controller.button

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.ResourceIds
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import unnamed.PressableButtonScaleAnimation
import unnamed.SpinnerDrawableFactory
import unnamed.ThemeResources
import androidx.annotation.AttrRes
import androidx.annotation.Keep
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

@Keep
open class PressableButton(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var animationEndListener: (() -> Unit)? = null
    /**
     * Pixel depth of a full press, set lazily to measuredHeight * 0.125 by the first touch or by
     * initialize; it stays 0 until then, which removeLoad checks before animating. An 80 px tall
     * button gets 10 px.
     */
    private var pressDistance = 0f
    /**
     * True from startLoading or addLoad until onPause or removeLoad clears it; isWaiting reports
     * this flag.
     */
    var stopRequested = false
    private var pressedScale = 0f
    /**
     * Set by startLoading and cleared by stopLoading or removeLoad, so one arming shows the
     * spinner at most once.
     */
    private var loading: Boolean = false
    /**
     * One-gesture latch: reset on ACTION_DOWN and set by the first of UP, CANCEL or an outside
     * MOVE, so only that event posts a release.
     */
    private var pressed = false
    /**
     * Set when a MOVE leaves the bounds; together with pressed it keeps a later UP from posting
     * the release that passes true.
     */
    private var pressCancelled = false
    private var imageRes = 0
    /**
     * Guards the saved pair, so repeated showDisabled calls never overwrite the real backgrounds
     * with the disabled one.
     */
    private var backgroundsSaved = false
    private var savedTopBackground: Drawable? = null
    private var savedBottomBackground: Drawable? = null
    /**
     * Screen position of the view taken at ACTION_DOWN; MOVE compares raw screen coordinates
     * against it.
     */
    private var lastScreenX: Int = 0
    private var lastScreenY: Int = 0
    private var spinnerSize = 24
    private var spinnerColor = R.attr.drawableBackgroundBlack
    private var buttonEnabled = true
    /**
     * Kept apart from label.text because loading blanks the label; removeLoad restores the text
     * from here, and an empty value drops the icon's end margin.
     */
    private var mainText: CharSequence = ""
    private var spinnerDrawable: Drawable = SpinnerDrawableFactory.create(
            context,
            spinnerColor,
            spinnerSize
    )
    private val spinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
    private val spinnerView = ImageView(context)
    private val topLayout = ConstraintLayout(context)
    private val bottomView = View(context)
    private val label = BrinetiaBoldTextView(context)
    private val icon = ImageView(context)
    private val iconMargin = 5f
    /**
     * Main-looper handler for press steps, postState and removeLoad;
     * removeCallbacksAndMessages(null) drops every runnable still queued here, whichever method
     * posted it.
     */
    private val handler = Handler(Looper.getMainLooper())
    @JvmField var scaleAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    /** The press fraction the last scale step reached: 0 at rest, 1 fully pressed. */
    @JvmField var currentScale = 0f

    init {
        spinAnimation.duration = 1000
        spinAnimation.interpolator = LinearInterpolator()
        spinnerView.scaleType = ImageView.ScaleType.CENTER_CROP

        // The bottom layer is added first so the top layer draws over it.
        super.addView(bottomView)
        super.addView(topLayout)
        topLayout.addView(spinnerView)
        topLayout.addView(label)
        topLayout.addView(icon)

        var mText: String? = null
        var sidePadding = 0f
        var textSize = ScreenUtils.getPixels(context, 17f)
        var bottomBackground: Drawable? = null
        var topBackground: Drawable? = null
        var textColor: ColorStateList? = null
        var imageBackground: Drawable? = null

        // Attributes are read by index; a missing one keeps the default above, and finally
        // recycles the array even if a read throws.
        val style = context.theme.obtainStyledAttributes(
                attrs,
                ResourceIds.StyleableAttrs.sixthAttrs,
                0,
                0
        )

        try {
            mText = style.getString(2)
            sidePadding = style.getDimensionPixelSize(
                    4,
                    0
            ).toFloat()
            textSize = style.getDimensionPixelSize(
                    5,
                    ScreenUtils.getPixels(context, 17f)
            )
            textColor = style.getColorStateList(3)
            topBackground = style.getDrawable(6)
            bottomBackground = style.getDrawable(0)
            imageBackground = style.getDrawable(1)
        } finally {
            style.recycle()
        }

        // Goes through setMainString so mainText is set before the icon margin test further down.
        setMainString(mText ?: "")

        label.id = generateViewId()
        label.gravity = Gravity.CENTER
        label.ellipsize = TextUtils.TruncateAt.END
        label.maxLines = 1
        // The size was read as a pixel dimension, so it is applied in px.
        label.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize.toFloat()
        )

        // Without a styled colour, the theme's colorButtonText is used.
        if (textColor != null)
            label.setTextColor(textColor)
        else
            label.setTextColor(
                    ThemeResources.resolveThemeData(
                            R.attr.colorButtonText, context
                    )
            )

        topLayout.id = generateViewId()
        // Padding is applied only when positive. The same test switches the top layer's width
        // below between WRAP_CONTENT and MATCH_CONSTRAINT.
        if (sidePadding > 0)
            topLayout.setPaddingRelative(sidePadding.toInt(), 0, sidePadding.toInt(), 0)

        icon.id = generateViewId()
        // The icon starts visible only when a background was styled; otherwise it stays GONE until
        // setImage.
        if (imageBackground != null)
            icon.background = imageBackground
        else
            icon.visibility = View.GONE

        // Each layer falls back to a theme drawable when no drawable was styled.
        topLayout.background = topBackground
                ?: ThemeResources.resolveDrawable(R.attr.rounded_button, context)
        bottomView.background = bottomBackground
                ?: ThemeResources.resolveDrawable(R.attr.rounded_button_dark, context)

        val baseLayoutParams = topLayout.layoutParams as? LayoutParams
        baseLayoutParams?.apply {
            topToTop = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID; startToStart = LayoutParams.PARENT_ID
            // In an 80 px view the top layer is 70 px from the top and the bottom layer 68 px from
            // the bottom, so they overlap. Moving the top layer down by the 10 px pressDistance
            // lands its lower edge on the view's bottom.
            matchConstraintPercentHeight = 0.875f
            height = LayoutParams.MATCH_CONSTRAINT
            width = if (sidePadding > 0) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_CONSTRAINT
        }

        val shadowLayoutParams = bottomView.layoutParams as? LayoutParams
        shadowLayoutParams?.apply {
            bottomToBottom = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID; startToStart = LayoutParams.PARENT_ID
            matchConstraintPercentHeight = 0.85f
            height = LayoutParams.MATCH_CONSTRAINT
            width = LayoutParams.MATCH_CONSTRAINT
        }

        val textLayoutParams = label.layoutParams as? LayoutParams
        textLayoutParams?.apply {
            // Label and icon constrain to each other, forming a horizontal chain; the packed style
            // set on the icon keeps the pair centred together, and a GONE icon leaves the label
            // centred alone. constrainedWidth makes a long label ellipsize instead of overflowing.
            topToTop = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID; startToEnd = icon.id; endToEnd = LayoutParams.PARENT_ID
            height = LayoutParams.MATCH_CONSTRAINT
            width = LayoutParams.WRAP_CONTENT
            constrainedWidth = true
        }

        val imageLayoutParams = icon.layoutParams as? LayoutParams
        imageLayoutParams?.apply {
            topToTop = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID; endToStart = label.id; startToStart = LayoutParams.PARENT_ID
            height = ScreenUtils.getPixels(context, 16f)
            width = ScreenUtils.getPixels(context, 16f)
            horizontalChainStyle = LayoutParams.CHAIN_PACKED
            // A gap between icon and label only when there is text; an icon-only button stays
            // centred.
            marginEnd = when (mainText.isEmpty()) {
                true -> 0
                false -> ScreenUtils.getPixels(context, iconMargin)
            }
        }

        val spinLayoutParams = spinnerView.layoutParams as? LayoutParams
        spinLayoutParams?.apply {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            // The spinner is a 1:1 square whose side is the top layer's height minus both margins.
            topMargin = ScreenUtils.getPixels(context, 10f)
            bottomMargin = topMargin
            height = LayoutParams.MATCH_CONSTRAINT
            width = LayoutParams.MATCH_CONSTRAINT
            dimensionRatio = "1:1"
        }

        // Reassigning the edited params is what makes the constraint changes take effect.
        topLayout.layoutParams = baseLayoutParams
        bottomView.layoutParams = shadowLayoutParams
        spinnerView.layoutParams = spinLayoutParams
        label.layoutParams = textLayoutParams
        icon.layoutParams = imageLayoutParams
    }

    /**
     * Runs only when startLoading armed it and clears loading, so a second call does nothing. It
     * blanks the label, hides the icon, starts the spinner and leaves the button unclickable, so
     * touches are ignored until removeLoad re-enables it.
     */
    fun stopLoading() {
        if (loading) {
            loading = false
            label.text = ""
            icon.visibility = View.GONE
            spinnerView.setImageDrawable(spinnerDrawable)
            spinnerView.startAnimation(spinAnimation)
            isClickable = false
        }
    }

    fun animateRelease() {
        handler.removeCallbacksAndMessages(null)
        handler.post(
                PressableButtonScaleAnimation(this, 0f, false)
        )
    }

    /**
     * Returning false at the top means a disabled button, or one showing the spinner, lets the
     * touch fall through with no animation.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled || !isClickable)
            return false

        val motionEventScale: Float

        // Lazily sized because measuredHeight is 0 before layout.
        if (pressDistance == 0f)
            pressDistance = measuredHeight * .125f

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = false
                val location = IntArray(2)
                getLocationOnScreen(location)
                lastScreenX = location[0]
                lastScreenY = location[1]
                pressCancelled = false
                motionEventScale = 1f
                handler.post(
                        PressableButtonScaleAnimation(this, motionEventScale, false)
                )
            }

            // UP is the only place that passes true to the release step.
            MotionEvent.ACTION_UP -> {
                if (!pressed) {
                    pressed = true
                    handler.removeCallbacksAndMessages(null)
                    handler.post(
                            PressableButtonScaleAnimation(this, 0f, true)
                    )
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (!pressed) {
                    pressed = true
                    animateRelease()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                // For a view at screen x 100 with width 200, rawX below 100 or above 300 counts as
                // outside.
                val outside = rawX < lastScreenX || rawX > lastScreenX + measuredWidth ||
                        rawY < lastScreenY || rawY > lastScreenY + measuredHeight
                if (outside && !pressCancelled && !pressed) {
                    pressed = true
                    pressCancelled = true
                    animateRelease()
                } else {
                    // Moves inside the bounds, and moves after the release, are reported as not
                    // handled.
                    return false
                }
            }
        }

        return true
    }

    /**
     * Children never receive touches; the container handles them all.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
    final override fun addView(child: View?) = super.addView(child)

    fun setBottomDrawable(res: Int) {
        if (res != 0) bottomView.background =
                ThemeResources.resolveDrawable(res, context)
    }

    /**
     * Acts only on a change; buttonEnabled starts true, so a first setButtonEnabled(true) does
     * nothing.
     */
    fun setButtonEnabled(enabled: Boolean) {
        if (enabled != buttonEnabled) {
            buttonEnabled = enabled
            if (enabled) showEnabled() else showDisabled()
        }
    }

    /**
     * imageRes is kept for removeLoad. The margin is computed from the current mainText, so set
     * the text before the image.
     */
    fun setImage(imageRes: Int) {
        this.imageRes = imageRes
        if (imageRes > 0) {
            val iconLayoutParams = icon.layoutParams as? LayoutParams
            iconLayoutParams?.marginEnd = if (mainText.isEmpty()) 0 else ScreenUtils.getPixels(context, iconMargin)
            icon.layoutParams = iconLayoutParams
            icon.setImageDrawable(ThemeResources.resolveDrawable(imageRes, context))
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
    }

    fun setImageSize(imageSize: Int) {
        val params = icon.layoutParams as? LayoutParams
        params?.apply {
            // The size passes through ScreenUtils.getPixels and is applied to both sides, so the
            // icon stays square.
            val imageDimen = ScreenUtils.getPixels(context, imageSize)
            height = imageDimen
            width = imageDimen
        }
        icon.layoutParams = params
    }

    fun setMainString(mainString: CharSequence) {
        this.mainText = mainString
        label.text = mainString
    }

    fun setTopDrawable(@AttrRes @DrawableRes res: Int) {
        if (res != 0) topLayout.background =
                ThemeResources.resolveDrawable(res, context)
    }

    /**
     * Only arms loading; nothing changes on screen until stopLoading, showLoad or postState(true).
     */
    fun startLoading() {
        stopRequested = true
        loading = true
    }

    fun showDisabled() {
        isClickable = false
        if (!backgroundsSaved) {
            savedTopBackground = topLayout.background
            savedBottomBackground = bottomView.background
            backgroundsSaved = true
        }
        topLayout.background = ThemeResources.resolveDrawable(
                R.attr.rounded_button_disabled,
                context
        )
        // While disabled, no bottom layer is drawn.
        bottomView.background = null
        invalidate()
    }

    fun showEnabled() {
        isClickable = true
        // Restores the saved pair once and clears the flag. Without a prior showDisabled, it falls
        // back to theme defaults, replacing any drawable set through setTopDrawable or
        // setBottomDrawable.
        if (backgroundsSaved) {
            topLayout.background = savedTopBackground
            bottomView.background = savedBottomBackground
            backgroundsSaved = false
        } else {
            topLayout.background = ThemeResources.resolveDrawable(
                    R.attr.rounded_button,
                    context
            )
            bottomView.background = ThemeResources.resolveDrawable(
                    R.attr.rounded_button_dark,
                    context
            )
        }

        invalidate()
    }

    fun fitTopLayout() {
        val params: LayoutParams? = topLayout.layoutParams as? LayoutParams
        params?.apply {
            // Pins the top layer to fixed pixels from the current measure: a 200 x 80 view gives
            // 200 x 70.
            width = measuredWidth
            height = (measuredHeight * .875f).toInt()
        }
        topLayout.layoutParams = params
    }

    fun updateSpinner(color: Int, size: Int) {
        // Color 0 and sizes of 0 or below keep the current values; the drawable is rebuilt only
        // when something differs.
        if (spinnerColor == color && spinnerSize == size) return

        if (color != 0)
            spinnerColor = color

        if (size > 0)
            spinnerSize = size

        spinnerDrawable = SpinnerDrawableFactory.create(
                context,
                spinnerColor,
                spinnerSize
        )
    }

    fun postState(doneLoading: Boolean) {
        // Runs on the main looper: true shows the spinner, false arms loading.
        handler.post {
            if (doneLoading)
                stopLoading()
            else
                startLoading()
        }
    }

    fun setTextColor(color: Int) = label.setTextColor(color)

    companion object {
        const val UNSET = 0
        @JvmField val stable = 0
    }

    fun setSpinnerColor(@AttrRes spinnerColor: Int) {
        updateSpinner(
                spinnerColor,
                spinnerSize
        )
    }

    fun setSpinnerSize(spinnerSize: Int) {
        updateSpinner(
                spinnerColor,
                spinnerSize
        )
    }

    fun setBottomDrawable(drawable: Drawable?) {
        bottomView.background = drawable
    }

    fun setTopDrawable(drawable: Drawable?) {
        topLayout.background = drawable
    }

    fun setMainCharSequence(charSequence: CharSequence) {
        label.text = charSequence
    }

    /** Moves the top layer down by the given fraction of pressDistance (0 at rest, 1 pressed). */
    fun pressView(percentage: Float) {
        currentScale = percentage
        val params = topLayout.layoutParams as? LayoutParams
        // With pressDistance 10, a fraction of 0.5 gives a 5 px top margin.
        params?.topMargin = (pressDistance * percentage).toInt()
        topLayout.layoutParams = params
    }

    // The names the screens call, from the earlier PressableButton: addLoad arms the spinner that
    // the next click shows; removeLoad puts the label back.
    val isWaiting: Boolean
        /**
         * The JVM name avoids a clash with the isWaiting() function below.
         */
        @JvmName("getIsWaiting") get() = stopRequested

    fun isWaiting(): Boolean = stopRequested

    fun addLoad() = startLoading()

    fun addLoadDisableOnTest() {
        stopRequested = true
        // stopRequested is always set, but under test loading stays false, so the spinner never
        // appears.
        if (!CommunicationManager.isRunningTest()) loading = true
    }

    fun showLoad() = stopLoading()

    fun fixSize() = fitTopLayout()

    fun onPause() {
        // Clears only stopRequested; an armed loading flag stays.
        stopRequested = false
    }

    // Call after laid out.
    fun initialize() {
        if (pressDistance == 0f)
            // Same lazy sizing as onTouchEvent, so a release can be animated before any touch.
            pressDistance = measuredHeight * .125f
    }

    fun removeLoad(activateButton: Boolean) {
        handler.post {
            loading = false
            // Skipped while pressDistance is 0, because no press depth has been computed yet.
            if (pressDistance > 0) animateRelease()
            onPause()
            label.text = mainText
            // With no image resource but a styled background, the icon is shown again; otherwise
            // setImage shows or hides it from imageRes.
            if (imageRes == 0 && icon.background != null) icon.visibility = View.VISIBLE else setImage(imageRes)
            spinAnimation.cancel()
            spinnerView.clearAnimation()
            spinnerView.setImageDrawable(null)
            if (activateButton) isClickable = true
        }
    }

    fun removeLoadDisableOnTest(activateButton: Boolean) {
        // Under test the loading view is left as it is.
        if (!CommunicationManager.isRunningTest()) removeLoad(activateButton)
    }
}
