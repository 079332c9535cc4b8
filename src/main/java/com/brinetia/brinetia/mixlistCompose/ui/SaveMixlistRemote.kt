/*
 * Parses every game from the response and upserts them through the game DAO; a null parse writes
 * nothing.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import org.json.JSONObject
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDataParser

internal suspend fun MixlistViewModel.saveMixlistRemote(result: JSONObject) {
    MixlistDataParser().parseAllGames(result)?.let { ids ->
        gamesSource.gameDao.upsert(ids)
    }
}
