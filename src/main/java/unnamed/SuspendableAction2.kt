package unnamed

/**
 * A suspendable action of any value type
 */
interface SuspendableAction2 {
    /**
     * Suspends until the action finishes, then returns its untyped result.
     */
    suspend fun runSuspend(): Any
}
