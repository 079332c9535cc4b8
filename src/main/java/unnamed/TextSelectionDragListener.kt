/*
 * Turns a drag gesture into changes to a text field's selection. onStart checks whether the start
 * point lies within its line horizontally. If it does not, it collapses the selection to the end
 * of that line. If it does, it selects by word around the point and records the point, an anchor
 * offset and a zero drag total. onDrag adds each delta to that total and selects by word from the
 * anchor to the moved point, so onStart must run first. onStop clears the state onStart set and
 * drops the anchor.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

class TextSelectionDragListener(
    val selectionManager: TextFieldSelectionManager,
) : SelectionDragCallbacks {
    override fun onDown() {
        // no-op
    }

    override fun onStart(startPoint: Long) {
        // a handle is already being dragged
        if (selectionManager.c.value != null) return

        TextFieldSelectionManager.b(selectionManager, DragHandle.SelectionEnd)
        selectionManager.k()

        // whether the start point lies horizontally within its line of text
        val isOnLine = selectionManager.a_5?.c()?.let {
            val position = it.mapToLayout(it.mapToInner(startPoint))
            val line = it.textLayout.lineForY(PointerOffset.yOf(position))
            PointerOffset.xOf(position) >= it.textLayout.lineLeft(line) &&
                PointerOffset.xOf(position) <= it.textLayout.lineRight(line)
        } ?: false

        // Off the line, a point at x zero and the start point's y finds the line. lineEnd(line,
        // false), mapped back through offsetMapping, becomes the collapsed range (offset, offset),
        // and the return skips word selection. If the layout is null here, control falls through
        // to the word path below.
        if (!isOnLine) {
            selectionManager.a_5?.c()?.let {
                // place the cursor at the end of the line under the start point
                val offsetMapping = selectionManager.a_11
                val y = PointerOffset.yOf(
                    it.mapToLayout(it.mapToInner(OffsetFactory.create(0.0f, PointerOffset.yOf(startPoint))))
                )
                val line = it.textLayout.lineForY(y)
                val offset = offsetMapping.toOriginal(it.textLayout.lineEnd(line, false))
                selectionManager.a_8?.perform()
                val newValue = TextFieldSelectionManager.e(selectionManager.j().a_5, RangeFactory.of(offset, offset))
                selectionManager.h()
                selectionManager.a_12.invoke(newValue)
                return
            }
        }

        // nothing to select in empty text
        if (selectionManager.j().a_5.a.isEmpty()) return
        selectionManager.h()

        selectionManager.a_5?.c()?.let {
            // The offset under the start point is passed as both start and end with
            // SelectionAdjustment.Word, and it is kept in a_6 as the anchor that onDrag reuses.
            val offset = it.offsetForPosition(startPoint, true)
            TextFieldSelectionManager.c(
                selectionManager,
                selectionManager.j(),
                offset, offset, false,
                SelectionAdjustment.Word
            )
            selectionManager.a_6 = offset
        }
        // Records the start point and resets the drag total, so onDrag measures its movement from
        // here.
        selectionManager.a_15 = startPoint
        selectionManager.d.value = PointerOffset(startPoint)
        selectionManager.b_4 = PointerOffset.ZERO
    }

    override fun onDrag(delta: Long) {
        // nothing to select in empty text
        if (selectionManager.j().a_5.a.isEmpty()) return

        // Deltas accumulate in b_4, and the current position is always a_15 combined with that
        // total, not only the latest delta.
        selectionManager.b_4 = PointerOffset.sum(selectionManager.b_4, delta)

        selectionManager.a_5?.c()?.let {
            // adjust the whole selection
            val origin = selectionManager.a_15
            val change = selectionManager.b_4

            val newPosition = PointerOffset.sum(origin, change)

            selectionManager.d.value = PointerOffset(newPosition)

            // The anchor from onStart is used when set; otherwise the offset under the original
            // start point is used.
            val startPosition = selectionManager.a_6
                ?: it.offsetForPosition(selectionManager.a_15, false)

            // d.value was assigned just above, so the cast and !! read that position back.
            val endPosition = it.offsetForPosition(
                (selectionManager.d.value as PointerOffset?)!!.packedValue,
                false
            )

            TextFieldSelectionManager.c(
                selectionManager, selectionManager.j(),
                startPosition, endPosition, false,
                SelectionAdjustment.Word
            )
        }
        // This flag stays false while dragging and is set back to true in onStop.
        selectionManager.a_5?.a_7 = false
    }

    override fun onUp() {
        // no-op
    }

    override fun onCancel() {
        // no-op
    }

    override fun onStop() {
        TextFieldSelectionManager.b(selectionManager, null)
        TextFieldSelectionManager.a(selectionManager, null)
        selectionManager.a_5?.a_7 = true
        if (selectionManager.a_7?.status() == ToolbarStatus.Hidden) selectionManager.n()
        // Clearing the anchor keeps the next gesture's onDrag from reusing this one's start
        // offset.
        selectionManager.a_6 = null
    }
}
