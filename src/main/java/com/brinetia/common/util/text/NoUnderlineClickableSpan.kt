/*
 * Clickable text span that passes each click to the given function and draws its text without an
 * underline.
 */
package com.brinetia.common.util.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineClickableSpan(private val onClickFunction: (View) -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickFunction(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, the span also skips ClickableSpan's default link color.
        ds.isUnderlineText = false
    }
}
