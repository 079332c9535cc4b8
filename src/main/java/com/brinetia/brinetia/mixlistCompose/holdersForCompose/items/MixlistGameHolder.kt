/*
 * This is the shared binding contract that lets list code fill any game holder from a Game.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

import android.content.Context
import com.brinetia.common.model.models.game.Game

interface MixlistGameHolder {
    fun onBind(context: Context, game: Game)
}
