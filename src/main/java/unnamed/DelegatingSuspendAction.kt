/*
 * Performing the action suspends until the wrapped task's await returns.
 */
package unnamed

class DelegatingSuspendAction(val delegate: SuspendTask<*>) : SuspendAction {
    override suspend fun perform() {
        delegate.await()
    }
}
