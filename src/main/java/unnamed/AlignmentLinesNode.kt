/*
 * Answers three queries from a parent coordinator by reading its a_15: an offset, the
 * alignment-line map, and one line's position. a_15 must be non-null, or each query throws a
 * NullPointerException.
 */
package unnamed

/**
 * Alignment lines read through a coordinator's placeable.
 */
internal class AlignmentLinesNode(
    alignmentLinesOwner: AlignmentOwner
) : androidx.compose.ui.node.AlignmentLines(alignmentLinesOwner) {

    override fun b(
        parent: androidx.compose.ui.node.NodeCoordinator,
        position: Long
    ): Long {
        // The x value is the upper 32 bits of the packed Long, so a packed value of (3 shl 32) or
        // 5 gives x 3; the y value comes from IntOffsetMath.y.
        val offset = parent.a_15!!.position
        return OffsetMath.plus(
            OffsetFactory.of((offset shr 32).toInt(), IntOffsetMath.y(offset)),
            position
        )
    }

    override fun c(parent: androidx.compose.ui.node.NodeCoordinator): Map<LayoutAlignmentLine, Int> {
        return parent.a_15!!.measureResult().alignmentLines()
    }

    override fun d(parent: androidx.compose.ui.node.NodeCoordinator, alignmentLine: LayoutAlignmentLine): Int {
        return parent.a_15!!.positionOf(alignmentLine)
    }
}
