package unnamed

import com.brinetia.mixlist.data.local.entity.data.Dialog
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.features.mixlist.model.layout.MixlistItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The loaded mixlist the screen draws: its layout items in the server's order (the boosted,
 * keep-playing and navigation ones in sections of their own), what they point at (games, referral
 * campaigns, navigation items, dialogs) and the download's guid (allowedIds), which impressions
 * carry.
 */
data class MixlistState(
    val items: ImmutableList<MixlistItem>,
    val boostedItems: ImmutableList<MixlistItem>,
    val keepPlayingItems: ImmutableList<MixlistItem>,
    val navigationItems: ImmutableList<MixlistItem>,
    val allowedIds: String,
    val games: ImmutableList<GameEntry>,
    val referralCampaigns: ImmutableList<ReferralCampaign>,
    val navigation: ImmutableList<NavigationItem>,
    val dialogs: List<Dialog>
)
