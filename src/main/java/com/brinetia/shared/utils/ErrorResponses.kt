/*
 * Defines a fixed set of error descriptors, each pairing a domain label, a string resource ID and
 * a negative numeric code; the constructor is private, so callers can only use the companion
 * constants. A caller picks a constant and turns it into a BrinetiaServerError or a localized
 * message by passing a Context, which resolves the resource ID at call time. Codes fall in bands
 * per domain, such as -400 to -402 for network and -480 to -481 for the clicker errors.
 */
package com.brinetia.shared.utils

import android.content.Context
import com.brinetia.shared.R
import com.brinetia.shared.io.BrinetiaServerError
import com.brinetia.shared.stringutils.StringHelper

/**
 * Different error responses based on domains
 * Error domains are basically different categories of how things had gone wrong
 */
class ErrorResponses private constructor(
    private val errorDomain: String,
    private val errorMessageID: Int,
    private val errorCode: Int
) {
    val domain: String
        get() = errorDomain

    /**
     * With a null context the message becomes an empty string, but the code and domain are still
     * carried, so the returned error always has its code; for NETWORK_FAIL_ERROR the result holds
     * -400 and the domain Network.
     */
    fun getBrinetiaError(context: Context?): BrinetiaServerError {
        val errorMessage = context?.getString(errorMessageID) ?: ""
        return BrinetiaServerError(errorCode, errorMessage, errorDomain)
    }

    /**
     * Unlike getBrinetiaError, this needs a non-null context and never falls back to an empty
     * string.
     */
    fun getString(context: Context): String {
        return context.getString(errorMessageID)
    }

    /**
     * Looks up the message template and passes it with the insertion to StringHelper.insertString;
     * a null context returns an empty string, matching the fallback in getBrinetiaError.
     */
    fun insertString(context: Context?, insertion: String): String {
        if (context == null) return ""
        return StringHelper.insertString(context.getString(errorMessageID), insertion)
    }

    /**
     * Each constant in the companion has its own code, even where two constants share a message
     * resource.
     */
    val code: Int
        get() = errorCode

    /**
     * NETWORK_DOMAIN is declared at the bottom but used first; as a const val it is a compile-time
     * constant, so the earlier initializers already see its value.
     */
    companion object {
        //Network errors
        val NETWORK_FAIL_ERROR =
            ErrorResponses(NETWORK_DOMAIN, R.string.error_network_body, -400)
        /**
         * Shares its message with NETWORK_FAIL_ERROR, so only the code -401 tells the two apart.
         */
        val NETWORK_NOT_CONNECTED_ERROR =
            ErrorResponses(NETWORK_DOMAIN, R.string.error_network_body, -401)
        val USER_LOGGED_OUT =
            ErrorResponses(NETWORK_DOMAIN, R.string.invalid_session, -402)

        // Facebook errors
        const val FACEBOOK_DOMAIN = "Facebook"
        val FACEBOOK_LOGIN_ERROR =
            ErrorResponses(FACEBOOK_DOMAIN, R.string.facebook_error, -416)
        val FACEBOOK_SHARE_ERROR =
            ErrorResponses(FACEBOOK_DOMAIN, R.string.facebook_error, -417)

        //Click activity errors
        const val CLICK_DOMAIN = "Click"
        val CLICK_FAIL_ERROR =
            ErrorResponses(CLICK_DOMAIN, R.string.game_not_available, -420)

        //Purchase errors
        const val PURCHASE_DOMAIN = "Purchase"
        val PURCHASE_UNITS_ERROR =
            ErrorResponses(PURCHASE_DOMAIN, R.string.not_enough_units, -425)

        //Usage permission errors
        const val USAGE_DOMAIN = "Usage"
        val USAGE_HUAWEI_ERROR =
            ErrorResponses(USAGE_DOMAIN, R.string.huawei_error, -430)
        /**
         * Shares its message with USAGE_HUAWEI_ERROR, so only the code -431 tells the two apart.
         */
        val USAGE_NOT_FOUND_ERROR =
            ErrorResponses(USAGE_DOMAIN, R.string.huawei_error, -431)

        // JSON Parse Errors
        const val PARSE_DOMAIN = "Parse"
        val PARSE_GAMES_ERROR =
            ErrorResponses(PARSE_DOMAIN, R.string.fetch_games_fail_body, -435)
        val PARSE_PURCHASES_ERROR =
            ErrorResponses(PARSE_DOMAIN, R.string.purchase_fail, -436)
        val PARSE_REWARDS_ERROR =
            ErrorResponses(PARSE_DOMAIN, R.string.rewards_fail, -437)

        // Game Activity Chat Errors
        const val CHAT_DOMAIN = "Chat"
        val CHAT_MIN_LEVEL_ERROR =
            ErrorResponses(CHAT_DOMAIN, R.string.chat_min_level, -440)
        val CHAT_CONNECTION_ERROR =
            ErrorResponses(CHAT_DOMAIN, R.string.game_chat_conn_err, -441)
        val CHAT_SPAM_ERROR =
            ErrorResponses(CHAT_DOMAIN, R.string.game_chat_spam_err, -442)

        //Invite Errors
        const val INVITE_DOMAIN = "Invite"
        val INVITE_LINK_ERROR =
            ErrorResponses(INVITE_DOMAIN, R.string.invite_link_error_msg, -450)

        //Ban Errors
        const val BAN_DOMAIN = "Ban"
        val PROFILE_BAN_ERROR =
            ErrorResponses(BAN_DOMAIN, R.string.profile_ban, -460)
        val SOCIAL_BAN_ERROR =
            ErrorResponses(BAN_DOMAIN, R.string.message_ban, -461)

        // Overlay Permission Errors
        const val OVERLAY_DOMAIN = "Overlay Permissions"
        val OVERLAY_PERMISSION_ERROR =
            ErrorResponses(OVERLAY_DOMAIN, R.string.overlay_permissions_error, -470)

        // AutoClicker Errors
        const val AUTO_CLICKER_DOMAIN = "AutoClicker"
        val CLICKER_STRIKE_ONE_ERROR =
            ErrorResponses(AUTO_CLICKER_DOMAIN, R.string.clicker_strike_one_error, -480)
        val CLICKER_STRIKE_TWO_ERROR =
            ErrorResponses(AUTO_CLICKER_DOMAIN, R.string.clicker_strike_two_error, -481)

        // Internal Errors
        const val INTERNAL_DOMAIN = "Android Internal"

        // Network Domain
        const val NETWORK_DOMAIN = "Network"
    }
}
