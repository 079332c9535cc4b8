/*
 * A chat input bar built as a ConstraintLayout that layers a rounded background, a divider line,
 * an editable field, a hint label, an emoji button, a send button and a GIF preview. Ids are
 * assigned first, then each child is added and constrained to siblings by id. A text watcher on
 * the field toggles the hint and moves the send button between its grey disabled and green enabled
 * look as the trimmed text becomes empty or non-empty. Picking a GIF parks the typed text, loads
 * the GIF, and on success swaps the text for a single-space placeholder; deleting that space drops
 * the GIF and restores the parked text. Callers read the result through getSendMessage, which
 * builds a text or GIF ChatMessage for the local user.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.graphics.drawable.Animatable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GifView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.chatviews.BrinetiaGifView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.EmojiConverter
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.sheet.chat.EmojiSelectorSheet

/**
 * Every child view is created as a field initializer, so all of them exist before the init block
 * wires ids and constraints.
 */
open class ChatEditText(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val mEmojiView = ShrinkableConstraintLayout(context, null)
    val mEditView = GifEditText(context)
    val mSend = ImageView(context)
    val mBackground = View(context)
    val mLine = View(context)
    val mTextView = BrinetiaTextView(context)
    val mGifView = BrinetiaGifView(context)

    /**
     * When false, neither typed text nor a shown GIF enables the send button, but the watcher and
     * removeGif can still disable it.
     */
    var isPrivateChatDevOrLevel5 = true

    /**
     * Text that was in the field when a GIF was picked, put back by removeGif or by a failed GIF
     * load; null when nothing is parked.
     */
    private var mStringBuilder: Editable? = null
    /**
     * Non-null while a GIF is attached: the watcher then only guards the placeholder space, and
     * checkSendable returns true regardless of text.
     */
    internal var pendingGif: Media? = null

    init {
        // Must run before the setup calls, because constraints refer to sibling ids before those
        // siblings are added, e.g. the background's end is tied to mSend.id before setupSendButton
        // runs.
        generateViewIds()

        setupEditBackground()
        setupLine()
        setupSendButton()
        setupTextView()
        setupEditText()
        setupEmojiButton()
        setupGifView()
    }

    /**
     * Added last, so it draws above the field and the hint; it spans from the background's start
     * to the field's end and is centred vertically on the background.
     */
    private fun setupGifView() {
        addView(mGifView)

        val padding = ScreenUtils.getPixels(context, PADDING)
        mGifView.setPaddingRelative(padding, padding, padding, padding)
        mGifView.setCornerColor(getAttrColor(context, R.attr.colorRoundBackground))

        mGifView.layoutParams = (mGifView.layoutParams as LayoutParams).apply {
            bottomToBottom = mBackground.id
            topToTop = mBackground.id
            startToStart = mBackground.id
            endToEnd = mEditView.id

            width = 0
            height = LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Reached only from the load callback once the image is set, so the placeholder appears only
     * after a successful load.
     */
    private fun showGif(media: Media, info: ImageInfo?) {
        mGifView.addGif(info)
        // Set before setText so the watcher sees GIF mode and leaves the hint and send state alone
        // for the placeholder.
        pendingGif = media

        // A single space stands in for the GIF so the field is not empty
        mEditView.isCursorVisible = false
        mEditView.setText(" ")
        // removeGif puts back the full input type that setupEditText sets.
        mEditView.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        if (isPrivateChatDevOrLevel5) enableSendButton()
    }

    /**
     * Changes only the button; the text watcher keeps its own separate sendable flag.
     */
    private fun disableSendButton() {
        mSend.setImageDrawable(createDrawable(context, R.attr.icon_send_button))
        mSend.isClickable = false
        mSend.isEnabled = false
    }

    private fun enableSendButton() {
        mSend.setImageDrawable(createDrawable(context, R.attr.icon_send_button_green))
        mSend.isClickable = true
        mSend.isEnabled = true
    }

    private fun generateViewIds() {
        mTextView.id = View.generateViewId()
        mGifView.id = View.generateViewId()
        mEmojiView.id = View.generateViewId()
        mEditView.id = View.generateViewId()
        mSend.id = View.generateViewId()
        mLine.id = View.generateViewId()
        mBackground.id = View.generateViewId()
    }

    /**
     * Any GIF already attached is removed first, so its parked text is restored before the current
     * text is parked again. Example: typed "hi", then a GIF is picked: "hi" is parked, the field
     * is cleared and the hint hidden until the load reports back.
     */
    private fun gifSelected(media: Media) {
        if (pendingGif != null) removeGif()
        mStringBuilder = mEditView.text
        setText("")

        mTextView.visibility = View.GONE
        mGifView.setMedia(media)
        mGifView.setCallback(object : GifView.GifCallback {
            override fun onImageSet(
                imageInfo: ImageInfo?,
                anim: Animatable?,
                loopDuration: Long,
                loopCount: Int
            ) {
                showGif(media, imageInfo)
            }

            // On failure the parked text goes back into the field and no GIF is attached.
            override fun onFailure(throwable: Throwable?) {
                mEditView.setText(mStringBuilder)
                mStringBuilder = null
            }
        })
    }

    /**
     * pendingGif is cleared before the parked text is restored, so the watcher treats the restored
     * text as normal typing and updates hint and send state itself.
     */
    private fun removeGif() {
        mGifView.removeGif()
        pendingGif = null
        disableSendButton()
        mEditView.setText(mStringBuilder)
        if (mStringBuilder?.length == 0) mTextView.visibility = View.VISIBLE
        mStringBuilder = null
        mEditView.isCursorVisible = true
        mEditView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE

        // Posted so the cursor is moved to the end after the text change has been applied.
        mEditView.post {
            mEditView.setSelection(mEditView.text?.length ?: 0)
        }
    }

    private fun setupEditBackground() {
        addView(mBackground)

        mBackground.background = createDrawable(context, R.attr.very_round_grey_background)

        // Zero width and height mean the background fills from below the divider to the parent
        // bottom and from the parent start to the send button, inset by the same margins as the
        // edit field.
        mBackground.layoutParams = (mBackground.layoutParams as LayoutParams).apply {
            topToBottom = mLine.id
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToStart = mSend.id

            width = 0
            height = 0

            topMargin = ScreenUtils.getPixels(context, VERTICAL_MARGIN)
            bottomMargin = ScreenUtils.getPixels(context, VERTICAL_MARGIN)
            marginStart = ScreenUtils.getPixels(context, HORIZONTAL_MARGIN)
        }
    }

    private fun setupEditText() {
        // Input is capped at 5000 characters, and the field grows to at most 5 lines and then
        // scrolls.
        mEditView.filters = arrayOf(InputFilter.LengthFilter(MAX_CHARACTERS))
        mEditView.setTextColor(getAttrColor(context, R.attr.colorPrimaryText))
        mEditView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE)
        mEditView.maxLines = MAX_LINES

        mEditView.background = null

        mEditView.isVerticalScrollBarEnabled = true

        mEditView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE

        addView(mEditView)

        val padding = ScreenUtils.getPixels(context, PADDING)
        mEditView.setPaddingRelative(padding, padding, padding, padding)

        mEditView.layoutParams = (mEditView.layoutParams as LayoutParams).apply {
            topToBottom = mLine.id
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToStart = mEmojiView.id

            width = 0
            height = LayoutParams.WRAP_CONTENT

            topMargin = ScreenUtils.getPixels(context, VERTICAL_MARGIN)
            bottomMargin = ScreenUtils.getPixels(context, VERTICAL_MARGIN)
            marginStart = ScreenUtils.getPixels(context, HORIZONTAL_MARGIN)
        }

        mEditView.onGifSelected = { gifSelected(it) }

        // Locals captured by the watcher: sendable remembers the button state last applied so it
        // only redraws on a change, and current holds the text as it was before each edit.
        var sendable = false
        var current = ""

        mEditView.addTextChangedListener(object : TextWatcher {
            // Typing while a GIF is attached is reverted: " a" is reset to " ", which re-enters
            // the watcher once, and that pass sees the placeholder and stops.
            override fun afterTextChanged(editable: Editable?) {
                // Keep the placeholder space while a GIF is attached
                if (pendingGif != null && editable.toString() != " ") {
                    setText(" ")

                    mEditView.post {
                        mEditView.setSelection(mEditView.text?.length ?: 0)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Lets onTextChanged tell a deletion down to empty apart from a field that was
                // already empty.
                current = s.toString()
            }

            // With a GIF attached, only erasing the placeholder matters. Otherwise, empty to "a"
            // turns the button green and enabled, "a" back to empty greys it, and spaces alone
            // keep it disabled because getSendString trims them away.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (pendingGif != null) {
                    // Deleting the placeholder removes the attached GIF
                    if (s != null && s.isEmpty() && current.isNotEmpty() && pendingGif != null)
                        removeGif()

                    return
                }

                if ((s?.length ?: 0) > 0) mTextView.visibility = View.GONE
                else mTextView.visibility = View.VISIBLE

                if (!sendable && checkSendable() && isPrivateChatDevOrLevel5) {
                    val brush = createDrawable(context, R.attr.icon_send_button_green)

                    mSend.setImageDrawable(brush)

                    mSend.isClickable = true
                    mSend.isEnabled = true
                    sendable = true
                } else if (sendable && !checkSendable()) {
                    val brush = createDrawable(context, R.attr.icon_send_button)

                    mSend.setImageDrawable(brush)

                    mSend.isClickable = false
                    mSend.isEnabled = false
                    sendable = false
                }
            }
        })
        mEditView.addTextChangedListener(EmojiConverter().getTextWatcher(mEditView))
    }

    private fun setupEmojiButton() {
        val size = ScreenUtils.getPixels(context, EMOJI_SIZE)
        addView(mEmojiView)

        mEmojiView.layoutParams = (mEmojiView.layoutParams as LayoutParams).apply {
            bottomToBottom = mBackground.id
            topToTop = mBackground.id
            endToEnd = mBackground.id

            width = size
            height = size

            marginEnd = ScreenUtils.getPixels(context, 10F)
        }

        // The emoji button's end is tied to the background's end with a 10dp margin, and the edit
        // field ends at its start, so text never runs under it.
        val emoji = ImageView(mEmojiView.context)
        mEmojiView.addView(emoji)
        emoji.setImageDrawable(createDrawable(mEmojiView.context, R.attr.icon_emoji))

        mEmojiView.setOnClickListener(OneTimeClickListener { v ->
            val activity = mEmojiView.context as? AppCompatActivity ?: return@OneTimeClickListener
            EmojiSelectorSheet
                .createInstance()
                .withEmojiClick { emoji ->
                    if (pendingGif != null) return@withEmojiClick

                    val current = mEditView.text.toString()
                    val selectionEnd = mEditView.selectionEnd
                    val selectionStart = mEditView.selectionStart

                    // Replaces the current selection with the emoji. Example: "hello" with the
                    // cursor at 2 and an emoji of length 2 gives "he" + emoji + "llo", with the
                    // cursor then at 4.
                    val before = current.substring(0, selectionStart)
                    val after = current.substring(selectionEnd)
                    val new = before+emoji+after

                    setText(new)

                    mEditView.post {
                        // Clamped to the text length because the 5000-character filter can cut the
                        // new text shorter than the computed position.
                        mEditView.setSelection(minOf(selectionStart + emoji.length, mEditView.text?.length ?: 0))
                    }
                }
                .withGifClick(::gifSelected)
                .show(activity)
        })
    }

    private fun setupTextView() {
        mTextView.maxLines = 1
        mTextView.ellipsize = TextUtils.TruncateAt.END

        mTextView.gravity = Gravity.CENTER_VERTICAL
        mTextView.setTextColor(getAttrColor(context, R.attr.colorSemiLightText))
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE)
        mTextView.isVerticalScrollBarEnabled = false

        addView(mTextView)

        val padding = ScreenUtils.getPixels(context, PADDING)
        mTextView.setPaddingRelative(padding, padding, padding, padding)

        // Matches the edit field on all four edges, with the same padding and text size, so the
        // hint sits where typed text appears; it is one line, ellipsized at the end.
        mTextView.layoutParams = (mTextView.layoutParams as LayoutParams).apply {
            bottomToBottom = mEditView.id
            topToTop = mEditView.id
            startToStart = mEditView.id
            endToEnd = mEditView.id

            width = 0
            height = 0
        }
    }

    private fun setupLine() {
        addView(mLine)

        mLine.setBackgroundColor(getAttrColor(context, R.attr.drawableBackground))

        mLine.layoutParams = (mLine.layoutParams as LayoutParams).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID

            width = 0
            // The divider spans the full width at the top; its 0.5dp height is converted to
            // pixels.
            height = ScreenUtils.getPixels(context, LINE_HEIGHT)
        }
    }

    private fun setupSendButton() {
        val padding = ScreenUtils.getPixels(context, SEND_PADDING)
        mSend.setPaddingRelative(padding, 0, padding, 0)

        mSend.setImageDrawable(createDrawable(context, R.attr.icon_send_button))

        addView(mSend)

        // Sits between the background and the parent end, and takes the background's height
        // because its own height is 0. It starts with the grey icon.
        mSend.layoutParams = (mSend.layoutParams as LayoutParams).apply {
            bottomToBottom = mBackground.id
            topToTop = mBackground.id
            endToEnd = LayoutParams.PARENT_ID
            startToEnd = mBackground.id

            width = ScreenUtils.getPixels(context, SEND_BUTTON_SIZE)
            height = 0
        }
    }

    fun checkSendable(): Boolean {
        // While a GIF is attached the field holds only " ", which trims to "", so pendingGif alone
        // makes this true.
        return getSendString() != "" || pendingGif != null
    }

    fun getSendMessage(): ChatMessage? {
        // Returns null when there is no local user or nothing to send. A pending GIF wins over
        // text, because in that mode the text is only the placeholder.
        val user = UserManager.localUser() ?: return null

        if (checkSendable()) {
            val gif = pendingGif

            if (gif == null) {
                return ChatMessage.getChatMessage(
                    user.displayName,
                    System.currentTimeMillis(),
                    getSendString(),
                    user.avatarUrl,
                    user.uid,
                    user.isDev,
                    null,
                    System.currentTimeMillis()
                )
            } else {
                return ChatMessage.getGifMessage(
                    user.displayName,
                    System.currentTimeMillis(),
                    gif,
                    user.avatarUrl,
                    user.uid,
                    user.isDev,
                    System.currentTimeMillis()
                )
            }
        } else return null
    }

    fun getSendString(): String {
        // Trims both ends and collapses any run of three or more newlines to two: "a\n\n\n\nb "
        // becomes "a\n\nb". A null text gives "".
        return mEditView.text?.trim()?.toString()?.replace("\n{3,}".toRegex(), "\n\n") ?: ""
    }

    /**
     * Raw and untrimmed; it includes the placeholder space while a GIF is attached.
     */
    fun getText(): String {
        return mEditView.text.toString()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Focus is cleared when Back is released, and the superclass result is still returned, so
        // this override does not consume the key.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) clearFocus()
        return super.onKeyPreIme(keyCode, event)
    }

    fun setBackgroundText(text: CharSequence) {
        mTextView.text = text
    }

    fun setSendClickListener(l: (v: View) -> Unit) {
        mSend.setOnClickListener(l)
    }

    /**
     * Goes through the same input filter and text watchers as typed input, so the length cap and
     * the GIF-mode placeholder guard both apply.
     */
    fun setText(text: CharSequence) =
        mEditView.setText(SpannableStringBuilder(text))

    /**
     * The size values are dp, converted with ScreenUtils.getPixels or applied as COMPLEX_UNIT_DIP;
     * MAX_CHARACTERS and MAX_LINES are used as raw counts.
     */
    companion object {
        const val MAX_CHARACTERS = 5000
        const val MAX_LINES = 5
        const val HORIZONTAL_MARGIN = 15f
        const val VERTICAL_MARGIN = 5f
        const val EMOJI_SIZE = 25f
        const val PADDING = 10f
        const val SEND_PADDING = 14f
        const val SEND_BUTTON_SIZE = 50f
        const val TEXT_SIZE = 14f
        const val LINE_HEIGHT = 0.5f
    }
}

/**
 * Adapts the Context extension to the two-argument form that the class calls with an explicit
 * context.
 */
private fun getAttrColor(context: Context, id: Int) = context.getAttrColor(id)

/**
 * Same adapter for the Context drawable extension, used for every send-button and background
 * drawable above.
 */
private fun createDrawable(context: Context, id: Int) = context.createDrawable(id)
