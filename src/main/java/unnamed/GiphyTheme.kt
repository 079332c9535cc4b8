/*
 * Light maps to ThemeColors, Dark maps to DarkThemeColors, and Automatic follows the night-mode
 * bits of the context's configuration.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

enum class GiphyTheme(value: String) {
	Automatic(value = "automatic"),
	Light(value = "light"),
	Dark(value = "dark");

	internal fun getThemeResources(context: Context?): ThemePalette {
		// A null context or an undefined night mode falls to else, giving ThemeColors.
		val type = context?.let { it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK }

		return when (this) {
			Automatic -> when (type) {
				Configuration.UI_MODE_NIGHT_YES -> DarkThemeColors
				Configuration.UI_MODE_NIGHT_NO -> ThemeColors
				else -> ThemeColors
			}

			Light -> ThemeColors
			Dark -> DarkThemeColors
		}
	}
}
