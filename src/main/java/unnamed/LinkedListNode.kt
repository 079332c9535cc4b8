package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Each node links to its previous and next node, and removed nodes are skipped on unlink.
 */
internal abstract class LinkedListNode<out N : LinkedListNode<N>>(prev: N?) {

    @Volatile
    private var _prev: Any? = prev

    @Volatile
    private var _next: Any? = null

    companion object {
        /**
         * Updaters allow atomic updates of the volatile links by field name.
         */
        private val NEXT =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedListNode::class.java,
                Any::class.java, "_next"
            )
        private val PREV =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedListNode::class.java,
                Any::class.java, "_prev"
            )

        /** Raw next reference of [holder], which must be a node. */
        @JvmStatic
        fun nextOf(holder: NodeHolder): Any? = (holder as LinkedListNode<*>)._next

        // The closed marker stands for "no next node"
        private fun Any?.unwrapTail(): Any? = if (this === LinkedListMarkers.CLOSED) null else this
    }


    /**
     * A closed marker counts as no next node.
     */
    fun isTail(): Boolean = _next.unwrapTail() == null
    abstract fun isRemoved(): Boolean

    /**
     * Requires a live successor; the double-bang throws if the chain ends before one.
     */
    fun unlink() {
        while (true) {
            // Find the closest *alive* predecessor (passing through all removed nodes)
            var prev = _prev as LinkedListNode<*>?
            while (prev != null && prev.isRemoved()) {
                prev = prev._prev as LinkedListNode<*>?
            }
            // Find the closest *alive* successor (passing through all removed nodes)
            var next = (_next.unwrapTail() as LinkedListNode<*>?)!!
            while (next.isRemoved()) {
                next = (next._next.unwrapTail() as LinkedListNode<*>?)!!
            }
            // Link 'next' to 'prev'
            next._prev = prev
            // Link 'prev' to 'next'
            if (prev != null) prev._next = next
            // Retry if either neighbour has been removed meanwhile
            if (!next.isRemoved() && (prev == null || !prev.isRemoved())) return
        }
    }
}
