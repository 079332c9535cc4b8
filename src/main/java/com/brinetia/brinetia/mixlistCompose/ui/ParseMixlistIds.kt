package com.brinetia.brinetia.mixlistCompose.ui

import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.DispatcherHolder
import unnamed.ResponseParser

internal suspend fun MixlistViewModel.parseMixlistIds(result: JSONObject) {
    val ids = ResponseParser.parseMixlistIds(result)
    // Parsing runs on the caller's dispatcher; only the save moves to the default dispatcher.
    withContext(DispatcherHolder.defaultDispatcher) {
        saveMixlistLocal(ids)
    }
}
