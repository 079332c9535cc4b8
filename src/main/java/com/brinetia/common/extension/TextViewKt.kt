/*
 * Makes links in a TextView's text tappable, opening each with an ACTION_VIEW intent.
 * handleUrlClicks rewraps the existing URLSpans so a callback sees each URL before launch, while
 * setHtml parses HTML through fromHtml. Both then set LinkMovementMethod, without which taps never
 * reach the spans.
 */
package com.brinetia.common.extension

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

fun TextView.handleUrlClicks(beforeUrlLaunch: (String) -> Unit) {
    val spannableText = SpannableStringBuilder.valueOf(text)
    spannableText.getSpans(0, spannableText.length, URLSpan::class.java).forEach { span ->
        spannableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    beforeUrlLaunch(span.url)
                    try {
                        // If no app can open the URL, the exception is ignored, after the callback
                        // has already run.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(span.url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            },
            spannableText.getSpanStart(span),
            spannableText.getSpanEnd(span),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Dropping the original URLSpan leaves only the new span to handle taps.
        spannableText.removeSpan(span)
    }
    text = spannableText
    movementMethod = LinkMovementMethod.getInstance()
    linksClickable = true
}

fun TextView.setHtml(html: String) {
    text = html.fromHtml()
    movementMethod = LinkMovementMethod.getInstance()
    linksClickable = true
}
