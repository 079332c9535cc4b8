/*
 * Supplies a dark-mode ThemePalette whose colors are ARGB ints in mutable properties, so any value
 * can be changed at runtime.
 */
package unnamed

import android.graphics.Color

object ThemeColors : ThemePalette() {
    override var darkMode: Boolean = true

    override var whiteColor: Int = Color.WHITE
    override var textPrimaryColor: Int = 0xfff1f1f1.toInt()
    override var textSecondaryColor: Int = 0xff444444.toInt()
    override var dividerColor: Int = 0xfff1f1f1.toInt()
    override var iconColor: Int = 0xfff1f1f1.toInt()
    override var accentColor: Int = 0
    override var surfaceColor: Int = 0xff4e4e4e.toInt()

    override var primaryColor: Int = 0xff888888.toInt()
    override var onPrimaryColor: Int = 0xfff1f1f1.toInt()
    /**
     * Copies primaryColor's value at initialization; later changes to primaryColor are not
     * followed.
     */
    override var primaryVariantColor: Int = primaryColor
    override var secondaryColor: Int = 0xffa6a6a6.toInt()

    /**
     * Alpha 0xc0 makes this color partly transparent.
     */
    override var errorColor: Int = 0xc0bababa.toInt()
    override var backgroundColor: Int = 0xff121212.toInt()
}
