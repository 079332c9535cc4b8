/*
 * Abstract node for the coroutines lock-free linked list. Subclasses supply value retrieval,
 * handler enqueueing, lock-op attempts and cancel handling; onComplete defaults to doing nothing.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class ScheduledNode
    : LockFreeLinkedListNode() {

    abstract fun takeValue(): Any?
    abstract fun enqueue(handle: CompletionHandler)
    abstract fun tryLockOp(op: LockFreeLinkedListNode.d_2): ResultCell?
    open fun onComplete() {}
    abstract fun onCancel()
}
