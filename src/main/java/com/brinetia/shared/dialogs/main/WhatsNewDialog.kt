/*
 * Shows an announcement dialog at most once for each configured version, with its body being a web
 * page. Constructing the class calls show(). show() needs a finished tutorial and a non-empty
 * "whats_new" feature config, which it parses into DisplayParams and compares with the version
 * last saved in preferences. initializeDialog builds the dialog from a layout but shows it only
 * when the WebView reports full progress without an error title. Closing the dialog saves the
 * version, and a flag shared by all instances blocks any further showing.
 */
package com.brinetia.shared.dialogs.main

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v4.widget.TextViewCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.stringutils.Translator
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.MathUtils
import org.json.JSONObject

class WhatsNewDialog(private val context: Activity) {
    /**
     * Stays null until initializeDialog runs, so dismiss() does nothing before then.
     */
    private var dialog: AlertDialog? = null

    init {
        show()
    }

    /**
     * Reads the config once, picking the title and button text under the current language code
     * inside the nested "ttext" and "btext" objects.
     */
    class DisplayParams(json: JSONObject) {
        val name: String
        val version: String
        var title: String = ""
        var buttonText: String = ""
        var url: String = ""
        var titleTextColor: Int? = null
        var buttonTextColor: Int? = null
        var topBarColor: Int? = null
        var bottomBarColor: Int? = null

        init {
            name = JSONParser.parseJSONString(json, "name")
            version = JSONParser.parseJSONString(json, "version")
            val userLang: String = Translator.getLangCode()
            val titlesJSON: JSONObject = JSONParser.parseJSONObject(json, "ttext")
            title = JSONParser.parseJSONString(titlesJSON, userLang)
            val buttonTextJSON: JSONObject = JSONParser.parseJSONObject(json, "btext")
            buttonText = JSONParser.parseJSONString(buttonTextJSON, userLang)
            // The page address depends on both the language code and the announcement name, so
            // each language loads its own page.
            url = "https://www.app-site.example/announcements/" + Translator.getLangCode().toString() + "/" + name + ".html"
            // Each color is optional. An empty string skips parsing, and a value that
            // Color.parseColor rejects leaves the field null, so the layout's own color stays.
            var hexStr: String = JSONParser.parseJSONString(json, "ttextcol")
            if (hexStr.isNotEmpty()) {
                try {
                    titleTextColor = Color.parseColor(hexStr)
                } catch (iae: IllegalArgumentException) {
                }
            }
            hexStr = JSONParser.parseJSONString(json, "btextcol")
            if (hexStr.isNotEmpty()) {
                try {
                    buttonTextColor = Color.parseColor(hexStr)
                } catch (iae: IllegalArgumentException) {
                }
            }
            hexStr = JSONParser.parseJSONString(json, "tbarcol")
            if (hexStr.isNotEmpty()) {
                try {
                    topBarColor = Color.parseColor(hexStr)
                } catch (iae: IllegalArgumentException) {
                }
            }
            hexStr = JSONParser.parseJSONString(json, "bbarcol")
            if (hexStr.isNotEmpty()) {
                try {
                    bottomBarColor = Color.parseColor(hexStr)
                } catch (iae: IllegalArgumentException) {
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeDialog(params: DisplayParams) {
        // Without localized title or button text, no dialog is built and no version is saved, so a
        // later show() tries again.
        if (params.title.isEmpty() || params.buttonText.isEmpty()) {
            return
        }
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root: View? = inflater.inflate(R.layout.whats_new_dialog, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setView(root)
        dialog = builder.create()
        // Cancelling a dialog also dismisses it, so both listeners can fire, and each writes the
        // same version.
        dialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialogInterface: DialogInterface) {
                PrefUtils.saveToPrefs(WHATS_NEW_VERSION_KEY, params.version)
            }
        })
        dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface) {
                PrefUtils.saveToPrefs(WHATS_NEW_VERSION_KEY, params.version)
            }
        })
        params.topBarColor?.let {
            root?.findViewById<View?>(R.id.top_bar)?.setBackgroundColor(it)
        }
        params.bottomBarColor?.let {
            root?.findViewById<View?>(R.id.bot_bar)?.setBackgroundColor(it)
        }
        val title: TextView? = root?.findViewById(R.id.title)
        title?.let {
            // The text shrinks uniformly in 1 dp steps from the maximum down to 10 dp to fit its
            // view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, MIN_TEXT_SIZE, MAX_TITLE_SIZE, 1, TypedValue.COMPLEX_UNIT_DIP)
            it.text = params.title
            params.titleTextColor?.let { color -> it.setTextColor(color) }
        }
        val button: TextView? = root?.findViewById(R.id.button)
        button?.let {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, MIN_TEXT_SIZE, MAX_BUTTON_SIZE, 1, TypedValue.COMPLEX_UNIT_DIP)
            it.text = params.buttonText
            params.buttonTextColor?.let { color -> it.setTextColor(color) }
            // Dismissing here triggers the dismiss listener, which records the version.
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dismiss()
                }
            })
        }
        val webContents: WebView? = root?.findViewById(R.id.web_contents)
        webContents?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
        webContents?.setWebChromeClient(object : WebChromeClient() {
            // Belongs to this one client, so a failure seen on one page load blocks only this
            // dialog.
            var loadFailed = false
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The dialog appears only after the page has fully loaded, no error title has been
                // seen, it has not already been shown, and the activity is not finishing.
                if (newProgress == 100 && !dontShowAgain && !loadFailed && !context.isFinishing) {
                    // An exception thrown while showing is logged instead of crashing the caller.
                    try {
                        dialog?.show()
                        // Set only after a successful show, so a repeated progress of 100 or
                        // another instance does not show it again.
                        dontShowAgain = true
                        Analytics.logEvent("WHATS_NEW_DOWNLOAD_AND_SHOW", context)
                    } catch (e: Exception) {
                        Analytics.logEvent("WHATS_NEW_SHOW_EXCEPTION", context)
                    }
                }
            }

            // An error page title means the announcement could not be loaded
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // If the title arrives after progress reached 100, the dialog is already visible
                // and dismiss() closes it. Before that point, loadFailed keeps it from ever
                // showing.
                if (title != null && title.contains(BRINETIA_404_TITLE)) {
                    Analytics.logEvent("WHATS_NEW_FAIL_TO_LOAD", context)
                    loadFailed = true
                    dismiss()
                }
            }
        })
        // Lets the announcement page run its scripts.
        webContents?.getSettings()?.javaScriptEnabled = true
        webContents?.loadUrl(params.url)
    }

    /**
     * Safe to call before any dialog exists, and any error from dismissing is swallowed.
     */
    fun dismiss() {
        if (dialog == null) {
            return
        }
        try {
            dialog?.dismiss()
        } catch (ignored: Throwable) {
        }
    }

    fun getContext(): Context? = context

    fun show() {
        if (!dontShowAgain && TutorialOverlay.isTutorialFinished()) {
            val featureParams: JSONObject = FeatureManager.getFeature("whats_new").getParams()
            // An empty params object means the feature is not configured, so nothing is parsed.
            if (featureParams.length() == 0) {
                return
            }
            val params = DisplayParams(featureParams)
            // The default "0.0" stands in when no version has been saved yet.
            val savedVersion: String = PrefUtils.getFromPrefs(WHATS_NEW_VERSION_KEY, "0.0")
            // The dialog is built only when compareVersions returns a positive value for the
            // config version against the saved one.
            if (MathUtils.compareVersions(params.version, savedVersion) > 0) {
                initializeDialog(params)
            }
        }
    }

    companion object {
        /**
         * Matched as a substring of the page title, not as an exact title.
         */
        const val BRINETIA_404_TITLE: String = "Error"
        private const val WHATS_NEW_VERSION_KEY: String = "whats_new_version_key"
        private const val MIN_TEXT_SIZE = 10
        private const val MAX_TITLE_SIZE = 18
        private const val MAX_BUTTON_SIZE = 14
        /**
         * Shared by every instance and never reset in this class, so after one showing no later
         * instance shows a dialog.
         */
        private var dontShowAgain = false
    }
}
