/*
 * Forwards each value a flow emits into a send channel, suspending the emitter while the channel
 * cannot accept it.
 */
package com.brinetia.mixlist.domain.usecase.mixlist.impl

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MixlistData

internal class MixlistDataCollector(
    private val target: SendChannel<MixlistData>
) : FlowCollector<MixlistData> {
    override suspend fun emit(value: MixlistData) {
        target.send(value)
    }
}
