/*
 * Builds the mixlist module's ten data-access objects over one database taken from a
 * DatabaseProvider. The constructor asks the provider for the database once, then calls one
 * private extension per property, and each extension wraps that same database in a new
 * implementation object. Callers then read the DAOs as read-only properties.
 */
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
import unnamed.AsyncRepository
import unnamed.GameCampaignQueries
import unnamed.GameLiveOpsEventRepository
import unnamed.GameUpdateDao
import unnamed.ItemRepository
import unnamed.ItemStore
import unnamed.MetadataRepository
import unnamed.MixlistItemDao
import unnamed.ReferralCampaignSource
import unnamed.SuspendStorage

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

    init {
        // Fetched once and passed to every extension below, so all ten DAOs wrap this one
        // MixlistDatabase object.
        val database: MixlistDatabase = provider.getDatabase()

        // Each property is a val assigned once here, so the set of DAOs stays fixed for the life
        // of this object.
        mixlistDao = database.mixlistDao()
        playlistDao = database.playlistDao()
        rankDao = database.rankDao()
        syncDao = database.syncDao()
        trackingDao = database.trackingDao()
        sessionDao = database.sessionDao()
        cacheDao = database.cacheDao()
        userDao = database.userDao()
        settingsDao = database.settingsDao()
        eventDao = database.eventDao()
    }
}

// The mixlist module's DAOs over the one copy of its tables (the game module's MixlistDatabase).
private fun MixlistDatabase.mixlistDao(): GameUpdateDao = GameUpdateDaoImpl(this)
/**
 * Each extension builds a new object on every call. Only the init block calls them, once each, so
 * separate MixlistDaos instances hold separate DAO objects.
 */
private fun MixlistDatabase.playlistDao(): ItemStore = LiveOpsEventDao(this)
private fun MixlistDatabase.rankDao(): GameCampaignQueries = GameCampaignDao(this)
private fun MixlistDatabase.syncDao(): AsyncRepository = NavigationDao(this)
private fun MixlistDatabase.trackingDao(): ReferralCampaignSource = ReferralCampaignDao(this)
private fun MixlistDatabase.sessionDao(): MixlistItemDao = MixlistItemDaoImpl(this)
private fun MixlistDatabase.cacheDao(): ItemRepository = DialogDaoImpl(this)
private fun MixlistDatabase.userDao(): SuspendStorage = DialogDao(this)
private fun MixlistDatabase.settingsDao(): GameLiveOpsEventRepository = GameLiveOpsEventDao(this)
private fun MixlistDatabase.eventDao(): MetadataRepository = MetadataDao(this)
