package com.brinetia.brinetia.gamedetails.gamerooms.gameroomcreate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager

/**
 * This class is where you will add a new room description to the creation cycle.
 */

class GameRoomDescriptionActivity : BrinetiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_long)

        // Back press
        findViewById<View>(R.id.back_arrow_button).setOnClickListener {
            onBackPressed()
        }
        setUpEditTexts()
    }

    /**
     * Finishes if the room creation flow should be closed.
     */
    override fun onResume() {
        super.onResume()
        UltraRoomManager.currentGameChatRoomManager?.let {
            if (it.finishCreator)
                // Checked on every resume, so this screen closes itself when the creation flow has
                // been marked finished.
                finish()
        }
    }

    /**
     * Sets up the edit texts and restores values if we are returning to this activity.
     */
    private fun setUpEditTexts() {
        // Bind the views
        val descEdit = findViewById<BrinetiaEditText>(R.id.game_room_desc_edit)
        val nextButton = findViewById<TextView>(R.id.next_button)

        // Restore long description
        val room = UltraRoomManager.currentGameChatRoomManager?.creatorRoom
        // Restores the saved description when the user comes back through the flow. It starts
        // empty when nothing is saved.
        descEdit.setText(room?.longDescription ?: "")

        // Jump to the next activity
        nextButton.setOnClickListener {
            // This is a plain let, so the event is logged even when there is no creator room, with
            // a null bundle.
            UltraRoomManager.currentGameChatRoomManager?.creatorRoom.let { creatorRoom ->
                Analytics.logEvent("GAME_ROOM_LONG_NEXT", creatorRoom?.bundle, this)
            }

            // The text is only saved here. Leaving with back discards edits made during this
            // visit.
            val newDescription: String = descEdit.text?.toString() ?: ""
            // With no creator room the text is dropped, but navigation to the emoji screen still
            // happens.
            UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.longDescription =
                newDescription
            startActivity(Intent(this, GameRoomEmojiActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    /**
     * When back is pressed we slide back to the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }
}
