package com.brinetia.brinetia.component.text.editText

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import unnamed.EmailFocusListener
import com.fewlaps.quitnowemailsuggester.EmailSuggester
import unnamed.EmailTextWatcher
import com.fewlaps.quitnowemailsuggester.exception.InvalidEmailException
import androidx.annotation.Keep
import unnamed.KeyboardUtils
import unnamed.ViewTouchListener

/**
 * An Email Edit Text with built in validation
 *
 * @param context application context
 * @param attrs xml defined attributes
 */
@Keep
open class EmailEditText(context: Context, attrs: AttributeSet) : BrinetiaEditText(context, attrs) {
    /**
     * Touch listener passed to [setOnTouchListener]
     */
    @JvmField var onTouchListener: View.OnTouchListener? = null
    @JvmField var hasText = false
    /**
     * Flag for use background assignment or if it is handled manually
     */
    @JvmField var backgroundLocked = false
    /**
     * Last text assigned to EditText
     */
    var lastText = ""

    init {
        setSingleLine()

        // setup input and action configuration
        setInputType(InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // 0 requests no specific IME action and no flags.
        setImeOptions(NO_FLAGS)

        // setup focus and text changed callbacks, respectively
        setOnFocusChangeListener(EmailFocusListener(this))
        addTextChangedListener(EmailTextWatcher(this))
        // Goes to super because the override below only stores the listener; this internal touch
        // listener is installed once here.
        super.setOnTouchListener(ViewTouchListener(this, 0))
    }

    /**
     * Emails entered into field
     *
     * @return entered email input without whitespace
     */
    val email: String get() =
        text.toString().replace(Regex("\\s"), "")

    /**
     * Validate email input
     *
     * @param updateErrorIfNot whether errors are to be reported
     * @return `true` if an error was set
     */
    fun validateEmail(updateErrorIfNot: Boolean): Boolean {

        // check stored input
        val stringEmail = text.toString()

        // grab focus for error visible completeness
        requestFocus()

        // Returns false whenever updateErrorIfNot is false, even for empty or malformed input, and
        // focus is requested either way.
        return when {
            // check that there is input
            stringEmail.isEmpty() && updateErrorIfNot -> {
                setError(context.getString(R.string.error_field_required))
                true
            }

            // check if email is valid
            !Patterns.EMAIL_ADDRESS.matcher(stringEmail).matches() && stringEmail.isNotEmpty() && updateErrorIfNot -> {
                // Empty input is caught by the branch above, so this one only reports non-empty
                // text that fails the platform email pattern.
                setError(context.getString(R.string.error_invalid_email))
                true
            }
            else -> false
        }
    }

    /**
     * Determine if error see [InvalidEmailException]
     */
    fun checkEmailTypo(): Boolean {
        // Recorded before suggesting, so lastText holds the checked text whether or not an error
        // is set.
        lastText = text.toString()

        // suggestions for probable typo correction
        var emailSuggestion: String = ""
        try {
            // An InvalidEmailException leaves the suggestion empty, so the method returns false.
            emailSuggestion = EmailSuggester().getSuggestedEmail(lastText)
        } catch (e: InvalidEmailException) {}

        // suggestions for email input
        if (emailSuggestion.isNotEmpty() && emailSuggestion != lastText) {
            // set typo correction emailSuggestion error
            val placeholder = context.getString(R.string.error_typo_email)
            // Shown only when the suggestion differs from the input; an identical suggestion means
            // no typo.
            setError(SpannableTextUtils.colorPlaceholder(
                context,
                placeholder,
                emailSuggestion,
                R.attr.warningText,
                true
            ))
            return true
        }
        return false
    }

    /**
     * Overrides back button press
     *
     * @param keyCode key code pressed
     * @param event key event
     * @return `true` if consuming event
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        var result = false
        // Only the release of back is handled, and hideKeyboard decides whether it is consumed;
        // every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            result = KeyboardUtils.hideKeyboard(context)
        }
        return result
    }

    /**
     * Stores the listener instead of replacing the internal touch listener
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        // The listener from init stays attached; l is only kept in onTouchListener.
        onTouchListener = l
    }

    companion object {
        const val NO_FLAGS = 0
        const val STABLE = 0
    }
}
