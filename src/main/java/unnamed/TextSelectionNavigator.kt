/*
 * Moves a cursor through an AnnotatedString, keeping the selection as a packed TextRange Long and
 * using an optional TextLayoutResult for line, word and direction queries. Offsets go through
 * offsetMapping: original offsets are turned into transformed ones before layout lookups and
 * mapped back before they are stored. Each move method clears cursorState.horizontalPosition,
 * returns early on empty text and collapses the selection through setSelection; verticalMoveOffset
 * alone keeps and lazily fills that horizontal position. Without a layout, line and word moves
 * leave the selection unchanged and direction counts as left-to-right.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import java.text.BreakIterator

abstract class TextSelectionNavigator<T : TextSelectionNavigator<T>>(
    @JvmField val text: AnnotatedString,
    @JvmField val initialSelection: Long,
    @JvmField val layoutResult: TextLayoutResult?,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val cursorState: CursorState,
) {
    /**
     * Packed TextRange with the start in the upper 32 bits, as resetSelection reads it; every move
     * replaces it through setSelection.
     */
    @JvmField
    var selection: Long = initialSelection

    /**
     * Text the move methods measure and scan; it starts as the constructor's text.
     */
    @JvmField
    var editedText: AnnotatedString = text

    /**
     * Returns, in original offsets, the visible end of the line holding the selection's larger
     * end, or null when there is no layout.
     */
    fun lineEndOffset(): Int? {
        if (layoutResult == null) return null

        val maxOfText = TextRange.getMax(selection)
        val mappedMax = offsetMapping.originalToTransformed(maxOfText)

        val currentLine = layoutResult.getLineForOffset(mappedMax)

        val transformedEndOffset = layoutResult.getLineEnd(currentLine, true)
        val offsetInOriginal = offsetMapping.transformedToOriginal(transformedEndOffset)

        return offsetInOriginal
    }

    /**
     * Mirror of lineEndOffset, using the selection's smaller end and the line start.
     */
    fun lineStartOffset(): Int? {
        if (layoutResult == null) return null

        val minOfText = TextRange.getMin(selection)
        val mappedMin = offsetMapping.originalToTransformed(minOfText)

        val currentLine = layoutResult.getLineForOffset(mappedMin)

        val transformedStartOffset = layoutResult.getLineStart(currentLine)
        val offsetInOriginal = offsetMapping.transformedToOriginal(transformedStartOffset)

        return offsetInOriginal
    }

    /**
     * Returns the first word end beyond a transformed offset, mapped to original offsets, stepping
     * one offset forward while the boundary end does not pass it; reaching text.length ends the
     * recursion. Example: if the word around offset 1 spans 0..2, end 2 > 1, so mapped 2 is
     * returned.
     */
    fun findForwardOffset(layout: TextLayoutResult, offset: Int): Int {
        if (offset >= text.length) return text.length

        // Callers return early on empty text, so max is at least 0 and the clamp stays on a real
        // character.
        val max = editedText.text.length - 1
        val currentOffset = offset.coerceAtMost(max)

        val word = layout.getWordBoundary(currentOffset)
        val result = TextRange.getEnd(word)

        return if (result <= offset) {
            findForwardOffset(layout, offset + 1)
        } else {
            offsetMapping.transformedToOriginal(result)
        }
    }

    /**
     * Backward mirror: returns the first word start before offset, stepping back while the start
     * is not smaller, and 0 once offset goes negative. Example: word 3..7 at offset 5 gives 3; at
     * offset 3 the start is not smaller, so offset 2 is tried.
     */
    fun findBackwardOffset(layout: TextLayoutResult, offset: Int): Int {
        if (offset < 0) return 0

        val max = editedText.text.length - 1
        val currentOffset = offset.coerceAtMost(max)

        val word = layout.getWordBoundary(currentOffset)
        // The start of the range is packed in the upper 32 bits.
        val result = (word shr 32).toInt()

        return if (result >= offset) {
            findBackwardOffset(layout, offset - 1)
        } else {
            offsetMapping.transformedToOriginal(result)
        }
    }

    /**
     * Checks the bidi run at the mapped selection end; any result other than Rtl counts as
     * left-to-right.
     */
    fun isLtrDirection(): Boolean {
        if (layoutResult == null) {
            return true
        }

        val range = offsetMapping.originalToTransformed(TextRange.getEnd(selection))
        return layoutResult.getBidiRunDirection(range) != ResolvedTextDirection.Rtl
    }

    /**
     * Returns the original offset reached by moving offset lines from the selection end's line,
     * negative values toward earlier lines, aiming at the column saved in cursorState.
     */
    fun verticalMoveOffset(layout: TextLayoutResult, offset: Int): Int {
        val end = TextRange.getEnd(selection)
        val mappedEnd = offsetMapping.originalToTransformed(end)

        // Only the first of a run of vertical moves records the column; the other move methods
        // clear it, so the run keeps aiming at the starting x across short lines.
        if (cursorState.horizontalPosition == null) {
            cursorState.horizontalPosition = layout.getCursorRect(mappedEnd).left
        }

        val currentLine = layout.getLineForOffset(mappedEnd)
        val newLine = currentLine + offset

        // Before the first line the result is the text start; past the last line it is the text
        // end.
        if (newLine < 0) return 0

        if (newLine >= layout.multiParagraph.lineCount) return editedText.text.length

        // One unit above the line bottom gives a y that lies inside the target line.
        val bottom = layout.getLineBottom(newLine) - 1
        val horizontalPos = cursorState.horizontalPosition!!
        // A column past the line's trailing edge (right for LTR, left for RTL) snaps to the line's
        // visible end rather than a position lookup.
        if (isLtrDirection() && horizontalPos >= layout.getLineRight(newLine) ||
            !isLtrDirection() && horizontalPos <= layout.getLineLeft(newLine)
        ) {
            val endOffset = layout.getLineEnd(newLine, true)
            return offsetMapping.transformedToOriginal(endOffset)
        }

        val transformedOffset = layout.getOffsetForPosition(OffsetKt.Offset(horizontalPos, bottom))
        val offsetInOriginal = offsetMapping.transformedToOriginal(transformedOffset)

        return offsetInOriginal
    }

    /**
     * Visual move: left is the previous character in left-to-right text and the next one in
     * right-to-left text.
     */
    fun moveLeft() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        if (this.isLtrDirection()) {
            this.moveToPreviousCharacter()
        } else {
            this.moveToNextCharacter()
        }
    }

    /**
     * Picks moveUp for left-to-right text and moveDown otherwise; both step by word boundaries,
     * not by lines.
     */
    fun moveLogicalPrevious() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        if (this.isLtrDirection()) {
            this.moveUp()
        } else {
            this.moveDown()
        }
    }

    fun moveToNextCharacter() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val annotatedString = this.editedText.text
        val endRange = TextRange.getEnd(selection)

        val nextCharacter = BreakIterator.getCharacterInstance()
        nextCharacter.setText(annotatedString)
        // following returns the next grapheme boundary, so "a" plus "e" plus a combining accent is
        // crossed from 1 straight to 3; DONE at the text end leaves the selection.
        val nextCharactersOffset = nextCharacter.following(endRange)

        if (nextCharactersOffset == BreakIterator.DONE) return
        this.setSelection(nextCharactersOffset, nextCharactersOffset)
    }

    /**
     * Collapses to the offset TextOffsets.findParagraphEnd returns for the selection's larger end.
     */
    fun moveToNextWord() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val annotatedString = this.editedText.text
        val maxRange = TextRange.getMax(selection)

        val nextWordOffset = TextOffsets.findParagraphEnd(maxRange, annotatedString)
        this.setSelection(nextWordOffset, nextWordOffset)
    }

    /**
     * Maps the selection end to transformed offsets, finds the next word end and collapses there;
     * without a layout nothing moves.
     */
    fun moveDown() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val nextOffset = if (layoutResult != null) {
            findForwardOffset(layoutResult, offsetMapping.originalToTransformed(TextRange.getEnd(selection)))
        } else {
            null
        }
        if (nextOffset == null) return

        this.setSelection(nextOffset, nextOffset)
    }

    fun moveToPreviousCharacter() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val annotatedString = this.editedText.text
        val endRange = TextRange.getEnd(selection)

        val previousCharacter = BreakIterator.getCharacterInstance()
        previousCharacter.setText(annotatedString)
        // preceding returns the grapheme boundary before the selection end; DONE at offset 0
        // leaves the selection.
        val previousCharactersOffset = previousCharacter.preceding(endRange)

        if (previousCharactersOffset == BreakIterator.DONE) return
        this.setSelection(previousCharactersOffset, previousCharactersOffset)
    }

    /**
     * Moves to the start of the paragraph before the selection's smaller end, or to 0 when no
     * earlier newline exists.
     */
    fun moveToPreviousParagraph() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.length <= 0) return

        var newCursorOffset = 0
        val annotatedString = this.editedText.text
        val minRange = TextRange.getMin(selection)
        // The scan checks indices from min - 2 down to 0, skipping the character just before the
        // cursor, so a cursor already at a paragraph start reaches the previous one. Example: in
        // "ab\ncd" from 5 it finds '\n' at 2 and lands at 3; from 3 it checks 1 and 0, finds none
        // and lands at 0.
        var currentCursorOffset = minRange - 1

        if (currentCursorOffset > 0) {
            do {
                --currentCursorOffset
                if (annotatedString[currentCursorOffset] == '\n') {
                    newCursorOffset = currentCursorOffset + 1
                    break
                }
            } while (currentCursorOffset > 0)
        }

        this.setSelection(newCursorOffset, newCursorOffset)
    }

    /**
     * Maps the selection end to transformed offsets, finds the previous word start and collapses
     * there; without a layout nothing moves.
     */
    fun moveUp() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val nextOffset = if (layoutResult != null) {
            findBackwardOffset(layoutResult, offsetMapping.originalToTransformed(TextRange.getEnd(selection)))
        } else {
            null
        }
        if (nextOffset == null) return

        this.setSelection(nextOffset, nextOffset)
    }

    /**
     * Mirror of moveLeft: next character for left-to-right text, previous one for right-to-left.
     */
    fun moveRight() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        if (this.isLtrDirection()) {
            this.moveToNextCharacter()
        } else {
            this.moveToPreviousCharacter()
        }
    }

    /**
     * Mirror of moveLogicalPrevious: moveDown for left-to-right text, moveUp otherwise.
     */
    fun moveLogicalNext() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        if (this.isLtrDirection()) {
            this.moveDown()
        } else {
            this.moveUp()
        }
    }

    /**
     * Collapses the cursor after the last character.
     */
    fun moveToEnd() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val size = this.editedText.text.length
        this.setSelection(size, size)
    }

    /**
     * lineEndOffset is null without a layout, and then nothing moves.
     */
    fun moveToLineEnd() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val lineEndOffset = lineEndOffset()
        if (lineEndOffset == null) return

        setSelection(lineEndOffset, lineEndOffset)
    }

    /**
     * Left-to-right text goes to the line start, right-to-left text to the line end.
     */
    fun moveToLineStartLogical() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        if (this.isLtrDirection()) {
            this.moveToLineStart()
        } else {
            this.moveToLineEnd()
        }
    }

    /**
     * Left-to-right text goes to the line end, right-to-left text to the line start.
     */
    fun moveToLineEndLogical() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        if (this.isLtrDirection()) {
            this.moveToLineEnd()
        } else {
            this.moveToLineStart()
        }
    }

    /**
     * lineStartOffset is null without a layout, and then nothing moves.
     */
    fun moveToLineStart() {
        cursorState.horizontalPosition = null

        if (this.editedText.text.isEmpty()) return

        val lineStartOffset = lineStartOffset()
        if (lineStartOffset == null) return

        setSelection(lineStartOffset, lineStartOffset)
    }

    /**
     * Keeps the current end but restores the start of initialSelection, spanning from where
     * navigation began; horizontalPosition is untouched. Example: initial 2..2, then moveToEnd on
     * 10 characters gives 10..10, and this yields 2..10.
     */
    fun resetSelection() {
        if (this.editedText.text.isEmpty()) return

        val initialStart = (initialSelection shr 32).toInt()
        val currentEnd = TextRange.getEnd(selection)
        selection = TextRangeKt.TextRange(initialStart, currentEnd)
    }

    /**
     * Bounds are stored as given; equal values collapse the selection to a cursor.
     */
    fun setSelection(start: Int, end: Int) {
        selection = TextRangeKt.TextRange(start, end)
    }

    class CursorSentinel
}
