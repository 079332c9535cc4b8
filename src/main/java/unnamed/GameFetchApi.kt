package unnamed

import com.brinetia.mixlist.api.game.GameRequest
import com.brinetia.mixlist.data.local.entity.data.GameBadgeUpdate

/**
 * Hands a game the host changed to the mixlist module: its badge status and conversion go into
 * the module's game row, so the module's lists show them.
 */
class GameFetchApi(private val gameUpdateDao: GameUpdateDao) {
    suspend fun fetch(request: GameRequest) {
        gameUpdateDao.insertBadgeUpdate(GameBadgeUpdate(request.offerId, request.badgesStatus, request.converted))
    }
}
