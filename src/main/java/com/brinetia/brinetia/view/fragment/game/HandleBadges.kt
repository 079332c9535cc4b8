package com.brinetia.brinetia.view.fragment.game

import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel
import com.brinetia.common.model.models.game.Game
import kotlin.jvm.internal.Ref
import com.brinetia.brinetia.model.models.badge.Badge

internal class HandleBadges(private val fragment: GameDetailsFragment, private val gameRef: Ref.ObjectRef<Game>) : (List<Badge>) -> Unit {

    override fun invoke(badges: List<Badge>) {
        fragment.adapter.apply {
            // Badges are dropped when badges are disabled, but the notification handling below
            // still runs.
            if (badgesEnabled) {
                extraItems = badges
                updateItems()
            }
        }
        // Reacts to the unlock notification that opened the screen; a missing or unknown value
        // does nothing. The value is consumed so later badge refreshes on resume do not repeat it.
        val fromNotif = fragment.arguments?.getString("from_unlock_notif")
        fragment.arguments?.remove("from_unlock_notif")
        when (fromNotif) {
            "badge" -> fragment.scrollToTop()
            "loyalty" -> fragment.scrollToTopWithOffset()
            "loyalty_earned" -> {
                // Reads gameRef at call time, so it sees the latest game assigned to the shared
                // ref.
                fragment.context?.let { GameAchievementViewModel.showLoyaltyUnits(it, gameRef.element) }
            }
        }
    }
}
