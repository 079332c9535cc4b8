/*
 * Holds the installed games for LoyaltyGamesHeaderHolder, with type code 0.
 */
package com.brinetia.brinetia.loyaltystatus

import com.brinetia.common.model.models.game.Game

class LoyaltyGamesHeaderItem(val installs: List<Game>) : LoyaltyGamesItem(0)
