package unnamed

import com.brinetia.mixlist.data.local.database.MixlistDatabase
import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import com.brinetia.brinetia.database.dao.user.UserDao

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
        val database: MixlistDatabase = provider.database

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
