/*
 * Lets the user change a game room's emoji, title, descriptions and color, then save or delete the
 * room. onCreate finds the room, copies its fields into a separate working copy, and wires the
 * pickers and text fields so they write only into that copy. The check button validates the copy
 * and compares it with the original. It calls the manager's editGameRoom only when something
 * changed, showing a spinner on the button while it waits. Delete goes through a confirmation
 * dialog; on success it mutes the room, sets the manager's finishChat flag and closes the screen.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails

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
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.emoji.EmojiDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.gamedetails.gamerooms.ColorsManager
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.imageutils.LoadSpinner
import com.brinetia.brinetia.imageutils.getLoadSpinner
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton

class GameRoomEditActivity: BrinetiaActivity() {

    /**
     * mGameRoom holds the room as loaded and is never changed by the editors. mEditRoom is the
     * copy that every picker and text watcher writes to, and valuesDifferent compares the two.
     */
    private var mGameRoom: GameRoom? = null
    private var mEditRoom: GameRoom? = null

    private var scrollLayout: View? = null

    private var checkButton: ShrinkableConstraintLayout? = null
    private var checkImage: ImageView? = null
    private var checkDrawable: Drawable? = null
    private var spinDrawable: Drawable? = null

    private var spinAnimation: Animation? = null

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_edit)

        val backButton = findViewById<View>(R.id.back_arrow_button)
        backButton.setOnClickListener { onBackPressed() }

        // A missing intent or extra gives an empty id, which is then looked up like any other id.
        val gameRoomId = intent?.getStringExtra("room_id_arg") ?: ""
        mGameRoom = UltraRoomManager.getGameRoom(gameRoomId)
        // If the manager does not know the id, the screen falls back to a room passed whole in the
        // intent.
        if (mGameRoom == null) {
            mGameRoom = intent.getSerializableExtra("room_arg") as? GameRoom
        }
        // The screen closes before any view is wired, so the setup methods below only run once a
        // room was found.
        if (mGameRoom == null) {
            finish()
            return
        }
        // Null fields of the original become "" or 0 in the copy. So an original with a null emoji
        // compares unequal to the copied "" and counts as a change in valuesDifferent.
        mEditRoom = GameRoom(
            mGameRoom?.getPid() ?: "",
            mGameRoom?.imageURL ?: "",
            mGameRoom?.minLevel
        )
        mEditRoom?.emoji = mGameRoom?.emoji ?: ""
        mEditRoom?.title = mGameRoom?.title ?: ""
        mEditRoom?.shortDescription = mGameRoom?.shortDescription ?: ""
        mEditRoom?.longDescription = mGameRoom?.longDescription ?: ""
        mEditRoom?.color = mGameRoom?.color ?: 0
        // roomId is copied but is not one of the fields valuesDifferent compares.
        mEditRoom?.roomId = mGameRoom?.roomId ?: ""

        scrollLayout = findViewById(R.id.edit_scroll_holder)

        checkButton = findViewById(R.id.edit_button)
        checkImage = findViewById(R.id.edit_image)

        // checkDrawable is the idle tick that removeLoad restores, and spinDrawable is the spinner
        // that addLoad shows.
        checkDrawable = this.createDrawable(R.attr.icon_edit_tick)
        spinDrawable = this.getLoadSpinner(R.attr.colorAccent, LoadSpinner.XS)

        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // Each pass of the rotate animation takes one second at constant speed.
        spinAnimation?.duration = 1000L
        spinAnimation?.interpolator = LinearInterpolator()

        checkButton?.setOnClickListener {
            // The event is logged with the original room's bundle, not with the edited values.
            Analytics.logEvent(
                "GAME_ROOM_EDIT",
                mGameRoom?.bundle,
                this
            )
            onCheck()
        }

        // These run after scrollLayout is assigned, because the color handlers move focus to it.
        setUpColorPicker()
        setUpEmojiPicker()
        setUpEditTexts()
        setUpDelete()
    }

    override fun onResume() {
        super.onResume()
        // When the manager's finishCreator flag is set, this screen also closes as soon as it
        // comes back to the front.
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) {
            finish()
        }
    }

    private fun setUpDelete() {
        val deleteButton = findViewById<ShrinkableBrinetiaButton>(R.id.game_room_delete)
        deleteButton.setOnClickListener {
            Analytics.logEvent(
                "GAME_ROOM_DELETE",
                mGameRoom?.bundle,
                this
            )
            // The dialog calls this action with the view that was clicked. It is cast so the
            // spinner can be shown on that button while the delete request runs.
            val clickAction = View.OnClickListener { view ->
                Analytics.logEvent(
                    "GAME_ROOM_DELETE_CONFIRM",
                    mGameRoom?.bundle,
                    this
                )
                val viewButton = view as? ShrinkableBrinetiaButton
                viewButton?.addLoad()
                UltraRoomManager.currentGameChatRoomManager?.deleteGameRoom(
                    this,
                    mGameRoom,
                    {
                        // The spinner is cleared only if the button is still waiting. If the
                        // clicked view is not a ShrinkableBrinetiaButton, viewButton is null, no
                        // spinner is shown, and the error callback shows no dialog.
                        if (viewButton?.isWaiting() == true) {
                            viewButton.removeLoad(false)
                        }
                        // The deleted room's id is muted before the screen closes.
                        MuteManager.muteRoom(
                            mGameRoom?.roomId ?: "",
                            2
                        )
                        UltraRoomManager.currentGameChatRoomManager?.finishChat = true
                        finish()
                        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
                    },
                    { errDomain, errMessage, errCode ->
                        if (viewButton?.isWaiting() == true) {
                            viewButton.removeLoad(true)
                            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                                view.context,
                                errDomain,
                                errMessage,
                                errCode
                            )
                        }
                    }
                )
            }
            val dialog = SimpleDialog(
                this,
                "GAME_ROOM_DELETE",
                R.string.game_room_delete_title,
                R.string.game_room_delete_body,
                R.string.game_room_delete_button,
                R.string.block_no,
                clickAction
            )
            dialog.show()
        }
    }

    private fun setUpEditTexts() {
        val titleEdit = findViewById<BrinetiaEditText>(R.id.game_room_title_edit)
        val shortEdit = findViewById<BrinetiaEditText>(R.id.game_room_short_edit)
        val longEdit = findViewById<BrinetiaEditText>(R.id.game_room_long_edit)

        // The fields are filled before the watchers are attached, so these initial values reach
        // the copy only through the assignments in onCreate.
        titleEdit.setText(mEditRoom?.title)
        shortEdit.setText(mEditRoom?.shortDescription)
        longEdit.setText(mEditRoom?.longDescription)

        // Each watcher replaces the whole field in the copy with the full current text on every
        // change.
        titleEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                mEditRoom?.title = charSequence.toString()
            }
        })

        shortEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                mEditRoom?.shortDescription = charSequence.toString()
            }
        })

        longEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                mEditRoom?.longDescription = charSequence.toString()
            }
        })
    }

    private fun setUpEmojiPicker() {
        val emojiLayout = findViewById<ShrinkableConstraintLayout>(R.id.emoji_button)
        val emojiTextView = findViewById<TextView>(R.id.emoji_text_view)
        emojiTextView.text = mEditRoom?.emoji
        // Each click creates a new EmojiDialog and adds it through a fragment transaction. A
        // chosen emoji updates both the label and the copy, then closes the dialog.
        emojiLayout.setOnClickListener(
            OneTimeClickListener {
                val dialog = EmojiDialog()
                dialog.onEmojiClicked = {
                    emojiTextView.text = it
                    mEditRoom?.emoji = it
                    dialog.dismiss()
                }
                dialog.activity = this
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(dialog, "fragment_dialog")
                fragmentTransaction.commit()
            }
        )
    }

    /**
     * Tints one palette circle with its color and makes a click on it select that color, with the
     * check mark drawn over the circle's center view.
     */
    private fun attachColorItem(
        colorResId: Int,
        centerResId: Int,
        color: Int
    ) {
        val colorView = findViewById<View>(colorResId)
        val centerView = findViewById<View>(centerResId)
        colorView.background = createTintedDrawable(R.drawable.circle_blank, color)
        // Returning false leaves the touch unconsumed, so the click listener still fires after
        // focus moves to the scroll layout.
        colorView.setOnTouchListener { _, _ ->
            scrollLayout?.requestFocusFromTouch()
            false
        }
        colorView.setOnClickListener {
            onColorChosen(color, centerView)
        }
    }

    /**
     * If ColorsManager finds a view for the room's current color, the check mark is shown on it
     * first. Then each palette position from 0 to getTotalColors() - 1 is wired, skipping
     * positions that return no color data.
     */
    private fun setUpColorPicker() {
        val currentView = ColorsManager.getViewFromColor(mEditRoom?.color ?: 0, this)
        if (currentView != null) {
            onColorChosen(mEditRoom?.color ?: 0, currentView)
        }
        for (i in 0 until ColorsManager.getTotalColors()) {
            val colorData = ColorsManager.getColorByLocation(i)
            if (colorData != null) {
                attachColorItem(
                    colorData.layoutId,
                    colorData.holderId,
                    colorData.getColor(this)
                )
            }
        }
    }

    /**
     * Returns true as soon as any of the five edited fields differs. Kotlin's != compares the
     * strings by value, so retyping the same title counts as no change.
     */
    private fun valuesDifferent(): Boolean {
        return if (
            mEditRoom?.emoji != mGameRoom?.emoji ||
            mEditRoom?.title != mGameRoom?.title ||
            mEditRoom?.shortDescription != mGameRoom?.shortDescription ||
            mEditRoom?.longDescription != mGameRoom?.longDescription ||
            mEditRoom?.color != mGameRoom?.color
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Saving is blocked with a field error when the title or the short description is an empty
     * string; the long description may be empty. For example, a title of "" shows the error on the
     * title field and returns. An unchanged room just closes the screen without a request.
     */
    private fun onCheck() {
        if (mEditRoom?.title != null && mEditRoom?.title?.isEmpty() == true) {
            val titleEdit = findViewById<BrinetiaEditText>(R.id.game_room_title_edit)
            titleEdit.error = getString(R.string.error_field_required)
            return
        }
        if (mEditRoom?.shortDescription != null && mEditRoom?.shortDescription?.isEmpty() == true) {
            val shortEdit = findViewById<BrinetiaEditText>(R.id.game_room_short_edit)
            shortEdit.error = getString(R.string.error_field_required)
            return
        }
        if (!valuesDifferent()) {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
            return
        }
        // The spinner is shown and the button is disabled before the request, so a second tap
        // cannot send another edit while one is running.
        addLoad()
        UltraRoomManager.currentGameChatRoomManager?.editGameRoom(
            this,
            mEditRoom,
            {
                removeLoad()
                finish()
                overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
            },
            { errDomain, errMessage, errCode ->
                removeLoad()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(
                    this,
                    errDomain,
                    errMessage,
                    errCode
                )
            }
        )
    }

    /**
     * Swaps the tick for the rotating spinner and makes both the image and the button unclickable.
     */
    private fun addLoad() {
        checkImage?.setImageDrawable(spinDrawable)
        checkImage?.startAnimation(spinAnimation)
        checkImage?.isClickable = false
        checkButton?.isClickable = false
    }

    /**
     * Undoes addLoad: clicks are re-enabled, clearing the animation stops the rotation, and the
     * tick image returns.
     */
    private fun removeLoad() {
        checkImage?.isClickable = true
        checkButton?.isClickable = true
        checkImage?.animation = null
        checkImage?.setImageDrawable(checkDrawable)
    }

    /**
     * Shows the color on the preview rectangle, stores it in the copy, and moves the check mark
     * onto the chosen circle.
     */
    private fun onColorChosen(
        color: Int,
        circleView: View
    ) {
        scrollLayout?.requestFocusFromTouch()
        val colorRect = findViewById<View>(R.id.room_color)
        val checkView = findViewById<ImageView>(R.id.color_check)
        colorRect.setBackgroundColor(color)
        mEditRoom?.color = color
        // The cast requires the check mark's parent to be a ConstraintLayout. Constraining all
        // four edges to the circle's id centers the mark over that circle.
        val params = checkView.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = circleView.id
        params.bottomToBottom = circleView.id
        params.startToStart = circleView.id
        params.endToEnd = circleView.id
        checkView.layoutParams = params
        checkView.visibility = View.VISIBLE
    }
}
