package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.view.animated.AnimatedCard

import org.koin.androidx.compose.koinViewModel

import unnamed.Campaign
import unnamed.CampaignViewModel
import unnamed.rk2

const val defaultIndex = 0

val campaignColor = rk2.q

@Composable
internal fun CampaignCard(
    campaign: Campaign,
    duration: Long,
    shape: Shape = RoundedCornerShape(10),
    viewModel: CampaignViewModel = koinViewModel(scope = mixlistKoinScope())
) {
    // The flow is created once per view model, so recomposition does not restart the timer;
    // progress reads 100 until the first value arrives.
    val progress = remember(viewModel) { viewModel.timer.progress() }.collectAsState(initial = 100)
    // Clipping to the same shape that is passed to the content keeps the click ripple inside the
    // rounded corners.
    AnimatedCard(
        modifier = Modifier.clip(shape),
        onClick = { viewModel.onCampaignClicked() }
    ) {
        CampaignCardContent(duration, shape, campaign, progress)
    }
}
