/*
 * Game entry row item that wraps a Game and reports the game view type.
 */
package com.brinetia.brinetia.loyaltystatus

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.loyaltystatus.LoyaltyGamesAdapter.Companion.GAME_TYPE

class LoyaltyGamesEntryItem(val game: Game): LoyaltyGamesItem(GAME_TYPE)
