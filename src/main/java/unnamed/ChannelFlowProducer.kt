/*
 * A channel-flow operator that adds no transformation: collecting it collects the wrapped flow
 * straight into the collector. Only the context, capacity and overflow settings take effect.
 * create rebuilds the same wrapper when those settings are fused, and dropping channel operators
 * yields the plain upstream flow.
 */
package unnamed

import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ChannelFlowProducer<T>(
    flow: FlowSource<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    // -3 requests the optional (default) channel capacity
    capacity: Int = -3,
    onBufferOverflow: OverflowStrategy = OverflowStrategy.SUSPEND,
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    public override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowStrategy): ChannelFlow<T> =
        ChannelFlowProducer(flow, context, capacity, onBufferOverflow)
    override fun dropChannelOperators(): FlowSource<T> = flow

    public override suspend fun flowCollect(collector: FlowSink<T>) {
        flow.collect(collector)
    }
}
