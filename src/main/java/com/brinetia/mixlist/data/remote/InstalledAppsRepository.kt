/*
 * Sends a payload built by InstalledAppManager to the service's sendAppInfo call and turns the
 * reply into one MixlistData snapshot of layout items, campaigns, games, navigation entries,
 * referral campaigns, dialogs and live-ops events. fetch delegates to fetchInstalledApps and only
 * rewraps its ApiResult as a RemoteResult, keeping the error value on failure. fetchInstalledApps
 * asks InstalledAppManager for two payload strings, sends the first through safeApiCall, and maps
 * the response field by field into the local entity types. After a success it writes the second
 * string to DataStorePrefs under the key "installedApps", so that stored value changes only when a
 * request has gone through.
 */
package com.brinetia.mixlist.data.remote

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.library.network.extension.safeApiCall
import com.brinetia.mixlist.data.remote.service.MixlistService
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import java.util.Calendar
import kotlin.math.floor
import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.data.local.entity.data.Dialog
import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem
import unnamed.ApiResult
import unnamed.Game
import unnamed.IdItem
import unnamed.ItemMeasurement
import unnamed.ListTitle
import unnamed.MixlistData
import unnamed.MixlistMapper
import unnamed.MixlistRemoteSource
import unnamed.RemoteResult
import unnamed.RemoteSource

/**
 * Keeps no state between calls beyond its constructor arguments: each fetch builds a new payload,
 * sends a new request and produces a new MixlistData, so two calls in a row send two requests and
 * may write the stored payload twice. The same MixlistData reaches callers as an ApiResult from
 * fetchInstalledApps or as a RemoteResult from fetch. As a worked case, a reply holding only two
 * games and a null artifactGuid maps to those two games, empty lists in every other list field,
 * and an empty artifactGUID.
 */
class InstalledAppsRepository(
    private val context: Context,
    private val service: MixlistService,
    private val dataMapper: MixlistMapper
) : MixlistRemoteSource, RemoteSource {
    /**
     * Every nullable list in the response becomes an empty list, and artifactGuid, the square image
     * and the list title's type fall back to empty strings, so callers never see null for those
     * fields. Nested nullable objects such as the measurement and list title stay null.
     * unitsRewardedAtLevelUp is floored to a whole number, so 2.9 becomes 2 and -0.5 becomes -1.
     */
    /** The download MixlistRepositoryImpl makes: [fetchInstalledApps], in the repository's terms. */
    override suspend fun fetch(): RemoteResult = when (val result = fetchInstalledApps()) {
        is ApiResult.Success -> RemoteResult.Success(result.value)
        is ApiResult.Failure -> RemoteResult.Error(result.error)
    }

    /**
     * The value returned is the one safeApiCall produces, passed through also unchanged: a Success
     * holds the MixlistData built in map, and a Failure carries safeApiCall's error and leads to
     * no save. unitsRewardedAtLevelUp goes through Int on its way back to Double, so besides
     * flooring it is clamped to the Int range and NaN turns into 0, for example 3.0E10 comes back
     * as 2147483647.0. Fields without a fallback, flooring or rebuild are copied across as they
     * arrive, nulls included.
     */
    override suspend fun fetchInstalledApps(): ApiResult<MixlistData> {
        // The payload is built before the request, once per call, and both halves are used only in
        // this method. The first element becomes the request body for sendAppInfo, with null
        // replaced by an empty string so a request is still sent; the second is the value written
        // to DataStorePrefs after a success. A failed request leaves whatever was stored under
        // "installedApps" before untouched.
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
                    layoutItemList = response.layoutItemList?.mapIndexed { index, layoutItem ->
                        MixlistItem(
                            id = layoutItem.id,
                            type = layoutItem.type,
                            position = index,
                            tag = layoutItem.tag,
                            measurement = layoutItem.measurement?.let { measurementData ->
                                ItemMeasurement(
                                    width = measurementData.width,
                                    maxWidth = measurementData.maxWidth,
                                    height = measurementData.height
                                )
                            },
                            listTitle = layoutItem.listTitle?.let { titleData ->
                                ListTitle(
                                    text = titleData.text,
                                    iconUrl = titleData.iconUrl,
                                    type = titleData.type ?: "",
                                    explanationIconUrl = titleData.explanationIconUrl,
                                    explanationText = titleData.explanationText,
                                    explanationDialogId = titleData.explanationDialogId
                                )
                            },
                            itemIds = layoutItem.itemIds?.map { idFields ->
                                // Gson reads the untyped ids as maps of their fields.
                                idFields as Map<*, *>
                                // Each id entry must be a map whose type, id and positionId values
                                // are all strings. A missing key yields null, and a value that
                                // Gson's default untyped handling read as a number, such as 5
                                // arriving as the Double 5.0, is not a String, so either case
                                // makes its cast throw and no MixlistData is built from that
                                // reply. Other keys in the map are ignored, and a layout item with
                                // no itemIds gets an empty list.
                                IdItem(
                                    type = idFields["type"] as String,
                                    id = idFields["id"] as String,
                                    positionId = idFields["positionId"] as String
                                )
                            } ?: emptyList<IdItem>(),
                            unlock = layoutItem.unlock,
                            lastUpdated = dataTimestamp
                        )
                    } ?: emptyList(),
                    campaignList = response.campaignList?.map { camp ->
                        Campaign(
                            id = camp.id,
                            type = camp.type,
                            modifier = camp.modifier,
                            startTimestamp = camp.startTimestamp,
                            endTimestamp = camp.endTimestamp,
                            pid = camp.pid,
                            campTitle = camp.campTitle,
                            campExplanation = camp.campExplanation,
                            sortValue = camp.sortValue
                        )
                    } ?: emptyList(),
                    gameList = response.gameList?.map { game ->
                        Game(
                            offerId = game.offerId,
                            packageId = game.packageId,
                            networkId = game.networkId,
                            campaignId = game.campaignId,
                            title = game.title,
                            unitMultiplier = game.unitMultiplier,
                            videoUrl = game.videoUrl,
                            landscapeImageUrl = game.landscapeImageUrl,
                            landscapeImageOldUrl = game.landscapeImageOldUrl,
                            gameXp = game.gameXp,
                            gameXpForLevel = game.gameXpForLevel,
                            gameLevel = game.gameLevel,
                            pinImageWideUrl = game.pinImageWideUrl,
                            pinImageUrl = game.pinImageUrl,
                            portraitImageLargeUrl = game.portraitImageLargeUrl,
                            portraitImgUrl = game.portraitImgUrl,
                            squareImageUrl = game.squareImageUrl ?: "",
                            otherImageList = game.otherImageList,
                            keepPlayingState = game.keepPlayingState,
                            discoverState = game.discoverState,
                            liveOpsEventIds = game.liveOpsEventIds ?: emptyList(),
                            description = game.description,
                            rating = game.rating,
                            ratingCount = game.ratingCount,
                            coolRank = game.coolRank,
                            mlRank = game.mlRank,
                            converted = game.converted,
                            category = game.category,
                            categoryInEnglish = game.categoryInEnglish,
                            revenue = game.revenue,
                            isNewArrival = game.isNewArrival,
                            appLink = game.appLink,
                            economyVersion = game.economyVersion,
                            unitsRewardedAtLevelUp = game.unitsRewardedAtLevelUp?.let { floor(it).toInt().toDouble() },
                            maxGameLevel = game.maxGameLevel,
                            fpts = game.fpts,
                            lpl = game.lpl,
                            pxpMultiplier = game.pxpMultiplier,
                            appURL = game.appURL,
                            impressionUrl = game.impressionUrl,
                            frontEnd = game.frontEnd,
                            unlockTime = game.unlockTime,
                            latestMessage = game.latestMessage,
                            userLastSaw = game.userLastSaw,
                            minChatLevel = game.minChatLevel,
                            comingSoonUnlock = game.comingSoonUnlock,
                            unitsDropped = game.unitsDropped,
                            timezone = game.timezone,
                            badgesStatus = game.badgesStatus,
                            numBadges = game.numBadges,
                            numCompleted = game.numCompleted,
                            badgeUpdated = game.badgeUpdated,
                            achievementsStatus = game.achievementsStatus,
                            loyaltyStatus = game.loyaltyStatus,
                            blackPantherScore = game.blackPantherScore
                        )
                    } ?: emptyList(),
                    navigationList = response.navigationList?.map { nav ->
                        NavigationItem(
                            id = nav.id,
                            text = nav.text,
                            image = nav.image,
                            startColor = nav.startColor,
                            endColor = nav.endColor,
                            destination = nav.destination
                        )
                    } ?: emptyList(),
                    referralCampaigns = response.referralCampaignList?.map { rfc ->
                        ReferralCampaign(
                            eventId = rfc.eventId,
                            startTimestamp = rfc.startTimestamp,
                            endTimestamp = rfc.endTimestamp,
                            inviterPayout = rfc.inviterPayout,
                            inviteePayout = rfc.inviteePayout,
                            inviteEventType = rfc.inviteEventType,
                            inviteEventValue = rfc.inviteEventValue
                        )
                    } ?: emptyList(),
                    dialogList = response.dialogList?.map { dl ->
                        Dialog(
                            id = dl.id,
                            type = dl.type,
                            title = dl.title,
                            body = dl.body,
                            positiveText = dl.positiveText,
                            negativeText = dl.negativeText,
                            imageUrl = dl.imageUrl,
                            titleIconUrl = dl.titleIconUrl
                        )
                    } ?: emptyList(),
                    liveOpsList = response.liveOpsEventList?.map { op ->
                        LiveOpsEvent(
                            eventId = op.eventId,
                            boostType = op.boostType,
                            start = op.start,
                            end = op.end,
                            icon = op.icon,
                            text = op.text,
                            timerText = op.timerText,
                            timerIcon = op.timerIcon
                        )
                    } ?: emptyList(),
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
