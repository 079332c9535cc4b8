package com.brinetia.brinetia.component.text.textListView

import com.brinetia.brinetia.util.screen.ScreenUtils
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.ResourceIds
import unnamed.DisplayUtils
import androidx.annotation.Keep
import unnamed.ThemeResources

/**
 * Layout that shows a numbered or bulleted list of text items
 */
@Keep
class TextList @JvmOverloads constructor(val c: Context, attrs: AttributeSet? = null) : ConstraintLayout(c, attrs, 0) {

    /**
     * List style values
     */
    var bulletPoints = false
    var textSize = DisplayUtils.spToPx(c, 14f)
    var itemSpacing = 0
    var numberTextSize = ScreenUtils.getPixels(c, 10).toFloat()
    var marginEnd = 0
    /**
     * Holds a theme attribute until init resolves it to a color int; backgroundColor works the
     * same way.
     */
    var textColor = R.attr.dialogText
    private var backgroundColor = R.attr.dialogBackground

    init {
        // attribute configurations
        context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.fifthAttrs, 0, 0).run {
            try {
                textSize = getDimension(6, textSize)
                itemSpacing = getDimensionPixelSize(0, itemSpacing)
                numberTextSize = getDimension(3, numberTextSize)
                marginEnd = getDimensionPixelSize(1, marginEnd)
                // The fallback reads textColor while it still holds the attribute id; after this
                // line textColor is a color, not an attribute.
                textColor = getResourceId(5, 0)
                    .takeIf { it != 0 }
                    ?.let { ContextCompat.getColor(c, it) }
                    ?: ThemeResources.resolveThemeData(textColor, c)
                backgroundColor = getResourceId(2, 0)
                    .takeIf { it != 0 }
                    ?.let { ContextCompat.getColor(c, it) }
                    ?: ThemeResources.resolveThemeData(backgroundColor, c)
                // Read before recycle and returned as the block's result; null when the attribute
                // is absent, so setText is skipped.
                getString(4)
            } finally {
                recycle()
            }
        }?.let { setText(it) }
    }

    /**
     * Sets list according to string value. Checks for a pattern according to my specifications
     *
     * @param message text to set list items from
     */
    fun setText(message: String) {
        // List elements are dissected by Number. and end of string
        addItems(this, message
            .split("\\s*[0-9]+\\. ".toRegex())
        )
    }

    /** Sets the list from items already split. */
    fun setText(items: List<CharSequence>) = addItems(this, items)

    /**
     * Adds list items to text list container
     *
     * @param textList container view to place list items
     * @param listItems items that belong to list itself
     */
    private fun addItems(textList: TextList, listItems: List<CharSequence>) {
        textList.removeAllViews()

        // initialise variables for loop which require instancing
        var constraintLayoutParams: ConstraintLayout.LayoutParams
        // Counts only non-empty items in numbered mode, so skipped blanks leave no gaps in 1, 2,
        // 3.
        var position = 0
        var previousTextView: View? = null

        // iterate through items
        for (item in listItems) {
            // ignore empty strings
            if (item.isEmpty())
                // Splitting "1. Eat 2. Sleep" gives "", "Eat", "Sleep"; the leading empty piece is
                // dropped here. Text with no numbers stays one item.
                continue

            val numberTextView = BrinetiaBoldTextView(textList.c)
            // Ids are set before any layout params, because each view's constraints refer to the
            // other's id.
            numberTextView.id = View.generateViewId()
            val textView = BrinetiaTextView(textList.c)
            textView.id = View.generateViewId()

            if (textList.bulletPoints) {
                // pointed list container
                val textViewId = textView.id

                // set pointed list style defined on activity theme
                numberTextView.setBackgroundResource(ThemeResources
                    .resolveThemeResourceId(R.attr.circle_numbered_list, numberTextView.context))

                // fixed size and top padding of the pointed list dot
                val pointedListSize = numberTextView.context.resources.getDimensionPixelSize(R.dimen.bullet_point_size)
                val pointedListTopPadding = numberTextView.context.resources.getDimensionPixelSize(R.dimen.bullet_point_padding_small)

                // assign layout parameters of pointed list dot
                constraintLayoutParams = ConstraintLayout.LayoutParams(pointedListSize, pointedListSize).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = textViewId
                    topToTop = textViewId
                    topMargin = pointedListTopPadding
                    marginEnd = textList.marginEnd
                    dimensionRatio = "W,1:1"
                }

                numberTextView.layoutParams = constraintLayoutParams
                // update number text view attributes
                numberTextView.gravity = Gravity.CENTER
                // The bullet marker gets no text, so only its background and size show.
                numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textList.numberTextSize)
                numberTextView.setTextColor(textList.backgroundColor)
            } else {
                // not pointed list num ordering container
                position++
                setNumberView(numberTextView, position, textView.id)
            }

            // set list item text on list item's view
            textView.text = item

            // A width of 0 lets the constraints set the width.
            constraintLayoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToEnd = numberTextView.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                // The first item has no previous view; each later one is placed after the one
                // before, so list order is screen order. The spacing margin applies to the first
                // item too.
                if (previousTextView != null)
                    topToBottom = previousTextView.id

                topMargin = textList.itemSpacing
            }
            textView.layoutParams = constraintLayoutParams
            // update text view attributes
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textList.textSize)
            textView.setTextColor(textList.textColor)

            // add views to list container
            textList.addView(numberTextView)
            // The next item's constraints refer to this text view through previousTextView, so it
            // must be added now.
            textList.addView(textView)

            previousTextView = textView
        }
    }

    fun setNumberView(numberTextView: BrinetiaBoldTextView,
                                   position: Int,
                                   textViewId: Int) {
        // position is 1 for the first non-empty item.
        numberTextView.text = position.toString()

        // set numbered list style defined on activity theme
        numberTextView.setBackgroundResource(ThemeResources
            .resolveThemeResourceId(R.attr.circle_numbered_list, numberTextView.context))

        val constraintLayoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = textViewId
            baselineToBaseline = textViewId
            marginEnd = this@TextList.marginEnd
            // Width is 0 and derived from the wrapped height, keeping the number badge square.
            dimensionRatio = "W,1:1"
        }

        numberTextView.layoutParams = constraintLayoutParams
        // update number text view attributes
        numberTextView.gravity = Gravity.CENTER
        numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.numberTextSize)
        numberTextView.setTextColor(this.backgroundColor)
    }
}
