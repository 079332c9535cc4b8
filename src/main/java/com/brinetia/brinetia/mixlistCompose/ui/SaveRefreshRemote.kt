/*
 * Parses every game from the response and hands the game DAO and that list to collectGames; a null
 * parse does nothing.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import org.json.JSONObject
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDataParser
import com.brinetia.brinetia.mixlistCompose.dataSource.collectGames

internal suspend fun MixlistViewModel.saveRefreshRemote(result: JSONObject) {
    MixlistDataParser().parseAllGames(result)?.let { ids ->
        collectGames(gamesSource.gameDao, ids)
    }
}
