/*
 * TextWatcher whose before and after callbacks do nothing; all its logic sits in onTextChanged,
 * which reads FormFieldState.fieldIndex.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        FormFieldState.fieldIndex
        throw NullPointerException()
    }
}
