package com.brinetia.mixlist.data.remote

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.library.network.extension.safeApiCall
import com.brinetia.mixlist.data.remote.service.MixlistService
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import java.util.Calendar
import unnamed.ApiResult
import unnamed.MixlistData
import unnamed.MixlistRemoteSource

/**
 * Sends the payload built by InstalledAppManager and converts the reply into MixlistData.
 */
class InstalledAppsRepository(
    private val context: Context,
    private val service: MixlistService
) : MixlistRemoteSource {
    /**
     * Every nullable list in the response becomes an empty list, and artifactGuid falls back to an
     * empty string, so callers never see null for those fields. Games and dialogs are handed on as
     * the server sent them; the local repository turns them into rows.
     */
    override suspend fun fetchInstalledApps(): ApiResult<MixlistData> {
        // The first value is the request body, sent as an empty string when null. The second is
        // persisted under "installedApps" only after a successful response, so a failed call
        // leaves the previously stored value in place.
        val (payloadTask, installPayload) = InstalledAppManager.buildAppsPayload(context)
        // The timestamp is read once inside map, after the response arrives, so every layout item
        // from one response carries the same dataTimestamp. position is the item's index in
        // the server's order, starting at 0, not a value taken from the response. The save step
        // runs in also, after the result exists, and only for ApiResult.Success with a non-null
        // install payload; any other result skips it and is returned unchanged.
        return safeApiCall(
            call = { service.sendAppInfo(payloadTask ?: "") },
            map = { response ->
                val dataTimestamp = Calendar.getInstance().timeInMillis
                MixlistData(
                    layoutItemList = response.layoutItemList?.mapIndexed { index, f ->
                        f.copy(position = index, lastUpdated = dataTimestamp)
                    } ?: emptyList(),
                    campaignList = response.campaignList ?: emptyList(),
                    gameList = response.gameList ?: emptyList(),
                    navigationList = response.navigationList ?: emptyList(),
                    referralCampaigns = response.referralCampaignList ?: emptyList(),
                    dialogList = response.dialogList ?: emptyList(),
                    liveOpsList = response.liveOpsEventList ?: emptyList(),
                    artifactGUID = response.artifactGuid ?: ""
                )
            }
        ).also { result ->
            if ((result is ApiResult.Success) && installPayload != null) {
                // Store the installed apps payload once the request has succeeded
                DataStorePrefs.saveStringSuspend(
                    context = context,
                    "installedApps",
                    installPayload
                )
            }
        }
    }
}
