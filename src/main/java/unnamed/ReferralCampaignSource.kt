package unnamed

import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import kotlinx.coroutines.flow.Flow

/**
 * The referral_campaign table (ReferralCampaignDao): fetchList stores the campaigns, fetchOnce
 * empties the table, getFlow gives the running ones.
 */
interface ReferralCampaignSource {
    suspend fun fetchOnce()

    suspend fun fetchList(list: ArrayList<*>)

    fun getFlow(): Flow<List<ReferralCampaign>>
}
