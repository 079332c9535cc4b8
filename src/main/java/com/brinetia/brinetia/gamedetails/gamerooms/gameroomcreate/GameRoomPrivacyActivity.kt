/*
 * Handles the last step of creating a game room, where the user picks open or private. The choice
 * is written into the shared creator room on UltraRoomManager's current manager. The create button
 * stays disabled until setPrivacy runs once, either from a tap or from a value already stored
 * there. Tapping create shows a spinner, logs an analytics event and asks the manager to create
 * the room. Success closes the screen, while failure shows an error dialog.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomcreate

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton

class GameRoomPrivacyActivity : BrinetiaActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_privacy)

        findViewById<View>(R.id.back_arrow_button)
            .setOnClickListener { onBackPressed() }

        findViewById<ShrinkableConstraintLayout>(R.id.privacy_open)
            .setOnClickListener { setPrivacy(0) }

        findViewById<ShrinkableConstraintLayout>(R.id.privacy_private)
            .setOnClickListener { setPrivacy(1) }

        val createButton = findViewById<ShrinkableBrinetiaButton>(R.id.next_button)
        val buttonText = getString(R.string.create_button)

        createButton.mainString = buttonText
        createButton.setSpinnerColor(R.attr.colorAccent)
        createButton.setSpinnerSize(24)
        createButton.setSpinnerMargins(22, 22)

        // The button starts unclickable and disabled so no room can be created before a privacy
        // choice; setPrivacy turns both back on.
        createButton.isClickable = false
        createButton.isEnabled = false

        createButton.setOnClickListener {
            // addLoad puts the button into its waiting state, and both callbacks check isWaiting
            // before clearing it.
            createButton.addLoad()
            val bundle = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.getBundle()
            Analytics.logEvent("GAME_ROOM_PRIVACY_CREATE", bundle, this)
            UltraRoomManager.currentGameChatRoomManager?.createGameRoom(this,
                {
                    if (createButton.isWaiting()) {
                        createButton.removeLoad(false)
                    }
                    FirebaseTopicManager.subscribe(it.roomId, 2)
                    UltraRoomManager.currentGameChatRoomManager?.finishCreator = true
                    finish()
                    overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
                },
                { errDomain, errMessage, errCode ->
                    if (createButton.isWaiting()) {
                        // On failure, and only while the button is still waiting, the load is
                        // removed with true and a dialog built from the error domain, message and
                        // code is shown.
                        createButton.removeLoad(true)
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, errCode)
                    }
                },
            )
        }

        // A missing manager or creator room gives -1, so nothing is preselected and the button
        // stays disabled; a stored 0 or 1 restores the highlight and enables create.
        val privacy = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.privacy ?: -1
        if (privacy >= 0) {
            setPrivacy(privacy)
        }
    }

    // 0 = open room, 1 = private room
    private fun setPrivacy(privacy: Int) {
        val openButton: ShrinkableConstraintLayout = findViewById(R.id.privacy_open)
        val privateButton: ShrinkableConstraintLayout = findViewById(R.id.privacy_private)
        // This is the same view as createButton in onCreate, looked up again as a TextView.
        val nextButton: TextView = findViewById(R.id.next_button)
        // Values other than 0 and 1 match no branch, so both backgrounds stay as they are, yet the
        // value is still stored and the button is still enabled.
        when (privacy) {
            0 -> {
                openButton.setBackgroundResource(getResourceId(R.attr.outline_round_accent))
                privateButton.setBackgroundResource(getResourceId(R.attr.outline_round_grey))
            }
            1 -> {
                openButton.setBackgroundResource(getResourceId(R.attr.outline_round_grey))
                privateButton.setBackgroundResource(getResourceId(R.attr.outline_round_accent))
            }
        }
        UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.privacy = privacy
        nextButton.setTextColor(getAttrColor(R.attr.colorAccent))
        nextButton.isClickable = true
        nextButton.isEnabled = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }
}
