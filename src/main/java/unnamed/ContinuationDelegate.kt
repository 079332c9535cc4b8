/*
 * Adapts a LoadSource to SuspendLoader by forwarding load and returning its result unchanged.
 */
package unnamed

internal class ContinuationDelegate(private val delegate: LoadSource) : SuspendLoader {
    override suspend fun load(): Any? = delegate.load()
}
