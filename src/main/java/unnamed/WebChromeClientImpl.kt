package unnamed

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Chrome client of the what's-new page: logs when the page has loaded, and closes the screen when
 * the page failed (empty or error title, or a title that is still the file name).
 */
class WebChromeClientImpl(
    private val pageView: WebView,
    private val activity: Activity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (pageView.progress == 100) {
            Analytics.logEvent("WHATS_NEW_LOAD_COMPLETE", pageView.context)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (title.isNullOrEmpty() || title == ERROR_TITLE || title.contains(".html")) {
            Analytics.logEvent("WHATS_NEW_LOAD_FAILED", pageView.context)
            activity.finish()
        }
    }

    companion object {
        private const val ERROR_TITLE = "Error"
    }
}
