package unnamed

import com.brinetia.ui.style.ColorDefinitions

/**
 * Fixed colours of the design system that do not change with the theme, named by their use and
 * taken from the ui module's ColorDefinitions.
 */
object Palette {
    val primaryText = ColorDefinitions.neutral08
    val secondaryText = ColorDefinitions.neutral06
    val bodyText = ColorDefinitions.neutral05
    val secondary = ColorDefinitions.teal03
    val tertiary = ColorDefinitions.purple03
    val border = ColorDefinitions.neutral04
    val circleBorder = ColorDefinitions.neutral03
    val circleFill = ColorDefinitions.neutral02
    val indicatorInactive = ColorDefinitions.neutral04
    val ButtonLight = ColorDefinitions.neutral03
    val ButtonDark = ColorDefinitions.neutral07
}
