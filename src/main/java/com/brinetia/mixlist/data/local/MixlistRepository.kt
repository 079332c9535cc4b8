/*
 * Persists a whole MixlistData payload into local tables in one call. saveMixlist hands one block
 * to the DatabaseProvider, and inside it each payload list is mapped into its entity type and
 * passed to one DAO on the MixlistDaos container. The writes run in a fixed order and end with
 * game-to-event link rows and a single analytics row. Most fields are copied through unchanged,
 * with a few conversions on games.
 */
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
import unnamed.ItemStore
import unnamed.ItemRepository
import unnamed.GameUpdateDao
import unnamed.GameLiveOpsEventRepository
import unnamed.ItemMeasurement
import unnamed.IdItem
import unnamed.SuspendStorage
import unnamed.ListTitle
import unnamed.MixlistDaos
import unnamed.MixlistDataSource
import unnamed.MixlistItemDao
import unnamed.MixlistData
import unnamed.MetadataRepository
import unnamed.AsyncRepository
import unnamed.ReferralCampaignSource

/**
 * Turns one MixlistData into local rows. Each payload list is mapped into its own entity type
 * and stored through one DAO on `database`.
 */
internal class MixlistRepository(
    private val database: MixlistDaos,
    private val transactionRunner: DatabaseProvider,

    private val gameDao: GameUpdateDao,
    private val campaignDao: ItemStore,
    private val navigationDao: AsyncRepository,
    private val referralCampaignDao: ReferralCampaignSource,
    private val mixlistItemDao: MixlistItemDao,
    private val dialogDao: ItemRepository,
    private val liveOpsEventDao: SuspendStorage,
    private val gameLiveOpsEventDao: GameLiveOpsEventRepository,
    private val analyticsDao: MetadataRepository,

) : MixlistDataSource {

    /**
     * Stores every part of the payload in the local tables within one transaction.
     */
    override suspend fun saveMixlist(mixlist: MixlistData) {
        // Every write below sits in this one block, so the link rows near the end are written in
        // the same run as the Game rows whose offerId they reuse.
        transactionRunner.runInTransaction {
            // map already returns a List, and wrapping it in ArrayList hands the DAO a new mutable
            // copy. An empty dialogList still calls saveItems, with an empty list. Dialog rows go
            // through cacheDao, with their eight fields copied in constructor order.
            database.cacheDao.saveItems(ArrayList(mixlist.dialogList.map {
                Dialog(
                    it.id, it.type, it.title, it.body, it.positiveText,
                    it.negativeText, it.imageUrl, it.titleIconUrl
                )
            }))
            // Live-ops events become LiveOpsEvent rows through userDao, keyed first by eventId,
            // with start, end and the timer fields copied unchanged.
            database.userDao.saveItems(ArrayList(mixlist.liveOpsList.map {
                LiveOpsEvent(
                    it.eventId, it.boostType, it.start, it.end, it.icon, it.text,
                    it.timerText, it.timerIcon
                )
            }))
            // Campaigns become Campaign rows through playlistDao, and all nine fields, including
            // both timestamps and sortValue, are passed as they are.
            database.playlistDao.saveItems(ArrayList(mixlist.campaignList.map {
                Campaign(
                    it.id,
                    it.type,
                    it.modifier,
                    it.startTimestamp,
                    it.endTimestamp,
                    it.pid,
                    it.campTitle,
                    it.campExplanation,
                    it.sortValue
                )
            }))
            // Three Game fields are converted on the way in. An empty campaignId is stored as
            // null, so "" becomes null while "c1" stays "c1". A null squareImageUrl is stored as
            // "". unitsRewardedAtLevelUp is narrowed with toInt, and a null value stays null
            // through the safe call. The remaining fields are copied straight from the payload
            // game.
            database.mixlistDao.insertAllUpdates(
                ArrayList(mixlist.gameList.map { game ->
                    Game(
                        game.offerId,
                        game.packageId,
                        game.networkId,
                        game.campaignId.ifEmpty { null },
                        game.title,
                        game.unitMultiplier,
                        game.videoUrl,
                        game.landscapeImageUrl,
                        game.landscapeImageOldUrl,
                        game.gameXp,
                        game.gameXpForLevel,
                        game.gameLevel,
                        game.pinImageWideUrl,
                        game.pinImageUrl,
                        game.portraitImageLargeUrl,
                        game.portraitImgUrl,
                        game.squareImageUrl ?: "",
                        game.otherImageList,
                        game.keepPlayingState,
                        game.discoverState,
                        game.description,
                        game.rating,
                        game.ratingCount,
                        game.coolRank,
                        game.mlRank,
                        game.converted,
                        game.category,
                        game.categoryInEnglish,
                        game.revenue,
                        game.isNewArrival,
                        game.appLink,
                        game.economyVersion,
                        game.unitsRewardedAtLevelUp?.toInt(),
                        game.maxGameLevel,
                        game.fpts,
                        game.lpl,
                        game.pxpMultiplier,
                        game.appURL,
                        game.impressionUrl,
                        game.frontEnd,
                        game.unlockTime,
                        game.latestMessage,
                        game.userLastSaw,
                        game.minChatLevel,
                        game.comingSoonUnlock,
                        game.unitsDropped,
                        game.timezone,
                        game.badgesStatus,
                        game.numBadges,
                        game.numCompleted,
                        game.badgeUpdated,
                        game.achievementsStatus,
                        game.loyaltyStatus,
                        game.blackPantherScore
                    )
                })
            )
            // Navigation entries become NavigationItem rows through syncDao.fetchList, carrying
            // id, text, image, both gradient colors and destination.
            database.syncDao.fetchList(
                ArrayList(mixlist.navigationList.map {
                    NavigationItem(
                        it.id, it.text, it.image, it.startColor, it.endColor, it.destination
                    )
                })
            )
            // Referral campaigns become ReferralCampaign rows through trackingDao.fetchList,
            // keeping both payouts and the invite event type and value alongside the time window.
            database.trackingDao.fetchList(
                ArrayList(mixlist.referralCampaigns.map {
                    ReferralCampaign(
                        it.eventId, it.startTimestamp, it.endTimestamp, it.inviterPayout, it.inviteePayout,
                        it.inviteEventType, it.inviteEventValue
                    )
                })
            )
            // Layout items go through sessionDao. Every entry of itemIds must be an IdItem,
            // because the cast throws on any other type and aborts the block before the later
            // writes run.
            database.sessionDao.saveItems(
                ArrayList(mixlist.layoutItemList.map {
                    // Item states map one-to-one into IdItem. A missing campaign or list title
                    // stays null instead of becoming an empty object.
                    MixlistItem(
                        it.id, it.position, it.type, it.tag, it.itemIds.map { itemState ->
                            (itemState as IdItem).run { IdItem(type, id, positionId) }
                        }, it.unlock, it.lastUpdated, it.measurement?.let { campaign ->
                            ItemMeasurement(campaign.width, campaign.maxWidth, campaign.height)
                        }, it.listTitle?.let { title ->
                            ListTitle(
                                title.text, title.iconUrl, title.type, title.explanationIconUrl,
                                title.explanationText, title.explanationDialogId
                            )
                        }
                    )
                })
            )
            // Writes one link row per game and live-ops event id pair. For example, game A with
            // ids [e1, e2] and game B with none give two rows, (A, e1) and (A, e2). This reads the
            // same `mixlist.gameList` list that feeds the Game rows above.
            database.settingsDao.insertAll(ArrayList(mixlist.gameList.flatMap { game ->
                game.liveOpsEventIds.orEmpty().map { gameLiveOpsEventId ->
                    GameLiveOpsEventTable(game.offerId, gameLiveOpsEventId)
                }
            }))
            // Written last: a single AnalyticsMetadata row per save that carries only the
            // payload's artifactGUID.
            database.eventDao.insert(
                AnalyticsMetadata(
                    mixlist.artifactGUID
                )
            )
        }
    }

}
