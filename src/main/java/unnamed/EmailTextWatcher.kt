package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.brinetia.brinetia.component.text.editText.EmailEditText

/**
 * Keeps EmailEditText.hasText in step with whether the field holds text; the background only
 * follows on the next focus change.
 */
class EmailTextWatcher(private val editText: EmailEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        editText.hasText = !s.isNullOrEmpty()
    }

    override fun afterTextChanged(s: Editable?) {}
}
