/*
 * Binary-searches a list of paragraphs, assumed ordered and non-overlapping, by character offset,
 * line index or vertical position. Each range includes its start and excludes its end. A hit
 * returns the paragraph index; a miss returns minus one minus the insertion point.
 */
package unnamed

object ParagraphSearch {

    /**
     * Example: take paragraphs [0,5) and [5,12). Offset 5 is not below the first paragraph's end,
     * so that comparison gives -1, the search moves right and it returns 1. Offset 12 returns -3,
     * and an empty list returns -1.
     */
    fun findParagraphIndexByCharOffset(charOffset: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        var low = 0
        var high = paragraphInfoList.size - 1
        while (low <= high) {
            // The unsigned shift halves the sum without it turning negative if low plus high
            // overflows Int.
            val mid = (low + high).ushr(1)
            val target = paragraphInfoList[mid]
            val comparison = rangeComparison(
                charOffset = charOffset,
                startOffset = target.startIndex,
                endOffset = target.endIndex
            )
            when {
                comparison < 0 -> low = mid + 1
                comparison > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    fun findParagraphIndexByLineOffset(lineOffset: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        var low = 0
        var high = paragraphInfoList.size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val target = paragraphInfoList[mid]
            val comparison = rangeComparison(
                charOffset = lineOffset,
                startOffset = target.startLineIndex,
                endOffset = target.endLineIndex
            )
            when {
                comparison < 0 -> low = mid + 1
                comparison > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    fun findParagraphIndexByVerticalPosition(paragraphInfoList: ArrayList<ParagraphInfo>, verticalPosition: Float): Int {
        var low = 0
        var high = paragraphInfoList.size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val target = paragraphInfoList[mid]
            val comparison = rangeComparison(
                charOffset = verticalPosition,
                startOffset = target.top,
                endOffset = target.bottom
            )
            when {
                comparison < 0 -> low = mid + 1
                comparison > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    /**
     * Returns 1 when the range starts after the value, -1 when the range ends at or before it, and
     * 0 otherwise.
     */
    private inline fun rangeComparison(charOffset: Int, startOffset: Int, endOffset: Int): Int {
        return when {
            startOffset > charOffset -> 1
            endOffset <= charOffset -> -1
            else -> 0
        }
    }

    /**
     * With a NaN position both tests fail, so the first midpoint tried counts as a match.
     */
    private inline fun rangeComparison(charOffset: Float, startOffset: Float, endOffset: Float): Int {
        return when {
            startOffset > charOffset -> 1
            endOffset <= charOffset -> -1
            else -> 0
        }
    }

}
