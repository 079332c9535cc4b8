/*
 * Shows an HTML string in a TextView with its links made tappable.
 */
package com.brinetia.brinetia.extensions

import android.text.method.LinkMovementMethod
import android.widget.TextView

fun TextView.setHtml(html: String) {
    text = html.fromHtml()
    // Without LinkMovementMethod, link spans are drawn but do not respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
    setLinksClickable(true)
}
