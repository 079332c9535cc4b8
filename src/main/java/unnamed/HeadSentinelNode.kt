/*
 * A list node that always reports itself as not removed and throws if removal is attempted.
 */
package unnamed

open class HeadSentinelNode : kotlinx.coroutines.internal.LockFreeLinkedListNode() {
    final override val isRemoved: Boolean get() = false

    final override fun remove(): Boolean = error("head cannot be removed")
}
