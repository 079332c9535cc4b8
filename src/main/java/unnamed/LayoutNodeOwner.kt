/*
 * Joins Compose measuring to a layout node, which implementers return from node().
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutNode

interface LayoutNodeOwner : MeasureScope {
    fun node(): LayoutNode
}
