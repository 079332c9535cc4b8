package unnamed

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.mixlist.data.local.entity.data.Campaign

/**
 * The games and campaigns of the last mixlist download, kept in the app's preferences with the
 * version of the form they were saved in (MixlistRepositoryImpl saves them; MixlistCache reads
 * whether data of the current form is there).
 */
class MixlistDataStore(private val context: Context) {

    suspend fun save(games: List<Game>, campaigns: List<Campaign>, gamesVersion: Int, campaignsVersion: Int) {
        DataStorePrefs.saveObjectSuspend(context, GAMES, games)
        DataStorePrefs.setIntSuspend(context, GAMES_VERSION, gamesVersion)
        DataStorePrefs.saveObjectSuspend(context, CAMPAIGNS, campaigns)
        DataStorePrefs.setIntSuspend(context, CAMPAIGNS_VERSION, campaignsVersion)
    }

    /** True once games and campaigns were saved in the current form (version 3). */
    suspend fun hasCurrent(): Boolean =
        DataStorePrefs.getIntSuspend(context, GAMES_VERSION) == CURRENT_VERSION &&
                DataStorePrefs.getIntSuspend(context, CAMPAIGNS_VERSION) == CURRENT_VERSION

    companion object {
        private const val CURRENT_VERSION = 3
        private const val GAMES = "mixlist_games"
        private const val GAMES_VERSION = "mixlist_games_version"
        private const val CAMPAIGNS = "mixlist_campaigns"
        private const val CAMPAIGNS_VERSION = "mixlist_campaigns_version"
    }
}
