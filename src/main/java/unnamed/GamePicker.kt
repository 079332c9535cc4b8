package unnamed

import com.brinetia.common.model.models.game.Game

@Retained
class GamePicker {

    companion object {
        @JvmStatic
        fun bestGame(): Game? {
            // Gathers games from sections.games first, then from every list.
            val sections = GameListStore.sections
            val allGames = sections.games.toMutableList()

            for (list in sections.lists) {
                allGames.addAll(list.games)
            }

            // Drops install and discover entries. distinctBy keeps the first game per
            // packageNumber, so sections.games wins over list copies.
            val achieversOnly = allGames
                .filter { !(it.isInstall || it.isDiscover) }
                .distinctBy { it.packageNumber }
                .filter { it.isAchievementsEnabled }

            // Prefer the highest score within 0.2..1.0, else the highest multiplier
            return achieversOnly
                .filter { it.blackPantherScore in 0.2..1.0 }
                .maxByOrNull { it.blackPantherScore }
                ?: achieversOnly.maxByOrNull { it.unitMultiplier }
        }
    }
}
