package com.brinetia.mixlist.data.remote

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.library.network.extension.safeApiCall
import com.brinetia.mixlist.data.remote.service.MixlistService
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import java.util.Calendar
import kotlin.math.floor
import unnamed.ApiResult
import unnamed.Campaign
import unnamed.DataFeed
import unnamed.Game
import unnamed.LayoutItem
import unnamed.LayoutItemTrigger
import unnamed.LayoutItemUserMeta
import unnamed.LiveOpsEvent
import unnamed.MixlistData
import unnamed.MixlistDataMapper
import unnamed.MixlistDialog
import unnamed.MixlistRemoteSource
import unnamed.NavigationItem
import unnamed.ReferralCampaign

/**
 * Sends the payload built by InstalledAppManager and converts the reply into MixlistData, copying
 * each response entry field by field into its local model.
 */
class InstalledAppsRepository(
    private val context: Context,
    private val service: MixlistService,
    private val dataMapper: MixlistDataMapper
) : MixlistRemoteSource {
    /**
     * Every nullable list in the response becomes an empty list, and artifactGuid, icon and
     * redeemState fall back to empty strings, so callers never see null for those fields. Nested
     * nullable objects such as the trigger and user meta stay null. last_cant_earn_reason is
     * floored to an Int, so 2.9 becomes 2 and -0.5 becomes -1.
     */
    override suspend fun fetchInstalledApps(): ApiResult<MixlistData> {
        // The first value is the request body, sent as an empty string when null. The second is
        // persisted under "installedApps" only after a successful response, so a failed call
        // leaves the previously stored value in place.
        val (payloadTask, installPayload) = InstalledAppManager.buildAppsPayload(context)
        // The timestamp is read once inside map, after the response arrives, so every layout item
        // from one response carries the same dataTimestamp. layoutPosition is the item's index in
        // the server's order, starting at 0, not a value taken from the response. The save step
        // runs in also, after the result exists, and only for ApiResult.Success with a non-null
        // install payload; any other result skips it and is returned unchanged.
        return safeApiCall(
            call = { service.sendAppInfo(payloadTask ?: "") },
            map = { response ->
                val dataTimestamp = Calendar.getInstance().timeInMillis
                MixlistData(
                    layoutItemList = response.layoutItemList?.mapIndexed { index, f ->
                        LayoutItem(
                            layoutItemId = f.layoutItemId,
                            layoutItemType = f.layoutItemType,
                            layoutPosition = index,
                            layoutItemName = f.layoutItemName,
                            layoutItemTrigger = f.layoutItemTrigger?.let { ltd ->
                                LayoutItemTrigger(
                                    triggerId = ltd.triggerId,
                                    triggerType = ltd.triggerType,
                                    collectionId = ltd.collectionId
                                )
                            },
                            layoutItemUserMeta = f.layoutItemUserMeta?.let { lumd ->
                                LayoutItemUserMeta(
                                    itemType = lumd.itemType,
                                    date = lumd.date,
                                    redeemState = lumd.redeemState ?: "",
                                    polarisLink = lumd.polarisLink,
                                    polarisLinkType = lumd.polarisLinkType,
                                    exposureIti = lumd.exposureIti
                                )
                            },
                            dataFeedList = f.dataFeedList?.map { fd ->
                                DataFeed(
                                    feedURL = fd.feedURL,
                                    feedTitle = fd.feedTitle,
                                    feedSubTitle = fd.feedSubTitle
                                )
                            } ?: emptyList(),
                            dataLanguage = f.dataLanguage,
                            dataTimestamp = dataTimestamp
                        )
                    } ?: emptyList(),
                    campaignList = response.campaignList?.map { camp ->
                        Campaign(
                            launchCampaignID = camp.launchCampaignID,
                            iconURL = camp.iconURL,
                            keepScrollPos = camp.keepScrollPos,
                            url = camp.url,
                            scrollItemID = camp.scrollItemID,
                            cta = camp.cta,
                            titleLocText = camp.titleLocText,
                            background = camp.background,
                            headerURL = camp.headerURL
                        )
                    } ?: emptyList(),
                    gameList = response.gameList?.map { game ->
                        Game(
                            oid = game.oid,
                            pid = game.pid,
                            sub_nid = game.sub_nid,
                            campaign_id = game.campaign_id,
                            title = game.title,
                            earning_rate = game.earning_rate,
                            pv_url = game.pv_url,
                            wallpaper_url = game.wallpaper_url,
                            wallpaper_old_url = game.wallpaper_old_url,
                            game_current_xp = game.game_current_xp,
                            game_xp_for_level = game.game_xp_for_level,
                            game_level = game.game_level,
                            pin_image_wide = game.pin_image_wide,
                            pin_image = game.pin_image,
                            cover_img_large = game.cover_img_large,
                            cover_img = game.cover_img,
                            icon = game.icon ?: "",
                            cover_img_wide = game.cover_img_wide,
                            keep_playing = game.keep_playing,
                            discover = game.discover,
                            liveops_event_ids = game.liveops_event_ids ?: emptyList(),
                            description = game.description,
                            rating = game.rating,
                            rank = game.rank,
                            cool_rank = game.cool_rank,
                            category_rank = game.category_rank,
                            bid = game.bid,
                            category = game.category,
                            category_en = game.category_en,
                            est_revenue = game.est_revenue,
                            is_new_arrival = game.is_new_arrival,
                            applink = game.applink,
                            economy_version = game.economy_version,
                            last_cant_earn_reason = game.last_cant_earn_reason?.let { floor(it.toDouble()).toInt() },
                            maxGameLevel = game.maxGameLevel,
                            fantasyPoints = game.fantasyPoints,
                            loyaltyPoints = game.loyaltyPoints,
                            pxpMultiplier = game.pxpMultiplier,
                            cta_click_url = game.cta_click_url,
                            impressionUrl = game.impressionUrl,
                            eventFrontendFunction = game.eventFrontendFunction,
                            unlockTime = game.unlockTime,
                            latestMessage = game.latestMessage,
                            userLastSaw = game.userLastSaw,
                            minChatLevel = game.minChatLevel,
                            comingSoonUnlock = game.comingSoonUnlock,
                            unitsDropped = game.unitsDropped,
                            maxMilestoneDisplay = game.maxMilestoneDisplay,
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
                            oid = nav.oid,
                            tab_key = nav.tab_key,
                            tab_bg_img_url = nav.tab_bg_img_url,
                            navigationgame_list = nav.navigationgame_list,
                            navigation_service_url = nav.navigation_service_url,
                            navigation_title = nav.navigation_title
                        )
                    } ?: emptyList(),
                    referralCampaigns = response.referralCampaignList?.map { rfc ->
                        ReferralCampaign(
                            msgAfterRedeem = rfc.msgAfterRedeem,
                            referredCampaignDes = rfc.referredCampaignDes,
                            referredPopupDes = rfc.referredPopupDes,
                            bodyText = rfc.bodyText,
                            btnTrigger = rfc.btnTrigger,
                            image = rfc.image,
                            popupTitle = rfc.popupTitle
                        )
                    } ?: emptyList(),
                    dialogList = response.dialogList?.map { dl ->
                        MixlistDialog(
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
                            liveops_event_id = op.liveops_event_id,
                            blackbox_id = op.blackbox_id,
                            gweb_event_id = op.gweb_event_id,
                            notify_onoff = op.notify_onoff,
                            push_onoff = op.push_onoff,
                            title = op.title,
                            caption = op.caption,
                            message = op.message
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
