package com.brinetia.mixlist.data.local

import com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata
import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.data.local.entity.data.Dialog
import com.brinetia.mixlist.data.local.entity.data.Game
import com.brinetia.mixlist.data.local.entity.data.GameLiveOpsEventTable
import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem
import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import unnamed.CampaignDao
import unnamed.DialogDao
import unnamed.GameDao
import unnamed.GameLiveOpsEventDao
import unnamed.ItemCampaign
import unnamed.ItemState
import unnamed.LiveOpsEventDao
import unnamed.ListTitle2
import unnamed.MixlistDaos
import unnamed.MixlistDataSource
import unnamed.MixlistItemDao
import unnamed.MixlistPayload
import unnamed.AnalyticsDao
import unnamed.NavigationDao
import unnamed.ReferralCampaignDao

/**
 * Turns one MixlistPayload into local rows. Each payload list is mapped into its own entity type
 * and stored through one DAO on `database`.
 */
internal class MixlistRepository(
    private val database: MixlistDaos,
    private val transactionRunner: DatabaseProvider,

    private val gameDao: GameDao,
    private val campaignDao: CampaignDao,
    private val navigationDao: NavigationDao,
    private val referralCampaignDao: ReferralCampaignDao,
    private val mixlistItemDao: MixlistItemDao,
    private val dialogDao: DialogDao,
    private val liveOpsEventDao: LiveOpsEventDao,
    private val gameLiveOpsEventDao: GameLiveOpsEventDao,
    private val analyticsDao: AnalyticsDao,

) : MixlistDataSource {

    /**
     * Stores every part of the payload in the local tables within one transaction.
     */
    override suspend fun saveMixlist(mixlist: MixlistPayload) {
        // Every write below runs inside a single runInTransaction block, so the whole payload is
        // handed over as one unit.
        transactionRunner.runInTransaction {
            // Each payload list is copied element by element. An empty list produces an empty save
            // call, not a skipped one.
            database.cacheDao.saveItems(mixlist.dialogs.map {
                Dialog(
                    it.id, it.artifactId, it.type, it.headerTitle, it.headerSubtitle,
                    it.message, it.confirmButtonText, it.denyButtonText
                )
            })
            database.userDao.saveItems(mixlist.liveOpsEvents.map {
                LiveOpsEvent(
                    it.id, it.artifactId, it.triggerId, it.audienceId, it.title, it.headline,
                    it.text, it.startDateTime
                )
            })
            database.playlistDao.saveItems(mixlist.campaigns.map {
                Campaign(
                    it.id,
                    it.importance,
                    it.catalogGameId,
                    it.earningType,
                    it.goalTitle,
                    it.goalType,
                    it.name,
                    it.termsUrl,
                    it.unitType
                )
            })
            // Game is built with about fifty positional arguments. The order must follow Game's
            // constructor exactly, because swapping two fields of the same type still compiles and
            // silently stores values in the wrong columns.
            database.mixlistDao.insertAllUpdates(
                mixlist.games.map { game ->
                    Game(
                        game.id,
                        game.artifactId,
                        game.sentimentId,
                        game.countryId,
                        game.countryOrder,
                        game.categoryId,
                        game.genre,
                        game.fullGameGuid,
                        game.fullGameStatus,
                        game.packageName,
                        game.fullGamePackageName,
                        game.fullGameIosAppId,
                        game.tags,
                        game.name,
                        game.description,
                        game.iconUrl,
                        game.youtubeLink,
                        game.additionalImages,
                        game.playStoreUrl,
                        game.appStoreUrl,
                        game.appStoreId,
                        game.devName,
                        game.iosPregame,
                        game.iosPrice,
                        game.reviewPrompt,
                        game.regionsBlacklist,
                        game.redeemablePoints,
                        game.mfi,
                        game.androidPregame,
                        game.androidPackageName,
                        game.androidPrice,
                        game.moPoints,
                        game.logComplete,
                        game.iosAdjurl,
                        game.shortDescription,
                        game.matureContent,
                        game.fullGamePrice,
                        game.size,
                        game.logApproved,
                        game.questionable,
                        game.mixlistPosition,
                        game.lastUpdated,
                        game.updatedInLiveOps,
                        game.earningType,
                        game.fullGameQuickplay,
                        game.fullGameAppStoreId,
                        game.fullGameIconUrl,
                        game.fullGameName,
                        game.fullGameDescription,
                        game.fullGameDevName,
                        game.fullGameTags,
                        game.fullGameSize,
                        game.fullGameMatureContent,
                        game.fullGameEarningType
                    )
                }
            )
            database.syncDao.save(
                mixlist.navigations.map {
                    NavigationItem(
                        it.id, it.artifactId, it.title, it.mainFile, it.archiveFile, it.remoteId
                    )
                }
            )
            database.trackingDao.fetchList(
                mixlist.referralCampaigns.map {
                    ReferralCampaign(
                        it.id, it.name, it.isActive, it.codeTemplate, it.codeExample,
                        it.completionPattern, it.contents
                    )
                }
            )
            database.sessionDao.save(
                mixlist.mixlistItems.map {
                    // Item states map one-to-one into ItemState. A missing campaign or list title
                    // stays null instead of becoming an empty object.
                    MixlistItem(
                        it.id, it.artifactId, it.gameId, it.type, it.itemState.map { itemState ->
                            ItemState(itemState.id, itemState.action, itemState.text)
                        }, it.lastUpdated, it.referralCampaignId, it.campaign?.let { campaign ->
                            ItemCampaign(campaign.id, campaign.earningType, campaign.campaign)
                        }, it.listTitle?.let { title ->
                            ListTitle2(
                                title.id, title.mixlistId, title.subtitle, title.theme, title.title,
                                title.short
                            )
                        }
                    )
                }
            )
            // Writes one link row per game and live-ops event id pair. For example, game A with
            // ids [e1, e2] and game B with none give two rows, (A, e1) and (A, e2). This reads the
            // same `mixlist.games` list that feeds the Game rows above.
            database.settingsDao.save(mixlist.games.flatMap { game ->
                game.liveOpsEventIds.map { gameLiveOpsEventId ->
                    GameLiveOpsEventTable(game.id, gameLiveOpsEventId)
                }
            })
            // Writes exactly one AnalyticsMetadata row per save. It holds only the payload's
            // artifactGuid.
            database.eventDao.save(
                AnalyticsMetadata(
                    mixlist.artifactGuid
                )
            )
        }
    }

}
