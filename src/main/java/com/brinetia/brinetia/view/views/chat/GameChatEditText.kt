/*
 * Sets the game chat input's background hint and whether it can take focus, based on the socket
 * state, the required level and the game's achievementsEnabled and isInstalled flags.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringFormatter
import com.brinetia.brinetia.util.strings.StringInterpolator

class GameChatEditText(
    context: Context,
    attributeSet: AttributeSet
) : HintEditText(context, attributeSet) {

    var game: Game? = null

    fun updateHint(isSocketConnected: Boolean, minLevelRequired: Int) {
        // Nothing changes if the view has no context.
        val ctx  = context ?: return

        // Leave the hint unchanged while connected if the level requirement is Int.MAX_VALUE
        if(isSocketConnected && minLevelRequired == Int.MAX_VALUE)
            return

        // Example: level 3 with a minimum of 5 and achievementsEnabled false makes both flags
        // false, so the minimum-level text shows "5". If achievementsEnabled is true, an
        // uninstalled game gets the install text and an installed one opens. A null game counts as
        // level 0 and not locked.
        val lockedById = game?.achievementsEnabled == true
        val meetsLevel = (game?.level ?: 0) >= minLevelRequired && lockedById.not()
        val enabledById = game?.isInstalled == true && lockedById

        when {
            isSocketConnected.not() -> {
                setBackgroundText(ctx.getString(R.string.chat_connecting))
                isFocusableInTouchMode = false
            }
            // Input is locked only when the level check fails and the installed exception does not
            // apply.
            meetsLevel.not() && enabledById.not() -> {
                isFocusableInTouchMode = false
                setBackgroundText(when(lockedById) {
                    true -> context.getString(R.string.chat_install_text)
                    else -> StringFormatter.format(
                        string = StringInterpolator.getString(ctx, R.string.chat_min_level_text),
                        value = minLevelRequired.toString()
                    )
                })
            }
            else -> {
                setBackgroundText(StringFormatter.format(
                    string = ctx.getString(R.string.message_hint),
                    value = game?.title
                ))
                isFocusableInTouchMode = true
            }
        }
    }
}
