package unnamed

import androidx.compose.ui.layout.MeasureScope as LayoutScope
import androidx.compose.ui.node.LayoutNode as v

interface LayoutNodeOwner : LayoutScope {
    fun node(): v
}
