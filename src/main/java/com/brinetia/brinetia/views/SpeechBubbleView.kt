/*
 * Draws a speech bubble inside a ConstraintLayout: a message, a next button, an optional tail
 * above or below the bubble, and a two-colour gradient behind it. Construction inflates the
 * layout, reads styled attributes, records the bubble's and tail's starting margins, then applies
 * text, tail and gravity in that order. Tail direction and gravity share the extra-margin fields:
 * setTailPosition fills them and then reapplies the stored gravity, so the bubble leaves room for
 * whichever tail is visible. Tail placement waits for layout while the bubble has no width, and
 * which gradient view is shown depends on the tail direction.
 */
package com.brinetia.brinetia.views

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
import androidx.constraintlayout.widget.ConstraintSet
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import kotlin.math.roundToInt

open class SpeechBubbleView : ConstraintLayout {

    companion object {
        const val POSITION_NONE = 0
        const val POSITION_TOP = 1
        const val POSITION_BOTTOM = 2
        const val POSITION_CENTER = 0.5F
    }

    /**
     * These lookups run on first access and are cached, which works because init inflates the
     * children before anything reads them; a subclass layout must keep these ids.
     */
    protected val messageTextView by lazy { findViewById<TextView>(R.id.message) }
    protected val nextButton by lazy { findViewById<TextView>(R.id.next_button) }
    private val bottomTail by lazy { findViewById<View>(R.id.bottom_tail) }
    private val topTail by lazy { findViewById<View>(R.id.top_tail) }
    private val bubbleView by lazy { findViewById<View>(R.id.bubble) }
    private val gradientTop by lazy { findViewById<View>(R.id.gradient_top) }
    private val gradientBottom by lazy { findViewById<View>(R.id.gradient_bottom) }
    private val gradientAll by lazy { findViewById<View>(R.id.gradient) }

    /**
     * Starts at ScreenUtils.getPixels(context, 14F) pixels and is replaced by the styled
     * attribute; it sizes both texts and any icon added by setMessageText.
     */
    private var textSize = ScreenUtils.getPixels(context, 14F).toFloat()

    private var tailDirection = POSITION_NONE
    /**
     * Snapshots of the inflated layout's margins, taken once in getOriginalProperties, so gravity
     * changes always add to the starting values instead of piling up.
     */
    private var originalTopMargin = 0
    private var originalBottomMargin = 0
    private var originalTailHeight = 0
    /**
     * Room reserved for the visible tail; setTailPosition sets at most one of the two, and
     * setBubbleGravity adds them to the bubble margins.
     */
    private var extraTailTopMargin = 0
    private var extraTailBottomMargin = 0
    /**
     * Kept so setTailPosition can reapply the last gravity and padding after it changes the tail
     * margins.
     */
    private var bubbleGravity = 0
    private var bubblePadding = 0
    private var colorTop = 0
    private var colorBottom = 0
    private var gradientDrawable: GradientDrawable? = null

    var nextClickListener: ((View) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun adjustTailHorizontalPosition(horizontalPosition: Float) {
      val bubbleWidth = bubbleWidth
      if (bubbleWidth == 0) {
          // Not laid out yet, retry once the bubble has a width
          bubbleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
              override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                  // Layout can report zero width; the listener stays attached until a positive
                  // width arrives, then runs the placement once and removes itself.
                  if ((v?.width ?: 0) > 0) {
                      adjustTailHorizontalPosition(horizontalPosition)
                      bubbleView.removeOnLayoutChangeListener(this)
                  }
              }
          })
          return
      }
      val tail = when (tailDirection) {
          POSITION_TOP -> topTail
          POSITION_BOTTOM -> bottomTail
          else -> return
      }
      val tailParams = (tail.layoutParams as? ConstraintLayout.LayoutParams)
      if (tailParams != null) {
        // Example: corner radius 30 and tail width 20 give 40; with a 1000 px bubble the usable
        // span is 920, and position 0.5 on a 1080 px screen maps to 540 - 80 = 460, so the bias is
        // (40 + 460) / 1000 = 0.5.
        val tailMargin = resources.getDimension(R.dimen.corner_radius) + tailParams.width / 2F //So it isn't on the edge
        val myMaxWidth = (bubbleWidth - tailMargin * 2)
        val maxWidth = ScreenUtils.getScreenWidthPixels(context).toFloat()
        // The position is a fraction of the screen width; subtracting half the screen space
        // outside the usable span assumes the bubble is centred on screen.
        val tailPos = ((horizontalPosition * maxWidth) - (maxWidth - myMaxWidth) / 2F)
          .coerceIn(0F, myMaxWidth) //If it's outside our bubble, reposition to left or right
        tailParams.horizontalBias = (tailMargin + tailPos) / bubbleWidth //Add half the tail width + margin to center
      }
      tail.layoutParams = tailParams
    }

    private fun getOriginalProperties() {
        val bubbleParams = bubbleView.layoutParams as ConstraintLayout.LayoutParams
        originalTopMargin = bubbleParams.topMargin
        originalBottomMargin = bubbleParams.bottomMargin
        val tailParams = bottomTail.layoutParams as ConstraintLayout.LayoutParams
        // Half the tail's height plus its bottom margin, read from the bottom tail only and reused
        // for the top tail; a 40 px tail with an 8 px margin gives 28.
        originalTailHeight = tailParams.height / 2 + tailParams.bottomMargin
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflateLayout()

        var message = ""
        var button = ""
        var tailPosition = 0.5F
        var gravity = 0
        var padding = 0
        // Raw indices into R.styleable.SpeechBubbleView
       context.theme.obtainStyledAttributes(attrs, R.styleable.SpeechBubbleView, 0, 0).apply {
          try {
              message = getString(3) ?: ""
              button = getString(2) ?: ""
              textSize = getDimension(6, textSize)
              tailDirection = getInt(4, tailDirection)
              tailPosition = getFloat(5, 0.5F)
              gravity = getInt(0, 0)
              padding = getDimensionPixelSize(1, 0)
          } finally {
            recycle()
          }
        }
        // Must run before setTailPosition and setBubbleGravity, since both build margins from
        // these snapshots.
        getOriginalProperties()
        setUpText(message, button, textSize)
        // tailDirection already holds the attribute value here, so needsGradient is false and no
        // gradient view is picked until setGradientBackground or a later direction change.
        setTailPosition(tailDirection, tailPosition)
        setBubbleGravity(gravity, padding)
        nextButton.setOnClickListener { nextClickListener?.invoke(it) }
    }

    protected open fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_speech_bubble, this, true)
    }

    private fun setUpText(messageText: String, buttonText: String, textSize: Float) {
        messageTextView.text = messageText
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setButtonText(buttonText)
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun showGradient() {
      // The gradient sits on the side opposite the tail, filling the bubble body; with no tail the
      // full-size gradient is used.
      val gradient = when (tailDirection) {
          POSITION_TOP -> gradientBottom
          POSITION_BOTTOM -> gradientTop
          else -> gradientAll
      }
      arrayOf(gradientTop, gradientBottom, gradientAll).forEach {
          if (it != gradient) it.visibility = View.GONE
      }
      gradient.visibility = View.VISIBLE
      // Before setGradientBackground has run, gradientDrawable is null and the chosen view gets no
      // background.
      gradient.background = gradientDrawable
    }

    val bubbleWidth: Int
        get() = bubbleView.width

    fun setTailPosition(direction: Int = 0, position: Float = 0.5F) {
        // Captured before the assignment; a repeat call with the same direction keeps the current
        // gradient view.
        val needsGradient = direction != tailDirection
        tailDirection = direction
        when (tailDirection) {
            POSITION_TOP -> {
                topTail.visibility = View.VISIBLE
                bottomTail.visibility = View.GONE
                extraTailTopMargin = originalTailHeight
                extraTailBottomMargin = 0
                adjustTailHorizontalPosition(position)
            }
            POSITION_BOTTOM -> {
                topTail.visibility = View.GONE
                bottomTail.visibility = View.VISIBLE
                extraTailTopMargin = 0
                extraTailBottomMargin = originalTailHeight
                adjustTailHorizontalPosition(position)
            }
            else -> {
                topTail.visibility = View.GONE
                bottomTail.visibility = View.GONE
                extraTailTopMargin = 0
                extraTailBottomMargin = 0
            }
        }
        if (needsGradient) showGradient()
        // Reapplies the stored gravity so the new extra tail margins reach the bubble's layout
        // params.
        setBubbleGravity(bubbleGravity, bubblePadding)
    }

    fun setBubbleGravity(gravity: Int, padding: Int = 0) {
        bubbleGravity = gravity
        bubblePadding = padding
        // Bottom gravity anchors only to the parent bottom and adds padding there, top gravity
        // does the same at the top, and any other value constrains both edges, centring the bubble
        // with no padding applied.
        bubbleView.layoutParams = bubbleView.layoutParams.apply {
            when (gravity) {
                POSITION_BOTTOM -> {
                    (this as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintSet.UNSET
                        bottomToBottom = ConstraintSet.PARENT_ID
                        topMargin = originalTopMargin + extraTailTopMargin
                        bottomMargin = padding + originalBottomMargin + extraTailBottomMargin
                    }
                }
                POSITION_TOP -> {
                    (this as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.UNSET
                        topMargin = padding + originalTopMargin + extraTailTopMargin
                        bottomMargin = originalBottomMargin + extraTailBottomMargin
                    }
                }
                else -> {
                    (this as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                        topMargin = originalTopMargin + extraTailTopMargin
                        // Each side adds only the tail room for its own tail.
                        bottomMargin = originalBottomMargin + extraTailBottomMargin
                    }
                }
            }
        }
    }

    fun setGradientBackground(@AttrRes top: Int, @AttrRes bottom: Int, @AttrRes status: Int) {
        // The status bar colour is applied on every call; only rebuilding the drawable is skipped
        // when both colours are unchanged.
        ScreenUtils.setStatusBarColor(context as? Activity, status)
        if (colorTop == top && colorBottom == bottom) return
        colorTop = top
        colorBottom = bottom
        gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
          context.getAttrColor(colorTop),
          context.getAttrColor(colorBottom)
        ))
        showGradient()
    }

    fun setMessageText(
        @StringRes message: Int,
        @StringRes bold: Int = 0,
        @AttrRes @DrawableRes icon: Int = 0,
        adjustIcon: Boolean = false
    ) {
        val str = context.getString(message)
        // A bold resource of 0 means no bold part; an icon of 0 means no icon.
        var spannable: CharSequence = if (bold != 0) {
            StringHelper.insertBoldString(context, str, context.getString(bold))
        } else str
        if (icon != 0) {
            // If the drawable cannot be created, the message is shown without an icon.
            context.createDrawable(icon)?.let {
                // Width that keeps the icon's aspect ratio at text height: a 48x24 icon with 42 px
                // text gives 84 px; without adjustIcon the icon is a textSize square.
                val size = textSize * it.intrinsicWidth / it.intrinsicHeight
                spannable = StringHelper.insertDrawable(spannable, it, if (adjustIcon) size.roundToInt() else textSize.roundToInt(), textSize.roundToInt())
            }
        }
        messageTextView.text = spannable
    }

    /**
     * Replaces the text as given; bold parts and icons from the resource overload are not added.
     */
    fun setMessageText(message: CharSequence) {
        messageTextView.text = message
    }

    fun setButtonText(buttonText: String) {
        nextButton.text = buttonText
    }

    fun showNextButton(show: Boolean) {
        nextButton.visibility = if (show) View.VISIBLE else View.GONE
    }
}
