/*
 * Adapts a channel to a FlowCollector: every emitted value goes straight to channel.send.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChannelEmitter<T>(channel: ChannelScope) : FlowCollector<T> {
	@JvmField
	val channel: OutboundChannel

	init {
		this.channel = channel
	}

	override suspend fun emit(value: T) {
		channel.send(value)
	}
}
