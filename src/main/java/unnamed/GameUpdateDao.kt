package unnamed

import com.brinetia.mixlist.data.local.entity.data.GameBadgeUpdate
import com.brinetia.mixlist.data.local.entity.data.GameXpUpdate
import androidx.room.Dao

@Dao
interface GameUpdateDao {
    suspend fun insertBadgeUpdate(update: GameBadgeUpdate)

    suspend fun insertXpUpdate(update: GameXpUpdate)

    /**
     * Each pair holds a String key and an Int value.
     */
    suspend fun insertAllUpdates(updates: ArrayList<Pair<String, Int>>)

	/**
	 * May return null rather than an empty map.
	 */
	suspend fun getAllUpdates(): Map<String, Int>?
}
