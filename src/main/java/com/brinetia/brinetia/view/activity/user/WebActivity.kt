/*
 * Shows a web page whose URL comes in the intent. onCreate logs an analytics event for the travel
 * FAQ URL and picks a title. It then either configures the WebView through WebViewHelper and loads
 * the URL directly, or hands it to loadWithFallback, which may add a language parameter and loads
 * the page against the app's base URL. A SweetLoader dialog is shown until onPause dismisses it.
 */
package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import java.util.Locale
import unnamed.ActivityFinisher
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BuilderFactory
import androidx.annotation.Keep
import unnamed.NumberFormatter
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.WebViewHelper

@Keep
class WebActivity : BaseActivity() {
    /**
     * Set in onCreate only when the URL extra is present; reading it otherwise throws.
     */
    lateinit var url: String
    val loadingDialog by lazy { SweetLoader(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_details)
        val url = intent.getStringExtra(EXTRA_MESSAGE) ?: return
        this.url = url
        // Defaults to false, so without the extra the page goes through loadWithFallback.
        val openUrlInApp = intent.getBooleanExtra(OPEN_URL_IN_APP, false)
        if (this.url == this.getString(R.string.travelling_ban_faq_url)) Analytics
            .logEvent("TRAVEL_FAQ_LINK", this)
        val web = findViewById<View>(R.id.webview_details) as WebView
        web.setBackgroundColor(
            this.getAttrColor(R.attr.colorBackground)
        )
        //check if there is a title override for this webview
        var title = intent.getStringExtra(EXTRA_OVERRIDE_TITLE)
        findViewById<View>(R.id.back_button).setOnClickListener(
            ActivityFinisher(
                this,
                5
            )
        )
        if (title == null) {
            // Use the last path segment of the URL, without its query string
            title = if (this.url.contains("/")) this.url.substring(this.url.lastIndexOf('/') + 1) else this.url
            if (title.contains("?")) title = title.substring(0, title.indexOf('?'))
        }
        (findViewById<View>(R.id.action_title) as TextView).text = title.uppercase(Locale.US)
        val callback = WebLoadedAction(this, web)
        if (openUrlInApp) {
            WebViewHelper.configure(web, callback)
            web.loadUrl(this.url)
        } else loadWithFallback(web, url, callback)
        // The dialog is shown after loading starts, on either path.
        loadingDialog.show()
    }

    /**
     * The separator is & when the URL already has a query and ? otherwise, so the language joins
     * an existing query string rather than starting a second one.
     */
    private fun loadWithFallback(webView: WebView, url: String, callback: WebLoadedAction) {
        // Unless the language is English, attach 'lang=xx' on the end of the URL
        // Otherwise, don't append anything
        val webpage: String =
            url +
                    if (NumberFormatter.detectLanguage() != "en") BuilderFactory.appendParam(
                        if (url.contains("?")) "&" else "?",
                        "lang=",
                        NumberFormatter.detectLanguage()
                    ) else ""
        // The brinetia_url string is passed as the base URL alongside the built page address.
        WebViewHelper.loadWithBaseUrl(webView, this.getString(R.string.brinetia_url), webpage, callback)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        loadingDialog.dismiss()
    }

    companion object {
        private const val EXTRA_MESSAGE = "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE"
        private const val OPEN_URL_IN_APP = "load_non_brinetia_link"
        private const val EXTRA_OVERRIDE_TITLE = "override_title"
    }

}
