package unnamed

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.brinetia.model.singleton.user.NavigationManager

/**
 * Link span for a "terms of use" text: opens the terms website. Drawn without underline; the
 * caller gives it its accent colour.
 */
class TermsSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        context.startActivity(NavigationManager.getTermsWebsiteIntent(context))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
