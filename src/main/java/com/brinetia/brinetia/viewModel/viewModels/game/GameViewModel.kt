package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.GameAnalyticsProvider

/**
 * The game details screens' view model is GameAchievementViewModel (NotificationComponent's
 * injectGameViewModel injects it); these are the names those screens call it by.
 */
typealias GameViewModel = GameAchievementViewModel

fun GameViewModel.setGame(game: Game) = setCurrentGame(game)

fun GameViewModel.updateGame(game: Game) = setCurrentGame(game)

fun GameViewModel.selectGame(game: Game) = setCurrentGame(game)

/** Reloads the achievements of the game shown. */
fun GameViewModel.refreshGame(context: Context) = fetchGameData(context)

fun GameViewModel.refreshGame(context: Context, game: Game) {
    setCurrentGame(game)
    fetchGameData(context)
}

fun GameViewModel.boostVisibility(game: Game): Int = GameAchievementViewModel.getCampaignVisibility(game)

/**
 * A details screen (page or sheet) opened for the game: logs the impression and, when asked to,
 * shows the permission sheet.
 */
fun GameViewModel.onDetailsOpened(
    context: Context,
    game: Game,
    showPermissions: Boolean,
    listId: String,
    provider: GameAnalyticsProvider?
) {
    setCurrentGame(game)
    Analytics.logEvent("GAME_DETAILS_IMPRESSION", game.buildAnalyticsBundle(), context)
    GameAchievementViewModel.showPermissionSheet(context, game, showPermissions, listId, provider)
}

fun GameViewModel.trackDetailsOpened(
    context: Context,
    game: Game,
    showPermissions: Boolean,
    listId: String,
    provider: GameAnalyticsProvider?
) = onDetailsOpened(context, game, showPermissions, listId, provider)

/** Reloads the stored achievements of a game whose details are shown. */
suspend fun GameAchievementViewModel.Companion.refreshGameDetails(context: Context, game: Game) {
    if (GameAchievement.isEnabledForGame(context, game)) {
        AchievementRepository().loadAchievements(game.offerId, game.networkId, game.packageNumber)
    }
}
