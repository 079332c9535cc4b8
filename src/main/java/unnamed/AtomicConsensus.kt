package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@InternalApi
abstract class AtomicConsensus<in T> : RankedItem() {
    companion object {
        @JvmField
        val CONSENSUS_UPDATER: AtomicReferenceFieldUpdater<AtomicConsensus<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                AtomicConsensus::class.java,
                Any::class.java,
                "_consensus"
            )
    }

    /**
     * Must stay volatile and named _consensus; the updater finds it by that string.
     */
    @Volatile
    private var _consensus: Any? = UNDECIDED

    /**
     * Decides this operation once and completes it with the agreed consensus object.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun convert(of: Any?): Any? {
        // Fast-path: check if the atomic operation is already decided by some other thread.
        var result = _consensus
        // Several threads may prepare at once; only the first successful compareAndSet value is
        // kept.
        if (result === UNDECIDED) {
            // Ask the subclass implementation to prepare the consensus value.
            result = prepare(of as T)
            // Try to agree on a prepared consensus, return the preferred option.
            result = trySetConsensus(result)
        }

        // Every caller completes with the same agreed result, not necessarily its own prepared
        // value.
        completeWith(of as T, result)
        return result
    }

    /**
     * Returns the winning value, which may differ from prepared.
     */
    fun trySetConsensus(prepared: Any?): Any? {
        // If consensus has already been decided on some other thread.
        val current = _consensus
        if (current !== UNDECIDED) return current

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        if (CONSENSUS_UPDATER.compareAndSet(this, UNDECIDED, prepared)) return prepared
        // The compareAndSet lost, so another thread has already set the winning value.
        return _consensus
    }

    final override fun operation(): AtomicConsensus<*> = this

    /**
     * Returns `true` when this atomic operation is decided already and its [consensus] value is ready.
     */
    val isDecided: Boolean get() = /* atomic read */ _consensus !== UNDECIDED

    /**
     * Returns the decision made for this operation, or [UNDECIDED] if there is none yet.
     */
    val consensus: Any? get() = _consensus

    /**
     * Determines the **priority** of this atomic operation.
     */
    open val priority: Long get() = 0L

    /**
     * Prepares the consensus object value for this atomic operation.
     */
    abstract fun prepare(of: T): Any?

    /**
     * Completes the operation with the decided consensus value.
     */
    abstract fun completeWith(of: T, resultDecision: Any?)
}
