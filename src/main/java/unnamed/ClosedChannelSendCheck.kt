/*
 * Conditional add operation on a lock-free linked list that makes inserting node d depend on a
 * check against the stored channel. prepare asks the channel's n() and either lets the add go
 * ahead or reports the condition as failed.
 */
package unnamed

class ClosedChannelSendCheck(d: kotlinx.coroutines.internal.LockFreeLinkedListNode, channel: kotlinx.coroutines.channels.c<*>) : kotlinx.coroutines.internal.LockFreeLinkedListNode.CondAddOp(d) {

    val channel: kotlinx.coroutines.channels.c<*> = channel

    override fun prepare(affected: kotlinx.coroutines.internal.LockFreeLinkedListNode): Any? {
        val affected = affected as kotlinx.coroutines.internal.LockFreeLinkedListNode?

        // null lets the operation proceed; otherwise the condition is reported as failed
        val condition = channel.n()
        val result = if (condition) null else OpSymbols.CONDITION_FALSE
        return result
    }

}
