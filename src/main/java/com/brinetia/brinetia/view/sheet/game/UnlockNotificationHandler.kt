/*
 * Receives a game's badge list and shows it in the sheet's adapter when badges are enabled. It
 * then acts once on the unlock-notification argument, either scrolling the list to row 1 or
 * showing loyalty units.
 */
package com.brinetia.brinetia.view.sheet.game

import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel

internal class UnlockNotificationHandler(
    private val sheet: GameDetailsBottomSheet,
    private val game: Game,
) : (List<Badge>) -> Unit {
    override fun invoke(badges: List<Badge>) {
        with(sheet) {
            // Show badges if adapter supports it
            adapter?.let {
                if (it.badgesEnabled) {
                    // Badges replace the adapter's extra items and the list is rebuilt, while with
                    // badges disabled the list stays unchanged.
                    it.extraItems = badges
                    it.updateItems()
                }
            }

            // Handle specific actions based on unlock source; the value is consumed so later
            // badge refreshes on resume do not repeat it.
            val fromNotif = arguments?.getString("from_unlock_notif")
            arguments?.remove("from_unlock_notif")
            // A missing argument or any other value matches no branch, so only the adapter update
            // happens.
            when (fromNotif) {
                "badge" -> {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.scrollToPositionWithOffset(1, 0)
                }

                "loyalty" -> {
                    val context = recyclerView.context
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // This is the same row as the badge case, placed lower by the pixel count that
                    // ScreenUtils.getPixels returns for 103.
                    layoutManager?.scrollToPositionWithOffset(1, ScreenUtils.getPixels(context, 103))
                }

                "loyalty_earned" -> {
                    val ctx = context ?: return
                    GameAchievementViewModel.showLoyaltyUnits(ctx, game)
                }
            }
        }
    }
}
