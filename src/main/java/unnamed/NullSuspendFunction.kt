/*
 * A suspend function that ignores its argument and always throws NullPointerException.
 */
package unnamed

class NullSuspendFunction : suspend (Any?) -> Unit {
    override suspend fun invoke(ignored: Any?) {
        throw NullPointerException()
    }
}
