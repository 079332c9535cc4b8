package unnamed

import androidx.compose.material.MenuDefaults

@ihh
object PaddingDefaults {
    /**
     * The menu item's horizontal padding at start and end, zero at top and bottom.
     */
    val defaultPadding = MenuDefaults.DropdownMenuItemContentPadding
}
