/*
 * Edit command that sets the buffer's c and d to -1; all instances compare equal and share the
 * class's hash code.
 */
package unnamed

import androidx.compose.ui.text.input.EditingBuffer

class FinishComposingTextCommand : mw4 {

    override fun a(buffer: EditingBuffer) {
        buffer.c = -1
        buffer.d = -1
    }

    override fun equals(other: Any?): Boolean = other is FinishComposingTextCommand

    override fun hashCode(): Int = FinishComposingTextCommand::class.hashCode()

    override fun toString(): String = "FinishComposingTextCommand()"

}
