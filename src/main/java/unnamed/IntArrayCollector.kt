/*
 * A Flow of Int that emits nothing and throws NullPointerException as soon as it is collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntArrayCollector : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        throw NullPointerException()
    }
}
