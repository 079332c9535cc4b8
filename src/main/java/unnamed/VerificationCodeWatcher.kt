package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Text watcher that applies the entered text to [currentInput], moves focus between the inputs
 * of [codeInput] and reports code changes to its listener
 */
class VerificationCodeWatcher(
    private val codeInput: VerificationCodeInput,
    private val currentInput: VerificationCodeInput.CodeInputField,
    private val index: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val code = editable.toString()
        val parsedCode = code.trim().replace("[^0-9]".toRegex(), "")  // Remove any non-digit characters
        // Only exactly six digits fill every field. The digits are indexed by view position, so
        // inputViews must hold no more than six fields.
        if (parsedCode.length == 6) {
            // A full code was entered at once, spread its digits over all inputs
            codeInput.inputViews.forEachIndexed { index, view ->
                view.setText(parsedCode[index].toString())
            }
            codeInput.inputViews[5].focusAtEnd()
        } else if (code.length > 1){
            // This is a series of characters applied to this 1 spot, take only the first one & move on
            val firstChar = code[0].toString()
            currentInput.setText(firstChar)
            currentInput.focusAtEnd()
        }
        // This fires on every change, partial codes included, so the listener must handle fewer
        // than six digits.
        codeInput.codeChangeListener?.invoke(codeInput.code)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Logged before each edit, so there is one event per keystroke or paste, not one per
        // finished code.
        Analytics.logEvent("ENTER_VERIFICATION_CODE", codeInput.context)

        // Focus moves before the edit lands. It goes back when an empty field sees a deletion and
        // forward when text is about to be added; the last field keeps focus.
        if (index > 0 && s.isNullOrEmpty() && after == 0) {
            // User is deleting field, focus backward instead
            codeInput.inputViews[index - 1].focusAtEnd()
        } else if (index < 5 && after > 0) {
            // Text is being entered, advance focus to the next input
            codeInput.inputViews[index + 1].focusAtEnd()
        } else if (index == 5 && after > 0){
            codeInput.inputViews[index].focusAtEnd()
        }

    }

    /**
     * Left empty: all handling happens before and after the change.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
