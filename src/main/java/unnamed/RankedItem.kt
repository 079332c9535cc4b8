/*
 * Base for items ordered by the priority of their interval, with an abstract process step and a
 * toString made of the type name and identity hash.
 */
package unnamed

abstract class RankedItem {
    abstract fun getInterval(): AtomicConsensus?

    fun isEarlierThan(task: RankedItem): Boolean {
        // Returns false when either interval is null, so an item without an interval never ranks
        // earlier than another.
        val leftInterval = getInterval() ?: return false
        val rightInterval = task.getInterval() ?: return false
        return leftInterval.getPriority() < rightInterval.getPriority()
    }

    override fun toString(): String = "${this.javaClass.simpleName}@${identityHashHex(this)}"

    abstract fun process(value: Any?): Any?
}
