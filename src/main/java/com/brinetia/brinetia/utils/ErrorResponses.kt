/*
 * Defines a fixed catalogue of client-side errors, each pairing a domain string, a string resource
 * ID for its message and a numeric code. Instances can only be built inside the companion object,
 * so callers pick one of the shared constants there. With a Context, an entry becomes a
 * BrinetiaServerError, a plain message, or a message passed through StringHelper.insertString
 * together with extra text. getCode and getDomain expose the raw parts without needing a Context.
 * Entries hold no mutable state, so the same constant can be reused across calls.
 */
package com.brinetia.brinetia.utils

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.io.BrinetiaServerError
import com.brinetia.brinetia.stringutils.StringHelper

/**
 * Error codes and messages for error dialogs
 */
class ErrorResponses private constructor(errorDomain : String, errorMessageID: Int, errorCode: Int) {
    /**
     * Set once from the private constructor and never changed; the message is kept as a resource
     * ID and only resolved to text when a Context is supplied.
     */
    private val errorDomain : String = errorDomain
    private val errorMessageID : Int = errorMessageID
    private val errorCode : Int = errorCode

    /**
     * Resolves the message through the given Context. With a null Context the message is an empty
     * string while code and domain are still filled in, e.g. NETWORK_FAIL_ERROR with no Context
     * gives code 1400, an empty message and domain "Network".
     */
    fun getBrinetiaError(context : Context?) : BrinetiaServerError {
        val message = context?.let {
            context.getString(this.errorMessageID)
        } ?: ""

        return BrinetiaServerError(
            this.errorCode,
            message,
            this.errorDomain
        )
    }

    /**
     * Unlike getBrinetiaError, this needs a non-null context and never falls back to an empty
     * string.
     */
    fun getString(context : Context) : String {
        return context.getString(this.errorMessageID)
    }

    fun getCode() : Int {
        return this.errorCode
    }

    fun getDomain() : String {
        return this.errorDomain
    }

    /**
     * Fetches the message text and passes it with insertion to StringHelper.insertString,
     * returning that result; a null Context yields an empty string and StringHelper is never
     * called.
     */
    fun insertString(context: Context?, insertion : String) : String {
        return context?.getString(this.errorMessageID)?.let {
            StringHelper.insertString(it,insertion)
        } ?: ""

    }

    /**
     * Domain constants are the strings stored in each entry and returned by getDomain, so renaming
     * one changes the domain on every error built from it.
     */
    companion object {
        const val NETWORK_DOMAIN = "Network"
        const val FACEBOOK_DOMAIN = "Facebook"
        const val CLICK_DOMAIN = "Click"
        const val PURCHASE_DOMAIN = "Purchase"
        const val USAGE_DOMAIN = "Usage"
        const val PARSE_DOMAIN = "Parse"
        const val AUTO_CLICKER_DOMAIN = "AutoClicker"
        const val INVITE_DOMAIN = "Invite"
        const val CHAT_DOMAIN = "Chat"
        const val INTERNAL_DOMAIN = "Android Internal"
        const val BAN_DOMAIN = "Ban"
        const val OVERLAY_DOMAIN = "Overlay Permissions"
        const val RECAPTCHA_DOMAIN = "reCAPTCHA"
        const val GOOGLE_DOMAIN = "Google"

        /**
         * Several entries share one message resource and differ only in code or domain:
         * NETWORK_FAIL_ERROR (1400) and NETWORK_NOT_CONNECTED_ERROR (1401) show the same text, so
         * the code is the only way to tell them apart.
         */
        val NETWORK_FAIL_ERROR = ErrorResponses(
            NETWORK_DOMAIN,
            R.string.error_network_body,
            1400
        )
        val NETWORK_NOT_CONNECTED_ERROR = ErrorResponses(
            NETWORK_DOMAIN,
            R.string.error_network_body,
            1401
        )
        val USER_LOGGED_OUT = ErrorResponses(
            NETWORK_DOMAIN,
            R.string.invalid_session,
            1402
        )
        val FACEBOOK_LOGIN_ERROR = ErrorResponses(
            FACEBOOK_DOMAIN,
            R.string.facebook_error,
            1416
        )
        val FACEBOOK_SHARE_ERROR = ErrorResponses(
            FACEBOOK_DOMAIN,
            R.string.facebook_error,
            1417
        )
        val GOOGLE_LOGIN_ERROR = ErrorResponses(
            GOOGLE_DOMAIN,
            R.string.google_login_error,
            1516
        )
        val CLICK_FAIL_ERROR = ErrorResponses(
            CLICK_DOMAIN,
            R.string.game_not_available,
            1420
        )
        val IMPRESSION_FAIL_ERROR = ErrorResponses(
            CLICK_DOMAIN,
            R.string.game_not_available,
            1421
        )
        val PURCHASE_UNITS_ERROR = ErrorResponses(
            PURCHASE_DOMAIN,
            R.string.not_enough_units,
            1425
        )
        val USAGE_HUAWEI_ERROR = ErrorResponses(
            USAGE_DOMAIN,
            R.string.huawei_error,
            1430
        )

        val USAGE_NOT_FOUND_ERROR = ErrorResponses(
            USAGE_DOMAIN,
            R.string.huawei_error,
            1431
        )

        val PARSE_GAMES_ERROR = ErrorResponses(
            PARSE_DOMAIN,
            R.string.fetch_games_fail_body,
            1435
        )
        val PARSE_PURCHASES_ERROR = ErrorResponses(
            PARSE_DOMAIN,
            R.string.purchase_fail,
            1436
        )
        val PARSE_REWARDS_ERROR = ErrorResponses(
            PARSE_DOMAIN,
            R.string.rewards_fail,
            1437
        )
        val CHAT_MIN_LEVEL_ERROR = ErrorResponses(
            CHAT_DOMAIN,
            R.string.chat_min_level,
            1440
        )
        val CHAT_CONNECTION_ERROR = ErrorResponses(
            CHAT_DOMAIN,
            R.string.game_chat_conn_err,
            1441
        )
        val CHAT_SPAM_ERROR = ErrorResponses(
            CHAT_DOMAIN,
            R.string.game_chat_spam_err,
            1442
        )
        val INVITE_LINK_ERROR = ErrorResponses(
            INVITE_DOMAIN,
            R.string.invite_link_error_msg,
            1450
        )
        val PROFILE_BAN_ERROR = ErrorResponses(
            BAN_DOMAIN,
            R.string.profile_ban,
            1460
        )
        val SOCIAL_BAN_ERROR = ErrorResponses(
            BAN_DOMAIN,
            R.string.message_ban,
            1461
        )

        val OVERLAY_PERMISSION_ERROR = ErrorResponses(
            OVERLAY_DOMAIN,
            R.string.overlay_permissions_error,
            1470
        )

        val CLICKER_STRIKE_ONE_ERROR = ErrorResponses(
            AUTO_CLICKER_DOMAIN,
            R.string.clicker_strike_one_error,
            1480
        )

        val CLICKER_STRIKE_TWO_ERROR = ErrorResponses(
            AUTO_CLICKER_DOMAIN,
            R.string.clicker_strike_two_error,
            1481
        )

        /**
         * Reuses the same message resource as NETWORK_FAIL_ERROR but under the reCAPTCHA domain
         * and code 1490, so it can be told apart from the plain network failure by domain or code.
         */
        val RECAPTCHA_NETWORK_FAIL_ERROR = ErrorResponses(
            RECAPTCHA_DOMAIN,
            R.string.error_network_body,
            1490
        )
        /**
         * Codes run in blocks per domain, 1490 to 1494 here; a new entry should take a code not
         * already in use, since nothing in this class checks for duplicate codes.
         */
        val RECAPTCHA_INTERNAL_ERROR = ErrorResponses(
            RECAPTCHA_DOMAIN,
            R.string.recaptcha_unknown_error,
            1491
        )
        val RECAPTCHA_UNKNOWN_ERROR = ErrorResponses(
            RECAPTCHA_DOMAIN,
            R.string.recaptcha_unknown_error,
            1492
        )
        val RECAPTCHA_ACTION_REQUIRED = ErrorResponses(
            RECAPTCHA_DOMAIN,
            R.string.recaptcha_action_required,
            1493
        )
        val RECAPTCHA_DEVICE_NOT_SUPPORTED = ErrorResponses(
            RECAPTCHA_DOMAIN,
            R.string.recaptcha_device_not_supported,
            1494
        )
    }
}
