/*
 * A predicate that decides whether a drawable, which may be null, is accepted.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableFilter {
    fun accepts(drawable: Drawable?): Boolean
}
