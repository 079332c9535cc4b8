/*
 * Shows a remotely configured announcement page in a web view, styled from the "whats_new" feature
 * parameters that WhatsNewData reads into strings and nullable colours. onCreate sets the
 * process-wide shown flag and stores the announcement's version, then loads the page and applies
 * the title, button and bottom-bar styling. The companion's shouldShow reads that same flag and
 * stored version, so these writes in onCreate are what keep the announcement from showing again. A
 * pre-draw listener and onResume turn on the scrollbar once the page overflows the view.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.extension.createTintedDrawable

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.common.extension.parseColor
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.util.localization.Translator
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.WebChromeClientImpl
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

class WhatsNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_whats_new)
        val config = WhatsNewData(FeatureManager.getFeature("whats_new"))
        // Remember that the announcement was shown
        whatsNewShown = true
        // This stored version is what shouldShow compares against: after saving "5", a config
        // version 5 is not shown again, while version 6 is.
        DataStorePrefs.saveString(this, "whats_new_version_key", config.version)

        // For example, language "de" and name "v2" load CONTENT_URL followed by
        // "announcements/de/v2.html".
        val url = CONTENT_URL + config.announcementUrl
        findViewById<WebView>(R.id.webview_details)?.also {
            it.setBackgroundColor(
                this.getAttrColor(R.attr.colorBackground)
            )
            it.webChromeClient = WebChromeClientImpl(it, this)
            it.loadUrl(url)
            // The page height is only known once content is drawn, so check again before draws
            it.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Until the page can scroll down, the listener stays attached and runs before
                    // every draw. Returning true lets each draw go ahead.
                    if (it.canScrollVertically(1)) {
                        it.isVerticalScrollBarEnabled = true
                        it.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            })
        }

        findViewById<TextView>(R.id.title)?.also {
            // An empty title text keeps the layout's own text, and a null colour keeps the
            // layout's colour.
            if (config.titleText.isNotEmpty()) it.text = config.titleText
            config.titleTextColor?.let { color -> it.setTextColor(color) }
            config.titleBarColor?.let { color -> it.setBackgroundColor(color) }
        }

        findViewById<PressableButton>(R.id.button)?.also {
            if (config.buttonText.isNotEmpty()) it.setMainString(config.buttonText)
            config.buttonTextColor?.let { color -> it.setTextColor(color) }
            // Both the top and bottom drawables are tinted from the same rounded_button_tintable
            // shape; only a non-null colour replaces either one.
            config.buttonColor?.let { color ->
                it.setTopDrawable(
                    this.createTintedDrawable(R.drawable.rounded_button_tintable, color)
                )
            }
            config.buttonShadowColor?.let { color ->
                it.setBottomDrawable(
                    this.createTintedDrawable(R.drawable.rounded_button_tintable, color)
                )
            }

        }

        config.bottomBarColor?.let { color -> findViewById<View>(R.id.bottom)?.setBackgroundColor(color) }

    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.webview_details)?.also {
            // Enable the scrollbar only when the page is taller than the web view
            if (it.canScrollVertically(1)) {
                it.isVerticalScrollBarEnabled = true
            }
        }
    }

    companion object {
        private const val CONTENT_URL = "https://tp.rewards.example/"
        /**
         * Lives in the companion object, so it is shared by every instance and resets only with a
         * new process.
         */
        var whatsNewShown: Boolean = false

        /**
         * The user-loaded check: once a process, after the tutorial, when the "whats_new" feature
         * gives a title and a numeric version newer than the one last seen (none or non-numeric: 0).
         */
        fun shouldShow(context: Context): Boolean {
            if (whatsNewShown || !TutorialOverlay.isTutorialFinished()) return false
            val feature = FeatureManager.getFeature("whats_new")
            if (!feature.enabled) return false
            val config = WhatsNewData(feature)
            // A version such as "7" passes this check, while "7b" or an empty string stops it
            // here.
            if (config.titleText.isEmpty() || config.version.toIntOrNull() == null) return false
            val seenVersion = DataStorePrefs.getStringOrNull(context, "whats_new_version_key") ?: "0"
            // For example, a stored "5" with config "7" gives 7 > 5, so true; with nothing stored,
            // any version above 0 shows.
            return config.version.toInt() > (seenVersion.toIntOrNull() ?: 0)
        }
    }

    /**
     * Reads every parameter once, at construction. announcementUrl uses Translator.language as it
     * is at that moment.
     */
    class WhatsNewData(lr: Feature) {
        val announcementName: String = lr.getStringParam("name")
        val version: String = lr.getStringParam("version")
        val buttonText: String = lr.getStringParam("btext")
        val titleText: String = lr.getStringParam("ttext")

        val announcementUrl: String = "announcements/${Translator.language}/$announcementName.html"

        val titleTextColor: Int? = lr.getStringParam("ttextcol").parseColor()
        val buttonTextColor: Int? = lr.getStringParam("btextcol").parseColor()
        val titleBarColor: Int? = lr.getStringParam("tbarcol").parseColor()
        val bottomBarColor: Int? = lr.getStringParam("bbarcol").parseColor()
        val buttonColor: Int? = lr.getStringParam("buttonColor").parseColor()
        val buttonShadowColor: Int? = lr.getStringParam("buttonShadowColor").parseColor()
    }
}
