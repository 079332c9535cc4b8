/*
 * Holds the app's fixed catalogue of error values: domain label strings, two full-code strings,
 * and prebuilt ErrorResponse instances that each pair a domain, a string resource id and a numeric
 * code. Entries are grouped by domain, with each domain's codes kept in a small block, so a new
 * entry should take an unused code near its siblings. The values are built once, when the object
 * is first accessed, and nothing else here runs.
 */
package com.brinetia.brinetia.util.error

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.brinetia.R

object ErrorResponses {

    /**
     * Domain labels are the first ErrorResponse argument; as const val they are compile-time
     * constants, usable in annotations and when branches.
     */
    const val INTERNAL_DOMAIN = "Android Internal"
    const val BAN_DOMAIN = "Ban"
    const val CHAT_DOMAIN = "Chat"
    const val CLICK_DOMAIN = "Click"
    const val FACEBOOK_DOMAIN = "Facebook"
    const val GOOGLE_DOMAIN = "Google"
    const val KAKAO_DOMAIN = "Kakao"
    const val AUTO_CLICKER_DOMAIN = "AutoClicker"
    const val INVITE_DOMAIN = "Invite"
    const val PARSE_DOMAIN = "Parse"
    const val PURCHASE_DOMAIN = "Purchase"
    const val RECAPTCHA_DOMAIN = "reCAPTCHA"
    const val SHORTCUT_DOMAIN = "Shortcut"
    const val FACE_DOMAIN = "Face"

    /**
     * These full codes are kept as preformatted text rather than as ErrorResponse values, so any
     * change to their characters changes what callers receive.
     */
    const val ROOT_DETECTED_FULL_CODE = "1462-827984"
    const val AUTO_CLICKER_FULL_CODE = "1480\u2013658584"

    // Used when the user's session is no longer valid
    val USER_LOGGED_OUT = ErrorResponse(
        "Network",
        R.string.invalid_session,
        1402
    )


    /**
     * Both Facebook entries show the same message, so only the code, 1416 or 1417, tells a login
     * failure from a share failure.
     */
    val FACEBOOK_LOGIN_ERROR = ErrorResponse(
        FACEBOOK_DOMAIN,
        R.string.facebook_error,
        1416
    )
    val FACEBOOK_SHARE_ERROR = ErrorResponse(
        FACEBOOK_DOMAIN,
        R.string.facebook_error,
        1417
    )


    val GOOGLE_LOGIN_UNKNOWN_ERROR = ErrorResponse(
        GOOGLE_DOMAIN,
        R.string.google_login_error,
        1516
    )
    /**
     * Reuses the generic network message also used by RECAPTCHA_NETWORK_FAIL_ERROR, so the Google
     * domain and code 1517 are what set it apart.
     */
    val GOOGLE_LOGIN_NETWORK_ERROR = ErrorResponse(
        GOOGLE_DOMAIN,
        R.string.error_network_body,
        1517
    )


    val KAKAO_LOGIN_ERROR = ErrorResponse(
        KAKAO_DOMAIN,
        R.string.kakao_login_error,
        1616
    )


    /**
     * Click and impression failures share one message and differ only in code, 1420 and 1421.
     */
    val CLICK_FAIL_ERROR = ErrorResponse(
        CLICK_DOMAIN,
        R.string.game_not_available,
        1420
    )
    val IMPRESSION_FAIL_ERROR = ErrorResponse(
        CLICK_DOMAIN,
        R.string.game_not_available,
        1421
    )


    val PURCHASE_UNITS_ERROR = ErrorResponse(
        PURCHASE_DOMAIN,
        R.string.not_enough_units ,
        1425
    )
    val PURCHASE_GEMS_ERROR = ErrorResponse(
        PURCHASE_DOMAIN,
        R.string.not_enough_gems,
        1426
    )


    val PARSE_GAMES_ERROR = ErrorResponse(
        PARSE_DOMAIN,
        R.string.fetch_games_fail_body,
        1435
    )
    val PARSE_PURCHASES_ERROR = ErrorResponse(
        PARSE_DOMAIN,
        R.string.purchase_fail,
        1436
    )
    val PARSE_REWARDS_ERROR = ErrorResponse(
        PARSE_DOMAIN,
        R.string.rewards_fail,
        1437
    )


    val CHAT_MIN_LEVEL_ERROR = ErrorResponse(
        CHAT_DOMAIN,
        R.string.chat_min_level,
        1440
    )
    val CHAT_CONNECTION_ERROR = ErrorResponse(
        CHAT_DOMAIN,
        R.string.game_chat_conn_err,
        1441
    )
    val CHAT_SPAM_ERROR = ErrorResponse(
        CHAT_DOMAIN,
        R.string.game_chat_spam_err,
        1442
    )


    val INVITE_LINK_ERROR = ErrorResponse(
        INVITE_DOMAIN,
        R.string.invite_link_error_msg,
        1450
    )


    /**
     * Profile and social bans take consecutive codes 1460 and 1461, each with its own message.
     */
    val PROFILE_BAN_ERROR = ErrorResponse(
        BAN_DOMAIN,
        R.string.profile_ban,
        1460
    )
    val SOCIAL_BAN_ERROR = ErrorResponse(
        BAN_DOMAIN,
        R.string.message_ban,
        1461
    )


    /**
     * The two auto-clicker strikes take consecutive codes 1480 and 1481 and have separate
     * messages.
     */
    val CLICKER_STRIKE_ONE_ERROR = ErrorResponse(
        AUTO_CLICKER_DOMAIN,
        R.string.clicker_strike_one_error,
        1480
    )
    val CLICKER_STRIKE_TWO_ERROR = ErrorResponse(
        AUTO_CLICKER_DOMAIN,
        R.string.clicker_strike_two_error,
        1481
    )


    val RECAPTCHA_NETWORK_FAIL_ERROR = ErrorResponse(
        RECAPTCHA_DOMAIN,
        R.string.error_network_body,
        1490
    )
    /**
     * Internal and unknown reCAPTCHA failures share a message; only codes 1491 and 1492 keep them
     * apart.
     */
    val RECAPTCHA_INTERNAL_ERROR = ErrorResponse(
        RECAPTCHA_DOMAIN,
        R.string.recaptcha_unknown_error,
        1491
    )
    val RECAPTCHA_UNKNOWN_ERROR = ErrorResponse(
        RECAPTCHA_DOMAIN,
        R.string.recaptcha_unknown_error,
        1492
    )
    val RECAPTCHA_ACTION_REQUIRED = ErrorResponse(
        RECAPTCHA_DOMAIN,
        R.string.recaptcha_action_required,
        1493
    )
    val RECAPTCHA_DEVICE_NOT_SUPPORTED= ErrorResponse(
        RECAPTCHA_DOMAIN,
        R.string.recaptcha_device_not_supported,
        1494
    )


    val SHORTCUT_ICON_LOAD_ERROR = ErrorResponse(
        SHORTCUT_DOMAIN,
        R.string.shortcut_create_failed,
        1500
    )


    /**
     * Face entries occupy codes 1510 to 1512; TOO_MANY_ATTEMPTS_BLOCK passes a title resource
     * where the other two pass body resources.
     */
    val JALVOLIA_SDK_ERROR = ErrorResponse(
        FACE_DOMAIN,
        R.string.sdk_error_face_fail_body,
        1510
    )
    val JALVOLIA_TIMEOUT_ERROR = ErrorResponse(
        FACE_DOMAIN,
        R.string.timeout_face_fail_body,
        1511
    )
    val TOO_MANY_ATTEMPTS_BLOCK= ErrorResponse(
        FACE_DOMAIN,
        R.string.timeout_face_too_many_title,
        1512
    )


}
