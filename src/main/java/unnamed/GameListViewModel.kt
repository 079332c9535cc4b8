package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The game details screen's list state: whether the permission sheet or a dialog is showing, and
 * the toggle state that refresh() publishes.
 */
class GameListViewModel : ViewModel() {

    private val permissionSheetShown = MutableLiveData(false)
    private val dialogShowing = MutableLiveData(false)
    private val toggled = MutableLiveData(false)

    var toggleState = false

    val isPermissionSheetShown: LiveData<Boolean> get() = permissionSheetShown
    val isDialogShowing: LiveData<Boolean> get() = dialogShowing
    val state: LiveData<Boolean> get() = toggled

    fun setPermissionSheetShown(shown: Boolean) {
        permissionSheetShown.value = shown
    }

    fun setDialogShowing(showing: Boolean) {
        dialogShowing.value = showing
    }

    fun refresh() {
        toggled.value = toggleState
    }
}
