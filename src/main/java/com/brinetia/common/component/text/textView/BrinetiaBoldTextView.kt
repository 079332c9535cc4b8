/*
 * A text view that differs from BrinetiaTextView only in its typeface; context, attributes and
 * style pass unchanged to the base constructors.
 */
package com.brinetia.common.component.text.textView

import android.content.Context
import android.util.AttributeSet
import com.brinetia.common.util.text.TypefaceManager

/**
 * Every constructor overrides whatever typeface the base class chose with the bold one.
 */
open class BrinetiaBoldTextView : BrinetiaTextView {
    constructor(context: Context) : super(context) {
        typeface = TypefaceManager.boldTypeface
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = TypefaceManager.boldTypeface
    }

    /**
     * The bold typeface is set after super returns, so it wins even when defStyle or the layout
     * asks for another weight.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = TypefaceManager.boldTypeface
    }
}
