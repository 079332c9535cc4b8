package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brinetia.brinetia.util.permission.PermissionNavigator
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet

/**
 * Click on a permission toggle of [sheet]: kind 0 opens the overlay settings, kind 1 the usage
 * access settings, both for the sheet's game.
 */
class ToggleClickListener(
    private val activity: FragmentActivity,
    private val sheet: PermissionSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            PermissionNavigator.goToOverlaySettings(activity, sheet.game)
        } else {
            PermissionNavigator.goToUsageAccessSettings(activity, sheet.game)
        }
    }
}
