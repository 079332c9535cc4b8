package unnamed

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.brinetia.common.util.localization.Translator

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

    /**
     * Configures [webView] and loads [url] as a page of [serverUrl] in the app's language, with
     * the light theme flag when [lightTheme] is set; a non-empty [anchor] becomes the fragment.
     */
    fun loadUrlThroughServer(webView: WebView, serverUrl: String, url: String, anchor: String, lightTheme: Boolean, onLoaded: () -> Unit) {
        configure(webView, onLoaded)
        webView.loadUrl(
            serverUrl + url + "?lang=" + Translator.language +
                (if (lightTheme) "&lightTheme=true" else "") +
                (if (anchor.isNotEmpty()) "#$anchor" else "")
        )
    }
}
