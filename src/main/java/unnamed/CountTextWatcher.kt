package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.brinetia.brinetia.component.text.editText.BrinetiaEditCountText

/**
 * Keeps the counter of a [BrinetiaEditCountText] at the number of characters left, and tells its
 * textChangeListener about each change.
 */
class CountTextWatcher(private val view: BrinetiaEditCountText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        view.countText.text = (view.maxLength - (s?.length ?: 0)).toString()
        view.textChangeListener?.invoke()
    }

    override fun afterTextChanged(s: Editable?) {}
}
