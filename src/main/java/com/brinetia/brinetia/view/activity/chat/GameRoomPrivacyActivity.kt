/*
 * Last step of the room creator: the user picks open (0) or private (1), the choice is stored in
 * creatorRoom.privacy, and the create button is enabled. Pressing it runs submitRoom, which calls
 * createGameRoom with the button in its loading state. On success it subscribes to the new room's
 * topic and sets finishCreator, so the earlier creator screens, which check that flag in onResume,
 * finish as they come back to the front. This screen does not check the flag itself; it closes
 * directly in the success callback.
 */
package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.notification.firebase.FirebaseTopicManager
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import unnamed.BackClickListener
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.extension.getResourceId

class GameRoomPrivacyActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun submitRoom(button: ShrinkableBrinetiaButton, activity: GameRoomPrivacyActivity) {
            button.addLoad()
            val room = UltraRoomManager.currentGameChatRoomManager?.creatorRoom
            Analytics.logEvent("GAME_ROOM_PRIVACY_CREATE", room?.bundle, activity)
            UltraRoomManager.currentGameChatRoomManager?.createGameRoom(activity, { created ->
                // Both callbacks act only while the button is still loading.
                if (button.isWaiting()) button.removeLoad(false)
                // Subscribes using the id of the room returned by the server, not an id from
                // creatorRoom.
                FirebaseTopicManager.subscribe(created.roomId, 2)
                // Makes each earlier creator screen finish itself when it is next resumed.
                UltraRoomManager.currentGameChatRoomManager?.finishCreator = true
                activity.finish()
                activity.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
            }, { errDomain, errMessage, errCode ->
                if (button.isWaiting()) {
                    button.removeLoad(true)
                    // On failure the screen stays open so the user can press create again.
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errDomain, errMessage, errCode)
                }
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    /**
     * Index 0 outlines the open option and 1 outlines the private one; any other index leaves both
     * outlines as they were but is still stored, and it still enables the button.
     */
    fun selectPrivacy(index: Int) {
        val open = findViewById<ShrinkableConstraintLayout>(R.id.privacy_open)
        val priv = findViewById<ShrinkableConstraintLayout>(R.id.privacy_private)
        val nextButton = findViewById<TextView>(R.id.next_button)
        when (index) {
            0 -> {
                open.setBackgroundResource(this.getResourceId(R.attr.outline_round_accent))
                priv.setBackgroundResource(this.getResourceId(R.attr.outline_round_grey))
            }
            1 -> {
                open.setBackgroundResource(this.getResourceId(R.attr.outline_round_grey))
                priv.setBackgroundResource(this.getResourceId(R.attr.outline_round_accent))
            }
        }

        UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.privacy = index
        nextButton.setTextColor(this.getAttrColor(R.attr.colorAccent))
        nextButton.isClickable = true
        nextButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_privacy)

        val backButton = findViewById<View>(R.id.back_arrow_button)

        backButton.setOnClickListener(BackClickListener(this, 0))
        findViewById<ShrinkableConstraintLayout>(R.id.privacy_open)
                .setOnClickListener { selectPrivacy(0) }
        findViewById<ShrinkableConstraintLayout>(R.id.privacy_private)
                .setOnClickListener { selectPrivacy(1) }

        val button = findViewById<ShrinkableBrinetiaButton>(R.id.next_button)
        // Sets the button's label and spinner look, which are used by the loading state in
        // submitRoom.
        button.mainString = getString(R.string.create_button)
        button.setSpinnerColor(R.attr.colorAccent)
        button.setSpinnerSize(24)
        button.setSpinnerMargins(22, 22)

        // The button stays disabled until selectPrivacy runs, either from a tap or from the
        // restored value below.
        button.isClickable = false
        button.isEnabled = false
        button.setOnClickListener { submitRoom(button, this) }

        // -1 stands for no earlier choice; a stored 0 or 1 is selected again, which also enables
        // the create button.
        val privacyCache = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.privacy ?: -1
        if (privacyCache >= 0) {
            selectPrivacy(privacyCache)
        }
    }
}
