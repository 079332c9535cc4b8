package unnamed

import com.brinetia.game.data.local.database.MixlistDatabase
import com.brinetia.mixlist.data.local.dao.DialogDao
import com.brinetia.mixlist.data.local.dao.DialogDaoImpl
import com.brinetia.mixlist.data.local.dao.GameCampaignDao
import com.brinetia.mixlist.data.local.dao.GameLiveOpsEventDao
import com.brinetia.mixlist.data.local.dao.GameUpdateDaoImpl
import com.brinetia.mixlist.data.local.dao.LiveOpsEventDao
import com.brinetia.mixlist.data.local.dao.MetadataDao
import com.brinetia.mixlist.data.local.dao.MixlistItemDaoImpl
import com.brinetia.mixlist.data.local.dao.NavigationDao
import com.brinetia.mixlist.data.local.dao.ReferralCampaignDao
import com.brinetia.mixlist.data.local.provider.DatabaseProvider

class MixlistDaos(provider: DatabaseProvider) {
    val mixlistDao: GameUpdateDao
    val playlistDao: ItemStore
    val rankDao: GameCampaignQueries
    val syncDao: AsyncRepository
    val trackingDao: ReferralCampaignSource
    val sessionDao: MixlistItemDao
    val cacheDao: ItemRepository
    val userDao: SuspendStorage
    val settingsDao: GameLiveOpsEventRepository
    val eventDao: MetadataRepository

    /**
     * The database is read once, so all DAOs share that instance. A later change to
     * provider.database is not seen here.
     */
    init {
        val database: MixlistDatabase = provider.getDatabase()

        mixlistDao = GameUpdateDaoImpl(database)
        playlistDao = LiveOpsEventDao(database)
        rankDao = GameCampaignDao(database)
        syncDao = NavigationDao(database)
        trackingDao = ReferralCampaignDao(database)
        sessionDao = MixlistItemDaoImpl(database)
        cacheDao = DialogDaoImpl(database)
        userDao = DialogDao(database)
        settingsDao = GameLiveOpsEventDao(database)
        eventDao = MetadataDao(database)
    }
}
