/*
 * Carries out the onboarding module's navigation requests with the app's own screens: web bottom
 * sheets for legal and consent pages, an external browser or WebActivity for password reset, and
 * BrinetiaErrorDialog for errors. Methods that need a FragmentActivity unwrap the context and do
 * nothing when it is not one.
 */
package com.brinetia.brinetia.di.config

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.extension.getActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.user.WebActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.sheet.signUp.WebViewBottomSheet
import com.brinetia.onboarding.module.config.ui.NavigationProvider

@StabilityInferred(parameters = 0)
class BrinetiaNavigationProvider: NavigationProvider {

    override fun showPrivacyPolicy(context: Context) {
        // Contexts that do not resolve to a FragmentActivity, such as an application context, end
        // the call here with nothing shown.
        val activity = context.getActivity() as? FragmentActivity
        activity ?: return

        val title = activity.getString(R.string.privacy_policy)
        // Both the title and the URL come from string resources, so they follow the device locale.
        val url = activity.getString(R.string.privacy_url)
        WebViewBottomSheet.show(activity, title, url)
    }

    override fun showTerms(context: Context) {
        val activity = context.getActivity() as? FragmentActivity
        activity ?: return

        val title = activity.getString(R.string.terms_of_use)
        val url = activity.getString(R.string.terms_url)
        WebViewBottomSheet.show(activity, title, url)
    }

    /**
     * Tries any app that handles ACTION_VIEW first and falls back to the in-app WebActivity only
     * when no such app exists.
     */
    override fun openForgotPassword(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://tp.example/auth/forgot")
            context.startActivity(intent)
            // Runs only if startActivity returned without throwing, so the success event means an
            // external app was launched.
            Analytics.logEvent(
                "FORGOT_PASSWORD_SUCCESS",
                context
            )
        } catch (exception: ActivityNotFoundException) {
            // The extra carries the relative path and not the full URL.
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "auth/forgot")
            )
            // Marks that the in-app fallback was used.
            Analytics.logEvent(
                "FORGOT_PASSWORD_ALTERNATIVE",
                context
            )
        }
    }

    /**
     * Shows an error dialog built from a parsed server ErrorResponse.
     */
    override fun showError(context: Context, error: ErrorResponse) {
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, error)
    }

    /**
     * Shows an error dialog built from loose fields; domain and message may be null.
     */
    override fun showError(context: Context, domain: String?, message: String?, code: Int) {
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, domain, message, code)
    }

    /**
     * Opens the given URL in whichever app handles ACTION_VIEW.
     */
    override fun showSupportPage(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    override fun showDataConsent(context: Context, anchor: String) {
        val activity = context.getActivity() as? FragmentActivity
        activity ?: return

        val title = activity.getString(R.string.korean_terms_consent_webview_title)
        val brinetiaConsentURL = activity.getString(R.string.consent_url)
        // Unlike the privacy and terms sheets, this one goes through showThroughServer and also
        // passes the anchor.
        WebViewBottomSheet.showThroughServer(
            activity,
            title,
            brinetiaConsentURL,
            anchor
        )
    }
}
