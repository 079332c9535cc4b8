package com.brinetia.brinetia.mixlistCompose.ui

import org.json.JSONObject
import unnamed.ResponseParser

internal suspend fun MixlistViewModel.saveMixlistRemote(result: JSONObject) {
    // A null parse result skips the insert, so nothing is written.
    ResponseParser.parseGameIds(result)?.let { ids ->
        gamesSource.getGameDao().insertGames(ids)
    }
}
