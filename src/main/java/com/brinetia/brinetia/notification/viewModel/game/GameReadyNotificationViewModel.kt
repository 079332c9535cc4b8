/*
 * Builds the game-ready push notification for one game, shown only while a remote feature is
 * enabled. Title length picks a personalised or a generic wording for both title and body. The
 * feature's redirect_game_details parameter picks the body wording and whether a tap opens
 * GameDetails or launches the game. The same length test also feeds the analytics bundle, so the
 * reported LONG value matches the wording shown.
 */
package com.brinetia.brinetia.notification.viewModel.game

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.notification.NotificationUtils
import com.brinetia.common.viewModel.viewModels.notification.NotificationViewModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameLauncher
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.game.GameDetails

class GameReadyNotificationViewModel(
    private val game: Game,
    private val gameReadyFeature: Feature
) : NotificationViewModel() {

    override val type = "game_ready_notification"

    override val channelId = 1234

    /**
     * Built once at construction. LONG is true exactly when the generic title is used; for
     * example, a 30-character title gives LONG = true.
     */
    override val analyticsBundle: Bundle = NotificationUtils.getPushBundle(type).apply {
        putBoolean("LONG", !isShortTitle())
    }

    override fun getChannelName(context: Context): String {
        return context.getString(R.string.brinetia_channel)
    }

    override fun getTitle(context: Context): String {
        // Titles under 23 characters go into the title text. A 10-character title is inserted in
        // full, while a 23-character one gets the generic title instead.
        return if (isShortTitle()) {
            StringHelper.insertString(
                StringInterpolator.getString(context, R.string.notification_game_ready_title),
                game.title
            )
        } else {
            StringInterpolator.getString(context, R.string.notification_game_ready_title_generic)
        }
    }

    /**
     * There are four cases, set by the redirect flag and title length. A short title already
     * appears in the notification title, so the body stays generic. A long title instead appears
     * in the body, via getShortTitle with 15.
     */
    override fun getBody(context: Context) =
        if (redirectGameDetails() && isShortTitle()) {
            StringInterpolator.getString(
                context,
                R.string.notification_game_ready_body_generic_game_details
            )
        } else if (redirectGameDetails() && !isShortTitle()) {
            StringHelper.insertString(
                StringInterpolator.getString(
                    context,
                    R.string.notification_game_ready_body_game_details
                ),
                StringHelper.getShortTitle(game.title, 15)
            )
        } else if (!redirectGameDetails() && isShortTitle()) {
            StringInterpolator.getString(context, R.string.notification_game_ready_body_generic)
        } else {
            StringHelper.insertString(
                StringInterpolator.getString(context, R.string.notification_game_ready_body),
                StringHelper.getShortTitle(game.title, 15)
            )
        }

    override fun getIntent(context: Context): Intent {
        // This must agree with getBody, whose wording already differs when this flag is set. When
        // the parameter is absent, false is passed as the fallback, so the game is launched.
        return if (redirectGameDetails()) {
            Intent(context, GameDetails::class.java).putExtra(
                "com.brinetia.brinetia.GAME_DETAILS",
                game
            )
        } else {
            GameLauncher.getGameLaunchIntent(context, game.packageNumber, type)
        }
    }

    override fun canShowNotification(context: Context) = gameReadyFeature.enabled

    fun redirectGameDetails() = gameReadyFeature.getBooleanParam("redirect_game_details", false)

    private fun isShortTitle() = game.title.length < 23

    companion object
}
