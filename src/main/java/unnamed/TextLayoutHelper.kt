package unnamed

object TextLayoutHelper {
    @JvmStatic
    fun createTextLayoutResult(
        selection: Long,
        isReversed: Boolean,
        selectableId: Long,
        textLayoutResult: TextLayout
    ): TextSelection {

        // The start offset is packed into the upper 32 bits of the range
        val startIndexIndex = (selection shr 32).toInt()
        // Direction is taken at the start offset itself.
        val startAnchor = TextSelection.AnchorInfo(
            textLayoutResult.directionAt(startIndexIndex),
            startIndexIndex,
            selectableId
        )
        // Direction is read at the last character before end, clamped to 0 for an empty text. For
        // end 5 it uses offset 4, while the anchor keeps offset 5.
        val endIndex = maxOf(TextRangeValue.end(selection) - 1, 0)
        val endIndexIndex = TextRangeValue.end(selection)
        val endAnchor = TextSelection.AnchorInfo(
            textLayoutResult.directionAt(endIndex),
            endIndexIndex,
            selectableId
        )
        return TextSelection(
            start = startAnchor,
            end = endAnchor,
            handlesCrossed = isReversed
        )
    }

    /**
     * Returns the text offset for [position], clamped to the text.
     *
     * @param bounds The local bounds of the text.
     * @param position A offset in bounds coordinates.
     * @return A character offset based on [position].
     */
    @JvmStatic
    fun getSelectionEnd(textLayoutResult: TextLayout, bounds: BoundsRect, position: Long): Int {
        // Every result stays within 0..text length.
        val rawType = textLayoutResult.input.text
        // When the position is inside the bounds, find the text offset of that position.
        // When the position is not inside the bounds, first, determine if it is ahead
        // of bounds or behind of bounds, then return the first text offset or
        // the last text offset accordingly.
        return if (bounds.contains(position)) {
            val offset = textLayoutResult.offsetForPosition(position)

            // The clamp keeps the offset inside the text, so 12 on a 10-character text gives 10.
            offset.coerceIn(0, rawType.length)
        } else {
            if (androidx.compose.foundation.text.selection.SelectionMode.Vertical.`compare_3MmeM6k$foundation_release`(position, bounds) < 0) {
                0
            } else {
                rawType.length
            }
        }
    }
}
