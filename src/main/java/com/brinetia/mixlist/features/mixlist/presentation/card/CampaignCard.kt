/*
 * Shows a referral campaign as a card that shrinks slightly when pressed. It gets a progress flow
 * for the campaign from the view model's timer and reads it as Compose state. It passes that
 * state, with the duration and shape, to CampaignCardContent. A click sends the campaign back to
 * the view model.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.view.animated.scaleOnPress

import org.koin.androidx.compose.koinViewModel

import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import unnamed.CampaignViewModel

const val defaultIndex = 0

val campaignColor = Color(0xFF5E35B1)

@Composable
internal fun CampaignCard(
    campaign: ReferralCampaign,
    duration: Long,
    shape: Shape = RoundedCornerShape(10),
    viewModel: CampaignViewModel = koinViewModel(scope = mixlistKoinScope())
) {
    // The flow is remembered per view model and campaign, so recomposition does not start a new
    // collection. The card shows 100 until the flow emits its first value.
    val progress = remember(viewModel, campaign) { viewModel.timer.progress(campaign) }.collectAsState(initial = 100)
    scaleOnPress(
        modifier = Modifier.clip(shape),
        onClick = { viewModel.onCampaignClicked(campaign) }
    ) {
        CampaignCardContent(duration, shape, campaign, progress)
    }
}
