/*
 * Contract for a named resource with suspending load, refresh, reset, submit and clear operations,
 * plus a state accessor.
 */
package unnamed

public interface ResourceProvider {

    public suspend fun load(): Any?

    public fun name(): String

    public suspend fun refresh(): Any?

    public fun state(): kotlinx.coroutines.flow.f3<*>

    public suspend fun reset(): Any?

    public suspend fun submit(request: ResourceRequest): Any?

    public suspend fun clear(): Any?
}
