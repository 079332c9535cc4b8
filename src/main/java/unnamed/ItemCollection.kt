/*
 * Holds one mutable list of nullable items, exposed as a plain Java field.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
class ItemCollection {
    @JvmField
    val items: ArrayList<Any?> = ArrayList()
}
