/*
 * Pairs a Game with a Campaign as a SpecialOffer, and on construction assigns that campaign to the
 * passed game.
 */
package com.brinetia.brinetia.model.models.bonus

import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game

class SpecialOfferGame(val game: Game, override val specialOfferData: Campaign) :
        SpecialOffer {

    init {
        game.campaign = specialOfferData
    }
}
