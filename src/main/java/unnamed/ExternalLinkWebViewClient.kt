package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity

/**
 * Opens every link clicked in an embedded web view with an external app instead of loading it
 * in the web view.
 *
 * @property activity The context used to start the external app
 */
class ExternalLinkWebViewClient(activity: BaseActivity): WebViewClient() {
    val activity: Context = activity

    /**
     * Opens the requested URL externally and keeps the web view from loading it
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning true keeps the WebView from loading the URL itself.
        val intent = Intent(Intent.ACTION_VIEW, request.url)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; ignore it.
        }
        return true
    }

    /**
     * Opens the given URL externally and keeps the web view from loading it
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Older Android versions call this string overload instead, so both forms must behave
        // alike.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; ignore it.
        }
        return true
    }
}
