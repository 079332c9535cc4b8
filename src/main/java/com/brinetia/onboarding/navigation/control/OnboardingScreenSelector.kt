/*
 * Turns a feature flag, by default "signup_screens", into onboarding choices. These are which
 * entry, legal and permission variants to show, whether optional screens appear, a video URL and a
 * default age. Each variant lookup matches a string param against enum names, ignoring case. It
 * falls back to a default when the feature is disabled or nothing matches. Screen toggles go
 * through isScreenEnabled, where a disabled feature yields each screen's default. Korean signup
 * localization changes the legal default and hides the game picker by default.
 */
package com.brinetia.onboarding.navigation.control

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.localization.Localization
import com.brinetia.onboarding.R

class OnboardingScreenSelector(
        private val context: Context,
        private val feature: Feature = FeatureManager.getFeature(context, "signup_screens"),
) {

    fun getEntrySelection(): EntryType {
        var result = EntryType.SIGNUP
        if (!feature.enabled) return result
        val selection: String? = feature.getStringParam("entry")
        for ((i, r) in EntryType.values().withIndex()) {
            // A null or unknown param never matches, so SIGNUP stays. For example, "signup_video"
            // selects SIGNUP_VIDEO.
            if (r.name.equals(selection, ignoreCase = true)) {
                result = EntryType.values()[i]
                break
            }
        }
        return result
    }

    fun getLegalSelection(): LegalType {
        // This localization-based default also applies when the feature is enabled but the "legal"
        // param matches no LegalType name.
        val result = if (Localization.isKoreanSignup()) {
            LegalType.KOREAN_TERMS
        } else {
            LegalType.TERMS
        }
        if (!feature.enabled) return result
        val selection = feature.getStringParam("legal")

        return LegalType.values().firstOrNull {
            it.name.equals(selection, ignoreCase = true)
        } ?: result
    }

    fun getPermissionSelection(): PermissionType {
        val result = PermissionType.ALL
        if (!feature.enabled) return result
        val selection = feature.getStringParam("permissions")

        return PermissionType.values().firstOrNull {
            it.name.equals(selection, ignoreCase = true)
        } ?: result
    }

    @VisibleForTesting
    inline fun <reified T : Enum<T>> getScreenSelection(
            feature: Feature,
            screenParam: String,
            default: T,
    ): T {
        if (!feature.enabled) return default
        val selection: String? = feature.getStringParam(screenParam)
        // Generic form of the same lookup. For example, T = PermissionType with the param
        // "all_no_skip_button" returns ALL_NO_SKIP_BUTTON.
        return enumValues<T>().firstOrNull {
            it.name.equals(selection, ignoreCase = true)
        } ?: default
    }

    fun getSignupVideoUrl(): String {
        val defaultVideoUrl = context.getString(R.string.onboarding_signup_video_url)
        // Unlike the other getters, this one does not check feature.enabled. The bundled resource
        // URL is only the fallback passed to getStringOrDefault.
        return this.feature.getStringOrDefault("entry_video_url", defaultVideoUrl)
    }

    fun isAvatarEnabled(): Boolean {
        return isScreenEnabled("avatar", enabledByDefault = true)
    }

    fun isDemographicsEnabled(): Boolean {
        return isScreenEnabled("demographics", enabledByDefault = true)
    }

    fun isTutorialEnabled(): Boolean {
        return isScreenEnabled("tutorial", enabledByDefault = true)
    }

    fun isGamePickerEnabled(): Boolean {
        // With Korean signup the picker is hidden unless the param is exactly "enabled". Otherwise
        // it is shown unless the param is "off".
        return isScreenEnabled("game_picker", enabledByDefault = !Localization.isKoreanSignup())
    }

    fun isWelcomeBonusEnabled(): Boolean {
        return isScreenEnabled("welcome_bonus", enabledByDefault = true)
    }

    fun getDefaultAge(): Int =
            feature.getIntParam("demographics_default_age", DEFAULT_SIGNUP_AGE)

    fun isWalkthroughEnabled(): Boolean =
            isScreenEnabled("walkthrough", enabledByDefault = true)

    fun isPermissionNotificationEnabled(): Boolean {
        // Negated, so a true "permission_notification_skip" param turns the notification
        // permission screen off.
        return !feature.getBooleanParam("permission_notification_skip")
    }

    @VisibleForTesting
    fun isScreenEnabled(screenParam: String, enabledByDefault: Boolean): Boolean {
        if (!feature.enabled) return enabledByDefault
        val selection = feature.getStringParam(screenParam)
        // The comparison is exact and case-sensitive. A default-on screen is hidden only by "off",
        // so "OFF" or "disabled" still leave it shown. A default-off screen needs exactly
        // "enabled".
        return if (enabledByDefault) selection != SCREEN_DISABLED else selection == SCREEN_ENABLED
    }

    fun isInstallDialogEnabled(): Boolean = isScreenEnabled("install_dialog", enabledByDefault = true)

    fun isKakaoLoginEnabled(): Boolean = feature.getBooleanParam("entry_kakao")

    fun isGuestLoginEnabled(): Boolean = feature.getBooleanParam("entry_guest")

    companion object {
        @VisibleForTesting
        const val SCREEN_ENABLED = "enabled"
        @VisibleForTesting
        const val SCREEN_DISABLED = "off"
        // Fallback passed to getIntParam for "demographics_default_age".
        const val DEFAULT_SIGNUP_AGE = 30
    }
}
