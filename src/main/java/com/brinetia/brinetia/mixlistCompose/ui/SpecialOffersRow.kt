/*
 * Shows every offer held by SpecialOfferManager as a card in one horizontally scrolling row,
 * picking the card composable from each offer's runtime type.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brinetia.common.model.models.bonus.SpecialOfferReferral
import com.brinetia.brinetia.model.models.bonus.SpecialOfferGame
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager

@Composable
fun SpecialOffersRow() {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SpecialOfferManager.specialOffers.forEach {
            // Offers that are neither game nor referral offers add nothing to the row, not even a
            // placeholder.
            when (it) {
                is SpecialOfferGame -> SpecialOfferGameCard(specialOfferGame = it)
                is SpecialOfferReferral -> SpecialOfferReferralCard(specialOfferReferral = it)
                else -> {}
            }
        }
    }
}
