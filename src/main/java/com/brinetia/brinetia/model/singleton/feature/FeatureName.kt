/*
 * Gathers feature identifiers as compile-time string constants, so code can use a Kotlin name
 * instead of repeating the raw string. Because they are const val, each value is inlined where it
 * is used, so any code using a constant must be recompiled after a value changes.
 */
package com.brinetia.brinetia.model.singleton.feature

/**
 * This object contains string identifiers for various features used in the application.
 */
object FeatureName {
    /**
     * The constant name and its value differ here: the value carries a "pinned_" prefix.
     */
    const val SHORTCUT = "pinned_shortcut"
    const val WHATS_NEW = "whats_new"
    const val BADGE = "badge"
    const val USAGE_DIALOG = "usage_dialog"
    const val GAME_READY_NOTIFICATION = "game_ready_notification"
    const val MIXLIST_TITLES = "mixlist_titles"
    const val CHAT = "chat"
    const val GAME_LISTS = "game_lists"
    const val BUILD_HABIT_PUSH = "build_habit_push"
    const val COMMUNITY_TERMS = "community_terms"
    const val FETCH_GAMES_REFRESH = "fetch_games_refresh"
    /**
     * The value uses "levelup" and a "_dialog" suffix, neither of which appears in the constant
     * name.
     */
    const val LEVEL_INVITE = "levelup_invite_dialog"
    const val CONTEST_PUSH = "contest_push"
    /**
     * This is a separate identifier from CONTEST_PUSH, so each of the two can be looked up and
     * configured on its own.
     */
    const val CONTEST_PUSH_V2 = "contest_push_v2"
    const val AVATAR = "avatar"
    const val EMAIL_VALIDATION = "email_validation"
    const val DAILY_PLAY_NOTIF_V2 = "daily_play_notif_v2"
    const val LOYALTY_STATUS = "loyalty_status"
    const val GAME_DETAILS_BUTTON_STRING = "game_details_button_string"
    const val DAILY_PLAY = "daily_play"
    const val DAILY_PLAY_RESTORE = "daily_play_restore"
    const val LEVEL_NAME = "level_name"
    const val SHOP_GEMS = "shop_gems"
    const val PROFIT_REWARDS = "profit_rewards"
    const val S3_VIDEO = "s3_video"
    /**
     * The value shortens "notification" to "notif", so a search for the full word will not find
     * this string.
     */
    const val TIME_TRACK_FAIL_NOTIFICATION = "time_track_fail_notif"
    const val ANALYTICS_SDK = "analytics_sdk"
    const val DAILY_PLAY_PUSH = "daily_play_push"
    const val BUILD_HARD_HABIT_PUSH = "build_hard_habit_push"
    const val FEEDBACK_DIALOG = "feedback_dialog"
    const val EARLY_ATTRACTION_PUSH = "early_attraction_push"
    /**
     * The value uses the same "notif" abbreviation as TIME_TRACK_FAIL_NOTIFICATION.
     */
    const val ORDER_RETENTION_NOTIFICATION = "order_retention_notif"
    const val GAME_CHAT = "game_chat"
    const val GAME_DETAILS = "game_details"
    const val KEEP_HABIT_PUSH = "keep_habit_push"
    /**
     * The value ends in "_notification", which the constant name leaves out.
     */
    const val TIME_SERVICE = "time_service_notification"
    const val ROOT_DETECTED_DIALOG = "root_detected_dialog"
    const val REWARD_RATE = "reward_rate"
    const val LOYALTY_UNITS = "loyalty_units"
    const val LOYALTY_GEMS = "loyalty_gems"
    const val SHOP_REDESIGN = "shop_redesign"
    const val IDLE_NOTIFICATION = "idle_notification"
    const val AUTO_CLICKER_DIALOG_V2 = "auto_clicker_dialog_v2"
    const val NEW_USER_TIPS = "new_user_tips"
    const val PERMISSIONS_V2 = "permissions_v2"
    const val MY_REWARDS_REVAMP = "my_rewards_revamp"
    const val REFERRAL_BOOST = "referral_boost"
    const val ROTATING_PINNED = "rotating_pinned"
    const val REGION_UNAVAILABLE_LOCK = "region_unavailable_lock"
    const val SIGNUP_AVATAR_SKIP = "signup_avatar_skip"
    const val DATA_COLLECTION = "data_collection"
    const val INSTALL_TIPS = "install_tips"
    const val SIGNUP_STREAMLINED_TERMS = "signup_streamlined_terms"
    const val PRIVACY_ONLY_ME = "privacy_only_me"
    const val USER_AGREEMENT_UPDATE_DIALOG = "user_agreement_update_dialog"
    const val REACTIONS = "reactions"
    const val GAME_SEARCH = "game_search"
    const val PERSONALIZED_BOOST = "personalized_boost"
}
