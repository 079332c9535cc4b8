package com.brinetia.brinetia.view.views.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinetia.brinetia.mixlistCompose.ui.SpecialOfferCardList
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager

// List item that shows the special offer cards when there are any
internal val specialOfferSlot: @Composable LazyItemScope.() -> Unit = {
    if (SpecialOfferManager.numberOfSpecialOffers() > 0) SpecialOfferCardList()
}
