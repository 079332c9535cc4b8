/*
 * Holds the string keys under which feature parameters are named, collected in one stateless
 * object so every caller uses the same spelling of each key. Each entry is a compile-time
 * constant, so its value is copied into each use site when that code is built, and a changed value
 * takes effect only after those callers are rebuilt. Several constants share the same string, so a
 * string seen at run time does not by itself tell which constant produced it.
 */
package com.brinetia.brinetia.model.singleton.feature

object FeatureParam {
    const val NOTIF_VERSION = "notif_version"
    const val LOYALTY_GEM_MULTIPLIER = "gems"
    const val LOYALTY_UNITS_SILVER = "silver"
    /**
     * Shares the value "position" with REWARD_POSITION_PARAM, so both constants always name the
     * same key.
     */
    const val PROFIT_REWARD_POSITION = "position"
    /**
     * Same string as LIST_TITLE ("list_title"); changing one without the other makes two keys that
     * used to match diverge.
     */
    const val PROFIT_REWARD_LIST_TITLE = "list_title"
    const val ROTATED_IMPRESSIONS = "impressions"
    /**
     * Equal to GAME_CHAT_TIME ("time"), and only the feature a value is read from tells these two
     * apart.
     */
    const val ROTATED_TIME = "time"
    const val PREFACE_FIRST = "preface_first"
    const val PREFACE_SECOND = "preface_second"
    const val POSTFACE_FIRST = "postface_first"
    const val POSTFACE_SECOND = "postface_second"
    const val PREFACE_INSERTION_FIRST = "preface_insertion_first"
    const val PREFACE_INSERTION_SECOND = "preface_insertion_second"
    const val SHEET_FLAG = "sheet"
    const val TWO_STEP_FLAG = "two_step"
    const val ANALYTICS_SDK_MIXPANEL = "mixpanel"
    const val LIST_TITLE = "list_title"
    const val LIST_FIRST = "list_first"
    const val LIST_SECOND = "list_second"
    const val TITLE_FIRST = "title_first"
    const val TITLE_SECOND = "title_second"
    const val POSITIVE_FIRST = "positive_first"
    const val POSITIVE_SECOND = "positive_second"
    /**
     * Values end in capital A and B, and String comparison is case-sensitive, so "push_part_a"
     * would not match this key.
     */
    const val PUSH_PART_A = "push_part_A"
    const val PUSH_PART_B = "push_part_B"
    const val TIME_OF_DAY_MS = "time_of_day_ms"
    const val ROTATE_TIME_MS = "rotate_time_ms"
    const val ALTERNATE_SORTING = "alternate_sorting"
    const val GAME_DETAIL_PREVIEW = "game_detail_preview"
    /**
     * Plain "version", unlike NOTIF_VERSION's "notif_version", so the two never collide.
     */
    const val COMMUNITY_VERSION = "version"
    const val DAILY_PLAY_TIMED = "timed"
    const val REFRESH_RATE = "refresh_rate"
    const val COMBINED_PERMISSIONS = "combined_permissions"
    const val PERMISSIONS_MAIN_TITLE = "permissions_main_title"
    const val PERMISSIONS_OVERLAY_TITLE = "permissions_overlay_title"
    const val PERMISSIONS_USAGE_TITLE = "permissions_usage_title"
    const val PERMISSIONS_OVERLAY_MESSAGE = "permissions_overlay_message"
    const val PERMISSIONS_USAGE_MESSAGE = "permissions_usage_message"
    const val PERMISSIONS_POSITIVE = "permissions_positive"
    const val PERMISSIONS_NEGATIVE = "permissions_negative"
    const val PERMISSIONS_LEARN_MORE = "permissions_learn_more"
    const val ONLY_ME_USERNAME_TITLE = "username_required_title"
    const val ONLY_ME_USERNAME_BODY = "username_required_body"
    const val ONLY_ME_USERNAME_POSITIVE = "username_required_positive"
    const val ONLY_ME_USERNAME_NEGATIVE = "username_required_negative"
    /**
     * The value uses "review_us" while the constant says FEEDBACK, so searching parameter data for
     * the constant's name finds nothing and the search must use the string.
     */
    const val FEEDBACK_TITLE = "review_us_title"
    const val FEEDBACK_MESSAGE = "review_us_message"
    const val FEEDBACK_POSITIVE = "review_us_positive_btn"
    const val FEEDBACK_NEGATIVE = "review_us_negative_btn"
    const val HOW_IT_WORKS_TITLE = "how_it_works_title"
    const val HOW_IT_WORKS_MESSAGE = "how_it_works_message"
    const val HOW_IT_WORKS_POSITIVE = "how_it_works_positive"
    const val HOW_IT_WORKS_NEGATIVE = "how_it_works_negative"
    const val HOW_IT_WORKS_UPDATE = "how_it_works_update"
    const val REDIRECT_GAME_DETAILS = "redirect_game_details"
    /**
     * These notification keys mix short and camelCase strings with the snake_case used elsewhere,
     * and each must be matched exactly as written.
     */
    const val NOTIFICATION_ID = "nid"
    const val NOTIFICATION_USER_AGE_HOURS = "ahrs"
    const val NOTIFICATION_INSTALL_COUNT = "nbinstalls"
    const val NOTIFICATION_SHOW_HOUR = "ptime"
    const val NOTIFICATION_OWN_COOLDOWN = "ownCooldown"
    const val NOTIFICATION_RESOLVE_COOLDOWN = "resolveCooldown"
    /**
     * Also the value of TIME_SERVICE_TITLE, so both constants name the key "title".
     */
    const val NOTIFICATION_TITLE = "title"
    const val NOTIFICATION_BODY = "body"
    const val NOTIFICATION_BODY_EXPIRE = "expireNotifBody"
    const val NOTIFICATION_TITLE_EXPIRE = "expireNotifTitle"
    const val NOTIFICATION_MESSAGE_ONE = "message1"
    const val NOTIFICATION_MESSAGE_TWO = "message2"
    const val NOTIFICATION_IDLE_TIME = "idleTime"
    const val WAITING_PERIOD = "waiting_period"
    const val MIN_INTERVAL_MS = "min_interval_ms"
    const val CHAT_NOTI_LEVEL = "chat_noti_level"
    const val GAME_CHAT = "game_chat"
    const val GAME_CHAT_TIME = "time"
    const val GAME_CHAT_MAX = "max"
    const val TIME_SERVICE_OREO_PLUS = "oreo_plus"
    const val TIME_SERVICE_TITLE = "title"
    const val TIME_SERVICE_DESC = "description"
    const val LEVEL_INVITE_MIN_LEVEL = "level"
    const val GAME_ACHIEVEMENTS = "game_achievements"
    const val REWARD_RATE_TERM = "reward_rate_term"
    const val REWARD_RATE_KEY_BOOST = "reward_rate_boost"
    /**
     * REWARD_RATE_TERM and REWARD_RATE_KEY_BOOST both begin with this prefix, so a key built by
     * appending "boost" to it equals REWARD_RATE_KEY_BOOST, and a prefix match also catches those
     * two keys.
     */
    const val REWARD_RATE_KEY_PREFIX = "reward_rate_"
    const val REWARD_POSITION_PARAM = "position"

    //Shop
    const val ORDER_RETENTION_TIME_AFTER = "timeAfterOrder"

    //Wallet
    const val WALLET_REBRAND = "wallet_rebrand"

    //Shop Rebrand
    const val SHOP_REBRAND = "shop_rebrand"

    //Wallet Rebrand Dialog
    const val WALLET_REBRAND_DIALOG = "wallet_rebrand_dialog"

    //Boost Announcement
    const val BOOST_ANNOUNCEMENT = "announcement"

    const val GAME_SEARCH_USE_TAB = "tab"
    /**
     * The string "subtitle_message" differs from the constant's name, so look for the value, not
     * the name, when tracing where this key is set.
     */
    const val GAME_PICKER_SUBTITLE = "subtitle_message"
    const val GAME_PICKER_SKIP = "skip"

    //hard habit dialog
    const val HARD_HABIT_TTS_ACCEPT = "ttsaccept"

    //Forced User Agreement
    const val USER_AGREEMENT_UPDATE_LOCKDOWN_VERSIONS = "lockdown_versions"
}
