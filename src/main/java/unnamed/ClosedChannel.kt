/*
 * Stands for a closed channel inside the lock-free list. Every receive or send resume attempt gets
 * the shared token. Completion and cancel callbacks do nothing. The node returns itself as the
 * taken value and as the offer result, so callers can detect that the channel is closed.
 */
package unnamed

internal class ClosedChannel<in E>(
    @JvmField val cause: Throwable?
) : ScheduledNode(), ReceiveTarget<E> {

    override fun onCancel() {}

    override fun takeValue(): ClosedChannel<*> = this

    override fun tryResumeReceive(idempotent: kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp?): ResultCell? {
        // The pending atomic operation's prepare step is finished before the token is handed back.
        idempotent?.finishPrepare()
        return ResumeTokens.token
    }

    override fun completeResumeReceive(value: E) {}

    override fun tryResumeSendDirect(value: E, idempotent: kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp?): ResultCell? {
        idempotent?.finishPrepare()
        return ResumeTokens.token
    }

    override fun resumeReceiveClosed(me: ClosedChannel<*>) {}

    override val offerResult: ClosedChannel<*>
        get() = this

    /**
     * With a null cause, receivers get ReceiveClosedException, while senders get an exception
     * carrying the "Channel was closed" message.
     */
    val receiveException: Throwable get() = cause ?: ReceiveClosedException()

    val sendException: Throwable get() = cause ?: IllegalStateMessageException(closeConstError)

    override fun toString(): String = "Closed@${identityHashHex(this)}[$cause]"
}

private const val closeConstError = "Channel was closed"
