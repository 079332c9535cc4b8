/*
 * Holds a title and two description parts; only initExpand is mutable.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ExpandableDescriptionComponentState(
    val title: CharSequence,
    val initialDesc: CharSequence,
    val extraDesc: CharSequence,
    var initExpand: Boolean
)
