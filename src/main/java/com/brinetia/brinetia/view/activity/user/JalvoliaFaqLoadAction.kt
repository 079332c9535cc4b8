/*
 * Runs when the FAQ page is ready: dismisses the help dialog. When the launching intent's
 * open_links_externally extra is true, it also installs an ExternalLinkWebViewClient; when the
 * extra is absent, it defaults to false.
 */
package com.brinetia.brinetia.view.activity.user

import android.webkit.WebView
import unnamed.ExternalLinkWebViewClient

internal class JalvoliaFaqLoadAction(private val activity: JalvoliaFaqWebActivity, private val mWebView: WebView) : () -> Unit {
    override fun invoke() {
        activity.helpDialog.dismiss()

        if (activity.intent.getBooleanExtra("open_links_externally", false)) {
            mWebView.webViewClient = ExternalLinkWebViewClient(activity)
        }
    }
}
