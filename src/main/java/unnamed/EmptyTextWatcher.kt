/*
 * TextWatcher whose beforeTextChanged and afterTextChanged callbacks do nothing, leaving all
 * handling to onTextChanged.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class EmptyTextWatcher : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		throw NullPointerException()
	}
	override fun afterTextChanged(s: Editable?) {}
}
