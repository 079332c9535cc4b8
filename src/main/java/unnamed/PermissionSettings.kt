package unnamed

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.util.permission.PermissionNavigator

/**
 * The permission dialogs' navigation: the system screens for overlay and usage access, the terms
 * website, and a check of the permissions already granted.
 */
object PermissionSettings {
    fun openTermsAndConditions(context: Context) {
        context.startActivity(NavigationManager.getTermsWebsiteIntent(context))
    }

    fun openOverlaySettings(context: Context, game: Game?) {
        PermissionNavigator.goToOverlaySettings(context, game)
    }

    fun openUsageSettings(context: Context, game: Game?) {
        PermissionNavigator.goToUsageAccessSettings(context, game)
    }

    /**
     * Opens the screen of the next missing permission: overlay first, usage access once overlay
     * is granted.
     */
    fun openSettings(context: Context) {
        if (PermissionChecker.isOverlayAllowed(context)) {
            PermissionNavigator.goToUsageAccessSettings(context, null)
        } else {
            PermissionNavigator.goToOverlaySettings(context, null)
        }
    }

    /**
     * Runs [onGranted] when both overlay and usage access are already granted.
     */
    fun hasPermissions(context: Context, game: Game?, onGranted: () -> Unit) {
        if (PermissionChecker.arePermissionsEnabled(context)) {
            onGranted()
        }
    }
}
