package unnamed

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog

/**
 * Shown by the More tab's support row, in place of the support page, to a user whose support
 * requests are restricted (BaseUser.isSupportRestricted).
 */
class RestrictedSupportDialog(private val context: Context) {
    fun showDialog() {
        SimpleDialog(
            context,
            "RESTRICTED_SUPPORT",
            context.getString(R.string.restricted_support_title),
            context.getString(R.string.restricted_support_message),
            context.getString(R.string.ok_button)
        ).show()
    }
}
