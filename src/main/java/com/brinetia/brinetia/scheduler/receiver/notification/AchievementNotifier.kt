/*
 * Picks a game with GamePicker and shows one notification suggesting it. Tapping the notification
 * opens that game's details screen. If no game is picked, nothing is shown.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.game.GameDetails
import unnamed.ContextProvider
import unnamed.GamePicker
import unnamed.GameViewSource
import unnamed.NotificationChannels
import unnamed.NotificationSetup
import unnamed.StringFormatter

internal suspend fun achievementNotifier(context: Context) {
    val game = GamePicker.pickBestGame()

    if (game != null) {
        // The launch intent carries the picked game, a set of fixed literal arguments and the
        // default view source.
        val gameLaunchIntent = GameDetails.createIntent(
            context,
            game, 0, "", 0, false, false, true, GameViewSource.Default)

        NotificationSetup(
            context,
            NotificationSetup.Builder().apply {
                notificationId = 1238
                builderContextProvider = ContextProvider(context)
                channel = NotificationChannels.channelFor("achievement_game_notification")
                channelName = context.getString(R.string.brinetia_channel)
                tag = "achievement_game_notification"
                intent = gameLaunchIntent
                // The title inserts the picked game's title into a localized template, while the
                // body is a fixed localized string.
                title = StringFormatter.format(
                    context, R.string.achievement_suggestion_notification_title,
                    game.title
                )
                body = context.getString(
                    R.string.achievement_suggestion_notification_body
                )
            }
        ).show(context)
    }
}
