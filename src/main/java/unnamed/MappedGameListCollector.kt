/*
 * Collector that converts each emitted list element by element with the repository's mapper, then
 * forwards the new list downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.brinetia.mixlist.data.repository.MappedDataRepository

class MappedGameListCollector<T>(
    private val downstream: FlowCollector<List<GameItem>>,
    private val repository: MappedDataRepository
) : FlowCollector<List<GameItem>> {
    override suspend fun emit(value: List<GameItem>) = downstream.emit(
        value.map(repository.mapper::map)
    )
}
