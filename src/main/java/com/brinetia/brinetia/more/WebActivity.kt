/*
 * Shows one page of a fixed site in a WebView, with its own back button and a title taken from the
 * requested path. The caller passes the relative path under MoreFragment.EXTRA_MESSAGE and may set
 * new_website to turn on JavaScript and the related settings. A loader appears once loading starts
 * and is dismissed when progress reaches 100 or the activity pauses.
 */
package com.brinetia.brinetia.more

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.SweetLoader
import com.brinetia.brinetia.extensions.getAttrColor
import java.util.Locale

class WebActivity : BrinetiaActivity() {

    /**
     * Lazy, so the loader is built only on first use, when the activity can serve as its context.
     */
    private val mProgressDialog: SweetLoader by lazy {
        SweetLoader(this)
    }

    /**
     * Relative path under WEB_URL. onCreate sets it before setupActionBar reads it, and lateinit
     * makes any earlier read throw.
     */
    private lateinit var url: String

    private fun setupActionBar() {
        val context = this

        // Add back button action to the back button in the xml file
        val backButton = findViewById<View>(R.id.back_button)
        backButton!!.setOnClickListener {
            context.finish()
        }

        // Set the title of the action bar to the last part of the url
        var urlForTitle = this.url
        // Trace: "legal/terms" becomes "TERMS", "a/b?x=1" becomes "B", and a path with neither
        // character is only uppercased.
        if (urlForTitle.contains("/"))
            urlForTitle = urlForTitle.substring(urlForTitle.lastIndexOf('/') + 1)
        if (urlForTitle.contains("?"))
            urlForTitle = urlForTitle.substring(0, urlForTitle.indexOf('?'))
        findViewById<TextView>(R.id.action_title)!!.text = urlForTitle.uppercase(Locale.US)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_details)
        val context = this
        val intent = this.intent
        // The extra is required: !! throws if the caller left out EXTRA_MESSAGE.
        url = intent.getStringExtra(MoreFragment.EXTRA_MESSAGE)!!
        val newWebsite = intent.getBooleanExtra("new_website", false)

        val webview = findViewById<WebView>(R.id.webview_details)
        webview.setBackgroundColor(context.getAttrColor(R.attr.colorBackground))

        //ActionBarAdmin
        this@WebActivity.setupActionBar()

        //Webview settings
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress is reported several times per page; the loader is dismissed only on
                // exactly 100.
                if (newProgress == 100) {
                    this@WebActivity.mProgressDialog.dismiss()
                }
            }
        }

        //Only the new website gets JavaScript, DOM storage and wide viewport settings
        if(newWebsite) {
            webview.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
        }

        // Base and path are joined as they stand, so the path must not start with a slash. For
        // example, "support" is appended straight after the base's trailing slash.
        webview.loadUrl("$WEB_URL$url")
        this@WebActivity.mProgressDialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Closing the loader on pause keeps it from outliving the visible activity when loading
        // never reached 100.
        this@WebActivity.mProgressDialog.dismiss()
    }

    companion object {
        const val WEB_URL = "https://www.brinetia.com/"
    }
}
