/*
 * Edits an existing game room: the room comes from UltraRoomManager by the "room_id_arg" extra, or
 * else from the serialized "room_arg" extra, and its fields are copied into roomEditor. The text
 * fields, emoji dialog and colour swatches all write into roomEditor. The edit button runs
 * onCheck, which validates roomEditor, compares it with room and sends it with editGameRoom,
 * spinning the button image until a callback calls resetEditImage. Delete asks for confirmation in
 * a SimpleDialog and then runs onDeleteConfirmed. Like the creator screens, it finishes itself on
 * resume once finishCreator is set.
 */
package com.brinetia.brinetia.view.activity.chat

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.chat.ColorsManager
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.util.image.LoadSpinner
import com.brinetia.brinetia.util.image.getLoadSpinner
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.view.dialog.chat.EmojiDialog
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

class GameRoomEditActivity : BaseActivity() {

    companion object {
        // Restores the edit button image once the spinning animation is no longer needed
        @JvmStatic
        fun resetEditImage(activity: GameRoomEditActivity) {
            // Undoes the steps onCheck takes before sending: both click targets were disabled and
            // the rotation was started there.
            activity.editImage?.isClickable = true
            activity.editButton?.isClickable = true
            activity.editImage?.animation = null
            activity.editImage?.setImageDrawable(activity.editTickIcon)
        }
    }

    /**
     * room is the loaded model; roomEditor is a separate GameRoom filled from room's fields, so
     * edits made on this screen change roomEditor, not room.
     */
    var room: GameRoom? = null
    /**
     * Stays null when onCreate finds no room, because onCreate returns before building it; onCheck
     * then does nothing.
     */
    var roomEditor: GameRoom? = null

    /**
     * Asked for focus before a colour is picked, which takes focus away from any text field being
     * edited.
     */
    var scrollHolder: View? = null
    var editButton: ShrinkableConstraintLayout? = null
    var editImage: ImageView? = null
    /**
     * Image restored on the edit button after a request ends.
     */
    var editTickIcon: Drawable? = null
    /**
     * Load spinner shown on the edit button while an edit request is in flight.
     */
    var accentIcon: Drawable? = null
    /**
     * Loaded in onCreate with a 1000 ms duration and a linear interpolator, so the spinner turns
     * at a constant speed.
     */
    var rotateAnimation: Animation? = null

    override fun onResume() {
        super.onResume()
        // GameRoomPrivacyActivity sets this flag after a room is created, so this screen also
        // closes when it comes back to the front with the flag set.
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) {
            finish()
        }
    }

    /**
     * Paints the room_color preview, stores the colour in roomEditor and moves color_check by
     * pinning all four of its edges to the given view, which centres it on that view; for example,
     * passing a swatch's holder puts the check over that swatch.
     */
    fun selectColor(color: Int, view: View) {
        scrollHolder?.requestFocusFromTouch()
        val roomColor = findViewById<View>(R.id.room_color)
        val colorCheck = findViewById<ImageView>(R.id.color_check)
        roomColor.setBackgroundColor(color)
        roomEditor?.color = color
        val lp = colorCheck.layoutParams as ConstraintLayout.LayoutParams
        lp.topToTop = view.id
        lp.bottomToBottom = view.id
        lp.startToStart = view.id
        lp.endToEnd = view.id
        colorCheck.layoutParams = lp
        colorCheck.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Every way out of this screen uses this same pair of transitions, so the screen slides
        // down as it closes.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_edit)

        val backButton = findViewById<View>(R.id.back_arrow_button)
        backButton.setOnClickListener { onBackPressed() }

        // A missing id becomes an empty string, and the serialized room extra is used whenever the
        // manager returns no room.
        val roomID = intent?.getStringExtra("room_id_arg") ?: ""
        room = UltraRoomManager.getGameRoom(roomID) ?: intent.getSerializableExtra("room_arg") as? GameRoom
        // With no room from either source, the activity finishes before any view is bound.
        if (room == null) {
            return finish()
        }
        // pid, imageURL and minLevel go to the constructor and the rest are copied one by one; a
        // null text field becomes "" and a null colour becomes 0.
        roomEditor = GameRoom(
                room?.pid ?: "",
                room?.imageURL ?: "",
                room?.minLevel
        )
        roomEditor?.emoji = room?.emoji ?: ""
        roomEditor?.title = room?.title ?: ""
        roomEditor?.shortDescription = room?.shortDescription ?: ""
        roomEditor?.longDescription = room?.longDescription ?: ""
        roomEditor?.color = room?.color ?: 0
        roomEditor?.roomId = room?.roomId ?: ""

        scrollHolder = findViewById(R.id.edit_scroll_holder)
        editButton = findViewById(R.id.edit_button)
        editImage = findViewById(R.id.edit_image)
        editTickIcon = this.createDrawable(R.attr.icon_edit_tick)
        accentIcon = this.getLoadSpinner(R.attr.colorAccent, LoadSpinner.XS)
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        rotateAnimation?.duration = 1000L
        rotateAnimation?.interpolator = LinearInterpolator()
        editButton?.setOnClickListener {
            // Logged before validation, so an empty title or short description still counts.
            Analytics.logEvent("GAME_ROOM_EDIT", room?.bundle, this)
            onCheck()
        }

        // Pre-selects the room's stored colour; if ColorsManager has no view for it, no check mark
        // is shown.
        ColorsManager.getViewFromColor(roomEditor?.color ?: 0, this)?.let {
            selectColor(roomEditor?.color ?: 0, it)
        }

        // Wires each swatch index from 0 up to the total; an index with no swatch is skipped. The
        // tinted circle gets the taps, but the holder view is passed to selectColor as the place
        // for the check mark.
        for (i in 0 until ColorsManager.getTotalColors()) {
            val swatch = ColorsManager.getColorByLocation(i) ?: continue
            val color = swatch.getColor(this)
            val circle = findViewById<View>(swatch.layoutId)
            val holder = findViewById<View>(swatch.holderId)
            circle.background = this.createTintedDrawable(R.drawable.circle_blank, color)
            // Returning false lets the tap reach the click listener after focus leaves the fields.
            circle.setOnTouchListener { _, _ -> scrollHolder?.requestFocusFromTouch(); false }
            circle.setOnClickListener { selectColor(color, holder) }
        }

        val emoji = findViewById<ShrinkableConstraintLayout>(R.id.emoji_button)
        val emojiText = findViewById<TextView>(R.id.emoji_text_view)
        emojiText.text = roomEditor?.emoji

        emoji.setOnClickListener(
                OneTimeClickListener {
                    // The chosen emoji updates the label and roomEditor, then the dialog closes
                    // itself.
                    val dialog = EmojiDialog()
                    dialog.onEmojiClicked = {
                        emojiText.text = it
                        roomEditor?.emoji = it
                        dialog.dismiss()
                    }
                    dialog.activity = this
                    supportFragmentManager.beginTransaction().add(dialog, "fragment_dialog").commit()
                }
        )

        val title = findViewById<BrinetiaEditText>(R.id.game_room_title_edit)
        val editTextShort = findViewById<BrinetiaEditText>(R.id.game_room_short_edit)
        val editTextLong = findViewById<BrinetiaEditText>(R.id.game_room_long_edit)

        // The fields are filled before the watchers are attached, so filling them does not write
        // back into roomEditor.
        title.setText(roomEditor?.title)
        editTextShort.setText(roomEditor?.shortDescription)
        editTextLong.setText(roomEditor?.longDescription)

        // Each keystroke updates roomEditor, so onCheck validates without reading the views.
        title.addTextChangedListener(RoomWatcher { roomEditor?.title = it })
        editTextShort.addTextChangedListener(RoomWatcher { roomEditor?.shortDescription = it })
        editTextLong.addTextChangedListener(RoomWatcher { roomEditor?.longDescription = it })

        val delete = findViewById<ShrinkableBrinetiaButton>(R.id.game_room_delete)
        delete.setOnClickListener {
            Analytics.logEvent("GAME_ROOM_DELETE", room?.bundle, this)
            // Confirming runs onDeleteConfirmed with the view that was clicked; the cancel button
            // only closes the dialog.
            SimpleDialog(
                this, "GAME_ROOM_DELETE", getString(R.string.game_room_delete_title),
                getString(R.string.game_room_delete_body), getString(R.string.game_room_delete_button),
                getString(R.string.block_no), { view -> onDeleteConfirmed(view) }
            ).show()
        }
    }

    /**
     * The clicked view shows the loading state only if it is a ShrinkableBrinetiaButton. If it is
     * not, the request is still sent, but the error callback shows no dialog because its check
     * needs the button to be loading.
     */
    fun onDeleteConfirmed(view: View) {
        Analytics.logEvent("GAME_ROOM_DELETE_CONFIRM", room?.bundle, this)
        val button = view as? ShrinkableBrinetiaButton
        button?.addLoad()
        UltraRoomManager.currentGameChatRoomManager?.deleteGameRoom(this, room, {
            // removeLoad gets false on success and true on failure.
            if (button?.isWaiting() == true) button.removeLoad(false)
            // The deleted room is muted and its chat told to close before this screen ends.
            MuteManager.muteRoom(room?.roomId ?: "", 2)
            UltraRoomManager.currentGameChatRoomManager?.finishChat = true
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
        }, { errDomain, errMessage, errCode ->
            if (button?.isWaiting() == true) {
                button.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(view.context, errDomain, errMessage, errCode)
            }
        })
    }

    /**
     * Empty title or short description is refused on its field; an unchanged room closes without a
     * request; otherwise the edit is sent and the screen closes when the server accepts it.
     */
    fun onCheck() {
        // Does nothing while no room has been loaded.
        val editor = roomEditor ?: return
        // The title is checked first, so if both required fields are empty only the title shows an
        // error.
        if (editor.title.isEmpty()) {
            findViewById<BrinetiaEditText>(R.id.game_room_title_edit).error = getString(R.string.error_field_required)
            return
        }
        if (editor.shortDescription.isEmpty()) {
            findViewById<BrinetiaEditText>(R.id.game_room_short_edit).error = getString(R.string.error_field_required)
            return
        }
        // Only emoji, title, both descriptions and colour are compared; pid, imageURL, minLevel
        // and roomId are copied unchanged in onCreate. For example, changing only the colour sends
        // a request, but retyping the same title does not.
        val original = room
        if (original != null && editor.emoji == original.emoji && editor.title == original.title &&
            editor.shortDescription == original.shortDescription &&
            editor.longDescription == original.longDescription && editor.color == original.color) {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
            return
        }
        // The spinner replaces the tick and both click targets are disabled, so no second request
        // can start until a callback calls resetEditImage.
        editImage?.setImageDrawable(accentIcon)
        editImage?.startAnimation(rotateAnimation)
        editImage?.isClickable = false
        editButton?.isClickable = false
        // roomEditor is sent, not room; room keeps the loaded values.
        UltraRoomManager.currentGameChatRoomManager?.editGameRoom(this, roomEditor, {
            resetEditImage(this)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
        }, { errDomain, errMessage, errCode ->
            resetEditImage(this)
            BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, errCode)
        })
    }

    /** Passes each change of a field's text to the room copy. */
    class RoomWatcher(val onText: (String) -> Unit) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Passes on the field's whole current text, not just the changed range, so the target
         * always holds the full value.
         */
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = onText(text.toString())
    }
}
