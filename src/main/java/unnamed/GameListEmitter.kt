package unnamed

import com.brinetia.mixlist.data.local.GameListLocalDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements [FlowCollector] to perform mapping from [GameWithCampaignEntity] to [GameListEntry].
 *
 * This implementation essentially intercepts any [List] of [GameWithCampaignEntity]s and maps them
 * to [List] of [GameListEntry]s.
 */
class GameListEmitter<T>(
    private val downstream: FlowCollector<List<GameListEntry>>,
    private val localDataSource: GameListLocalDataSource,
) : FlowCollector<T> {
    /**
     * The cast is unchecked, so a non-list value fails here with ClassCastException, and a list
     * with other elements fails later inside map.
     */
    override suspend fun emit(value: T) {
        // Every upstream emission is mapped in full and passed on as one list.
        downstream.emit(
            (value as List<GameWithCampaignEntity>)
                .map { entity -> with(localDataSource.entityMapper) { entity.toDomain() } },
        )
    }
}
