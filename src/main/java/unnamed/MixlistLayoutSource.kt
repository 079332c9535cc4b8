package unnamed

import com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata
import com.brinetia.mixlist.data.local.entity.data.Dialog
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The mixlist screen's source (its view model's repository): [observe] refreshes the module's
 * data (from the server when it expired, or when forced; after a download already running) and
 * then follows what is stored; a refused download ends the flow with its error.
 * [upsertViewMixlist] downloads it again.
 */
class MixlistLayoutSource(
    private val refresher: DataRefresher,
    private val daos: MixlistDaos
) {
    /** The stored rows of one mixlist, as the screen's LayoutMapper reads them. */
    class Stored(
        val items: List<MixlistItem>,
        val games: List<GameWithCampaign>,
        val navigation: List<NavigationItem>,
        val referralCampaigns: List<ReferralCampaign>,
        val dialogs: List<Dialog>,
        val metadata: AnalyticsMetadata?
    )

    fun observe(forceRefresh: Boolean): Flow<Stored> = flow {
        var result = refresher.refresh(forceRefresh)
        // Another download is running (FetchResult.Loading): this one runs once it is done.
        while (result is FetchResult.Loading) {
            delay(200)
            result = refresher.refresh(forceRefresh)
        }
        if (result is FetchResult.Error) throw result.error
        emitAll(stored())
    }

    suspend fun upsertViewMixlist() {
        refresher.refresh(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(): Flow<Stored> = combine(
        combine(
            daos.sessionDao.observeItems(),
            daos.rankDao.observeGamesWithCampaigns(),
            daos.syncDao.getFlow()
        ) { items, games, navigation -> Triple(items, games, navigation) },
        daos.trackingDao.getFlow(),
        daos.cacheDao.observeItems(),
        daos.eventDao.getLatestMetadataFlow()
    ) { (items, games, navigation), referralCampaigns, dialogs, metadata ->
        Stored(items, games, navigation, referralCampaigns, dialogs as List<Dialog>, metadata)
    }
}
