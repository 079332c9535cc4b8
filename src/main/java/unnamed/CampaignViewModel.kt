package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The referral-campaign cards' view model: the time each campaign has left as a share of its
 * window ([timer]), and a tap, which is logged and opens the bonus tab (where invites are).
 */
class CampaignViewModel(
    private val analytics: Analytics,
    private val navigator: MixlistNavigator
) : ViewModel() {

    val timer = CampaignTimer()

    fun onCampaignClicked(campaign: ReferralCampaign) {
        viewModelScope.launch { analytics.track("REFERRAL_CAMPAIGN_CLICK", mapOf("eventId" to campaign.eventId)) }
        navigator.navigate("bonus")
    }

    class CampaignTimer {
        /** The share of the campaign's window still to come, 100 to 0, once a second until it ends. */
        fun progress(campaign: ReferralCampaign): Flow<Int> = flow {
            while (true) {
                val window = (campaign.endTimestamp - campaign.startTimestamp).coerceAtLeast(1)
                val left = (campaign.endTimestamp - System.currentTimeMillis()).coerceIn(0, window)
                emit((left * 100 / window).toInt())
                if (left == 0L) break
                delay(1000)
            }
        }
    }
}
