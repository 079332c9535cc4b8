/*
 * Defines one set of string constants that act as keys for stored values, loosely grouped by
 * feature and separated by blank lines. The object holds no state and no methods, so it needs no
 * setup and its members can be read in any order. Each value is a compile-time constant that is
 * inlined where it is used. If a string is changed, anything already kept under the old string can
 * no longer be reached through that name.
 */
package com.brinetia.brinetia.model.singleton.prefUtils

/**
 * Every member is a const val String, so each value must stay a literal. Any new value should
 * differ from every existing one, because two names sharing a string would point at the same
 * entry.
 */
object PrefKeys {
    /**
     * The value is a plain sentence with spaces and capitals rather than snake case. Lookups match
     * the exact string, so editing its wording or case changes which entry it names.
     */
    const val CAME_FROM_SIGNUP = "The user is signing up."
    const val MUTED_LIST_KEY = "muted_set_key"
    const val SIGNUP_COUNTRY = "signup_country"
    const val SIM_COUNTRY = "sim_country"
    const val NETWORK_COUNTRY = "network_country"
    /**
     * The two timestamp keys add a suffix to the sim and network country keys above, so each
     * country value and its time are kept under separate names.
     */
    const val SIM_TIMESTAMP = "sim_country_timestamp"
    const val NETWORK_TIMESTAMP = "network_country_timestamp"
    const val LOCAL_UID_KEY = "localUid"
    const val LOCAL_USER_KEY = "localUser"
    const val LAST_LOGIN = "last_login_unique_key"
    const val WALKTHROUGH_SEEN = "walkthrough_seen"
    const val PREVIOUS_STREAK = "previous_streak"
    /**
     * Unlike most of its neighbors, this value is upper case. Matching is case sensitive, so it is
     * not interchangeable with a lower-case spelling.
     */
    const val INSTALL_BANNER_SHOWN = "INSTALL_BANNER_SHOWN"
    const val AC_LAST_FETCH_KEY = "ac_last_fetch_key"
    const val AC_FIRST_CLICKER_KEY = "ac_first_cs_key"
    const val AC_SECOND_CLICKER_KEY = "ac_second_cs_key"
    const val AC_CLICKERS_KEY = "ac_cs_key"
    const val AC_CURRENT_CLICKER_KEY = "ac_current_cs_key"
    const val AC_LAST_CHECK_KEY = "ac_last_check_key"
    const val WELCOME_BONUS_KEY = "welcome_bonus_key"
    const val SIGNUP_TOKEN = "signup_token_key"
    const val SIGNUP_TYPE = "signup_type_key"
    const val CHAT_NOTIFICATION_LOG_KEY = "chat_noti_log_key"
    const val ACTIVE_CHAT_KEY = "active_chat_key"
    const val LAST_CONTEST_KEY = "last_contest_key"
    const val LAST_CONTEST_DIALOG_KEY = "last_contest_dialog_key"
    const val SAVED_NOTIFICATION_DIALOG_KEY = "SAVED_NOTIFICATION_DIALOG_KEY"
    const val CONTEST_KEY = "contest_key"
    const val RECLAIMER_TOKEN_KEY = "reclaimer_token_key"
    const val NEW_TUTORIAL_KEY = "newTutKey"
    const val NEW_TUTORIAL_GUEST = "newTutGuest"
    const val VERSION_SEEN_KEY = "community_version_seen"
    const val FEEDBACK_DIALOG_LAST_TRIGGERED = "feedback_dialog_last_triggered"
    const val WHATS_NEW_VERSION_KEY = "whats_new_version_key"
    const val TIME_SERVICE_KEY = "TIME_SERVICE_KEY"
    const val TIME_UPDATED_KEY = "time_updated"
    const val ATTRIBUTION_BIT_KEY = "ATTRIBUTION_BIT_KEY"
    /**
     * This key and the one below share the instance_id prefix. The second adds a created_ms suffix
     * and names a separate entry alongside the identifier.
     */
    const val APP_INSTANCE_IDENTIFIER = "instance_id"
    const val APP_INSTANCE_IDENTIFIER_CREATED_MS = "instance_id_created_ms"

    const val LAST_BADGE_FETCH = "last_badge_fetch"
    const val DAILY_PLAY_BADGE_KEY = "daily_play_notification_key"
    const val CHAT_ICON_STAMP = "chat_icon_stamp_key"

    const val PUSH_TYPE_KEY = "push_type"
    const val PUSH_PID_KEY = "push_pid"
    const val PUSH_TIME_KEY = "push_time"
    const val PUSH_NEW_GAME_TIME_KEY = "push_new_game_time"
    const val PUSH_DISCOVER_TIME_KEY = "push_discover_time"
    const val PROMPT_LAST_SHOWN_MS = "prompt_last_shown_ms"

    const val KEEP_PLAYING_KEY = "keep_playing_games"
    const val TOTAL_PUSH_KEY = "total_push_key"
    const val LAST_AUTO_REFRESH = "last_auto_refresh"
    const val THEME_KEY = "current_app_theme"

    const val RECOMMENDED_GAMES_KEY = "recommended_games"

    const val PROMPT_KEY = "specialOfferReferralPromptKey"
    const val TIME_KEY = "specialOfferReferralTimeKey"

    const val TIME_TO_SEND_KEY = "time_to_send"
    const val LAST_SCHEDULED_KEY = "inGameSchedulerLastScheduledKey"
    const val LAST_SHOWN_KEY = "inGameSchedulerLastShownKey"
    const val CONVERSION_KEY = "conversions"

    const val SHOW_DAY_1_DIALOG = "show_day_1_dialog"
    const val SHOW_DAY_2_DIALOG = "show_day_2_dialog"
    const val DAY_1_NOTIFICATION_SHOWN = "day_1_notification_shown"

    const val NOTI_QUEUE_KEY = "notiQueueKey"

    const val INSTALL_DIALOG_SHOWN_KEY = "install_dialog_seen"
    const val LEVEL_UP_INVITE_SEEN_KEY = "level_up_invite_dialog_seen"
    /**
     * Although it is named in lower camel case, this is still a compile-time constant like the
     * rest.
     */
    const val shownPrefsKey = "account_on_hold_dialog_shown"

    const val BUYBACK_DEADLINE = "buyback_deadline"
    const val BUYBACK_COST = "buyback_cost"

    const val ALL_UNIQUE_COMPLETED_ACHIEVEMENTS = "unique_completed_achievements"
    const val LOGIN_AB_GROUP = "login_ab_group"

    const val DEEP_LINK_FLAG_KEY = "deep_link_flag"
    const val DEEP_LINK_FLAG_EXPIRY_KEY = "deep_link_expiry_flag"
    const val DEEP_LINK_UPDATE_KEY = "deep_link_last_update_timestamp"

    const val COUNTRY_FOR_ANALYTICS = "country_for_analytics"

    const val LIVE_OPS_LAST_CHECKED = "LIVE_OPS_LAST_CHECKED"
    const val EASTER_EGG_AVATAR_KEY = "easterEggAvatarKey"

    const val REGION_UNAVAILABLE_TS_KEY = "region_unavailable_ts_key"
    const val MY_REWARDS_REVAMP_SEEN = "my_rewards_revamp_seen"

    const val ACCESSIBILITY_SERVICES_SEEN = "ACCESSIBILITY_SERVICES_SEEN"

    const val FINGERPRINT_STATE_KEY = "FP_STATE"

    const val ORDER_RETENTION_NOTIFICATION_TS = "order_retention_notif_ts"

    const val LAST_FETCHED_TIME = "LAST_FETCHED_TIME"
    const val LAST_TRACKING_LINK_CLICK = "last_tracking_link_click"
    const val POWER_SAVER_TIME_KEY = "power_saver_time_key"

    // Review Given One-way flag
    const val REVIEW_GIVEN_ONE_WAY_FLAG = "review_given_one_way_flag"

    // Overlay Resume
    const val OVERLAY_RESUME_PROGRESS_CURRENT = "Progress bar current segment"
    /**
     * Like the current-segment key above, this value contains spaces and capitals and must be kept
     * exactly as written.
     */
    const val OVERLAY_RESUME_PROGRESS_COUNT = "Progress bar segments"

    const val NOTIFICATIONS_SCHEDULED = "notifications_scheduled"

    const val FIRST_APP_OPEN_RECORDED = "first_app_open_recorded"

    const val INSTALL_CURRENT_TIP = "install_current_tip"

    // A List of ALL UIDs for device property analytics that we've already sent
    const val DEVICE_PROPERTY_SENT_UIDS = "device_property_analytics_sent"

    const val NEWSLETTER_CONFIRMATION_RESULT = "newsletter_confirmation_result"
    const val NEWSLETTER_EMAIL_SENT = "newsletter_email_sent"
    //Flag to give the users an email validation reward after getting their email validated
    const val EMAIL_VALIDATION_REWARD = "email_validation_pending_for_reward"

    //This flag is to store the email validation result.
    const val EMAIL_VALIDATION_RESULT = "email_validation_result"

    // Daily Play Streak
    const val DAILY_PLAY_STREAK = "daily_play_streak"

    // Root Detection
    const val ROOT_CHECK_RESULT = "salt_bf00ff"
    /**
     * Its value is the root check key's string plus a reset_time suffix, so the two remain
     * separate entries even though they share a prefix.
     */
    const val LAST_ROOT_CHECK_TIME = "salt_bf00ff_reset_time"
    const val ROOT_DETECTED_TS = "root_detected_ts"

    // Sensor Moment
    const val SENSOR_MOMENT_LAST_USE_TS = "sensor_moment_last_use_timestamp"
    /**
     * This key is named as a count, unlike the timestamp key above. Only the key string is fixed
     * here, not the type of value stored under it.
     */
    const val SENSOR_SAMPLING_BURST_COUNT = "sensor_sampling_burst_count"
}
