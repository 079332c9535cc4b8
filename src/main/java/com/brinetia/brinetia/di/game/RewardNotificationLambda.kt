/*
 * Loads the saved state for one game and turns it into reward notifications. Positive playtime
 * becomes a playtime item and positive balance becomes a balance item. Both items are then
 * scheduled together after a medium delay. Nothing is scheduled when the state is null or both
 * values are zero or below.
 */
package com.brinetia.brinetia.di.game

import android.content.Context

import com.brinetia.common.model.models.game.Game

import unnamed.BalanceAchievementItem
import unnamed.InGameNotificationScheduler
import unnamed.PlaytimeAchievementItem

class RewardNotificationLambda(
    private val repository: TimeNotificationRepository,
    private val context: Context,
    private val game: Game
) {

    suspend operator fun invoke() {
        // The first let only unwraps the state, so a null state skips all the steps below.
        repository.loadState(context, game.packageNumber)
            .let { it.state }
            ?.let { gameState ->
                val playtimeInMinutes = gameState.playtimeInMinutes
                val playtimeBalance = gameState.playtimeBalance
                // Zero or negative playtime adds no item; 30 minutes adds an item with a 30-minute
                // threshold.
                val playtimeAchievementItem = if (playtimeInMinutes > 0) {
                    PlaytimeAchievementItem(thresholdMinutes = playtimeInMinutes, game = game)
                } else {
                    null
                }
                // The balance is checked on its own, so either item can be present without the
                // other.
                val balanceAchievementItem = if (playtimeBalance > 0) {
                    BalanceAchievementItem(balanceMinutes = playtimeBalance, game = game)
                } else {
                    null
                }
                // The empty check prevents a scheduling call with no items; if only one value is
                // positive, only that item is sent.
                listOfNotNull(
                    playtimeAchievementItem,
                    balanceAchievementItem
                ).takeIf { it.isNotEmpty() }?.let { items ->
                    InGameNotificationScheduler.scheduleNotification(
                        context = context,
                        packageNumber = game.packageNumber,
                        items = items,
                        delay = InGameNotificationScheduler.MEDIUM_DELAY_MILLIS
                    )
                }
            }
    }
}
