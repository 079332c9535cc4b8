/*
 * An inline value class that wraps an Int code for a kind of button.
 */
package unnamed

@JvmInline
value class ButtonKind internal constructor(private val value: Int) {
    /**
     * Codes 0 to 5 each print a kind name; any other code prints Unknown rather than failing.
     */
    override fun toString() =
        when (value) {
            0 -> "Button"
            1 -> "Checkbox"
            2 -> "Switch"
            3 -> "RadioButton"
            4 -> "Tab"
            5 -> "Image"
            else -> "Unknown"
        }

    companion object
}
