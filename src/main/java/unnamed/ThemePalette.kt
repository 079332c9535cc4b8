package unnamed

/**
 * The colours of a theme that the Giphy views use; ThemeColors and DarkThemeColors fill it in.
 */
abstract class ThemePalette {
    abstract var darkMode: Boolean
    abstract var whiteColor: Int
    abstract var textPrimaryColor: Int
    abstract var textSecondaryColor: Int
    abstract var dividerColor: Int
    abstract var iconColor: Int
    abstract var accentColor: Int
    abstract var surfaceColor: Int
    abstract var primaryColor: Int
    abstract var onPrimaryColor: Int
    abstract var primaryVariantColor: Int
    abstract var secondaryColor: Int
    abstract var errorColor: Int
    abstract var backgroundColor: Int
}
