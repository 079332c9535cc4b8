package unnamed

import android.content.DialogInterface
import com.brinetia.brinetia.view.activity.user.SettingsActivity

/**
 * Closing either privacy dialog of the settings screen (mode 1: username required, mode 0:
 * confirm) sets the radio buttons back from the stored user, so a choice that was not saved does
 * not stay checked.
 */
class PrivacyDialogAction(
    private val activity: SettingsActivity,
    private val mode: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.updateRadioButtons()
    }
}
