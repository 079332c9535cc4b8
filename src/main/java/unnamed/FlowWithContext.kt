package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/** Wraps each downstream collector together with the context, key and value. */
class FlowWithContext(
    @JvmField val upstream: Flow<*>,
    @JvmField val context: Context,
    @JvmField val operatorFuncOpt: KeyValueStore2.Key,
    @JvmField val argument: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: DataFlowCollector<Any?>) {
        // Each collect call builds a fresh wrapper, so separate collectors never share one.
        upstream.collect(ContextFlowCollector(collector, context, operatorFuncOpt, argument))
    }
}
