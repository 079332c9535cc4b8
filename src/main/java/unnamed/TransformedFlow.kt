/*
 * Collecting this flow collects source through a TransformingCollector that holds the downstream
 * collector and the transform.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class TransformedFlow(
    private val source: Flow<Any?>,
    private val transform: ListTransform,
) : Flow<List<MixlistItem2>> {
    override suspend fun collect(collector: wc6<List<MixlistItem2>>) {
        source.collect(TransformingCollector(collector, transform))
    }
}
