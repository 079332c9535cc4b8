/*
 * Forwards the web view's vertical scroll offset to an optional callback after WebView's own
 * scroll handling runs.
 */
package com.brinetia.brinetia.component.scroll.webView

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.Keep

/**
 * Web View that allows for on scroll callback definition
 */
@Keep
class ObservableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    interface OnScrollChangedCallback {
        fun onScrolled(yPos: Int)
    }

    var onScrollChangedCallback: OnScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Horizontal-only scrolls also trigger this call, with t unchanged.
        onScrollChangedCallback?.onScrolled(t)
    }
}
