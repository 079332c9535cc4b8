/*
 * Queued task that hands the held UpdateState to the owner's listener, then returns -1.
 */
package unnamed

class DelayedJob(
    name: String,
    private val owner: TaskOwner,
    private val handler: Refs.ObjectHolder,
) : QueuedTask(name, true) {
    override fun runOnce(): Long {
        owner.listener.onUpdate(owner, handler.element as UpdateState)
        return -1L
    }
}
