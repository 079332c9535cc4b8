package unnamed

import com.brinetia.mixlist.data.local.entity.data.GameBadgeUpdate
import com.brinetia.mixlist.data.local.entity.data.GameXpUpdate
import androidx.room.Dao

@Dao
interface GameUpdateDao {
    suspend fun insertBadgeUpdate(update: GameBadgeUpdate)

    suspend fun insertXpUpdate(update: GameXpUpdate)

    /**
     * Stores the games, each replacing the row of its offer id.
     */
    suspend fun insertAllUpdates(updates: ArrayList<*>)

	/**
	 * Empties the game table.
	 */
	suspend fun deleteAll()
}
