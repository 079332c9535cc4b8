/*
 * Groups GameList subclasses used as row kinds; each passes null and -1 to the GameList
 * constructor, and PinnedGame and MixlistGame also carry one Game through SingleGameList.
 */
package com.brinetia.brinetia.model.models.gamelist

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.mixlist.gamelists.GameList
import com.brinetia.brinetia.model.singleton.feature.BannerManager

class GameListType {
    abstract class SingleGameList(val game: Game) : GameList(null, -1)

    class PinnedGame(game: Game) : SingleGameList(game)

    class MixlistTitle: GameList(null, -1)

    class MixlistGame(game: Game) : SingleGameList(game)

    class BonusUnitsCard : GameList(null, -1)

    class GameListBanner(val banner: BannerManager.Banner) : GameList(null, -1)

    class EmptyGamesDisplay : GameList(null, -1)
}
