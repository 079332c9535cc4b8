/*
 * Builds a numbered list inside a ConstraintLayout: each call to setText adds one number badge and
 * one text view per non-empty entry. Sizes, spacing and colors are read once from XML attributes
 * in init and then applied to every row. Rows are chained vertically by constraining each text
 * view's top to the previous row's text view, and each badge aligns to its own row's text
 * baseline. Views are only added, so each call appends rows after any already present.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.utils.ScreenUtils

class NumberedListTextView @JvmOverloads constructor(val c: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(c, attrs, defStyleAttr){

    private var mTextSize: Float = ScreenUtils.getPixels(c, 14f).toFloat()
    private var mNumberTextSize: Float = ScreenUtils.getPixels(c, 10).toFloat()
    private var mTextColor = R.attr.dialogText
    /**
     * Both color fields start as theme attribute ids and hold resolved color ints once init has
     * run.
     */
    private var mNumberTextColor = R.attr.dialogBackground
    private var mLineSpacing = 0
    private var mNumberMarginEnd = 0

    init{
        val attributes = getContext().theme.obtainStyledAttributes(attrs, R.styleable.NumberedListTextView, 0, 0)
        try {
            mTextSize = attributes.getDimension(R.styleable.NumberedListTextView_textSize, mTextSize)
            mLineSpacing = attributes.getDimensionPixelSize(R.styleable.NumberedListTextView_lineSpacing, mLineSpacing)
            mNumberTextSize = attributes.getDimension(R.styleable.NumberedListTextView_numberTextSize, mNumberTextSize)
            mNumberMarginEnd = attributes.getDimensionPixelSize(R.styleable.NumberedListTextView_numberMarginEnd, mNumberMarginEnd)

            // get color in attrs or theme attrs
            val textColorId = attributes.getResourceId(R.styleable.NumberedListTextView_textColor, 0)
            // A resource id of 0 means the attribute was not set in XML, so the default theme
            // attribute is resolved through getAttrColor.
            mTextColor = if(textColorId == 0){
                c.getAttrColor(mTextColor)
            } else {
                ContextCompat.getColor(c, textColorId)
            }

            // get number color in attrs or theme attrs
            val numberTextId = attributes.getResourceId(R.styleable.NumberedListTextView_numberTextColor, 0)
            mNumberTextColor = if(numberTextId == 0){
                c.getAttrColor(mNumberTextColor)
            } else {
                ContextCompat.getColor(c, numberTextId)
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a color lookup throws.
            attributes.recycle()
        }
    }

    /**
     * Worked example: entries ["a", "", "b"] with start 1 give badges "1" and "2", because the
     * empty entry is skipped before number is incremented.
     */
    fun setText(entries: List<CharSequence>, start: Int = 1){
        var prevTextView: View? = null
        // numbering only advances for non-empty entries
        var number = start
        entries.forEach{ entry: CharSequence ->
            if(entry.isEmpty()){
                return@forEach
            }

            val numberTextView = BrinetiaBoldTextView(c)
            numberTextView.id = View.generateViewId()
            val textView = BrinetiaTextView(c)
            textView.id = View.generateViewId()

            numberTextView.text = number.toString()
            numberTextView.setBackgroundResource(numberTextView.context.getResourceId(R.attr.circle_numbered_list))

            val numberLayoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // Width 0 is a match-constraint width, so the badge's size comes from these
            // constraints and the dimensionRatio below.
            numberLayoutParams.startToStart = id
            numberLayoutParams.endToStart = textView.id
            numberLayoutParams.baselineToBaseline = textView.id
            numberLayoutParams.setMarginEnd(mNumberMarginEnd)
            // "W,1:1" derives the width from the wrap-content height, which keeps the circle
            // background square.
            numberLayoutParams.dimensionRatio = "W,1:1"
            numberTextView.layoutParams = numberLayoutParams

            numberTextView.gravity = Gravity.CENTER
            numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNumberTextSize)
            numberTextView.setTextColor(mNumberTextColor)

            textView.text = entry

            val textViewLayoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            textViewLayoutParams.startToEnd = numberTextView.id
            textViewLayoutParams.endToEnd = id
            // Only the first row has no top constraint; every later row stacks under the previous
            // text view.
            prevTextView?.let{
                textViewLayoutParams.topToBottom = it.id
            }
            // The margin is applied to the first row as well, so it is offset from the top by
            // mLineSpacing.
            textViewLayoutParams.topMargin = mLineSpacing
            textView.layoutParams = textViewLayoutParams

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            textView.setTextColor(mTextColor)

            // Both views must be added before layout resolves the constraints, since each refers
            // to the other's generated id.
            addView(numberTextView)
            addView(textView)

            number++
            prevTextView = textView
        }
    }
}
