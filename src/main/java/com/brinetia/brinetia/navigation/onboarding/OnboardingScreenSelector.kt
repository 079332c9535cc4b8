/*
 * Reads the "signup_screens" remote feature to decide which onboarding screens appear and which
 * variant each one uses. The variant selectors match a string parameter against enum names,
 * ignoring case. They fall back to a built-in default when the feature is off or nothing matches.
 * The on/off checks go through isScreenEnabled, and the login-option checks read boolean
 * parameters directly.
 */
package com.brinetia.brinetia.navigation.onboarding

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.localization.Localization

@Deprecated(
    message = "Migrate onboarding navigation to the onboarding module"
)
class OnboardingScreenSelector(
    context: Context,
    private val feature: Feature = FeatureManager.getFeature(
        context,
        "signup_screens"
    )
) {

    companion object {
        @VisibleForTesting
        const val SCREEN_ENABLED = "enabled"
        @VisibleForTesting
        const val SCREEN_DISABLED = "off"
    }

    fun getEntrySelection(): EntryType {
        var selection = EntryType.OLD_SPLASH
        if (feature.enabled) {
            val selectionString = feature.getStringParam("entry")
            // For example, entry "signup_video" gives SIGNUP_VIDEO, while null or an unknown name
            // keeps OLD_SPLASH.
            selection = EntryType.values().firstOrNull { it.name.equals(selectionString, true) } ?: selection
        }
        return selection
    }

    fun getLegalSelection(): LegalType {
        // The default depends on Korean signup and is used whenever the feature is off.
        var selection = if (Localization.isKoreanSignup()) {
            LegalType.KOREAN_TERMS
        } else {
            LegalType.TERMS
        }
        if (feature.enabled) {
            val selectionString = feature.getStringParam("legal")
            selection = LegalType.values().firstOrNull { it.name.equals(selectionString, true) } ?: selection
        }
        return selection
    }

    /**
     * Any value other than overlay or all, ignoring case, keeps OVERLAY.
     */
    fun getPermissionSelection(): PermissionType {
        var selection = PermissionType.OVERLAY
        if (feature.enabled) {
            val selectionString = feature.getStringParam("permissions")
            selection = PermissionType.values().firstOrNull { it.name.equals(selectionString, true) } ?: selection
        }
        return selection
    }

    /**
     * Generic form of the three selectors; the reified T lets enumValues list the constants at the
     * call site.
     */
    @VisibleForTesting
    inline fun <reified T: Enum<T>> getScreenSelection(
        feature: Feature,
        screenParam: String,
        default: T
    ): T {
        if (!feature.enabled) {
            return default
        }
        val selectionString = feature.getStringParam(screenParam)
        return enumValues<T>().firstOrNull { it.name.equals(selectionString, true) } ?: default
    }

    // Avatar is default enabled unless turned off
    fun isAvatarEnabled() = isScreenEnabled("avatar", true)

    // Demographics is default enabled unless turned off
    fun isDemographicsEnabled() = isScreenEnabled("demographics", true)

    // Game picker is default enabled unless Korean signup
    fun isGamePickerEnabled() = isScreenEnabled("game_picker", !Localization.isKoreanSignup())

    /**
     * Does not check feature.enabled, unlike the checks built on isScreenEnabled.
     */
    fun isGuestLoginEnabled() = feature.getBooleanParam("entry_guest")

    // Install dialog is default enabled unless turned off
    fun isInstallDialogEnabled() = isScreenEnabled("install_dialog", true)

    fun isKakaoLoginEnabled() = feature.getBooleanParam("entry_kakao")

    // Tutorial is enabled by default, it can be just turned off
    fun isTutorialEnabled() = isScreenEnabled("tutorial", true)

    // Walkthrough screens are enabled by default, it can be just turned off
    fun isWalkthroughEnabled() = isScreenEnabled("walkthrough", true)

    // Welcome bonus is enabled by default, it can be just turned off
    fun isWelcomeBonusEnabled() = isScreenEnabled("welcome_bonus", true)

    /**
     * Default-on screens stay on unless the parameter is exactly "off", and default-off screens
     * turn on only for exactly "enabled". With the feature off, the default is returned unchanged.
     * For example, Korean signup makes game_picker default off, so it shows only when game_picker
     * is "enabled".
     */
    @VisibleForTesting
    fun isScreenEnabled(screenParam: String, enabledByDefault: Boolean): Boolean {
        if (!feature.enabled) {
            return enabledByDefault
        }
        val selection = feature.getStringParam(screenParam)
        return if (enabledByDefault) {
            selection != SCREEN_DISABLED
        } else {
            selection == SCREEN_ENABLED
        }
    }
}
