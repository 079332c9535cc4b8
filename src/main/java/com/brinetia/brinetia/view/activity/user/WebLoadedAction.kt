/*
 * Runs when the page has loaded: dismisses the loading dialog. If the intent's
 * open_links_externally extra is true, it also installs an ExternalLinkWebViewClient on the web
 * view.
 */
package com.brinetia.brinetia.view.activity.user

import android.webkit.WebView
import unnamed.ExternalLinkWebViewClient

internal class WebLoadedAction(private val activity: WebActivity, private val webView: WebView) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()

        if (activity.intent.getBooleanExtra("open_links_externally", false)) {
            webView.webViewClient = ExternalLinkWebViewClient(activity)
        }
    }
}
