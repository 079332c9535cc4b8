/*
 * Shows a titled web page in a bottom sheet stretched to fill the screen. The factory stores the
 * title, url, optional anchor and a through-server flag in the arguments. onViewCreated reads them
 * and picks one of two load paths. One builds a full address on a fixed host with language, theme
 * and anchor parts; the other loads the url against the app's base URL string. Both paths pass a
 * callback that stops the loader. onDestroy unregisters the hosting activity from
 * ActivityRegistry.
 */
package com.brinetia.brinetia.view.sheet.signUp

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.webView.ObservableWebView
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.sheet.abstracts.BaseBottomSheet
import unnamed.CloseClickListener
import unnamed.DialogShowListener
import androidx.annotation.Keep
import unnamed.LocaleUtils
import unnamed.ScrollChangeCallback
import unnamed.StringUtils
import unnamed.WebViewHelper
import unnamed.ActivityRegistry

@Keep
class WebViewSheet : BaseBottomSheet() {

    private val containerResId = R.id.web_view_sheet
    private val layoutResId = R.layout.bottom_sheet_web_view

    /**
     * Starts at DEFAULT_VALUE (0); nothing in this class changes it.
     */
    var loadAttempts = DEFAULT_VALUE

    object WebViewSheetFactory {

        @JvmStatic
        fun show(activity: FragmentActivity?, title: String, url: String) {
            // This shortcut always uses an empty anchor and false, so the page goes through the
            // base-URL path.
            newInstance(title, url, "", false).showSheet(activity)
        }

        @JvmStatic
        fun newInstance(
            title: String,
            url: String,
            anchor: String?,
            fetchThroughtServer: Boolean
        ): WebViewSheet {

            return WebViewSheet().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARG, title)
                    putString(URL_ARG, url)
                    // The anchor may be null; the reader falls back to "" in that case.
                    putString(ANCHOR_ARG, anchor)
                    putBoolean(THROUGH_SERVER, fetchThroughtServer)
                }
            }
        }
    }

    override fun getLayout(): Int = layoutResId
    override fun getSheetViewId(): Int = containerResId

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener receives both the sheet and its dialog.
            setOnShowListener(DialogShowListener(this@WebViewSheet, this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (context as? BaseActivity)?.let { ActivityRegistry.unregister(it) }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. Setting both dimensions to MATCH_PARENT makes the
        // sheet cover the whole screen rather than using its default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            findViewById<BrinetiaTextView>(R.id.web_view_sheet_x_button).setOnClickListener(CloseClickListener(this@WebViewSheet, 16))
            // A missing title argument leaves the title text null, which shows as empty.
            findViewById<BrinetiaTextView>(R.id.web_view_sheet_title).text = arguments?.getString(TITLE_ARG)
            val webView = findViewById<ObservableWebView>(R.id.web_view_sheet_web_view).apply {
                setOnScrollChangedCallback(ScrollChangeCallback(this@WebViewSheet))
            }
            val loader = findViewById<LoaderView>(R.id.web_view_sheet_loader)

            // Missing arguments default to false, which selects the base-URL path.
            val throughServer: Boolean = arguments?.getBoolean(THROUGH_SERVER) ?: false
            if (throughServer) {
                val url = arguments?.getString(URL_ARG) ?: ""
                val anchor = arguments?.getString(ANCHOR_ARG) ?: ""
                val isDarkMode = !AppState.isLightMode
                WebViewHelper.configure(webView) { loader.stopLoading() }
                val localeLanguage = LocaleUtils.getLanguage()
                val language = if (localeLanguage != "en") {
                    LocaleUtils.getLanguage()
                } else {
                    "en"
                }
                webView.loadUrl(
                    StringUtils.concat(
                        "https://tp.example/",
                        url,
                        "?lang=$language",
                        if (!isDarkMode) "&lightTheme=true" else "",
                        if (anchor.isNotEmpty()) "#$anchor" else ""
                    )
                )
            } else {
                val baseUrl = context.getString(R.string.brinetia_url)
                val url = arguments?.getString(URL_ARG)
                // A missing url is passed as "", so the base URL itself is loaded.
                WebViewHelper.loadWithBaseUrl(webView, baseUrl, url ?: "") { loader.stopLoading() }
            }
            // The loader starts after the load is requested, on either path; the callbacks given
            // above stop it.
            loader.startLoading()
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * These keys are shared by the factory writes and the onViewCreated reads, so renaming one
         * changes both.
         */
        private const val TITLE_ARG: String = "title_arg"
        private const val URL_ARG: String = "url_arg"
        private const val ANCHOR_ARG: String = "anchor_arg"
        private const val THROUGH_SERVER: String = "through_server_arg"
    }
}
