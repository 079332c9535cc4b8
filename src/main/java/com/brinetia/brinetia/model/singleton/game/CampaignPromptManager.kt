/*
 * Decides when to offer a boosted game, either as an in-app bottom sheet or as a scheduled alarm
 * notification. Boosted games from SpecialOfferManager are ranked by adjusted multiplier. A
 * preference flag keyed by game and campaign end marks a game as already prompted, so each
 * campaign is claimed once. showBoostPromptIfReady gathers feature, tutorial and time state and
 * hands it to showBoostPromptIfReadyLogic, which applies the gates and a three-hour throttle,
 * cancels the pending type-21 alarm and claims the next game. scheduleNotification sets that alarm
 * for the next noon or 17:00 slot.
 */
package com.brinetia.brinetia.model.singleton.game

import unnamed.GameAnalyticsProvider
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.factory.notification.NotificationFactory
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.util.storage.PrefUtils
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import com.brinetia.common.model.singleton.feature.FeatureManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

object CampaignPromptManager {
    //region Variables
    var justSignedUpAndTutorialNotShown = false

    /**
     * Lives for the process and is set only once an alarm is placed, so later scheduleNotification
     * calls return early even if that alarm was since cancelled.
     */
    private var notificationScheduled: Boolean = false

    //endregion

    //region Logic
    private fun buildPromptKey(game: Game) = ("camp_prompt"
            + "_${game.packageNumber}"
            + "_${game.campaign?.end}")

    /**
     * Games without a campaign sort with a null key, which descending order places last; the
     * result is null when the list is empty or every game is flagged.
     */
    private fun getNextBoost(games: List<Game>): Game? = games
        .sortedByDescending { it.campaign?.getAdjustedMultiplier(it.unitMultiplier) }
        .firstOrNull { !PrefUtils.getBoolean(buildPromptKey(it)) }

    private fun findNextBoost(games: List<Game>): Game? = getNextBoost(games)

    /**
     * Unlike findNextBoost this marks the chosen game as prompted; setGameInstalled writes only
     * for valid campaigns, so a game with an invalid campaign stays eligible.
     */
    private fun takeNextBoost(games: List<Game>): Game? = findNextBoost(games)
        ?.let { setGameInstalled(it); it }

    /**
     * With no campaign the remaining time is taken as minus the delay, which is never above two
     * hours, so only games whose campaign outlasts the delay by two hours qualify.
     */
    fun canShowNotification(game: Game?, millisUntilShowNotification: Long): Boolean =
        game != null && ((game.campaign?.timeRemaining() ?: 0) - millisUntilShowNotification) > TimeUnit.HOURS.toMillis(2)

    //endregion

    //region Permissioning
    fun getMillisUntilNoonOrFive(now: Calendar): Long {
        val daysBeginning = Calendar.getInstance().apply {
            set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE), 0, 0)
        }

        // Example: at 09:30 this is 12h − 9.5h = 2.5h.
        val millisUntilNoon = TimeUnit.HOURS.toMillis(12) - (now.timeInMillis - daysBeginning.timeInMillis)
        val millisUntilFive = TimeUnit.HOURS.toMillis(5) + millisUntilNoon
        val millisUntilNextDayNoon = TimeUnit.HOURS.toMillis(24) + millisUntilNoon

        // At 14:00 noon is −2h, so five gives 3h (17:00 today); at 18:00 five is −1h, so next-day
        // noon gives 24h − 6h = 18h.
        return when {
            millisUntilNoon > 0 -> millisUntilNoon
            millisUntilFive > 0 -> millisUntilFive
            else -> millisUntilNextDayNoon
        }
    }

    fun scheduleNotification(context: Context) {
        val personalizedBoost = FeatureManager.getFeature(context, "personalized_boost")
        if (!personalizedBoost.getBooleanParam("announcement", false)) return
        if (notificationScheduled) return
        // Only newish users get the boost announcement
        val localUser = UserManager.localUser()
        // A null local user also returns here.
        if (localUser?.isNewishUser() != true) return

        // Uses findNextBoost, not takeNextBoost, so scheduling does not flag the game; a null game
        // is rejected by canShowNotification.
        val game = findNextBoost(SpecialOfferManager.getBoostedGames())
        val now = Calendar.getInstance()
        val millisUntilShowNotification = getMillisUntilNoonOrFive(now)

        if (canShowNotification(game, millisUntilShowNotification)) {
            notificationScheduled = true
            // Alarm type 21 is both the extra and the request id; showBoostPromptIfReadyLogic
            // cancels the same id.
            AlarmReceiver().setAlarm(
                context, Intent(context, AlarmReceiver::class.java).putExtra("alarm_type", 21)
                    .putExtra("game", game),
                21,
                millisUntilShowNotification
            )
        }
    }

    fun sendNotification(context: Context, boostGame: Game) {
        // A null notification from the factory means nothing is shown.
        NotificationFactory.createBoostPromptNotification(context, boostGame)?.show(context)
    }

    fun setGameInstalled(game: Game) {
        if (game.campaign?.isValid() == true) {
            PrefUtils.saveBoolean(buildPromptKey(game), true)
        }
    }

    fun showBoostPromptIfReady(context: Context, fromSkip: Boolean = false) {
        val personalizedBoost = FeatureManager.getFeature(context, "personalized_boost")
        val featureIsEnabled = personalizedBoost.getBooleanParam("announcement", false)
        val boostedGames = SpecialOfferManager.getBoostedGames()
        // fromSkip lets the prompt through even while the tutorial would still show.
        val tutorialStateValid = !TutorialOverlay.shouldShowTutorial(context) || fromSkip
        val promptedGame = showBoostPromptIfReadyLogic(context, featureIsEnabled, boostedGames, System.currentTimeMillis(), tutorialStateValid)
        promptedGame?.let {
            val bundle = it.buildAnalyticsBundle().apply { putString("boostType", it.campaign?.boostType) }
            Analytics.logEvent("ANNOUNCE_BOOST", bundle)
            // Analytics is logged for any claimed game, but the sheet only opens when the context
            // is an AppCompatActivity.
            if (context is AppCompatActivity) GameDetailsBottomSheet.newInstance(it, SpecialOfferManager.listID, GameAnalyticsProvider.Default, true).show(context)
        }
    }

    /**
     * Time and gate flags come in as parameters; returns the game that was claimed, or null when
     * any gate or the throttle blocks.
     */
    fun showBoostPromptIfReadyLogic(
        context: Context,
        featureEnabled: Boolean,
        boostGames: List<Game>,
        currentTime: Long,
        tutorialStateValid: Boolean = true
    ): Game? {
        if ((context as? Activity)?.isFinishing == true) return null
        if (!featureEnabled) return null
        if (!tutorialStateValid) return null
        if (justSignedUpAndTutorialNotShown) return null

        val throttleTime = 3
        val currentMillis = currentTime
        val lastPromptShownTime = PrefUtils.getLong("prompt_last_shown_ms")
        // Example: last shown at 10:00, checked at 12:59, difference 2h59m is not above 3h, so
        // null.
        val shouldShowPrompt = (currentMillis - lastPromptShownTime) > (AlarmManager.INTERVAL_HOUR * throttleTime)
        return if (shouldShowPrompt) {
            // The alarm is cancelled even when no game is then taken.
            AlarmReceiver().cancelAlarm(context, 21)
            takeNextBoost(boostGames)?.also {
                // The timestamp is saved only when a game was claimed, so an empty pass does not
                // restart the throttle.
                PrefUtils.saveLong("prompt_last_shown_ms", currentMillis)
            }
        } else {
            null
        }
    }
    //endregion
}
