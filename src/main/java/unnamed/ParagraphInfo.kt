/*
 * Pairs a Paragraph with its character range, line range and top and bottom positions. equals,
 * hashCode and toString cover all seven fields. Since the line indices, top and bottom are
 * mutable, changing them alters the hash of an instance already held in a hash-based set or map.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.Paragraph

class ParagraphInfo(
    paragraph: Paragraph,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField var startLineIndex: Int,
    @JvmField var endLineIndex: Int,
    @JvmField var top: Float,
    @JvmField var bottom: Float,
) {
    @JvmField
    val paragraph: Paragraph = paragraph

    override fun toString(): String {
        return "ParagraphInfo(paragraph=$paragraph, startIndex=$startIndex, endIndex=$endIndex, startLineIndex=$startLineIndex, endLineIndex=$endLineIndex, top=$top, bottom=$bottom)"
    }

    override fun hashCode(): Int {
        var result = paragraph.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex
        result = 31 * result + startLineIndex
        result = 31 * result + endLineIndex
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ParagraphInfo) return false
        if (paragraph != other.paragraph) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (startLineIndex != other.startLineIndex) return false
        if (endLineIndex != other.endLineIndex) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Shifts only vertically, by top: with top 120f, a rect spanning y 10 to 30 becomes 130 to
     * 150.
     */
    fun Rect.translateByTop(): Rect = translate(Offset(0f, top))

    /**
     * Clamps offset into startIndex..endIndex, then subtracts startIndex: with range 10..25,
     * offset 30 gives 15 and offset 4 gives 0. coerceIn throws IllegalArgumentException if
     * startIndex exceeds endIndex.
     */
    fun toLocalOffset(offset: Int): Int {
        val coercedOffset = offset.coerceIn(startIndex, endIndex)
        return coercedOffset - startIndex
    }
}
