package unnamed

import kotlinx.coroutines.flow.Flow as tc6

class TransformedFlow(
    private val source: tc6<Any?>,
    private val transform: ListTransform,
) : tc6<List<MixlistItem2>> {
    /**
     * Builds a new TransformingCollector on every collection, so no wrapper is shared.
     */
    override suspend fun collect(collector: wc6<List<MixlistItem2>>) {
        source.collect(TransformingCollector(collector, transform))
    }
}
