/*
 * A SourceState that always reports non-empty and returns the wrapped ClosedNode, and its toString
 * defers to the default.
 */
package unnamed

class SourceWrapper(private val node: ClosedNode) : SourceState {
    override fun isEmpty(): Boolean = false

    override fun getSource(): ClosedNode = node

    override fun toString(): String = super.toString()
}
