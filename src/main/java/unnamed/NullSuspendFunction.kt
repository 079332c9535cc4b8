package unnamed

class NullSuspendFunction : SuspendConsumer<Any?> {
    /**
     * Always throws NullPointerException, whatever argument is passed.
     */
    override suspend fun invoke(ignored: Any?) {
        throw NullPointerException()
    }
}
