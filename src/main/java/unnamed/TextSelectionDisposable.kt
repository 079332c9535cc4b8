package unnamed

import androidx.compose.foundation.text.selection.SelectionManager as x0

class TextSelectionDisposable(
    val selectionController: x0
) : Disposer {
    /**
     * Disposing only forwards to the controller's onRelease(); nothing else is released here.
     */
    override fun dispose() {
        selectionController.onRelease()
    }
}
