/*
 * Loads the mix list by sending an installed-apps payload to the service and mapping the reply
 * into an ApiResult. After a successful call, it saves the compact app keys to DataStore.
 */
package com.brinetia.mixlistload.data.remote

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.library.network.extension.safeApiCall
import com.brinetia.mixlistload.data.remote.service.MixlistService
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import unnamed.ApiResult
import unnamed.MixListData
import unnamed.MixListMapper
import unnamed.SuspendLoader

class MixListRepository(
    private val context: Context,
    private val service: MixlistService,
    private val responseMapper: MixListMapper,
) : SuspendLoader {

    override suspend fun load(): ApiResult<MixListData> {
        val appsPayload = InstalledAppManager.buildAppsPayload(context)
        // Element 0 is the request body and element 1 holds the keys cached later; either may be
        // null.
        val payloadJson = appsPayload[0]
        val compactAppKeys = appsPayload[1]

        // safeApiCall wraps both the fetch and the mapping into an ApiResult, and a null payload
        // is sent as an empty string.
        val response = safeApiCall(
            executes = { service.fetchMixlist(payloadJson.orEmpty()) },
            transform = { responseMapper.map(it) }
        )

        // The installed apps are only cached once the request went through
        if (response is ApiResult.Success && compactAppKeys != null) {
            DataStorePrefs.saveStringSuspend(
                context = context,
                key = "installedApps",
                value = compactAppKeys,
            )
        }

        // The result is returned whether or not the keys were cached.
        return response
    }
}
