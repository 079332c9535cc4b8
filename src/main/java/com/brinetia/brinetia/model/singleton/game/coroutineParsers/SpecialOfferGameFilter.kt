/*
 * Predicate that is true when a game's package number matches any current special offer, used with
 * removeAll to drop such games.
 */
package com.brinetia.brinetia.model.singleton.game.coroutineParsers

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager

internal object SpecialOfferGameFilter : (Game) -> Boolean {
    override fun invoke(mGame: Game): Boolean {
        return SpecialOfferManager.getAllSpecialOffersAsGames().any { it.packageNumber == mGame.packageNumber }
    }

}
