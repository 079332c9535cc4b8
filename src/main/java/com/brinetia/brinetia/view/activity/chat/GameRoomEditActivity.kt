package com.brinetia.brinetia.view.activity.chat

import android.graphics.drawable.Drawable
import android.os.Bundle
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
import unnamed.ChatSession
import unnamed.CircleClickListener
import unnamed.CircleTouchListener
import unnamed.ColorPalette
import unnamed.RoomDescWatcher
import unnamed.RoomLongDescWatcher
import unnamed.RoomModel
import unnamed.RoomNameWatcher
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.createTintedDrawable
import unnamed.ThemeColors
import unnamed.ThrottledClickListener

class GameRoomEditActivity : BaseActivity() {

    companion object {
        // Restores the edit button image once the spinning animation is no longer needed
        @JvmStatic
        fun resetEditImage(activity: GameRoomEditActivity) {
            activity.editImage?.isClickable = true
            activity.editImage?.animation = null
            activity.editImage?.setImageDrawable(activity.editTickIcon)
        }
    }

    /**
     * room is the loaded model; roomEditor is a separate RoomModel filled from room's fields, so
     * edits made on this screen change roomEditor, not room.
     */
    var room: RoomModel? = null
    var roomEditor: RoomModel? = null

    var scrollHolder: View? = null
    var editButton: ShrinkableConstraintLayout? = null
    var editImage: ImageView? = null
    var editTickIcon: Drawable? = null
    var accentIcon: Drawable? = null
    var rotateAnimation: Animation? = null

    override fun onResume() {
        super.onResume()
        // When the shared room cache is flagged to close, this screen finishes as soon as it comes
        // back to the foreground.
        if (ChatSession.roomCache?.shouldClose == true) {
            finish()
        }
    }

    /**
     * Moving focus to the scroll holder takes it away from the text fields. The colour is stored
     * on roomEditor only.
     */
    fun selectColor(color: Int, view: View) {
        scrollHolder?.requestFocusFromTouch()
        val roomColor = findViewById<View>(R.id.room_color)
        val colorCheck = findViewById<ImageView>(R.id.color_check)
        roomColor.setBackgroundColor(color)
        roomEditor?.color = color
        val lp = colorCheck.layoutParams as ConstraintLayout.LayoutParams
        // Pointing these four layout params at the tapped swatch's id moves the check mark onto
        // that swatch. Reassigning layoutParams below makes the change take effect.
        lp.g = view.id
        lp.j_4 = view.id
        lp.q = view.id
        lp.s = view.id
        colorCheck.layoutParams = lp
        colorCheck.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // The exit animation is set after super, which starts finishing the activity.
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_edit)

        val backButton = findViewById<View>(R.id.back_arrow_button)
        backButton.setOnClickListener(ActionClickListener(this, 0))

        // A missing id becomes "", so the lookup falls back to the serialized room extra.
        val roomID = intent?.getStringExtra("room_id_arg") ?: ""
        room = ChatSession.getRoom(roomID) ?: intent.getSerializableExtra("room_arg") as? RoomModel
        // Without a room there is nothing to edit, so the activity finishes before any view is
        // wired.
        if (room == null) {
            return finish()
        }
        // Each field is copied from room. Missing values become "" or 0.
        roomEditor = RoomModel(
                room?.gameId ?: "",
                room?.gameName ?: "",
                room?.gameColor
        )
        roomEditor?.emoji = room?.emoji ?: ""
        roomEditor?.name = room?.name ?: ""
        roomEditor?.shortDescription = room?.shortDescription ?: ""
        roomEditor?.longDescription = room?.longDescription ?: ""
        roomEditor?.color = room?.color ?: 0
        roomEditor?.id = room?.id ?: ""

        scrollHolder = findViewById(R.id.edit_scroll_holder)
        editButton = findViewById(R.id.edit_button)
        editImage = findViewById(R.id.edit_image)
        editTickIcon = this.createDrawable(R.attr.icon_edit_tick)
        accentIcon = ThemeColors.tint(this, R.attr.colorAccent, 24)
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // With a linear interpolator this gives one rotation per second at constant speed.
        rotateAnimation?.duration = 1000L
        rotateAnimation?.interpolator = LinearInterpolator()
        editButton?.setOnClickListener(ActionClickListener(this, 1))

        // The current colour is preselected only when createSwatch returns a view for it.
        // Otherwise selectColor is not called and the check mark is not positioned.
        ColorPalette.createSwatch(roomEditor?.color ?: 0, this)?.let {
            selectColor(roomEditor?.color ?: 0, it)
        }

        for (i in 0 until ColorPalette.swatchCount()) {
            // Indices with no matching Swatch are skipped.
            val swatch = ColorPalette.Swatch.fromIndex(i) ?: continue
            val color = swatch.resolveColor(this)
            val circle = findViewById<View>(swatch.circleId)
            val holder = findViewById<View>(swatch.holderId)
            circle.background = this.createTintedDrawable(R.drawable.circle_blank, color)
            circle.setOnTouchListener(CircleTouchListener(this, 2))
            circle.setOnClickListener(CircleClickListener(this, color, holder, 1))
        }

        val emoji = findViewById<ShrinkableConstraintLayout>(R.id.emoji_button)
        val emojiText = findViewById<TextView>(R.id.emoji_text_view)
        emojiText.text = roomEditor?.emoji

        emoji.setOnClickListener(
                ThrottledClickListener(EmojiClickListener(this, emojiText))
        )

        val title = findViewById<BrinetiaEditText>(R.id.game_room_title_edit)
        val editTextShort = findViewById<BrinetiaEditText>(R.id.game_room_short_edit)
        val editTextLong = findViewById<BrinetiaEditText>(R.id.game_room_long_edit)

        title.setText(roomEditor?.name)
        editTextShort.setText(roomEditor?.shortDescription)
        editTextLong.setText(roomEditor?.longDescription)

        title.addTextChangedListener(RoomNameWatcher(this))
        editTextShort.addTextChangedListener(RoomDescWatcher(this))
        editTextLong.addTextChangedListener(RoomLongDescWatcher(this))

        val delete = findViewById<ShrinkableBrinetiaButton>(R.id.game_room_delete)
        delete.setOnClickListener(ActionClickListener(this, 2))
    }
}
