/*
 * Shows a full-screen "what's new" announcement page once for each new version delivered through
 * the "whats_new" feature. Callers first ask shouldShow(), which needs a finished tutorial, a
 * non-empty feature, a numeric version and a version above the one last stored in preferences.
 * onCreate then records that version, loads the page into a WebView and closes itself if the page
 * title looks like a failure. DisplayParams turns the feature's string params into text, a page
 * path and optional colours, so the check and the screen read the same values.
 */
package com.brinetia.brinetia.main.dialogs

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.parseColor
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.Translator
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.pressableviews.PressableButton

class WhatsNewActivity : FullscreenDialogActivity() {
    companion object {
        /**
         * True only when the delivered version is above the stored one: stored "3" and delivered
         * "4" shows it, while stored "4" and delivered "4" does not.
         */
        fun shouldShow(): Boolean {
            // shown lives in the companion, so once onCreate sets it this returns false for the
            // rest of the process, even before the stored version is read again.
            if (shown || !TutorialOverlay.isTutorialFinished()) {
                return false
            }
            val feature = FeatureManager.getFeature("whats_new")
            if (!feature.enabled || feature.params.length() == 0) {
                return false
            }
            val params = DisplayParams(feature)
            // The version must parse as an Int, because the toInt() call further down would throw
            // otherwise.
            if (params.name.isEmpty() || params.version.isEmpty() || params.version.toIntOrNull() == null) {
                return false
            }
            val saved = PrefUtils.getFromPrefs(WHATS_NEW_VERSION_KEY, "0")
            // A missing or unparsable stored value counts as 0, so any delivered version of 1 or
            // more is shown.
            val localVersion = saved.toIntOrNull() ?: 0
            val deliveredVersion = params.version.toInt()
            return deliveredVersion > localVersion
        }

        // flag to avoid showing the dialog multiple times
        private var shown = false

        private const val WHATS_NEW_VERSION_KEY = "whats_new_version_key"
        private const val BRINETIA_404_TITLE = "Error"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview_whats_new)

        // read params
        val params = DisplayParams(FeatureManager.getFeature("whats_new"))

        // make sure it is not shown again until next time it is updated
        shown = true
        // The version is stored before the page loads, so a failed load still counts as shown for
        // that version.
        PrefUtils.saveToPrefs(WHATS_NEW_VERSION_KEY, params.version)

        val url = "https://tp.app.example/" + params.url

        // load the announcement page
        val webView = findViewById<WebView>(R.id.webview_details)
        webView?.let { pageView ->
            pageView.setBackgroundColor(getAttrColor(R.attr.colorBackground))
            pageView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // This reads the view's own progress, not newProgress, and logs each time that
                    // progress is reported as 100.
                    if (pageView.progress == 100) {
                        Analytics.logEvent("WHATS_NEW_LOAD_COMPLETE", pageView.context)
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // An empty title, the error title or a title containing ".html" is treated as
                    // a failed load and closes the screen.
                    if (title.isNullOrEmpty() || title == BRINETIA_404_TITLE || title.contains(".html")) {
                        Analytics.logEvent("WHATS_NEW_LOAD_FAILED", pageView.context)
                        finish()
                    }
                }
            }
            pageView.loadUrl(url)
        }

        // apply the colors, if any
        findViewById<TextView>(R.id.title)?.let {
            // Blank text params keep the layout's default text.
            if (params.title.isNotEmpty())
                it.text = params.title
            params.titleTextColor?.let { color -> it.setTextColor(color) }
            params.topBarColor?.let { color -> it.setBackgroundColor(color) }
        }
        findViewById<PressableButton>(R.id.button)?.let {
            if (params.buttonText.isNotEmpty())
                it.setMainString(params.buttonText)
            params.buttonTextColor?.let { color -> it.setTextColor(color) }
        }
        params.bottomBarColor?.let { color ->
            findViewById<View>(R.id.bottom)?.setBackgroundColor(color)
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.webview_details)?.let {
            // The vertical scrollbar is only turned on when the content reaches below the visible
            // area.
            if (it.canScrollVertically(1)) {
                it.isVerticalScrollBarEnabled = true
            }
        }
    }

    /**
     * Every field is read once from the feature's string params, and colours that parseColor
     * leaves null keep the view defaults.
     */
    private class DisplayParams(feature: FeatureManager.Features.Feature) {
        // announcement name, used in the page path
        val name = feature.getStringParam("name")

        // numeric version, compared against the last shown one
        val version = feature.getStringParam("version")

        // actual text displayed on the button
        val buttonText = feature.getStringParam("btext")

        // title textview
        val title = feature.getStringParam("ttext")

        // page path relative to the base URL
        val url = "announcements/" + Translator.language + "/" + this.name + ".html"

        // color params in the following order: title text, button text, top bar, bottom bar
        val titleTextColor = feature.getStringParam("ttextcol").parseColor()
        val buttonTextColor = feature.getStringParam("btextcol").parseColor()
        val topBarColor = feature.getStringParam("tbarcol").parseColor()
        val bottomBarColor = feature.getStringParam("bbarcol").parseColor()
    }
}
