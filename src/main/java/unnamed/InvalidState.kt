/*
 * All instances are interchangeable: they compare equal, hash to 0 and print Invalid.
 */
package unnamed

class InvalidState {
    override fun equals(other: Any?): Boolean = other is InvalidState

    override fun hashCode(): Int = 0

    override fun toString() = "Invalid"

    companion object
}
