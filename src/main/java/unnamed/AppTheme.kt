package unnamed

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.brinetia.ui.module.singleton.UiModule
import com.brinetia.ui.style.BrinetiaColors

/**
 * The colour roles the screens read through AppTheme.colors, appColors() or themeColors(). They are
 * taken from the Material colours of the enclosing ThemeSurface/UiTheme and the ui module's extended
 * colours (UiModule.config.theme), so they follow the light or dark setting.
 */
class AppColors(
    val primary: Color,
    val onPrimary: Color,
    val accent: Color,
    val background: Color,
    val dialogBackground: Color,
    val highlight: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val error: Color,
    val contentColor: Color,
    val icon: Color,
) {
    val secondaryText: Color get() = textSecondary
}

/**
 * Text styles the screens read through AppTheme.typography, over the ui module's typography.
 */
class AppTypography(
    val body: TextStyle,
    val caption: TextStyle,
    val subtitle2: TextStyle,
    val buttonMedium: TextStyle,
)

object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = appColors()
    val colorScheme: AppColors
        @Composable @ReadOnlyComposable get() = appColors()
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = appTypography()
    val typeScheme: AppTypography
        @Composable @ReadOnlyComposable get() = appTypography()
}

/** The same theme under the name the legal screens use. */
val Popcorn10Theme: AppTheme get() = AppTheme

@Composable
@ReadOnlyComposable
fun appColors(): AppColors {
    val colors = MaterialTheme.colors
    val extended = UiModule.config.theme.extendedColors
    return AppColors(
        primary = colors.primary,
        onPrimary = colors.onPrimary,
        accent = colors.secondary,
        background = colors.background,
        dialogBackground = colors.background,
        highlight = colors.primary,
        textPrimary = colors.onBackground,
        textSecondary = extended.secondaryOnBackground,
        error = colors.error,
        contentColor = colors.onBackground,
        icon = extended.secondaryOnBackground,
    )
}

@Composable
@ReadOnlyComposable
fun themeColors(): AppColors = appColors()

@Composable
@ReadOnlyComposable
fun appTypography(): AppTypography {
    val typography = MaterialTheme.typography
    return AppTypography(
        body = typography.body1,
        caption = typography.subtitle1,
        subtitle2 = typography.subtitle2,
        buttonMedium = typography.button,
    )
}

@Composable
@ReadOnlyComposable
fun themeTypography(): AppTypography = appTypography()

/** The theme's colours read from MaterialTheme, as the onboarding screens do. */
val MaterialTheme.brinetiaColors: AppColors
    @Composable @ReadOnlyComposable get() = appColors()

// Roles that the screens import by name; each is one of the ui module's colours for the current theme.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val AppColors.secondaryText: Color get() = textSecondary
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val AppColors.textSecondary: Color get() = textSecondary
val AppColors.primaryText: Color get() = textPrimary
val AppColors.contentPrimary: Color get() = textPrimary
val AppColors.accentText: Color get() = accent
val AppColors.textTertiary: Color get() = UiModule.config.theme.extendedColors.tertiaryOnBackground
val AppColors.textSecondaryLightToDark: Color get() = textSecondary
val AppColors.backgroundLightToDark: Color get() = background
val AppColors.scrollFadeColor: Color get() = background
val AppColors.cardBackground: Color get() = UiModule.config.theme.extendedColors.secondaryBackground
val AppColors.inputBackground: Color get() = UiModule.config.theme.extendedColors.secondaryBackground
val AppColors.footerBackground: Color get() = UiModule.config.theme.extendedColors.secondaryBackground
val AppColors.cardBorder: Color get() = UiModule.config.theme.extendedColors.tertiaryBackground
val AppColors.divider: Color get() = UiModule.config.theme.extendedColors.tertiaryBackground
val AppColors.outline: Color get() = UiModule.config.theme.extendedColors.tertiaryBackground
val AppColors.scrollbar: Color get() = UiModule.config.theme.extendedColors.tertiaryOnBackground
val AppColors.overlayBackground: Color get() = BrinetiaColors.DIALOG_SCRIM

/** Checkbox colours of the consent screens: checked in the primary colour, unchecked in the secondary text colour. */
@Composable
fun consentCheckboxColors(): CheckboxColors = CheckboxDefaults.colors(
    checkedColor = MaterialTheme.colors.primary,
    uncheckedColor = appColors().textSecondary,
    checkmarkColor = MaterialTheme.colors.onPrimary
)
