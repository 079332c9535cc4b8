/*
 * Turns an upstream flow of game entity lists into a flow of GameListEntry lists by wrapping the
 * caller's collector, with the repository, in a GameListRepositoryEmitter.
 */
package unnamed

import com.brinetia.mixlist.data.repository.GameListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements [Flow] by mapping to domain [GameListEntry] data models.
 */
class GameListFlow(
    private val upstream: Flow<List<GameWithCampaignEntity>>,
    private val gameListRepository: GameListRepository,
) : Flow<List<GameListEntry>> {
    /**
     * Nothing runs until collect is called, and each call starts its own upstream collection.
     */
    override suspend fun collect(
        collector: FlowCollector<List<GameListEntry>>,
    ) = upstream.collect(GameListRepositoryEmitter(collector, gameListRepository))
}
