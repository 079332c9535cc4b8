/*
 * Menu item iterable whose iterator call throws instead of returning items.
 */
package unnamed

import android.view.MenuItem

class MenuItemIterable : ShortIterable<MenuItem> {
    override fun iterator(): Iterator<MenuItem> {
        throw NullPointerException()
    }
}
