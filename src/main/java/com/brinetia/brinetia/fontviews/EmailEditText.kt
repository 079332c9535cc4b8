/*
 * An email field built on BrinetiaEditText that switches its background with focus and content,
 * and reports validation and typo hints through its error text. Each constructor sets up
 * single-line email input, the focus-driven background, a watcher that keeps isActive matching
 * whether text is present, and an internal touch listener. That listener clears the error and the
 * suggestion flag, then forwards the event to any listener given through setOnTouchListener. Such
 * a listener is stored, not installed. showEmailErrors and showTypoCorrection are called from
 * outside and write their message into error.
 */
package com.brinetia.brinetia.fontviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.fewlaps.quitnowemailsuggester.EmailSuggester
import com.fewlaps.quitnowemailsuggester.exception.InvalidEmailException
import com.brinetia.brinetia.R
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.stringutils.Security
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.Keyboard

open class EmailEditText : BrinetiaEditText {
    //Keeps track of suggestion
    private var skipSuggestion = false
    /**
     * The text last checked for a typo, so the same text is not checked twice in a row.
     */
    private var currentEmail = ""
    /**
     * True while the field holds any text; it selects the active or empty background when focus
     * leaves.
     */
    internal var isActive = false
    /**
     * When true, focus changes leave the background alone.
     */
    var staticBackground: Boolean = false

    constructor(context: Context) : super(context) {
        setSingleLine()
        inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_NULL
        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (staticBackground)
                return@OnFocusChangeListener
            // Focus always gives the focused background. Without focus, isActive chooses between
            // active and empty, and the theme attribute is resolved to a resource id before use.
            val backgroundId = if (hasFocus) R.attr.signup_text_entry_focused else (if (isActive) R.attr.signup_text_entry_active else R.attr.signup_text_entry_empty)
            setBackgroundResource(this.context.getResourceId(backgroundId))
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isActive = s.isNotEmpty()
            }
        })

        // Calls super directly because the override below only stores a listener without
        // installing it.
        super.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, e: MotionEvent): Boolean {
                return this@EmailEditText.onTouch(v,e)
            }
        })
    }

    /**
     * Repeats the one-argument constructor's setup for inflation with attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setSingleLine()
        inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_NULL
        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (staticBackground)
                return@OnFocusChangeListener
            val backgroundId = if (hasFocus) R.attr.signup_text_entry_focused else (if (isActive) R.attr.signup_text_entry_active else R.attr.signup_text_entry_empty)
            setBackgroundResource(this.context.getResourceId(backgroundId))
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isActive = s.isNotEmpty()
            }
        })

        super.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, e: MotionEvent): Boolean {
                return this@EmailEditText.onTouch(v,e)
            }
        })
    }

    /**
     * Repeats the same setup when a default style attribute is supplied.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setSingleLine()
        inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_NULL
        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (staticBackground)
                return@OnFocusChangeListener
            val backgroundId = if (hasFocus) R.attr.signup_text_entry_focused else (if (isActive) R.attr.signup_text_entry_active else R.attr.signup_text_entry_empty)
            setBackgroundResource(this.context.getResourceId(backgroundId))
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isActive = s.isNotEmpty()
            }
        })

        super.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, e: MotionEvent): Boolean {
                return this@EmailEditText.onTouch(v,e)
            }
        })
    }

    val email: String
        get() = text.toString().replace("\\s".toRegex(), "")

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // When the back key is released, the keyboard is hidden and hideKeyboard's result
            // decides whether the event is consumed; other keys are left to the IME.
            return Keyboard.hideKeyboard(context)
        }
        return false
    }

    private var touchListener: OnTouchListener? = null

    fun onTouch(v: View,e: MotionEvent) : Boolean {
        // Resetting the flag lets the next showTypoCorrection suggest again, and any shown error
        // is cleared on touch.
        skipSuggestion = false
        error = null
        return touchListener?.onTouch(v,e) ?: false
    }

    /**
     * Only stores the listener, so the internal listener stays installed and calls this one from
     * onTouch.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }

    fun showEmailErrors(): Boolean {
        val email = this.text.toString()
        // Checks the raw text, not the stripped email. Empty text or an address that
        // Security.validEmail rejects sets a message and returns true. A valid address returns
        // false from inside the expression, so any earlier error stays as it is.
        error = if (email.isEmpty()) {
            context.getString(R.string.error_field_required)
        } else if (!Security.validEmail(email)) {
            context.getString(R.string.error_invalid_email)
        } else {
            return false
        }
        return true
    }

    fun showTypoCorrection(): Boolean {
        // Runs only if no suggestion has been shown since the last touch and the text differs from
        // the text last checked.
        if (!skipSuggestion && currentEmail != text.toString()) {
            currentEmail = text.toString()
            var newEmail = ""
            try {
                // The suggester throws for an address it considers invalid, and the empty default
                // then means no suggestion.
                newEmail = EmailSuggester().getSuggestedEmail(currentEmail)
            } catch (e: InvalidEmailException) {
                // No suggestion for an invalid address
            }
            if (newEmail.isNotEmpty() && newEmail != currentEmail) {
                // Puts the suggested address, in the warning color, into the typo message and
                // shows it as the error. skipSuggestion then blocks further suggestions until the
                // next touch.
                error = StringHelper.insertColoredString(context, context.getString(R.string.error_typo_email), newEmail, R.attr.warningText, true)
                skipSuggestion = true
                return true
            }
        }
        return false
    }
}
