package com.brinetia.onboarding.module.config.ui

import android.content.Context
import com.brinetia.common.api.model.ErrorResponse

/**
 * Screens the host app opens on behalf of onboarding. Every call receives a Context to launch
 * from, so implementations decide which activity or task the new UI lands in.
 */
interface NavigationProvider {

    /**
     * Opens a full-page error sent from the servers. Also used for certain errors before we have access to the
     * server.
     *
     * @param context The Context that we will be using to launch the UI.
     * @param error The [ErrorResponse] object we were sent from the server.
     */
    fun showError(context: Context, error: ErrorResponse)

    /**
     * Shows an error described by its domain, message and code.
     */
    fun showError(context: Context, domain: String?, message: String?, code: Int)

    /**
     * Opens up the [android.app.Activity] which shows the correct MobileDataConsent or PersonalDataConsent
     * website.
     *
     * @param context The Context that we will be using to launch the UI.
     * @param anchor Can be either "personal" or "mobile" depending on which URL you want to open.
     */
    fun showDataConsent(context: Context, anchor: String)

    /**
     * Opens the support page in an [android.app.Activity].
     *
     * @param context The Context that we will be using to launch the UI.
     * @param url the url to the support page.
     */
    fun showSupportPage(context: Context, url: String)

    /**
     * Opens the forgot password screen specific to this package.
     *
     * @param context The Context that we will be using to launch the UI.
     */
    fun openForgotPassword(context: Context)

    /**
     * Shows the full privacy policy.
     *
     * @param context The Context that we will be using to launch the UI.
     */
    fun showPrivacyPolicy(context: Context)

    /**
     * Shows the full terms of service.
     *
     * @param context The Context that we will be using to launch the UI.
     */
    fun showTerms(context: Context)
}
