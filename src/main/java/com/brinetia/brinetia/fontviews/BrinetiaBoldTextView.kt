package com.brinetia.brinetia.fontviews

import android.content.Context
import android.util.AttributeSet

/**
 * Every constructor overrides whatever typeface the base class chose with the bold one.
 */
open class BrinetiaBoldTextView : BrinetiaTextView {
    constructor(context: Context) : super(context) {
        typeface = TypefaceManager.getBoldTypeface(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = TypefaceManager.getBoldTypeface(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = TypefaceManager.getBoldTypeface(this.context)
    }
}
