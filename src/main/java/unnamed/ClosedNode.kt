/*
 * A head sentinel that reports itself closed and links only to itself.
 */
package unnamed

class ClosedNode : HeadSentinelNode(), ClosedMarker {
    override fun isClosed(): Boolean = true

    override fun getNextNode(): ClosedNode = this

    override fun toString(): String = super.toString()
}
