package unnamed

import android.view.KeyEvent

/**
 *  Maps [KeyEvent.getKeyCode] with [KeyCodeMapper].
 */
fun KeyEvent.toKeyId(): Long = KeyCodeMapper.mapKeyCode(keyCode)

/**
 *  Maps [KeyEvent.getAction]: down to 2, up to 1, anything else to 0.
 */
fun KeyEvent.toActionType(): Int =
    when (action) {
        // Down maps to 2 and up to 1, so other actions give 0.
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
