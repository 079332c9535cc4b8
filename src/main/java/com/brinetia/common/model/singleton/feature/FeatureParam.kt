package com.brinetia.common.model.singleton.feature

/**
 * Param names read from a feature's params. Most belong to SIGNUP_SCREENS, others to
 * PERMISSIONS_V2.
 */
object FeatureParam {

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not to show the welcome sign-up bonus screen */
    const val SIGNUP_SCREEN_WELCOME_BONUS = "welcome_bonus"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not a new user is sent to complete the demographics survey */
    const val SIGNUP_SCREEN_DEMOGRAPHICS = "demographics"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining the first entry screen for new app installs */
    const val SIGNUP_SCREEN_ENTRY = "entry"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not the guest button should be hidden */
    const val SIGNUP_SCREEN_ENTRY_BUTTON_GUEST = "entry_guest"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not the Kakao-button should be shown */
    const val SIGNUP_SCREEN_ENTRY_BUTTON_KAKAO = "entry_kakao"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not a new user is sent to an avatar picker for their profile */
    const val SIGNUP_SCREEN_AVATAR = "avatar"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not the initial games pick screen should be shown */
    const val SIGNUP_SCREEN_GAME_PICKER = "game_picker"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining a default age for the demographics screen */
    const val SIGNUP_SCREEN_DEMOGRAPHICS_DEFAULT_AGE = "demographics_default_age"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not the new user should be sent to watch the tutorial */
    const val SIGNUP_SCREEN_TUTORIAL = "tutorial"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not the new user should be sent through the walkthrough */
    const val SIGNUP_SCREEN_WALKTHROUGH = "walkthrough"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not a new user should be sent through a legal/policies check before continuing */
    const val SIGNUP_SCREEN_LEGAL = "legal"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not a new user is redirected to an install-dialog of games */
    const val SIGNUP_SCREEN_INSTALL_DIALOG = "install_dialog"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining whether or not a new user is sent to configure permissions for the app */
    const val SIGNUP_SCREEN_PERMISSIONS = "permissions"

    /** Feature sub-flag of [FeatureName.SIGNUP_SCREENS] for determining an intro-video url for the signup flow */
    const val SIGNUP_SCREEN_VIDEO_URL = "entry_video_url"

    /**
     * Feature sub-flag for [FeatureName.PERMISSIONS_V2] -> Number representing the number of impressions
     */
    const val ROTATED_IMPRESSIONS = "impressions"

    /** Feature sub-flag for [FeatureName.PERMISSIONS_V2] -> Number representing a time interval */
    const val ROTATED_TIME = "time"

    /** Feature sub-flag for [FeatureName.PERMISSIONS_V2] -> Whether or not a bottom-sheet should be shown for the permissions flow */
    const val SHEET_FLAG = "sheet"

    /**
     * A list of the versions in which a user-agreements lockdown has been triggered.
     */
    const val USER_AGREEMENT_UPDATE_LOCKDOWN_VERSIONS = "lockdown_versions"

    /** Whether or not the permission-notification should be skipped */
    const val PERMISSION_NOTIFICATION_SKIP = "permission_notification_skip"

    /** Whether or not the permissions should be combined into one screen */
    const val COMBINED_PERMISSIONS = "combined_permissions"
}
