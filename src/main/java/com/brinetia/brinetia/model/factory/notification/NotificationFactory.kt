package com.brinetia.brinetia.model.factory.notification

import android.content.Context
import android.content.Intent
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.view.notification.CustomNotification
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.api.repository.game.GameRecommendationRepository
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.viewModel.bonus.HolidayReferralBoostNotificationViewModel
import com.brinetia.brinetia.notification.viewModel.contest.ContestNotJoinedViewModel
import com.brinetia.brinetia.notification.viewModel.contest.ContestProgressAlmostDoneViewModel
import com.brinetia.brinetia.notification.viewModel.contest.ContestProgressLowViewModel
import com.brinetia.brinetia.notification.viewModel.dailyPlay.DailyPlayNotifV2ViewModel
import com.brinetia.brinetia.notification.viewModel.game.GameReadyNotificationViewModel
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.game.GameDetails
import unnamed.GameAnalyticsProvider
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.viewModel.viewModels.notification.BrinetiaNotificationStyleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds notification objects
 */
object NotificationFactory {

    /**
     * Ids here sit in the same range as the literal channel ids passed inline below, so a new id
     * must avoid 1234 to 1243.
     */
    const val DAILY_PLAY_2_ID = 1239
    const val DAILY_PLAY_2_NOTIFICATION = "daily_play_2_notification"

    const val CONTEST_NOT_JOINED_ID = 1240
    const val CONTEST_NOT_JOINED_NOTIFICATION = "contest_not_joined_notifications"

    const val CONTEST_PROGRESS_LOW_ID = 1241
    const val CONTEST_PROGRESS_LOW_NOTIFICATION = "contest_progress_low_notifications"

    const val CONTEST_ALMOST_DONE_ID = 1242
    const val CONTEST_ALMOST_DONE_NOTIFICATION = "contest_almost_done_notifications"

    /**
     * Each id is paired with the type string below it; the string is also the feature key used
     * when building the game ready notification.
     */
    const val GAME_READY_NOTIFICATION_ID = 1234
    const val GAME_READY_NOTIFICATION = "game_ready_notification"

    const val HOLIDAY_REFERRAL_BOOST_ID = 1243
    const val HOLIDAY_REFERRAL_BOOST_NOTIFICATION = "holiday_referral_boost"

    /**
     * Creates a custom notification for game suggestions.
     * Uses the recommended game from GameRecommendationRepository; returns null if there is none
     */
    fun createAchievementGameSuggestionNotification(context: Context) : CustomNotification? {
        val repository = GameRecommendationRepository()
        // A null recommendation skips the builder entirely and falls through to the null return
        // below.
        repository.getRecommendedGame()?.let { game ->
            val intent = GameDetails.createIntent(context, game, 0, "", 0, false, false, false, GameAnalyticsProvider.Default)
            return CustomNotification.Builder()
                .setTitle(context.insertString(R.string.achievement_suggestion_notification_title, game.title))
                .setBody(context.getString(R.string.achievement_suggestion_notification_body))
                .setIntent(intent)
                .setType("achievement_game_notification")
                .setChannelId(1238)
                .setChannelName(context.getString(R.string.brinetia_channel))
                .setStyle(BrinetiaNotificationStyleViewModel(context))
                .build(context)
        }
        return null
    }

    /**
     * Creates a custom notification for boosted games.
     */
    fun createBoostPromptNotification(context: Context, game: Game): CustomNotification? {
        // Without a campaign there is no boost to announce, so no notification is built.
        val multiplier = game.campaign?.getAdjustedMultiplier(game.unitMultiplier) ?: return null
        return CustomNotification.Builder()
            .setTitle(StringHelper.insertString(context.getString(R.string.personalized_boost_notification_title), game.shortTitle))
            .setBody(StringHelper.insertString(context.getString(R.string.personalized_boost_notification_body), "$multiplier"))
            .setIntent(Intent(context, GameDetails::class.java).apply {
                // The game is passed under this exact extra key; GameDetails must read the same
                // key, so renaming it on one side only leaves the screen without its game.
                putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
            })
            .setType("boost_prompt_notification")
            .setChannelId(1237)
            .setChannelName(context.getString(R.string.brinetia_channel))
            .setStyle(BrinetiaNotificationStyleViewModel(context))
            .build(context)
    }

    /**
     * Creates a push that targets users who haven't joined a contest
      */
    fun createContestNotJoinedPush(context: Context): CustomNotification {
        val viewModel = ContestNotJoinedViewModel()
        // Title, body, intent and channel all come from the view model; only the style is supplied
        // here.
        return CustomNotification.Builder().buildFromViewModel(context,viewModel,BrinetiaNotificationStyleViewModel(context) )
    }

    /**
     * Creates a push for users whose contest progress is almost done
     */
    fun createContestProgressAlmostDonePush (context: Context): CustomNotification {
        val viewModel = ContestProgressAlmostDoneViewModel()
        return CustomNotification.Builder().buildFromViewModel(context,viewModel,BrinetiaNotificationStyleViewModel(context) )
    }

    /**
     * Creates a push for users whose contest progress is low
     */
    fun createContestProgressLowPush(context: Context): CustomNotification {
        val viewModel = ContestProgressLowViewModel()
        return CustomNotification.Builder().buildFromViewModel(context,viewModel,BrinetiaNotificationStyleViewModel(context) )
    }

    /**
     * Creates the daily play notification
     * @param context Context for string manipulation
     * @return A CustomNotification for daily play reminder
     */
    fun createDailyPlayV2Notification(context: Context): CustomNotification {
        val viewModel = DailyPlayNotifV2ViewModel()
        return CustomNotification.Builder().buildFromViewModel(context,viewModel,BrinetiaNotificationStyleViewModel(context) )
    }

    /**
     * New user day 1 tip notification
     */
    fun createDay1NewUserTipNotification(context: Context): CustomNotification {
        return CustomNotification.Builder()
        .setTitle(context.getString(R.string.new_user_tip_title))
        .setBody(context.getString(R.string.new_user_tip_day_1_body))
        .setIntent(Intent(context, MainActivity::class.java)) // send to main activity
        .setType("new_user_tip_day_1")
        .setChannelId(1235)
        .setChannelName(context.getString(R.string.brinetia_channel))
        .setStyle(BrinetiaNotificationStyleViewModel(context))
        .build(context)
    }

    /**
     * New user day 2 tip notification
     */
    fun createDay2NewUserTipNotification(context: Context): CustomNotification {
        return CustomNotification.Builder()
        .setTitle(context.getString(R.string.new_user_tip_title))
        .setBody(context.getString(R.string.new_user_tip_day_2_body))
        .setIntent(Intent(context, MainActivity::class.java)) // send to main activity
        .setType("new_user_tip_day_2")
        .setChannelId(1236)
        .setChannelName(context.getString(R.string.brinetia_channel))
        .setStyle(BrinetiaNotificationStyleViewModel(context))
        .build(context)
    }

    /**
     * Creates the game ready notification for the given game
     */
    fun createGameReadyNotification(context: Context, game: Game) : CustomNotification {
        // The feature looked up under the GAME_READY_NOTIFICATION key is handed to the view model,
        // so the notification content depends on that feature's current state at build time.
        val viewModel = GameReadyNotificationViewModel(game,FeatureManager.getFeature(context,GAME_READY_NOTIFICATION))
        return CustomNotification.Builder()
            .buildFromViewModel(context, viewModel, BrinetiaNotificationStyleViewModel(context))
    }

    /**
     * Holiday Referral Boost notification
     *
     * @param context Context used to load the boost and build the notification
     * @return CustomNotification for the referral boost, or null if there is no local user or no boost
     */
    suspend fun createNextHolidayReferralBoostNotification(context: Context) : CustomNotification? {
        // Returns null without touching the repository when there is no local user; a null boost
        // from the repository also yields null, so callers must handle both cases the same way.
        return UserManager.localUser()?.let { user ->
            val referralBoostRepository = ReferralBoostRepository(context)

            referralBoostRepository.getReferralBoostAsync()?.let {  boost ->

                // if everything above hits, build our message item
                withContext(Dispatchers.Default) {
                    val viewModel = HolidayReferralBoostNotificationViewModel(user,boost)
                    CustomNotification.Builder()
                        .buildFromViewModel(context, viewModel, BrinetiaNotificationStyleViewModel(context))
                }
            }
        }
    }
}
