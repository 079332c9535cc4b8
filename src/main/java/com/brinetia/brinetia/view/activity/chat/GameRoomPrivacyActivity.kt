package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.ChatSession
import unnamed.CreateButtonClickListener
import unnamed.PrivacyClickListener
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.extension.getResourceId

class GameRoomPrivacyActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun submitRoom(button: ShrinkableBrinetiaButton, activity: GameRoomPrivacyActivity) {
            val success = SubmitCallback(button, activity)
            val cancel = CancelCallback(button, activity)
            button.startSpinner()
            val room = ChatSession.roomCache?.room
            Analytics.logEvent("GAME_ROOM_PRIVACY_CREATE", room?.toBundle(), activity)
            ChatSession.roomCache?.connect(activity, success, cancel)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    /**
     * Index 0 highlights open and 1 highlights private. Any other value changes neither
     * background, but it is still stored and still enables the button.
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

        // onCreate reads this stored value back to restore the selection.
        ChatSession.roomCache?.room?.privacy = index
        nextButton.setTextColor(this.getAttrColor(R.attr.colorAccent))
        nextButton.isClickable = true
        nextButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_privacy)

        val backButton = findViewById<View>(R.id.back_arrow_button)

        backButton.setOnClickListener(PrivacyClickListener(this, 0))
        findViewById<ShrinkableConstraintLayout>(R.id.privacy_open)
                .setOnClickListener(PrivacyClickListener(this, 1))
        findViewById<ShrinkableConstraintLayout>(R.id.privacy_private)
                .setOnClickListener(PrivacyClickListener(this, 2))

        val button = findViewById<ShrinkableBrinetiaButton>(R.id.next_button)
        button.mainString = getString(R.string.create_button)
        button.setSpinnerColor(R.attr.colorAccent)
        button.setSpinnerSize(24)
        button.setSize(22, 22)

        // Create stays disabled until selectPrivacy enables it.
        button.isClickable = false
        button.isEnabled = false
        button.setOnClickListener(CreateButtonClickListener(button, this, 18))

        // -1 means nothing has been chosen yet. Only non-negative values are restored.
        val privacyCache = ChatSession.roomCache?.room?.privacy ?: -1
        if (privacyCache >= 0) {
            selectPrivacy(privacyCache)
        }
    }
}
