package unnamed

import kotlinx.coroutines.flow.Flow

/** Wraps each downstream collector together with the transformer. */
class FlowWithTransform(
    @JvmField val upstream: Flow<*>,
    @JvmField val transformer: FlowTransformer
) : Flow<TransformedItem> {
  override suspend fun collect(collector: DataFlowCollector<TransformedItem>) {
    // Each collect call builds a new transforming wrapper, so collectors never share one.
    upstream.collect(TransformingFlowCollector(collector, transformer))
  }
}
