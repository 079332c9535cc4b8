/*
 * Flow of Ints built on an upstream flow of String-to-Int maps; each collect wraps the downstream
 * collector in a MappedCollector and collects the upstream through it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<Map<String, Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MappedCollector(collector))
    }
}
