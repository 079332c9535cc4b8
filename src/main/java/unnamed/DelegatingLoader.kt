/*
 * Forwards both the async and the sync load straight to the wrapped source and returns its value
 * unchanged.
 */
package unnamed

class DelegatingLoader(
    private val source: LoaderSource
) : ValueLoader {

    override suspend fun loadAsync(): Any? {
        return source.loadAsyncValue()
    }

    override suspend fun loadSync(): Any? {
        return source.loadSyncValue()
    }
}
