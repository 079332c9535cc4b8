/*
 * Gates room creation on the current creator room: the continue button shows only when the room's
 * eligibility is 4 or its minimum level is reached, otherwise a level-goal message shows instead.
 * Continue moves on to the name step. The subtitle carries a tappable terms link that opens a web
 * screen. Whenever the screen resumes, it closes itself if the shared room manager's finishCreator
 * flag is set.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomcreate

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.more.WebActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.views.pressableviews.PressableButton

/**
 * This activity is where users have to meet level or eligibility requirements in order to
 * create rooms. It also links to the terms of service.
 */

class GameRoomAcceptActivity : BrinetiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_accept)
        setUpButton()
        setUpText()

        findViewById<View>(R.id.back_arrow_button).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Hides the continue button if you haven't met the level or eligibility requirement.
     */
    private fun setUpButton() {
        val chatRoomManager = UltraRoomManager.currentGameChatRoomManager
        val room = chatRoomManager?.creatorRoom
        val button = findViewById<PressableButton>(R.id.game_room_accept_button)
        val levelGoalText = findViewById<TextView>(R.id.game_room_cant_button)
        // When there is no creator room, Int.MAX_VALUE is inserted as the level to reach.
        levelGoalText.text = StringHelper.insertString(
            getString(R.string.game_room_reach_level_create),
            room?.minLevel?.toString() ?: Int.MAX_VALUE.toString()
        )

        val eligibility = room?.userEligibility
        // A missing room passes an empty pid here; room?.minimumLevelReached then yields null
        // rather than true.
        val game = GameManager.getInstance().getGame(room?.getPid() ?: "")
        // Either check unlocks continue. With a null room, eligibility is null and the level check
        // is null, so the goal text shows and the button hides.
        if ((eligibility != null && eligibility == 4) || room?.minimumLevelReached(game) == true) {
            levelGoalText.visibility = View.GONE
            button.visibility = View.VISIBLE
        } else {
            levelGoalText.visibility = View.VISIBLE
            // INVISIBLE keeps the button's layout space, while the goal text above uses GONE when
            // hidden.
            button.visibility = View.INVISIBLE
        }

        button.setOnClickListener {
            // The room captured at setup is logged, so its bundle may be null if no manager
            // existed.
            Analytics.logEvent("GAME_ROOM_ACCEPT_AND_CONTINUE", room?.bundle, this)
            startActivity(Intent(this, GameRoomNameActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    /**
     * Set up the subtitle with the terms of service link.
     */
    private fun setUpText() {
        val termsSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(Intent(this@GameRoomAcceptActivity, WebActivity::class.java)
                    .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "legal/terms")
                    .putExtra("new_website", true))
            }
        }
        val guidelines = findViewById<TextView>(R.id.game_room_create_subtitle)
        guidelines.text = StringHelper.insertColoredStrings(
            guidelines.context,
            guidelines.context.getString(R.string.game_room_create_subtitle),
            listOf(guidelines.context.getString(R.string.game_room_tos)),
            listOf(termsSpan),
            R.attr.colorAccent,
            false
        )
        // LinkMovementMethod is needed for the ClickableSpan in the subtitle to receive taps.
        guidelines.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * When back is pressed we go down.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this slide-down animation replaces the default exit transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    /**
     * Finishes if the room creation flow should be closed.
     */
    override fun onResume() {
        super.onResume()
        // Later steps in the flow can set finishCreator so that this screen finishes once it
        // returns to the foreground.
        UltraRoomManager.currentGameChatRoomManager?.let {
            if (it.finishCreator)
                finish()
        }
    }
}
