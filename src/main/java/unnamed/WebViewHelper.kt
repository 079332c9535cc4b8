package unnamed

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Shared set-up of the app's web views (web screen and web sheets). */
object WebViewHelper {

    /** Turns on JavaScript, DOM storage and wide viewport; [onLoaded] runs once a page reaches 100%. */
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView, onLoaded: () -> Unit) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) onLoaded()
            }
        }
    }

    /** Configures [webView] and loads [url]; a url without a scheme is a path on [baseUrl]. */
    fun loadWithBaseUrl(webView: WebView, baseUrl: String, url: String, onLoaded: () -> Unit) {
        configure(webView, onLoaded)
        webView.loadUrl(if (url.startsWith("http")) url else baseUrl + url)
    }
}
