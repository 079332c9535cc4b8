/*
 * Stores one GameStats value through the mixlist DAO as two separate records. One is an XP/level
 * record and the other is a badge record. Each record is built by copying its matching fields,
 * keyed by offerId.
 */
package unnamed

import com.brinetia.mixlist.data.local.entity.data.GameBadgeUpdate
import com.brinetia.mixlist.data.local.entity.data.GameXpUpdate

class GameUpdateWriter(
    database: MixlistDaos,
    private val source: GameUpdateMapper,
) : GameUpdateSink {
    /**
     * The DAO is fetched once at construction and reused for both inserts.
     */
    private val dao = database.mixlistDao

    /**
     * Copies only XP, level, reward and multiplier fields. The entity's gxpForLevel receives
     * gameXpForLevel.
     */
    override suspend fun insertXpUpdate(update: GameStats) {
        dao.insertXpUpdate(
            GameXpUpdate(
                offerId = update.offerId,
                unlockTime = update.unlockTime,
                lpl = update.lpl,
                gameXp = update.gameXp,
                gameLevel = update.gameLevel,
                gxpForLevel = update.gameXpForLevel,
                unitsRewardedAtLevelUp = update.unitsRewardedAtLevelUp,
                pxpMultiplier = update.pxpMultiplier
            )
        )
    }

    /**
     * Writes only badge status and the converted flag, separately from the XP record.
     */
    override suspend fun insertBadgeUpdate(update: GameStats) {
        dao.insertBadgeUpdate(
            GameBadgeUpdate(
                offerId = update.offerId,
                badgesStatus = update.badgesStatus,
                converted = update.converted
            )
        )
    }
}
