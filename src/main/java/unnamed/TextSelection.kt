package unnamed

import androidx.compose.runtime.Immutable

@Immutable
data class TextSelection(val start: AnchorInfo, val end: AnchorInfo, val handlesCrossed: Boolean) {
    /**
     * The label reads Selection rather than TextSelection, which affects anything matching log
     * text.
     */
    override fun toString(): String =
        "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"

    /** Information about selection anchors. */
    @Immutable
    data class AnchorInfo(
        /** The direction of the text at the anchor. */
        val direction: ResolvedDirection,
        /** The anchor's text offset. */
        val offset: Int,
        /** An identifier for the selectable in which the selection anchor appears. */
        val selectableId: Long,
    )
}
