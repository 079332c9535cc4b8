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
import unnamed.AsyncRepository as SyncDao
import unnamed.GameCampaignQueries as RankDao
import unnamed.GameLiveOpsEventRepository as SettingsDao
import unnamed.GameUpdateDao as MixlistDao
import unnamed.ItemRepository as CacheDao
import unnamed.ItemStore as PlaylistDao
import unnamed.MetadataRepository as EventDao
import unnamed.MixlistItemDao as SessionDao
import unnamed.ReferralCampaignSource as TrackingDao
import unnamed.SuspendStorage as UserDao

class MixlistDaos(provider: DatabaseProvider) {
    val mixlistDao: MixlistDao
    val playlistDao: PlaylistDao
    val rankDao: RankDao
    val syncDao: SyncDao
    val trackingDao: TrackingDao
    val sessionDao: SessionDao
    val cacheDao: CacheDao
    val userDao: UserDao
    val settingsDao: SettingsDao
    val eventDao: EventDao

    /**
     * The database is read once, so all DAOs share that instance. A later change to
     * provider.database is not seen here.
     */
    init {
        val database: MixlistDatabase = provider.getDatabase()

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
private fun MixlistDatabase.mixlistDao(): MixlistDao = GameUpdateDaoImpl(this)
private fun MixlistDatabase.playlistDao(): PlaylistDao = LiveOpsEventDao(this)
private fun MixlistDatabase.rankDao(): RankDao = GameCampaignDao(this)
private fun MixlistDatabase.syncDao(): SyncDao = NavigationDao(this)
private fun MixlistDatabase.trackingDao(): TrackingDao = ReferralCampaignDao(this)
private fun MixlistDatabase.sessionDao(): SessionDao = MixlistItemDaoImpl(this)
private fun MixlistDatabase.cacheDao(): CacheDao = DialogDaoImpl(this)
private fun MixlistDatabase.userDao(): UserDao = DialogDao(this)
private fun MixlistDatabase.settingsDao(): SettingsDao = GameLiveOpsEventDao(this)
private fun MixlistDatabase.eventDao(): EventDao = MetadataDao(this)
