/*
 * Provides a chat input field that caps its length, shows one of two send views depending on
 * whether the text holds anything sendable, and can put a placeholder label behind itself. Each
 * text change runs getSendString through checkSendable to pick the visible send view and hides the
 * label while any text is present. The label is created with the field but joins the layout only
 * when setBackgroundText first runs inside a ConstraintLayout parent. sendOn and sendOff must be
 * assigned by the owner, otherwise the toggling does nothing.
 */
package com.brinetia.shared.chat.chatviews

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.v4.content.ContextCompat
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.brinetia.shared.R
import com.brinetia.shared.fontviews.FuturaTextView

abstract class ChatEditText(context: Context, attrs: AttributeSet) : EditText(context, attrs) {
    /**
     * Shown when the text is sendable; sendOff is shown otherwise.
     */
    var sendOn: View? = null
    var sendOff: View? = null

    /**
     * Styled in init but attached to the parent only by setBackgroundText.
     */
    private val mTextView = FuturaTextView(context)

    // limit input length and style the background text view
    init {
        filters = arrayOf(InputFilter.LengthFilter(MAX_CHARACTERS))
        mTextView.maxLines = 1
        mTextView.ellipsize = TextUtils.TruncateAt.END
        mTextView.gravity = Gravity.CENTER_VERTICAL
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSemiLightText))
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextView.textSize.toFloat())
        mTextView.isVerticalScrollBarEnabled = false
    }

    // back key clears focus
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Focus is dropped on the key release, and the event still goes on to the default
            // handling.
            this.clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    // check send button visibility
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if ((text?.length ?: 0) > 0) {
            // Any character, even a space, hides the label; sendability is judged separately
            // below.
            mTextView.visibility = View.GONE
        } else {
            mTextView.visibility = View.VISIBLE
        }
        if (checkSendable()) {
            sendOn?.visibility = View.VISIBLE
            sendOff?.visibility = View.GONE
        } else {
            sendOn?.visibility = View.GONE
            sendOff?.visibility = View.VISIBLE
        }
    }

    // checks if send button should be shown
    fun checkSendable(): Boolean {
        return getSendString() != "";
    }


    // trims message to not have blank characters
    fun getSendString(): String {
        // Worked example: "  hi\n  \nthere " loses the spaces-only line, then every newline,
        // giving "  hithere ", which trims to "hithere".
        var sendString = text ?: ""
        sendString = Regex("(?m)^\\s+$").replace(sendString, "")
        // Removing newlines joins the text of separate lines with nothing between them.
        sendString = Regex("\n").replace(sendString, "")
        return sendString.trim().toString()
    }

    // sets a background text view behind the edittext
    fun setBackgroundText(text: CharSequence) {
        mTextView.text = text
        // Only the first call attaches the label; later calls just change its text.
        if (mTextView.parent == null) {
            if (parent is ConstraintLayout) {
                mTextView.id = View.generateViewId()
                (parent as ConstraintLayout).addView(mTextView, 0)
                ConstraintSet().apply {
                    clone(parent as ConstraintLayout)
                    connect(mTextView.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM, 0)
                    connect(mTextView.id, ConstraintSet.TOP, id, ConstraintSet.TOP, 0)
                    connect(mTextView.id, ConstraintSet.LEFT, id, ConstraintSet.LEFT, 0)
                    connect(mTextView.id, ConstraintSet.RIGHT, id, ConstraintSet.RIGHT, 0)
                    constrainWidth(mTextView.id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(mTextView.id, ConstraintSet.MATCH_CONSTRAINT)
                }.applyTo(parent as ConstraintLayout)
            }
        }
    }

    companion object {
        /**
         * Enforced through the length filter set in init.
         */
        const val MAX_CHARACTERS = 5000
    }
}
