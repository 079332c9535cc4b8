/*
 * First screen of the game-room creation flow; it decides whether the local user may go on. The
 * room being built comes from UltraRoomManager.currentGameChatRoomManager.creatorRoom, the object
 * the later creation screens also read and fill in. A privacy setting of only-me, or a room that
 * fails both checks below, hides the continue button and shows an explanation instead. Otherwise,
 * continuing runs onboarding and then opens GameRoomNameActivity.
 */
package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.BackClickListener
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.model.models.chat.GameRoom
import unnamed.TermsSpan

class GameRoomAcceptActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_accept)

        // May be null. A null room fails both checks below, so the continue button stays hidden.
        val roomModel: GameRoom? = UltraRoomManager.currentGameChatRoomManager?.creatorRoom
        val button: PressableButton = findViewById(R.id.game_room_accept_button)
        val cantButton: TextView = findViewById(R.id.game_room_cant_button)
        val privateMessage = getString(R.string.game_room_unavailable_privacy)

        val user = UserManager.localUser()
        if (user != null && user.isPrivacyOnlyMe) {
            cantButton.text = privateMessage
            cantButton.visibility = View.VISIBLE
            button.visibility = View.INVISIBLE
        } else {
            // get the room's state and its game
            val state: Int? = roomModel?.state
            // Without a room the lookup uses an empty id. The resulting game may be null and is
            // passed to minimumLevelReached as is.
            val game: Game? =
                GameManager.getGame(
                    roomModel?.pid ?: ""
                )
            // check if user can create room
            if ((state != null && state == 4) ||
                (roomModel != null && roomModel.minimumLevelReached(game))
            ) {
                // The room may be created when its state equals 4 or when the room reports that
                // its minimum level is reached for that game.
                cantButton.visibility = View.GONE
                button.visibility = View.VISIBLE
            } else {
                cantButton.visibility = View.VISIBLE
                button.visibility = View.INVISIBLE
                // When the game exists and its isInstall flag is true, the install message is
                // shown. Otherwise the level message gets the room's minLevel inserted, or 0
                // without a room; for example, a minLevel of 10 puts "10" into the reach-level
                // string.
                cantButton.text =
                    if (game != null && game.isInstall) getString(R.string.game_room_install_create)
                    else StringHelper.insertString(
                        StringInterpolator.getString(this, R.string.game_room_reach_level_create),
                        (roomModel?.minLevel ?: 0).toString()
                    )
            }
            // Captures roomModel as it was read in onCreate, not any later value.
            button.setOnClickListener { onAcceptClick(roomModel, this, it) }
        }

        val linkSpan = TermsSpan(this)
        val subtitle: TextView = findViewById(R.id.game_room_create_subtitle)
        // The terms-of-service words inside the subtitle are coloured with colorAccent and carry a
        // TermsSpan. Setting LinkMovementMethod below is what makes that span respond to taps.
        subtitle.text =
            StringHelper.insertColoredStrings(
                subtitle.context,
                subtitle.context.getString(R.string.game_room_create_subtitle),
                listOf(subtitle.context.getString(R.string.game_room_tos)),
                listOf(linkSpan),
                R.attr.colorAccent,
                false
            )
        subtitle.movementMethod = LinkMovementMethod.getInstance()

        findViewById<View>(R.id.back_arrow_button)
            .setOnClickListener(BackClickListener(this, 20))
    }

    override fun onResume() {
        super.onResume()
        // Once a later step sets finishCreator, each creation screen closes on resume, which
        // unwinds the whole flow back past this screen.
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    companion object {
        /**
         * The analytics event and the navigation run only inside the block handed to
         * UserManager.checkOnboardingThen, so they wait for that call to let the user proceed.
         */
        fun onAcceptClick(roomModel: GameRoom?, activity: GameRoomAcceptActivity, view: View) {
            // Guests sign up first; the room passed in is the one the button was set up with.
            UserManager.checkOnboardingThen(view.context) {
                Analytics.logEvent("GAME_ROOM_ACCEPT_AND_CONTINUE", roomModel?.bundle, activity)
                activity.startActivity(Intent(activity, GameRoomNameActivity::class.java))
                activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
            }
        }
    }
}
