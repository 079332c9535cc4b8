package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameListManager

@Retained
class GamePicker {

    companion object {
        @JvmStatic
        fun pickBestGame(): Game? {
            // Gathers the loaded games first, then those of every list.
            val allGames = GameListManager.getAllNoninstalledPaidGames()

            // Drops install and discover entries. distinctBy keeps the first game per
            // packageNumber, so sections.games wins over list copies.
            val achieversOnly = allGames
                .filter { !(it.isInstall || it.isDiscover) }
                .distinctBy { it.packageNumber }
                .filter { it.achievementsEnabled }

            // Prefer the highest score within 0.2..1.0, else the highest multiplier
            return achieversOnly
                .filter { it.blackPantherScore in 0.2..1.0 }
                .maxByOrNull { it.blackPantherScore }
                ?: achieversOnly.maxByOrNull { it.unitMultiplier }
        }
    }
}
