/*
 * Resolves a color and a text style from the app theme in Compose. It prefers colorOverride's
 * packed value when one is given and otherwise uses the theme's content color. Whether the theme
 * is light is passed along with the color.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

class ThemeColorProvider(@JvmField val colorOverride: Color?) : ColorStyleProvider {

    @Composable
    override fun getColor(): Long {
        val color = colorOverride?.value ?: AppTheme.colors.contentColor
        return ColorStyleProvider.defaultColor(color, AppTheme.colors.isLightTheme)
    }

    @Composable
    override fun getTextStyle(): ThemedTextStyle {
        val color = colorOverride?.value ?: AppTheme.colors.contentColor
        return ColorStyleProvider.defaultTextStyle(color, AppTheme.colors.isLightTheme)
    }

}
