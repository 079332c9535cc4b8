/*
 * Hides or shows the soft keyboard through the system InputMethodManager obtained from the given
 * context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.Keep

@Keep
object KeyboardUtils {
    fun hideKeyboard(context: Context): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val activity = context as? Activity
        // Falls back to a new, unattached View when the context is not an Activity or nothing has
        // focus.
        val currentFocusedView = activity?.currentFocus ?: View(context)
        // Returns the manager's own result for the hide request.
        return inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun showKeyboard(context: Context, editText: EditText?) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested before showSoftInput so the field is focused when asked to show; a
        // null editText is passed on as is.
        editText?.requestFocus()
        inputMethodManager.showSoftInput(editText, 0)
    }
}
