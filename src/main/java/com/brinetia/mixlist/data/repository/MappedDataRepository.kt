package com.brinetia.mixlist.data.repository

import unnamed.GameListFlow
import unnamed.GameListRepository
import unnamed.GameWithCampaignMapper2
import unnamed.RemoteDataSource

/**
 * Each instance fetches data from a given [remoteDataSource] and maps it to the Mixlist data
 * model using a [gameWithCampaignMapper].
 */
class MappedDataRepository(
    private val remoteDataSource: RemoteDataSource,
    private val gameWithCampaignMapper: GameWithCampaignMapper2
) : GameListRepository {
    override fun flow() = GameListFlow(remoteDataSource.getSource(), this)

    /**
     * Returns null when the source loads nothing, so callers can tell that apart from an empty
     * mapped list.
     */
    override suspend fun fetchMapped(source: String?): List<GameWithCampaign>? {
        val data = remoteDataSource.load(source)
        return if (data != null) {
            gameWithCampaignMapper.map(data)
        } else null
    }
}
