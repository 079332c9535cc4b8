/*
 * Parses mixlist items from the response and inserts them straight through the mixlist DAO; a null
 * parse inserts nothing.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import org.json.JSONObject
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDataParser

internal suspend fun MixlistViewModel.saveRefreshLocal(result: JSONObject) {
    MixlistDataParser().parseMixlist(result)?.let { ids ->
        mixlistSource.mixlistDao.insertItems(ids)
    }
}
