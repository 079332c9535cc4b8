/*
 * An editing command that holds text, wrapped as an AnnotatedString, and a cursor offset. It
 * applies them to an EditingBuffer in two steps: it passes the text to buffer.g from a start taken
 * from c or a_4, chosen by buffer.f(), and then sets a cursor position that is worked out and
 * clamped.
 */
package unnamed

import androidx.annotation.Keep
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditingBuffer

@Keep
class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : EditCommand {

    val text = AnnotatedString(text)

    override fun applyTo(buffer: EditingBuffer) {
        if (buffer.f()) {
            val compositionStart = buffer.c
            buffer.g(compositionStart, buffer.d, text.a)
            // h is skipped for empty text, so it never receives a zero-length range.
            if (text.a.isNotEmpty()) {
                buffer.h(compositionStart, compositionStart + text.a.length)
            }
        } else {
            val selectionStart = buffer.a_4
            buffer.g(selectionStart, buffer.b, text.a)
            if (text.a.isNotEmpty()) {
                buffer.h(selectionStart, selectionStart + text.a.length)
            }
        }

        val newCursor = buffer.d() + newCursorPosition
        // A positive offset has one subtracted, otherwise the text length is subtracted: with d()
        // at 10 and three-character text, offset 2 gives 11 and offset 0 gives 7, then the result
        // is clamped to 0..e().
        val newCursorCoerced = (if (newCursorPosition > 0) newCursor - 1 else newCursor - text.a.length)
            .coerceIn(0, buffer.e())
        buffer.i(newCursorCoerced, newCursorCoerced)
    }

    /**
     * Equality and hashCode both use only text.a and newCursorPosition, so they agree with each
     * other.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is SetComposingTextCommand) return false

        if (text.a != other.text.a) return false

        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.a.hashCode()

        result = 31 * result + newCursorPosition

        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(" +
                "text='${text.a}', " +
                "newCursorPosition=$newCursorPosition" +
                ")"
    }
}
