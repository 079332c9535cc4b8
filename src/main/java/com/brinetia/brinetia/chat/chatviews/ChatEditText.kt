/*
 * A chat input bar built entirely in code as a ConstraintLayout: a top divider, a rounded
 * background, an edit field with a hint overlay, an emoji button, a send button and a GIF preview
 * drawn over the field. Text-change callbacks drive hint visibility and the send button's state.
 * Picking a GIF saves the typed text, clears the field and loads the preview; once the image
 * loads, the field holds a single space as a placeholder until the GIF is removed. getSendMessage
 * turns the current state into a GIF or text ChatMessage for the local user.
 */
package com.brinetia.brinetia.chat.chatviews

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
import androidx.constraintlayout.widget.ConstraintSet
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GifView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.sheets.EmojiSelectorSheet
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.EmojiUtils
import com.brinetia.brinetia.utils.ScreenUtils.getPixels
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

open class ChatEditText(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    /**
     * Sizes are dp values passed to getPixels, except TEXT_SIZE, which is applied as a dip text
     * size; MAX_CHARACTERS caps input length and MAX_LINES caps the field's visible rows.
     */
    companion object {
        const val PADDING = 10.0f
        const val SEND_PADDING = 14.0f
        const val EMOJI_SIZE = 25.0f
        const val TEXT_SIZE = 14.0f
        const val HORIZONTAL_MARGIN = 15.0f
        const val LINE_HEIGHT = 0.5f
        const val SEND_BUTTON_SIZE = 50.0f
        const val VERTICAL_MARGIN = 5.0f
        const val MAX_CHARACTERS = 5000
        const val MAX_LINES = 5
    }

    protected val mEmojiView = ShrinkableConstraintLayout(context, null)
    protected val mSend = ImageView(context)
    protected val mLine = View(context)
    protected val mBackground = View(context)
    protected val mTextView = BrinetiaTextView(context)
    protected val mGifView = BrinetiaGifView(context)
    protected val mEditView = GifEditText(context)

    /**
     * Ids must exist before any setup runs, because each setup constrains against siblings that
     * may not be added yet. The add order also sets drawing order: the background is drawn first,
     * the hint is drawn below the edit field, and the GIF view is drawn on top of everything.
     */
    init {
        generateIds()
        setUpBackground()
        setUpLine()
        setUpSendButton()
        setUpHintText()
        setUpEditText()
        setUpEmojiView()
        setUpGifView()
    }

    private fun generateIds() {
        mTextView.id = View.generateViewId()
        mGifView.id = View.generateViewId()
        mEmojiView.id = View.generateViewId()
        mEditView.id = View.generateViewId()
        mSend.id = View.generateViewId()
        mLine.id = View.generateViewId()
        mBackground.id = View.generateViewId()
    }

    private fun setUpBackground() {
        addView(mBackground)
        mBackground.background = context.createDrawable(R.attr.very_round_grey_background)
        // The cast only works after addView, because that is when the view receives
        // ConstraintLayout params; a size of 0 means the view stretches between its constraints.
        val layoutParams = mBackground.layoutParams as LayoutParams
        layoutParams.topToBottom = mLine.id
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToStart = mSend.id
        layoutParams.width = 0
        layoutParams.height = 0
        layoutParams.topMargin = getPixels(context, VERTICAL_MARGIN)
        layoutParams.bottomMargin = getPixels(context, VERTICAL_MARGIN)
        layoutParams.marginStart = getPixels(context, HORIZONTAL_MARGIN)
        mBackground.layoutParams = layoutParams
    }

    private fun setUpLine() {
        addView(mLine)
        mLine.setBackgroundColor(context.getAttrColor(R.attr.drawableBackground))
        val layoutParams = mLine.layoutParams as LayoutParams
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.width = 0
        layoutParams.height = getPixels(context, LINE_HEIGHT)
        mLine.layoutParams = layoutParams
    }

    private fun setUpSendButton() {
        val paddingSize = getPixels(context, SEND_PADDING)
        mSend.setPaddingRelative(paddingSize, 0, paddingSize, 0)
        mSend.setImageDrawable(context.createDrawable(R.attr.icon_send_button))
        addView(mSend)
        val layoutParams = mSend.layoutParams as LayoutParams
        layoutParams.bottomToBottom = mBackground.id
        layoutParams.topToTop = mBackground.id
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        // Height 0 makes the button as tall as the background, and it fills the space from the
        // background's end to the parent's end.
        layoutParams.startToEnd = mBackground.id
        layoutParams.width = getPixels(context, SEND_BUTTON_SIZE)
        layoutParams.height = 0
        mSend.layoutParams = layoutParams
    }

    private fun setUpEditText() {
        mEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_CHARACTERS))
        mEditView.setTextColor(context.getAttrColor(R.attr.colorPrimaryText))
        mEditView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE)
        mEditView.maxLines = MAX_LINES
        mEditView.background = null
        mEditView.isVerticalScrollBarEnabled = true
        mEditView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        addView(mEditView)
        val padding = getPixels(context, PADDING)
        mEditView.setPaddingRelative(padding, padding, padding, padding)
        val layoutParams = mEditView.layoutParams as LayoutParams
        layoutParams.topToBottom = mLine.id
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        // Ending at the emoji button keeps typed text from running under it, while the background
        // still spans both.
        layoutParams.endToStart = mEmojiView.id
        layoutParams.width = 0
        layoutParams.height = LayoutParams.WRAP_CONTENT
        layoutParams.topMargin = getPixels(context, VERTICAL_MARGIN)
        layoutParams.bottomMargin = getPixels(context, VERTICAL_MARGIN)
        layoutParams.marginStart = getPixels(context, HORIZONTAL_MARGIN)
        mEditView.layoutParams = layoutParams
        mEditView.onGifSelected = { gif ->
            gifSelected(gif)
        }
        mEditView.addTextChangedListener(object: TextWatcher {

            // Text as it was before the current change; onTextChanged uses it to spot a change
            // from non-empty to empty.
            var current = ""

            // While a GIF is attached, any edit that leaves something other than the placeholder
            // space is forced back to " ". That setText re-enters this watcher, but the second
            // pass sees " " and stops. The cursor move is posted so it runs after the text is
            // replaced.
            override fun afterTextChanged(p: Editable?) {
                mGif?.let {
                    if(p.toString() != " ") {
                        setText(" ")
                        mEditView.post {
                            mEditView.setSelection(mEditView.text?.length ?: 0)
                        }
                    }
                }
            }

            // While a GIF is attached, deleting the placeholder (for example, backspace turns " "
            // into "", with current still " ") removes the GIF. The early return skips the hint
            // and send logic, since the placeholder is not real text.
            override fun onTextChanged(p: CharSequence?, start: Int, before: Int, count: Int) {
                mGif?.let {
                    if(p?.length == 0 && current.isNotEmpty()) {
                        if(mGif != null) {
                            removeGif()
                        }
                    }
                    return
                }
                // The hint shows only when the field is empty.
                if((p?.length ?: 0) > 0) {
                    mTextView.visibility = View.GONE
                } else {
                    mTextView.visibility = View.VISIBLE
                }
                // Enabling needs isPrivateChatDevOrLevel5 as well, but disabling does not. For
                // example, typing "  " trims to "", so the button stays disabled.
                if (!sendable && checkSendable() && isPrivateChatDevOrLevel5) {
                    sendable = true
                    enableSend()
                } else if (sendable && !checkSendable()) {
                    sendable = false
                    disableSend()
                }
            }

            override fun beforeTextChanged(p: CharSequence?, start: Int, count: Int, after: Int) {
                current = p.toString()
            }

            // Send state as last set by this watcher, so the drawable is only swapped when
            // sendability actually changes.
            var sendable = false

        })
        // Added after the watcher above, so it runs second on each change.
        mEditView.addTextChangedListener(EmojiUtils.getTextWatcher(mEditView))
    }

    /**
     * Text typed before a GIF was picked; it is restored when the GIF is removed or fails to load.
     */
    private var mGifPreText: Editable? = null

    /**
     * Any attached GIF is removed first, which restores its saved text, so the text saved here is
     * the real typed text and not the placeholder. The hint is hidden after setText(""), because
     * the watcher would otherwise make it visible. mGif stays null until the image loads.
     */
    private fun gifSelected(b: Media) {
        if (mGif != null) {
            removeGif()
        }
        mGifPreText = mEditView.text
        setText("")
        mTextView.visibility = View.GONE
        mGifView.setMedia(b)
        mGifView.setCallback(object : GifView.GifCallback {
            override fun onImageSet(
                imageInfo: ImageInfo?,
                anim: Animatable?,
                loopDuration: Long,
                loopCount: Int
            ) {
                // The GIF is only attached once its image has loaded; if loading fails, mGif stays
                // null and the earlier text is restored.
                addGif(b, imageInfo)
            }

            // Restores the typed text; the watcher then updates the hint and the send state.
            override fun onFailure(throwable: Throwable?) {
                mEditView.setText(mGifPreText)
                mGifPreText = null
            }
        })
    }

    /**
     * mGif must be cleared before setText, or afterTextChanged would force the restored text back
     * to " ". The full text input type is restored, and the cursor move is posted to run after the
     * text update.
     */
    private fun removeGif() {
        mGifView.removeGif()
        mGif = null
        disableSend()
        mEditView.setText(mGifPreText)
        mGifPreText?.let {
            if(it.toString().isEmpty()) {
                mTextView.visibility = View.VISIBLE
            }
        }
        mGifPreText = null
        mEditView.isCursorVisible = true
        mEditView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        mEditView.post {
            mEditView.setSelection(mEditView.text?.length ?: 0)
        }
    }

    /**
     * Non-null means the field is in placeholder mode, and checkSendable is then true whatever the
     * text holds.
     */
    private var mGif: Media? = null

    /**
     * mGif is set before setText(" ") so the watcher treats the space as a placeholder. The input
     * type is reduced to the multi-line flag alone while the GIF is attached.
     */
    private fun addGif(gif: Media, imageInfo: ImageInfo?) {
        mGifView.addGif(imageInfo)
        mGif = gif
        mEditView.isCursorVisible = false
        // While a GIF is attached, the edit text holds a single space as placeholder
        mEditView.setText(" ")
        mEditView.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        if (isPrivateChatDevOrLevel5) enableSend()
    }

    /**
     * Drawable and clickability change together, so the icon always matches whether a tap does
     * anything.
     */
    private fun disableSend() {
        mSend.setImageDrawable(context.createDrawable(R.attr.icon_send_button))
        mSend.isClickable = false
        mSend.isEnabled = false
    }

    private fun enableSend() {
        mSend.setImageDrawable(context.createDrawable(R.attr.icon_send_button_green))
        mSend.isClickable = true
        mSend.isEnabled = true
    }

    /**
     * A square button inside the background's end edge, inset by PADDING.
     */
    private fun setUpEmojiView() {
        val size = getPixels(context, EMOJI_SIZE)
        addView(mEmojiView)
        val layoutParams = mEmojiView.layoutParams as LayoutParams
        layoutParams.bottomToBottom = mBackground.id
        layoutParams.topToTop = mBackground.id
        layoutParams.endToEnd = mBackground.id
        layoutParams.width = size
        layoutParams.height = size
        layoutParams.marginEnd = getPixels(context, PADDING)
        mEmojiView.layoutParams = layoutParams
        val imageView = ImageView(mEmojiView.context)
        mEmojiView.addView(imageView)
        imageView.setImageDrawable(mEmojiView.context.createDrawable(R.attr.icon_emoji))
        // The sheet opens only when the view's context is a BrinetiaActivity.
        mEmojiView.setOnClickListener(OneTimeClickListener {
            (mEmojiView.context as? BrinetiaActivity)?.let { activity ->
                EmojiSelectorSheet().withEmojiClick { e ->
                    val end = mEditView.selectionEnd
                    // The selection [start, end) is replaced by the emoji. For example, in "hiyo"
                    // with the cursor at 2, an emoji of length 2 gives "hi" + e + "yo", with the
                    // cursor at 4.
                    val start = mEditView.selectionStart
                    val s = mEditView.text.toString()
                    setText(s.substring(0, start) + e + s.substring(end))
                    mEditView.post {
                        // The cursor position is clamped because the watchers may rewrite the
                        // text, for example back to " " while a GIF is attached.
                        mEditView.setSelection(minOf(start + e.length, mEditView.text?.length ?: 0))
                    }
                }.withGifClick { m ->
                    gifSelected(m)
                }.show(activity)
            }
        })
    }

    /**
     * The preview is centred on the background and spans from its start to the edit field's end,
     * covering the field.
     */
    private fun setUpGifView() {
        addView(mGifView)
        val padding = getPixels(context, PADDING)
        mGifView.setPaddingRelative(padding, padding, padding, padding)
        mGifView.setCornerColor(context.getAttrColor(R.attr.colorRoundBackground))
        val layoutParams = mGifView.layoutParams as LayoutParams
        layoutParams.bottomToBottom = mBackground.id
        layoutParams.topToTop = mBackground.id
        layoutParams.startToStart = mBackground.id
        layoutParams.endToEnd = mEditView.id
        layoutParams.width = 0
        layoutParams.height = LayoutParams.WRAP_CONTENT
        mGifView.layoutParams = layoutParams
    }

    /**
     * The hint copies the edit field's bounds and padding, so it sits exactly where typed text
     * would appear.
     */
    private fun setUpHintText() {
        mTextView.maxLines = 1
        mTextView.ellipsize = TextUtils.TruncateAt.END
        mTextView.gravity = Gravity.CENTER_VERTICAL
        mTextView.setTextColor(context.getAttrColor(R.attr.colorSemiLightText))
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE)
        mTextView.isVerticalScrollBarEnabled = false
        addView(mTextView)
        val padding = getPixels(context, PADDING)
        mTextView.setPaddingRelative(padding, padding, padding, padding)
        val layoutParams = mTextView.layoutParams as LayoutParams
        layoutParams.bottomToBottom = mEditView.id
        layoutParams.topToTop = mEditView.id
        layoutParams.startToStart = mEditView.id
        layoutParams.endToEnd = mEditView.id
        layoutParams.width = 0
        layoutParams.height = 0
        mTextView.layoutParams = layoutParams
    }

    fun setBackgroundText(text: CharSequence) {
        mTextView.text = text
    }

    fun setSendClickListener(l: (view: View) -> Unit) {
        mSend.setOnClickListener { l(it) }
    }

    /**
     * On release of the back key before the IME handles it, the bar drops focus; the event still
     * goes to super.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * True for a GIF or for text that is non-empty after trimming; for example, " \n " alone is
     * not sendable.
     */
    fun checkSendable(): Boolean {
        return getSendString() != ""  || mGif != null
    }

    /**
     * This gate only blocks enabling the send button; it never disables it.
     */
    var isPrivateChatDevOrLevel5 = true

    /**
     * Returns null if there is no local user or nothing to send. An attached GIF takes precedence,
     * because the field then holds only the placeholder. Each timestamp argument reads the clock
     * separately.
     */
    fun getSendMessage(): ChatMessage? {
        val user = UserManager.localUser() ?: return null
        if (checkSendable()) {
            mGif?.let { gif ->
                return ChatMessage.getGifMessage(user.name, System.currentTimeMillis(), gif, user.avatarUrl, user.uid, user.isDev, System.currentTimeMillis())
            }
            return ChatMessage.getChatMessage(user.name, System.currentTimeMillis(), getSendString(), user.avatarUrl, user.uid, user.isDev, null, System.currentTimeMillis())
        } else return null
    }

    /**
     * Raw field content, including the GIF placeholder space.
     */
    fun getText(): String {
        return mEditView.text.toString()
    }

    /**
     * Fires the text watchers, so hint and send state follow every call.
     */
    fun setText(text: CharSequence) {
        mEditView.text = SpannableStringBuilder(text)
    }

    fun getSendString(): String {
        // Trims whitespace at both ends and collapses runs of three or more newlines to two; for
        // example, "a\n\n\n\nb" becomes "a\n\nb".
        return (mEditView.text ?: "").trim().trim().replace(Regex("\n{3,}"), "\n\n")
    }

}
