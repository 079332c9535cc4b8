package com.brinetia.brinetia.mixlistCompose.ui

import org.json.JSONObject
import unnamed.ResponseParser

internal suspend fun MixlistViewModel.saveRefreshLocal(result: JSONObject) {
    // Ids are stored as refresh ids, not mixlist ids, and null skips the save.
    ResponseParser.parseMixlistIds(result)?.let { ids ->
        mixlistSource.getMixlistDao().saveRefreshIds(ids)
    }
}
