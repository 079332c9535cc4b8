package unnamed

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class ChannelEmitter<T>(channel: ChannelScope) : ValueCollector<T> {
	@JvmField
	val channel: OutboundChannel

	init {
		this.channel = channel
	}

	/**
	 * Values reach the channel in the order emit is called.
	 */
	override suspend fun emit(value: T) {
		channel.send(value)
	}
}
