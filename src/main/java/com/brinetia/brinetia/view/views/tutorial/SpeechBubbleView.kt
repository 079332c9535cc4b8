package com.brinetia.brinetia.view.views.tutorial

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import kotlin.math.roundToInt

/**
 * View depicting a speech-like bubble with a button and various tails depending on position
 */
open class SpeechBubbleView : ConstraintLayout {

    constructor (context: Context) : super(context) {
        init(context, null)
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    companion object {
        const val POSITION_NONE = 0
        const val POSITION_TOP = 1
        const val POSITION_BOTTOM = 2
        /**
         * A horizontal bias fraction, unlike the integer POSITION_* values.
         */
        const val POSITION_CENTER = 0.5f

        fun getInstallBannerSeen() =
            PrefUtils.getBoolean("INSTALL_BANNER_SHOWN")

        fun setInstallBannerSeen() {
            PrefUtils.saveBoolean("INSTALL_BANNER_SHOWN", true)
        }
    }

    /**
     * Default of 14dp, held in pixels. That is why text sizes are applied with COMPLEX_UNIT_PX.
     */
    private var messageTextSize: Float =
        ScreenUtils.getPixels(context, 14.toFloat()).toFloat()
    private var bubbleTopMarginBase = 0
    private var bubbleBottomMarginBase = 0
    private var tailHalfHeightMargin = 0
    private var topTailOffset = 0
    private var bottomTailOffset = 0

    private var bubbleGravity: Int = 0
    private var bubblePadding: Int = 0

    private var tailPosition = POSITION_NONE
    private var gradientTopColorAttr = 0
    private var gradientBottomColorAttr = 0
    private var gradientDrawable: GradientDrawable? = null

    protected val messageTextView: TextView by lazy { findViewById(R.id.message) }
    protected val nextButton: TextView by lazy { findViewById(R.id.next_button) }
    private val bottomTail: View by lazy { findViewById(R.id.bottom_tail) }
    private val bottomTailMargin: View by lazy { findViewById(R.id.bottom_tail_margin) }
    private val topTail: View by lazy { findViewById(R.id.top_tail) }
    private val bubbleView: View by lazy { findViewById(R.id.bubble) }

    private val gradientTop: View by lazy { findViewById(R.id.gradient_top) }
    private val gradientBottom: View by lazy { findViewById(R.id.gradient_bottom) }
    private val gradientAll: View by lazy { findViewById(R.id.gradient) }

    private var nextClickListener: ((View) -> Unit)? = null

    /**
     * Current width of the bubble view
     */
    val bubbleWidth: Int
        get() = bubbleView.width

    /**
     * obtain some view properties to be used later
     */
    private fun getOriginalProperties() {
        // The base margins are captured once, so repeated gravity or tail changes add offsets to
        // the layout values instead of accumulating on top of each other.
        val bubbleParams = bubbleView.layoutParams as LayoutParams
        bubbleTopMarginBase = bubbleParams.topMargin
        bubbleBottomMarginBase = bubbleParams.bottomMargin
        val tailParams = bottomTail.layoutParams as LayoutParams
        // Half the tail height plus its bottom margin, for example 20 / 2 + 4 = 14. The bubble is
        // pushed this far away from the side that carries the tail.
        tailHalfHeightMargin = tailParams.height / 2 + tailParams.bottomMargin
    }

    /**
     * Calculate the percentage position of the tail's center and set the horizontal bias of the
     * tail in it's container
     *
     * @param bias horizontal bias to be applied to the tail container
     */
    private fun applyTailBias(bias: Float) {
        // Before the first layout the bubble has no width, so the bias is computed later: the
        // listener waits for a positive width, reapplies once and removes itself. Each such call
        // before layout registers its own listener.
        if (bubbleWidth == 0) {
            bubbleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if ((v?.width ?: 0) > 0) {
                        applyTailBias(bias)
                        bubbleView.removeOnLayoutChangeListener(this)
                    }
                }
            })
            return
        }
        val tail: View = when (tailPosition) {
            POSITION_TOP -> topTail
            POSITION_BOTTOM -> bottomTail
            else -> return
        }
        val tailParams = tail.layoutParams as? LayoutParams ?: run {
            tail.layoutParams = null
            return
        }
        // Worked example: screen 1080, bubble 1000, tail width 40, corner radius 16. Then
        // pointHalf = 36, the usable span is 928 and halfCutWidth = 76. A bias of 0.5 gives 540 -
        // 76 = 464, so horizontalBias = (36 + 464) / 1000 = 0.5. A bias of 0 gives -76, which is
        // clamped to 0, so horizontalBias = 36 / 1000.
        val pointHalf = tailParams.width / 2.0f + resources.getDimension(R.dimen.corner_radius)

        val bubbleWidth: Float = bubbleWidth.toFloat() - pointHalf * 2.0f
        val screenWidth = ScreenUtils.getScreenWidthPixels(context).toFloat()
        // Assumes the bubble is centred on the screen, so each side is cut by the same amount.
        val halfCutWidth = (screenWidth - bubbleWidth) / 2.0f

        // Clamping keeps the tail clear of the rounded corners, whatever the screen bias asks for.
        val biasPoint =
            (bias * screenWidth - halfCutWidth).coerceIn(0.0f..bubbleWidth)
        tailParams.horizontalBias = (pointHalf + biasPoint) / this.bubbleWidth.toFloat()
        tail.layoutParams = tailParams
    }

    protected open fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_speech_bubble, this, true)
    }

    /**
     * Initialise the custom view from the layout XML
     *
     * @param context reference to this view's context
     * @param attrs   attribute set to pull values from
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflate first: every lazy view lookup depends on the inflated children.
        inflate()

        var messageText = ""
        var buttonStrId = ""
        var bubbleGravity = 0
        var tailBias: Float = POSITION_CENTER
        var bubblePadding = 0
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SpeechBubbleView,
            0, 0
        )
        try {
            // These raw indices address the SpeechBubbleView styleable array, so they must stay in
            // step with its attribute order.
            messageText = a.getString(3)
                ?: messageText
            buttonStrId = a.getString(2) ?: buttonStrId
            messageTextSize = a.getDimension(6, messageTextSize)
            tailPosition = a.getInt(4, tailPosition)
            tailBias = a.getFloat(5, POSITION_CENTER)
            bubbleGravity = a.getInt(0, bubbleGravity)
            bubblePadding = a.getDimensionPixelSize(1, bubblePadding)
        } finally {
            a.recycle()
        }
        // Must run after inflate() and before the tail and gravity are set, because those add
        // offsets to these base margins.
        getOriginalProperties()
        bindText(messageText, buttonStrId, messageTextSize)
        // At this point the bubbleGravity and bubblePadding fields are still 0, because the locals
        // shadow them. The setBubbleGravity call inside setTailPosition is then superseded by the
        // next line.
        setTailPosition(tailPosition, tailBias)
        setBubbleGravity(bubbleGravity, bubblePadding)
        nextButton.setOnClickListener { onNextClick(this, it) }
        findViewById<View>(R.id.x_button).setOnClickListener { onCloseClick(this, it) }
    }

    /**
     * Enter initial/default values in the text views
     */
    private fun bindText(msgString: String, btnString: String, textSize: Float) {
        messageTextView.text = msgString
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setButtonText(btnString)
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun updateGradientVisibility() {
        // The gradient goes on the side away from the tail, and exactly one of the three views is
        // shown.
        val visibleView = when(tailPosition) {
            POSITION_TOP -> gradientBottom
            POSITION_BOTTOM -> gradientTop
            else -> gradientAll
        }
        val hiddenViews = listOf(gradientTop, gradientBottom, gradientAll).filter { it != visibleView }
        hiddenViews.forEach { view -> view.visibility = View.GONE }
        visibleView.visibility = View.VISIBLE
        visibleView.background = gradientDrawable
    }

    /**
     * Adjust the bubble's vertical constraints and margins to match the tails hooking onto it,
     * using the original margins and the tail offsets.
     *
     * @param gravity side of the parent to attach the bubble to
     * @param padding extra margin on the attached side
     */
    fun setBubbleGravity(gravity: Int, padding: Int = 0) {
        bubbleGravity = gravity
        bubblePadding = padding
        bubbleView.updateLayoutParams<LayoutParams> {
            when(bubbleGravity) {
                POSITION_TOP -> {
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.UNSET
                    // The padding goes only on the attached side, while tail offsets always go on
                    // the tail side.
                    topMargin = padding + bubbleTopMarginBase + topTailOffset
                    bottomMargin = bubbleBottomMarginBase + bottomTailOffset
                }
                POSITION_BOTTOM -> {
                    topToTop = LayoutParams.UNSET
                    bottomToBottom = LayoutParams.PARENT_ID
                    topMargin = bubbleTopMarginBase + topTailOffset
                    bottomMargin = padding + bubbleBottomMarginBase + bottomTailOffset
                }
                else -> {
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    topMargin = bubbleTopMarginBase + topTailOffset
                    bottomMargin = bubbleBottomMarginBase + bottomTailOffset
                }
            }
        }
    }

    /**
     * Set the text in the button
     *
     * @param buttonText text to use in the button
     */
    fun setButtonText(buttonText: String) {
        nextButton.text = buttonText
    }

    /**
     * Set the gradient background color using it's attributes, this allows color changes from
     * values.xml as well as xml attributes.
     *
     * @param top    gradient top color attribute
     * @param bottom gradient bottom color attribute
     * @param status status bar color attribute
     */
    fun setGradientBackground(
        @AttrRes top: Int,
        @AttrRes bottom: Int,
        @AttrRes status: Int
    ) {
        ScreenUtils.setStatusBarColor(context as? Activity, status)
        // The status bar colour is applied on every call; only the drawable rebuild is skipped
        // when the attributes are unchanged.
        if (gradientTopColorAttr == top && gradientBottomColorAttr == bottom) {
            return
        }

        gradientTopColorAttr = top
        gradientBottomColorAttr = bottom
        gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                context.getAttrColor(gradientTopColorAttr),
                context.getAttrColor(gradientBottomColorAttr)
            )
        )
        updateGradientVisibility()
    }

    /**
     * Hide the bubble when the close button is pressed and mark the install banner as seen
     */
    private fun onCloseClick(view: SpeechBubbleView, @Suppress("UNUSED_PARAMETER") unusedView: View?) {
        // Hides the inner speech_bubble child, not this view itself.
        view.findViewById<View>(R.id.speech_bubble).visibility = View.GONE
        setInstallBannerSeen()
    }

    /**
     * Set the message in the speech bubble to a string, optionally inserting a bold string and an icon
     */
    fun setMessageText(
        @StringRes message: Int,
        @StringRes bold: Int = 0,
        @AttrRes @DrawableRes icon: Int = 0,
        adjustIcon: Boolean = false
    ) {
        val messageBase = context.getString(message)
        var sequence: CharSequence = messageBase
        if (bold != 0) {
            sequence = StringHelper.insertBoldString(
                context,
                messageBase,
                context.getString(bold)
            )
        }
        if (icon != 0) {
            context.createDrawable(icon)?.let {
                val iconSize =
                    if (adjustIcon) (messageTextSize * it.intrinsicWidth / it.intrinsicHeight).roundToInt()
                    else messageTextSize.roundToInt()
                sequence =
                    StringHelper.insertDrawable(sequence, it, iconSize, messageTextSize.roundToInt())
            }
        }
        messageTextView.text = sequence
    }

    fun getNextClickListener() = nextClickListener

    fun setNextClickListener(onClick: ((View) -> Unit)?) {
        nextClickListener = onClick
    }

    private fun onNextClick(view: SpeechBubbleView, btnView: View?) {
        // If no button view is supplied, the listener is not invoked.
        view.nextClickListener?.invoke(btnView ?: return)
    }

    /**
     * Set the tail and move the bubble depending on the user defined value
     */
    fun setTailPosition(direction: Int = POSITION_NONE, position: Float = POSITION_CENTER) {
        // During init tailPosition was already read from the attributes, so this is false and the
        // gradient is not touched there.
        val gradientChanged = direction != tailPosition
        tailPosition = direction
        when (direction) {
            POSITION_TOP -> {
                topTail.visibility = View.VISIBLE
                bottomTail.visibility = View.GONE
                topTailOffset = tailHalfHeightMargin
                bottomTailOffset = 0

                applyTailBias(position)
            }
            POSITION_BOTTOM -> {
                topTail.visibility = View.GONE
                bottomTail.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so this view still takes up its space in the layout.
                bottomTailMargin.visibility = View.INVISIBLE
                topTailOffset = 0
                bottomTailOffset = tailHalfHeightMargin

                applyTailBias(position)
            }
            else -> {
                topTail.visibility = View.GONE
                bottomTail.visibility = View.GONE
                topTailOffset = 0
                bottomTailOffset = 0

            }
        }
        if (gradientChanged) {
            updateGradientVisibility()
        }
        // Reapplied so the bubble margins pick up the new tail offsets.
        setBubbleGravity(bubbleGravity, bubblePadding)
    }

    /**
     * Show or hide the next button
     *
     * @param show Show the button, or hide it with [View.GONE]
     */
    fun showNextButton(show: Boolean) {
        nextButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Set the message to this exact set of [CharSequence] ([SpannableString] supported)
     */
    fun setMessageText(message: CharSequence) {
        messageTextView.text = message
    }
}
