/*
 * Gathers device, configuration and time-zone details around a query and sends them through
 * SduiMixlistService. Device facts come from Build and a resource flag, and the rest come from
 * ConfigInteractor's store.
 */
package com.brinetia.mixlistload.data.remote.service

import android.os.Build
import com.brinetia.brinetia.R
import com.brinetia.mixlistload.data.remote.provider.AppContextProvider
import java.util.GregorianCalendar
import unnamed.ConfigInteractor
import unnamed.SduiMixlistService

class MixlistService(
    private val api: SduiMixlistService,
    private val configInteractor: ConfigInteractor,
    private val contextProvider: AppContextProvider,
) {
    /**
     * screenSize is 2 when the tablet resource flag is true, else 1; timeZone is the current UTC
     * offset in milliseconds including daylight saving, e.g. 3600000 at UTC+1.
     */
    suspend fun fetchMixlist(query: String) =
        api.fetchSduiMixlist(
            osVersion = Build.VERSION.RELEASE ?: "",
            platform = "ANDROID",
            screenSize = if (contextProvider.context.resources.getBoolean(R.bool.mixlist_load_is_tablet)) 2 else 1,
            deviceType = Build.MODEL,
            deviceManufacturer = Build.MANUFACTURER,
            favorites = configInteractor.store.favorites().toString(),
            config = configInteractor.store.config(),
            segment = configInteractor.store.fetchSegment(),
            query = query,
            timeZone = GregorianCalendar().timeZone.getOffset(System.currentTimeMillis()),
            0,
        )
}
