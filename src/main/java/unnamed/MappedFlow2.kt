/*
 * Turns an upstream flow into a flow of MappedItem lists by routing its values through a
 * MappingCollector that holds the given mapper.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

public class MappedFlow2(
    @JvmField public val upstream: Flow<*>,
    @JvmField public val mapper: ListMapper,
) : Flow<List<MappedItem>> {

    /**
     * Every collect wraps the caller's collector anew and subscribes to upstream again.
     */
    override suspend fun collect(collector: DataFlowCollector<List<MappedItem>>) {
        val mappedCollector = MappingCollector(collector, mapper)
        upstream.collect(mappedCollector)
    }
}
