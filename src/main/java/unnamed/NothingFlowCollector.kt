package unnamed

class NothingFlowCollector<T> : SuspendingFlowCollector<T> {
    /**
     * Every value makes this collector throw NullPointerException, so nothing is ever forwarded.
     */
    override suspend fun collect(value: T) {
        throw NullPointerException()
    }
}
