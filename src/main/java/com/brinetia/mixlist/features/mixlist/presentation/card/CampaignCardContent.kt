package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.time.Countdown
import com.brinetia.ui.view.text.LabelText

/**
 * A referral campaign's card: what inviting a friend pays each side, the time left until [endsAt]
 * and a bar of the share of the campaign's window still to come ([progress], 100 to 0).
 */
@Composable
internal fun CampaignCardContent(endsAt: Long, shape: Shape, campaign: ReferralCampaign, progress: State<Int>) {
    Column(
        Modifier
            .size(240.dp, 120.dp)
            .background(campaignColor, shape)
            .padding(12.dp)
    ) {
        LabelText(stringResource(R.string.mixlist_referral_title), color = Color.White)
        LabelText(
            AnnotatedString(LocalContext.current.getString(R.string.mixlist_referral_payouts, campaign.inviterPayout, campaign.inviteePayout)),
            Modifier.padding(top = 4.dp),
            color = Color.White
        )
        Countdown(endsAt, onFinish = {}) { left ->
            LabelText(left, Modifier.padding(top = 4.dp), color = Color.White)
        }
        LinearProgressIndicator(
            progress = progress.value / 100f,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            color = Color.White
        )
    }
}
