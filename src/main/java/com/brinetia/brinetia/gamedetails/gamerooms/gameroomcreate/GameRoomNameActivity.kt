/*
 * Collects the room's title and short description, prefilled from the creator room in
 * UltraRoomManager.currentGameChatRoomManager. Each text change re-runs the check that enables
 * Next only when both fields are non-empty. Next stores both values on the creator room and opens
 * GameRoomDescriptionActivity. On every resume the screen closes itself if finishCreator is set.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomcreate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.fontviews.BrinetiaEditCountText
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager

class GameRoomNameActivity : BrinetiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_name)
        findViewById<View>(R.id.back_arrow_button).setOnClickListener { onBackPressed() }
        setUpEditTexts()
    }

    /**
     * For example, the name "Raid" with an empty description leaves Next grey and disabled, and it
     * turns accent-coloured once both fields hold text.
     */
    private fun checkEditTexts(nameMEditText: BrinetiaEditCountText, descMEditText: BrinetiaEditCountText, nextButton: TextView) {
        if (nameMEditText.text.isNotEmpty() && descMEditText.text.isNotEmpty()) {
            nextButton.setTextColor(getAttrColor(R.attr.colorAccent))
            nextButton.isClickable = true
            nextButton.isEnabled = true
        } else {
            nextButton.setTextColor(getAttrColor(R.attr.colorGreyButtonText))
            nextButton.isClickable = false
            nextButton.isEnabled = false
        }
    }

    private fun setUpEditTexts() {
        val nameMEditText = findViewById<BrinetiaEditCountText>(R.id.game_room_name_edit)
        val descMEditText = findViewById<BrinetiaEditCountText>(R.id.game_room_desc_edit)
        val nextButton = findViewById<TextView>(R.id.next_button)

        val title = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.title ?: ""
        nameMEditText.text = title
        val description = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.shortDescription ?: ""
        descMEditText.text = description

        // This runs once before the listeners are attached, so prefilled values already enable
        // Next.
        checkEditTexts(nameMEditText, descMEditText, nextButton)
        nameMEditText.textChangeListener = {
            checkEditTexts(nameMEditText, descMEditText, nextButton)
        }
        descMEditText.textChangeListener = {
            checkEditTexts(nameMEditText, descMEditText, nextButton)
        }

        nextButton.setOnClickListener {
            // The event is logged with the room's bundle before the new title and description are
            // stored on it.
            Analytics.logEvent("GAME_ROOM_NAME_NEXT", UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.bundle, this)
            // Edits reach the creator room only here, so leaving with the back arrow keeps the
            // earlier values.
            UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.title = nameMEditText.text
            UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.shortDescription = descMEditText.text
            startActivity(Intent(this, GameRoomDescriptionActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    override fun onResume() {
        super.onResume()
        // Once finishCreator is true, every creator step on the back stack closes as it comes to
        // the front.
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // This plays the reverse of the forward slide animation.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }
}
