/*
 * Shows a help page in a WebView at the support base URL followed by helpRoute, under a fixed
 * header title. While the page loads, a loading dialog is shown; JalvoliaFaqLoadAction is handed
 * to WebViewHelper along with the WebView, and onPause dismisses the dialog. The back button and
 * the home action both finish the activity.
 */
package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.ActivityFinisher
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.WebViewHelper

/**
 * Jalvolia help page
 */
class JalvoliaFaqWebActivity : BaseActivity() {
    /**
     * Appended to the support base URL; it is read only in onCreate, so later changes do not
     * reload the page.
     */
    var helpRoute: String = "hc/en-us/sections/4404791461019-Face-Verification"
        set(value) { field = value}
    /**
     * The loader is built the first time it is used, which is after the content view is set.
     */
    val helpDialog by lazy { SweetLoader(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview_details)
        val wvVerification = findViewById<WebView>(R.id.webview_details)
        wvVerification.setBackgroundColor(this.getAttrColor(R.attr.colorBackground))
        findViewById<View>(R.id.back_button).setOnClickListener(ActivityFinisher(this, 0))
        findViewById<TextView>(R.id.action_title).text = getString(R.string.face_faq_header)
        val helpCenterUrlBase = getString(R.string.brinetia_support_url)
        val helpCenterUrlRoute = helpRoute

        // The load action gets this activity and the WebView.
        WebViewHelper.configure(wvVerification, JalvoliaFaqLoadAction(this, wvVerification))

        wvVerification.loadUrl("$helpCenterUrlBase$helpCenterUrlRoute")

        // Shown after the load starts; onPause dismisses it whether or not the page has finished.
        helpDialog.show()
    }

    override fun onPause() {
        super.onPause()
        helpDialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home action finishes the activity, the same as the back button.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultRequestCode = 0
    }

}
