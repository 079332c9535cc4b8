package unnamed

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * One top-bar button: its icon, the colour attribute of its number, the value shown, an optional
 * total shown after a slash (0 for none), and the drop-down layout it opens (0 for none).
 */
class DropDownItem(
    @DrawableRes val iconRes: Int,
    @AttrRes val colorAttr: Int,
    val value: Int,
    val secondary: Int,
    @LayoutRes val layoutRes: Int
)
