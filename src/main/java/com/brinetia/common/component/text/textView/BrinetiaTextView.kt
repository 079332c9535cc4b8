/*
 * Text view that applies a weighted typeface and slightly tightened letter spacing from its XML
 * attributes, and can turn on uniform auto-sizing. Each constructor routes through init, which
 * reads the styleable attributes before anything is applied.
 */
package com.brinetia.common.component.text.textView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.brinetia.common.R
import com.brinetia.common.util.text.TypefaceManager
import kotlin.math.roundToInt

open class BrinetiaTextView : AppCompatTextView {
    private var autoSizeTo = 0
    private var textWeight = TypefaceManager.TYPEFACE_STANDARD
    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }
    private fun init(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrinetiaTextView,
            0, 0
        )
        try {
            // Attribute indices follow the order of R.styleable.BrinetiaTextView; index 0 is the
            // auto-size maximum, rounded from a dimension in pixels, and 0 leaves auto-sizing off.
            autoSizeTo = array.getDimension(0, 0f).roundToInt()
            // Without the attribute the weight stays at TYPEFACE_STANDARD.
            textWeight = array.getInt(1, textWeight)
        } finally {
            array.recycle()
        }
        typeface = TypefaceManager.getTypeface(textWeight)
        // letterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing = TypefaceManager.TEXT_SPACING_ADJUSTMENT
        }

        if (autoSizeTo > 0) {
            // Arguments are minimum, maximum, step and unit: the attribute value is the smallest
            // size and the current text size the largest, in 1-pixel steps (unit 0 is pixels), so
            // the attribute must stay below the text size.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, autoSizeTo, textSize.toInt(), 1, 0)
        }
    }

    /**
     * Only the typeface changes; the textWeight field keeps the value read in init.
     */
    fun setTextWeight(textWeight: Int) {
        typeface = TypefaceManager.getTypeface(textWeight)
    }
}
