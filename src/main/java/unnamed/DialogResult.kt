/*
 * Outcome of a dialog: cancelled, or a success carrying the dialog model.
 */
package unnamed

import androidx.annotation.Keep

sealed interface DialogResult {
    @Keep
    object Cancelled : DialogResult

    @Keep
    data class Success(val dialog: DialogModel) : DialogResult
}
