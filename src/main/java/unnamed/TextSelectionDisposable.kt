package unnamed

import androidx.compose.foundation.text.selection.SelectionManager

class TextSelectionDisposable(
    val selectionController: SelectionManager
) : Disposer {
    /**
     * Disposing only forwards to the controller's onRelease(); nothing else is released here.
     */
    override fun dispose() {
        selectionController.onRelease()
    }
}
