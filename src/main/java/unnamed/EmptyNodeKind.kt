/*
 * Stateless kind whose instances all compare equal, hash to 0, and print as a zero mask.
 */
package unnamed

internal class EmptyNodeKind<T> {
    override fun equals(other: Any?): Boolean {
        return other is EmptyNodeKind<*>
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "NodeKind(mask=0)"
    }
}
