package unnamed

/**
 * The game_liveops_event links (GameLiveOpsEventDao).
 */
interface GameLiveOpsEventRepository {
    suspend fun deleteAll()

    suspend fun insertAll(list: ArrayList<*>)
}
