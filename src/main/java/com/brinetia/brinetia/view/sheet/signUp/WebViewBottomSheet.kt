/*
 * Shows a titled web page in a full-height bottom sheet. The url is loaded either against the
 * app's base url or through a server helper that also takes an anchor and the theme. The companion
 * writes arguments that onViewCreated reads back, and the web view's scroll callback keeps
 * lastVerticalScroll up to date. When the dialog is shown, setupBottomSheet slides the sheet up
 * and registers a behavior callback. That callback uses lastVerticalScroll to keep the sheet
 * expanded while the page is scrolled down, and dismisses the fragment when the sheet is hidden.
 */
package com.brinetia.brinetia.view.sheet.signUp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brinetia.common.component.text.textView.BrinetiaTextView
import unnamed.WebViewHelper
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.component.scroll.webView.ObservableWebView
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.sheet.abstracts.GenericBottomSheet

class WebViewBottomSheet: GenericBottomSheet() {

    override fun getLayout(): Int = R.layout.bottom_sheet_web_view
    override val layoutRootId: Int = R.id.web_view_sheet
    override val allowScroll: Boolean = true

    /**
     * Latest vertical scroll offset of the web view. Only at 0 can a drag move the sheet instead
     * of being forced back to expanded.
     */
    private var lastVerticalScroll = 0

    companion object {

        /**
         * Loads directly, with an empty anchor and throughServer set to false.
         */
        fun show(activity: FragmentActivity, title: String, url: String) {
            createInstance(title, url, "", false)
                .show(activity)
        }

        fun showThroughServer(activity: FragmentActivity, title: String, url: String, anchor: String) {
            createInstance(title, url, anchor, true)
                .show(activity)
        }

        fun createInstance(title: String, url: String, anchor: String, throughServer: Boolean): WebViewBottomSheet {
            val webViewBottomSheet = WebViewBottomSheet()
            webViewBottomSheet.arguments = Bundle().apply {
                putString("title_arg", title)
                putString("url_arg", url)
                putString("anchor_arg", anchor)
                putBoolean("through_server_arg", throughServer)
            }
            return webViewBottomSheet
        }
    }

    /**
     * Called from the show listener. The cast and the !! assume a BottomSheetDialog whose
     * design_bottom_sheet frame already exists.
     */
    private fun setupBottomSheet(sheet: WebViewBottomSheet, dialog: Dialog, di: DialogInterface?) {
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val b = BottomSheetBehavior.from(bottomSheet!!)
        sheet.context?.let {
            // Slides the sheet up to calcDesiredHeight, passing 350 as the animation argument, but
            // only while the sheet has a context.
            sheet.animateSlideUp(sheet.calcDesiredHeight(),
                350)
        }
        (dialog as BottomSheetDialog).setDismissWithAnimation(true)
        b.addBottomSheetCallback(
            object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Example: with the page scrolled to 120, a drag resets the state to expanded,
                    // so the gesture scrolls the page instead. At 0 the drag goes ahead and can
                    // hide the sheet.
                    if (newState == STATE_DRAGGING && lastVerticalScroll > 0) {
                        b.state = STATE_EXPANDED
                    } else if (newState == STATE_HIDDEN)
                        // Hiding the sheet by drag also dismisses the fragment, not just the
                        // dialog frame.
                        sheet.dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // nothing to do
                }
            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The setup waits for the show event, when the bottom sheet frame can be found in the
        // dialog.
        dialog.setOnShowListener { di -> setupBottomSheet(this, dialog, di) }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        (context as? AppCompatActivity)?.let {
            // Reset OneTimeClickListener state for the host activity when the sheet goes away.
            // This is skipped when the context is not an AppCompatActivity.
            OneTimeClickListener.reset(it)
        }
    }

    private fun onCloseClicked(sheet: WebViewBottomSheet, view: View) {
        sheet.context?.let {
            Analytics.logEvent(
                "WEBVIEW_BUTTON_SHEET_X_CLICK",
                it
            )
        }
        // The close event is logged only while a context exists, but the dismissal always happens.
        sheet.dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<BrinetiaTextView>(R.id.web_view_sheet_x_button).setOnClickListener {
            onCloseClicked(this, it)
        }
        val webViewTitle = view.findViewById<BrinetiaTextView>(R.id.web_view_sheet_title)
        // A missing title argument sets the text to null.
        webViewTitle.text = arguments?.getString("title_arg")
        val webView = view.findViewById<ObservableWebView>(R.id.web_view_sheet_web_view)
        webView.onScrollChangedCallback = object: ObservableWebView.OnScrollChangedCallback {
            override fun onScrolled(currentVerticalScroll: Int) {
                lastVerticalScroll = currentVerticalScroll
            }
        }
        val loader = view.findViewById<LoaderView>(R.id.web_view_sheet_loader)
        // through_server_arg selects the server path, which also takes anchor_arg and the current
        // theme. Otherwise the url is loaded against the brinetia_url string. Missing strings
        // become empty in both paths.
        if (arguments?.getBoolean("through_server_arg") == true)
            WebViewHelper.loadUrlThroughServer(webView,
                "https://tp.example/",
                arguments?.getString("url_arg") ?: "",
                arguments?.getString("anchor_arg") ?: "",
                AppManager.isLightTheme) {
                    loader.hide()
            }
        else
            WebViewHelper.loadWithBaseUrl(webView,
                view.context.getString(R.string.brinetia_url),
                arguments?.getString("url_arg") ?: "") {
                    loader.hide()
            }
        // Scheduled after the load has started; the completion lambda given to either load call
        // hides it.
        loader.scheduleShow()
    }

}
