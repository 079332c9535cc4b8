/*
 * A clickable text span. On click, it first passes the span's URL to the callback and then tries
 * to open that URL with an ACTION_VIEW intent from the view's context.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

internal class UrlClickSpan(
    private val callback: Function1<String, Unit>,
    private val span: URLSpan,
    private val view: TextView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url = span.url
        callback(url)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))
        // If no app can handle the URL, the ActivityNotFoundException is swallowed; the callback
        // has already run by then.
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
