/*
 * Parses mixlist items on the caller's dispatcher, then stores them via saveMixlistLocal on the
 * default dispatcher; a null parse stores nothing.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.DispatcherHolder
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDataParser

internal suspend fun MixlistViewModel.parseMixlistIds(result: JSONObject) {
    val ids = MixlistDataParser().parseMixlist(result)
    withContext(DispatcherHolder.defaultDispatcher) {
        saveMixlistLocal(ids)
    }
}
